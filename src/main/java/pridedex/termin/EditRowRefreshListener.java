/*
 * Handles the refresh callback of the row edit dialog opened by EditRowAction. It saves through
 * the owner's edit panel, reloads the table and rewrites the count label. It ignores the row
 * passed to the callback and uses the row captured when the dialog was opened.
 */
package pridedex.termin;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.tmUtils.TmZahl;

final class EditRowRefreshListener implements TabellenRefreshListener {
    /* (non-Javadoc)
	 * @see tmtemplate.databox.tabelle.TabellenRefreshListener#refreshTabelle(tmtemplate.databox.DataboxZeile)
	 */
	public final void refreshTabelle(DataboxZeile databoxzeile) {
		// The save runs before the reload, so the table is rebuilt after it. The cast throws
		// ClassCastException if the edit panel is not a CourseEditPanel.
		InterfacePanel_Edit interfacepanel_edit = this.source.owner.editPanel;
		((CourseEditPanel)interfacepanel_edit).save();
		// The stored row, not the databoxzeile argument, is passed as the refresh target.
		TmTabelle.refreshTabelle(this.source.owner.tableModel, this.row, this.source.table);
		// Without a label, only the table is refreshed.
		if(this.source.label != null)
			this.source.label.setText("[" + TmZahl.getZahlToString(this.source.owner.controller, this.source.table.getRowCount()) + "]");
	}

	EditRowRefreshListener(EditRowAction editrowaction, DataboxZeile databoxzeile) {
		this.source = editrowaction;
		// This holds the row that was selected when the dialog opened.
		this.row = databoxzeile;
	}


///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
//	private fields
///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////	
	private DataboxZeile row;
	private EditRowAction source;
}
