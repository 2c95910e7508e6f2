/*
 * Action for the Escape keystroke registered by SepaDialog: it only hides the dialog it was built
 * with, without saving.
 */
package pridedex.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EscapeKeyListener implements ActionListener {
    
    private SepaDialog dialog;

    EscapeKeyListener(SepaDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public final void actionPerformed(ActionEvent e) {
        this.dialog.setVisible(false);
    }
    
}
