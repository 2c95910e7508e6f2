/*
 * Forwards only mouse-release events to the TerminPanel's freiTabellePopup; the other MouseAdapter
 * callbacks keep their empty defaults.
 */
package pridedex.termin;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class OwnerMouseForwarder500 extends MouseAdapter {
	/* (non-Javadoc)
	 * @see java.awt.event.MouseAdapter#mouseReleased(java.awt.event.MouseEvent)
	 */
	public final void mouseReleased(MouseEvent mouseevent) {
		this.owner.freiTabellePopup(mouseevent);
	}

	OwnerMouseForwarder500(TerminPanel terminPanel) {
		this.owner = terminPanel;
	}

	private TerminPanel owner;
}
