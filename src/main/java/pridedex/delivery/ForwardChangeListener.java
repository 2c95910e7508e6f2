/*
 * Change listener that passes each ChangeEvent unchanged to InvoiceDialog.mainTabsStateChanged,
 * holding only the dialog reference.
 */
package pridedex.delivery;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class ForwardChangeListener implements ChangeListener {

	private InvoiceDialog panel;

	ForwardChangeListener(InvoiceDialog p) {
		panel = p;
	}

	@Override
	public final void stateChanged(ChangeEvent e) {
		panel.mainTabsStateChanged(e);
	}
}
