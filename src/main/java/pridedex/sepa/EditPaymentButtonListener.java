/*
 * Edit-button listener with an empty handler; EditPaymentDialogListener, also registered on that
 * button, opens the edit dialog.
 */
package pridedex.sepa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EditPaymentButtonListener implements ActionListener {
	private PaymentPanel panel;
	EditPaymentButtonListener (PaymentPanel panel) {
		this.panel = panel;
	}
	public final void actionPerformed(ActionEvent e) {
	}
}
