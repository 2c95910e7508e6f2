package pridedex.sepa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Applies the "not paid" check box to the invoice list.
 */
final class UnpaidFilterListener implements ActionListener {

	private DebitPanel panel;

	UnpaidFilterListener(DebitPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent arg0) {
		// Runs on every toggle, so the list is refiltered both when the box is checked and when it
		// is cleared.
		this.panel.applyFilter();
	}
}
