/*
 * One of two listeners on the debit panel's add button; the other, NewInvoiceListener, opens the
 * invoice dialog.
 */
package pridedex.sepa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AddInvoiceListener implements ActionListener {

	private DebitPanel panel;

	AddInvoiceListener(DebitPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent arg0) {
	}
}
