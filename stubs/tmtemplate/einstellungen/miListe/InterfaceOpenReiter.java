// Stand-in for the in-house framework interface tmtemplate.einstellungen.miListe.InterfaceOpenReiter:
// the host of record tabs.
package tmtemplate.einstellungen.miListe;

import java.awt.Component;

import tmtemplate.databox.DataboxZeile;

public interface InterfaceOpenReiter {
	void openTab(DataboxZeile row);
	void refreshTabName(Component panel, String title);
	void refreshTabelle(DataboxZeile row);
	void tabClose(int tabIndex);
	void deleteObjGui(DataboxZeile row);
}
