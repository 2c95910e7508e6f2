/*
 * Refresh callback handed to the new-payment dialog. refreshTabelle passes the given row to
 * TmTabelle with the panel's model and table, then sets the count label to the bracketed row
 * count.
 */
package pridedex.sepa;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.tmUtils.TmZahl;

final class NewPaymentRefreshListener implements TabellenRefreshListener {
	private NewPaymentDialogListener parent;
	NewPaymentRefreshListener (NewPaymentDialogListener parent) {
		this.parent = parent;
	}
	public final void refreshTabelle(DataboxZeile zeile) {
		TmTabelle.refreshTabelle(parent.panel.tableModel, zeile, parent.panel.table);
		parent.panel.countLabel.setText("[" + TmZahl.getZahlToString(parent.panel.controller, parent.panel.table.getRowCount()) + "]");		
	}
}
