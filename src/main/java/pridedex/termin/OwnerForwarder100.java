/*
 * Passes every action event unchanged to the raumComboActionPerformed method of the TerminPanel
 * given at construction, adding no logic of its own.
 */
package pridedex.termin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OwnerForwarder100 implements ActionListener {
	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public final void actionPerformed(ActionEvent actionevent) {
		this.owner.raumComboActionPerformed(actionevent);
	}

	OwnerForwarder100(TerminPanel terminPanel) {
		this.owner = terminPanel;
	}

	private TerminPanel owner;
}
