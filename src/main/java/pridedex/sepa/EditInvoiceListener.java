/*
 * One of two listeners on the debit panel's edit button; InvoiceEditListener opens the dialog for
 * the selected row.
 */
package pridedex.sepa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EditInvoiceListener implements ActionListener {

	private DebitPanel panel;

	EditInvoiceListener(DebitPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent arg0) {
	}
}
