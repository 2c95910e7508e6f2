/*
 * Action behind the F1 create-participant menu entry: it selects the participant tab and calls
 * openTab with null instead of an existing row, with a wait cursor meanwhile.
 */
package pridedex.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NewParticipantAction implements ActionListener {

	private MainFrame parent;

	NewParticipantAction(MainFrame parent) {
		this.parent = parent;
	}

	public final void actionPerformed(ActionEvent e) {
		this.parent.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		this.parent.tabs.setSelectedComponent(this.parent.panelMgl);
		this.parent.panelMgl.openTab(null);
		this.parent.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}
}
