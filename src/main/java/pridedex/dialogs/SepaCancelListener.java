/*
 * Click handler for the SepaDialog cancel button; it hides the dialog without writing any field
 * back to the settings.
 */
package pridedex.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SepaCancelListener implements ActionListener {

    private SepaDialog dialog;
    
    SepaCancelListener(SepaDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public final void actionPerformed(ActionEvent e) {
        this.dialog.setVisible(false);
    }
    
}
