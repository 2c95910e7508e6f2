/*
 * Forwards each action event, together with the TerminEditPanel given at construction, to
 * TerminEditPanel's static onToolbarActionTwo.
 */
package pridedex.termin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ToolbarActionListenerTwo implements ActionListener {

	private TerminEditPanel owner;

	ToolbarActionListenerTwo(TerminEditPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		TerminEditPanel.onToolbarActionTwo(owner, event);
	}
}
