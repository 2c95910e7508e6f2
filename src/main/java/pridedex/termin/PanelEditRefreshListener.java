/*
 * Handles the refresh callback of the participant edit dialog opened by PanelEditRowAction. It
 * saves through the TeilnehmerPanel's edit panel, reloads the table and updates the count label.
 * It reaches the panel, table and label only through the action it was built with.
 */
package pridedex.termin;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.tmUtils.TmZahl;

final class PanelEditRefreshListener implements TabellenRefreshListener {
    /* (non-Javadoc)
	 * @see tmtemplate.databox.tabelle.TabellenRefreshListener#refreshTabelle(tmtemplate.databox.DataboxZeile)
	 */
	public final void refreshTabelle(DataboxZeile databoxzeile) {
		// The save comes first; the cast throws ClassCastException if the edit panel is not a
		// CourseEditPanel.
		InterfacePanel_Edit interfacepanel_edit = this.source.panel.editPanel;
		((CourseEditPanel)interfacepanel_edit).save();
		// Unlike EditRowRefreshListener, the refresh target is the row handed to this callback,
		// not a row captured when the dialog opened.
		TmTabelle.refreshTabelle(this.source.panel.tableModel, databoxzeile, this.source.table);
		// Without a label, only the table is refreshed.
		if(this.source.label != null)
			this.source.label.setText("[" + TmZahl.getZahlToString(this.source.panel.controller, this.source.table.getRowCount()) + "]");
	}

	PanelEditRefreshListener(PanelEditRowAction paneleditrowaction) {
		this.source = paneleditrowaction;
	}


///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
//	private fields
///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	private PanelEditRowAction source;
}
