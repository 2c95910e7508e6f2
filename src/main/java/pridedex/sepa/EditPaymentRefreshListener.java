/*
 * Handed to the edit dialog as its refresh callback. refreshTabelle passes the given row to
 * TmTabelle along with the panel's model and table, then sets the count label to the bracketed row
 * count.
 */
package pridedex.sepa;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.tmUtils.TmZahl;

final class EditPaymentRefreshListener implements TabellenRefreshListener {
	private EditPaymentDialogListener parent;
	EditPaymentRefreshListener (EditPaymentDialogListener parent) {
		this.parent = parent;
	}
	public final void refreshTabelle(DataboxZeile zeile) {
		TmTabelle.refreshTabelle(parent.panel.tableModel, zeile, parent.panel.table);
		parent.panel.countLabel.setText("[" + TmZahl.getZahlToString(parent.panel.controller, parent.panel.table.getRowCount()) + "]");		
	}
}
