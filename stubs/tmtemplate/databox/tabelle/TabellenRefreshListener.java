// Stand-in for the in-house framework interface tmtemplate.databox.tabelle.TabellenRefreshListener:
// called after a row was saved (with that row, or null) so that a list can reload.
package tmtemplate.databox.tabelle;

import tmtemplate.databox.DataboxZeile;

public interface TabellenRefreshListener {
	void refreshTabelle(DataboxZeile zeile);
}
