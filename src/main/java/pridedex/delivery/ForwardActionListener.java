/*
 * Action listener whose every event goes unchanged to InvoiceDialog.cancelActionPerformed; it
 * keeps no state except the dialog reference.
 */
package pridedex.delivery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ForwardActionListener implements ActionListener {

	private InvoiceDialog panel;

	ForwardActionListener(InvoiceDialog panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		panel.cancelActionPerformed(e);
	}
}
