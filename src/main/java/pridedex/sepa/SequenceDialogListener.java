/*
 * Maps the selected radio button to its SEPA sequence code, hands the code to the dialog's
 * listener and hides the dialog.
 */
package pridedex.sepa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SequenceDialogListener implements ActionListener {
	private SequenceDialog dialog;
	SequenceDialogListener (SequenceDialog dialog) {
		this.dialog = dialog;
	}
	public final void actionPerformed(ActionEvent e) {
		// The code stays empty only if no button is selected; the dialog's constructor always
		// selects one.
		String sequenceType = "";
		if (dialog.oneOffRadio.isSelected()) {
			sequenceType = "OOFF";
		}
		else if (dialog.firstRadio.isSelected()) {
			sequenceType = "FRST";
		}
		else if (dialog.recurringRadio.isSelected()) {
			sequenceType = "RCUR";
		}
		else if (dialog.finalRadio.isSelected()) {
			sequenceType = "FNAL";
		}
		dialog.listener.updateListener(sequenceType);
		dialog.setVisible(false);
	}
}
