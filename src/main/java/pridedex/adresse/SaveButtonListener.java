/*
 * Forwards each click of the button it is attached to into the owning panel's save method and
 * ignores the event's details.
 */
package pridedex.adresse;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveButtonListener implements ActionListener {

    private OwnAddressPanel panel;

    SaveButtonListener(OwnAddressPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        panel.save();
    }

}
