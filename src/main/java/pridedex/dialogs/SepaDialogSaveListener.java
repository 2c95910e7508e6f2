/*
 * Click handler for the SepaDialog save button; it calls saveSettings, which stores all four
 * fields and then hides the dialog.
 */
package pridedex.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SepaDialogSaveListener implements ActionListener {

    private SepaDialog dialog;

    SepaDialogSaveListener(SepaDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public final void actionPerformed(ActionEvent e) {
        this.dialog.saveSettings();
    }
    
}
