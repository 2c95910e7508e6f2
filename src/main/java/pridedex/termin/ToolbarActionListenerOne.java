/*
 * Forwards each action event, together with the TerminEditPanel given at construction, to
 * TerminEditPanel's static onToolbarActionOne.
 */
package pridedex.termin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ToolbarActionListenerOne implements ActionListener {

	private TerminEditPanel owner;

	ToolbarActionListenerOne(TerminEditPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		TerminEditPanel.onToolbarActionOne(owner, event);
	}
}
