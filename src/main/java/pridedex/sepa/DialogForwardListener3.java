package pridedex.sepa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * listener to forward actions to the dialog
 */
final class DialogForwardListener3 implements ActionListener {
    private SepaDebitDialog dialog;


    /**
     * create an object listen to the dialog
     *
     * @param dialog the dialog to forward to
     */
    DialogForwardListener3(SepaDebitDialog dialog) {
        this.dialog = dialog;
    }


    /**
     * execute action if called
     */
    @Override
    public final void actionPerformed(ActionEvent event) {
        // Forwards the button event to the dialog's save handler.
        dialog.saveActionPerformed(event);
    }
}
