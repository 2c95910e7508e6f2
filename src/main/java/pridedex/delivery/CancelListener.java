/*
 * Hides the invoice item dialog when Cancel is pressed, without saving or notifying its listener;
 * the dialog is made invisible, not disposed.
 */
package pridedex.delivery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The listener of <em>Cancel</em> button.
 */
final class CancelListener implements ActionListener {
    private InvoiceItemDialog dialog;

    CancelListener(InvoiceItemDialog dialog) {
        super();

        this.dialog = dialog;
    }


    @Override
    public final void actionPerformed(ActionEvent e) {
        this.dialog.setVisible(false);
    }
}
