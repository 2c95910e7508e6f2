/*
 * Hides the given SEPA debit dialog on any action event, without disposing of it.
 */
package pridedex.sepa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EscapeKeyListener implements ActionListener {
	private SepaDebitDialog dialog;

	EscapeKeyListener(SepaDebitDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent arg0) {
		dialog.setVisible(false);
	}
}
