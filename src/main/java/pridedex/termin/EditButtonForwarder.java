/*
 * Forwards each action event, unchanged, to the editButtonActionPerformed method of the
 * TeilnehmerPanel given at construction, and holds no other state.
 */
package pridedex.termin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EditButtonForwarder implements ActionListener {
    /* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public final void actionPerformed(ActionEvent actionevent) {
		this.panel.editButtonActionPerformed(actionevent);
	}

	EditButtonForwarder(TeilnehmerPanel teilnehmerpanel) {
		this.panel = teilnehmerpanel;
	}
	private TeilnehmerPanel panel;
}
