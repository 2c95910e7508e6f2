/*
 * Forwards each click on the footer panel's save button to FooterSettingsPanel.save, using the
 * panel passed at construction.
 */
package pridedex.adresse;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FooterSaveListener implements ActionListener {

	private FooterSettingsPanel	panel;

	FooterSaveListener(final FooterSettingsPanel pPanel) {
		this.panel = pPanel;
	}

	@Override
	public final void actionPerformed(final ActionEvent pEvent) {
		this.panel.save();
	}
}
