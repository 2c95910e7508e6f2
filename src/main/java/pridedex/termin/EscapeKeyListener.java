package pridedex.termin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hides the appointment dialog without saving, like its close button.
 */
final class EscapeKeyListener implements ActionListener {
	private AppointmentDialog dialog;

	EscapeKeyListener(AppointmentDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent arg0) {
		// Only hides the dialog; Swing does not dispose it, so it can be shown again.
		dialog.setVisible(false);
	}
}
