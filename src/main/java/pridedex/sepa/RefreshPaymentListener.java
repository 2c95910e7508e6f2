/*
 * Reloads the payment table through TmTabelle with null as the row, where the dialog callbacks
 * pass the edited row. It then rewrites the count label from the table's row count.
 */
package pridedex.sepa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.tmUtils.TmZahl;

final class RefreshPaymentListener implements ActionListener {
	private PaymentPanel panel;
	RefreshPaymentListener (PaymentPanel panel) {
		this.panel = panel;
	}
	public final void actionPerformed(ActionEvent e) {
		TmTabelle.refreshTabelle(panel.tableModel, null, panel.table);
		panel.countLabel.setText("[" + TmZahl.getZahlToString(panel.controller, panel.table.getRowCount()) + "]");
	}
}
