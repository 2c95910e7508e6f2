/*
 * Runs the invoice item dialog's save when the save button is pressed; save validates the form
 * before writing the row and closing.
 */
package pridedex.delivery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The listener of the <em>save</em> button.
 */
final class SaveListener implements ActionListener {

    private InvoiceItemDialog dialog;

    SaveListener(InvoiceItemDialog dialog) {
        super();

        this.dialog = dialog;
    }


    @Override
    public final void actionPerformed(ActionEvent e) {
        dialog.save();
    }
}
