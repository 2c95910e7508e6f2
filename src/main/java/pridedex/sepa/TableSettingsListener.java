/*
 * Settings-button listener with an empty handler; PaymentPanel also hands the button to
 * TmTabelle.initEinstPopup.
 */
package pridedex.sepa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TableSettingsListener implements ActionListener {
	private PaymentPanel panel;
	TableSettingsListener (PaymentPanel panel) {
		this.panel = panel;
	}
	@Override
	public final void actionPerformed(ActionEvent e) {
	}
}
