package pridedex.termin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards add-button actions to the panel's addButtonActionPerformed.
 */
final class PanelForwarder000 implements ActionListener {
	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public final void actionPerformed(ActionEvent actionevent) {
		this.panel.addButtonActionPerformed(actionevent);
	}

	PanelForwarder000(TeilnehmerPanel teilnehmerpanel) {
		this.panel = teilnehmerpanel;
	}

	private TeilnehmerPanel panel;
}
