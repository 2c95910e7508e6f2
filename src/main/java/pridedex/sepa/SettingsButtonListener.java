/*
 * Registered on the debit panel's settings button, which is also passed to
 * TmTabelle.initEinstPopup.
 */
package pridedex.sepa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SettingsButtonListener implements ActionListener {
	private DebitPanel panel;

	SettingsButtonListener(DebitPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
	}

}
