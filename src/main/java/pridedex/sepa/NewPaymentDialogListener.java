/*
 * Opens the payment dialog for a new entry. ZahlungPanel and DialogEinstellung_Edit both get null
 * as the row, along with the same 10000 and 2 values the panel's table uses.
 */
package pridedex.sepa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pridedex.editor.ZahlungPanel;

import tmtemplate.einstellungen.DialogEinstellung_Edit;

final class NewPaymentDialogListener implements ActionListener {
	final PaymentPanel panel;
	NewPaymentDialogListener (PaymentPanel panel) {
		this.panel = panel;
	}
	public final void actionPerformed(ActionEvent e) {
		ZahlungPanel panel2 = new ZahlungPanel(panel.controller, null);
		new DialogEinstellung_Edit(panel.controller, panel2,
				10000, 2, 
				new NewPaymentRefreshListener(this), null, null);
	}
}
