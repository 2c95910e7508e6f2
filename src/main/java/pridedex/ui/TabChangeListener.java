/*
 * Receives change events from the main tab pane along with the frame. stateChanged has no body, so
 * no event leads to any action.
 */
package pridedex.ui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class TabChangeListener implements ChangeListener {

	private MainFrame parent;
	
	TabChangeListener(MainFrame parent) {
		this.parent = parent;
	}

	public final void stateChanged(final ChangeEvent e) {
	}
}
