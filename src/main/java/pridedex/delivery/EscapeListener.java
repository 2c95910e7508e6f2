/*
 * Hides the invoice item dialog without saving; the dialog binds it to the Escape key, so Escape
 * acts like the Cancel button.
 */
package pridedex.delivery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The escape listener.
 */
final class EscapeListener implements ActionListener {
    private InvoiceItemDialog dialog;

    EscapeListener(InvoiceItemDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public final void actionPerformed(ActionEvent e) {
        this.dialog.setVisible(false);
    }
}
