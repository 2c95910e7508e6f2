/*
 * Add button handler that delegates to DebitPanel.openNewDialog, which shows the invoice dialog
 * with a refresh callback.
 */
package pridedex.sepa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NewInvoiceListener implements ActionListener {

	private DebitPanel panel;

	NewInvoiceListener(DebitPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent arg0) {
		this.panel.openNewDialog();
	}
}
