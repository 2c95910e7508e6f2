/*
 * Delete-button listener with an empty handler; DeleteConfirmListener on the same button carries
 * out the deletion.
 */
package pridedex.sepa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DeletePaymentListener implements ActionListener {
	private PaymentPanel panel;
	DeletePaymentListener (PaymentPanel panel) {
		this.panel = panel;
	}
	public final void actionPerformed(ActionEvent e) {
	}
}
