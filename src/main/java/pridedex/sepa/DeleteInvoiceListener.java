/*
 * One of two listeners on the debit panel's delete button; DebitDeleteListener handles
 * confirmation and removal.
 */
package pridedex.sepa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DeleteInvoiceListener implements ActionListener {
	private DebitPanel panel;

	DeleteInvoiceListener(DebitPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent arg0) {
	}
}
