/*
 * Click handler for the SepaPanel save button; it calls save, which stores the four fields and
 * disables the button.
 */
package pridedex.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SepaSaveListener implements ActionListener {
    
    private SepaPanel panel;

    SepaSaveListener(SepaPanel panel) {
        this.panel = panel;
    }
    
    @Override
    public final void actionPerformed(ActionEvent e) {
        this.panel.save();
    }
    
}
