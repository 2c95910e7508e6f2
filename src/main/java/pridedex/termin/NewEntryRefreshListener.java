/*
 * Runs when the new-entry dialog signals an update. It saves through the owner's edit panel,
 * reloads the whole table with no target row, and rewrites the bracketed count label; the update
 * argument is ignored.
 */
package pridedex.termin;

import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.tmUtils.TmZahl;

final class NewEntryRefreshListener implements IListener {
    /* (non-Javadoc)
	 * @see tmtemplate.einstellungen.IListener#updateListener(java.lang.Object)
	 */
	public final void updateListener(Object obj) {
		// The cast needs the owner's edit panel to be a CourseEditPanel, otherwise it throws
		// ClassCastException before any refresh.
		InterfacePanel_Edit interfacepanel_edit = this.source.owner.editPanel;
		((CourseEditPanel)interfacepanel_edit).save();
		TmTabelle.refreshTabelle(this.source.owner.tableModel, null, this.source.table);
		// Without a label, only the table is refreshed.
		if(this.source.label != null)
			this.source.label.setText("[" + TmZahl.getZahlToString(this.source.owner.controller, this.source.table.getRowCount()) + "]");
	}

	NewEntryRefreshListener(NewEntryAction newentryaction) {
		this.source = newentryaction;
	}


///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
//	private fields
///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////		
	private NewEntryAction source;
}
