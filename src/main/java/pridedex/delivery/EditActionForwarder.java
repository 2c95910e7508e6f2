/*
 * Action listener that hands every event unchanged to InvoiceDialog.editActionPerformed; its only
 * state is the dialog reference.
 */
package pridedex.delivery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EditActionForwarder implements ActionListener {

	private InvoiceDialog panel;

	EditActionForwarder(InvoiceDialog p) {
		panel = p;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		panel.editActionPerformed(e);
	}
}
