/*
 * Add-button listener with an empty handler; NewPaymentDialogListener on the same button opens the
 * payment dialog.
 */
package pridedex.sepa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AddPaymentListener implements ActionListener {
	private PaymentPanel panel;
	AddPaymentListener (PaymentPanel panel) {
		this.panel = panel;
	}
	public final void actionPerformed(ActionEvent e) {
	}
}
