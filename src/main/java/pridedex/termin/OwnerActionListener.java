/*
 * Holds the TeilnehmerPanel given at construction, so that panel's handler can be registered
 * wherever Swing expects an ActionListener.
 */
package pridedex.termin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action to the owner's refreshButtonActionPerformed unchanged.
 */
final class OwnerActionListener implements ActionListener {

	private TeilnehmerPanel owner;

	OwnerActionListener(TeilnehmerPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.refreshButtonActionPerformed(e);
	}
}
