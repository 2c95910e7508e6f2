/*
 * Passes every action event unchanged to the kursleiterComboActionPerformed method of the
 * TerminPanel given at construction, adding no logic of its own.
 */
package pridedex.termin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OwnerForwarder300 implements ActionListener {
    /* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public final void actionPerformed(ActionEvent actionevent) {
		this.owner.kursleiterComboActionPerformed(actionevent);
	}

	OwnerForwarder300(TerminPanel terminPanel) {
		this.owner = terminPanel;
	}

	private TerminPanel owner;
}
