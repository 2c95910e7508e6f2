/*
 * Action listener that hands every event unchanged to InvoiceDialog.saveActionPerformed; the
 * dialog reference is its only state.
 */
package pridedex.delivery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveActionForwarder implements ActionListener {

	private InvoiceDialog panel;

	SaveActionForwarder(InvoiceDialog p) {
		panel = p;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		panel.saveActionPerformed(e);
	}
}
