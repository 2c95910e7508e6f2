// Stand-in for the in-house framework interface tmtemplate.databox.tabelle.DialogImportInterface:
// called once for each imported row before it is stored.
package tmtemplate.databox.tabelle;

import tmtemplate.databox.DataboxZeile;

public interface DialogImportInterface {
	void nachbearbeiten(DataboxZeile zeile);
}
