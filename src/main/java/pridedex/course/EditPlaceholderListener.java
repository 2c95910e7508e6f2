/*
 * Action listener that ReservationPanel attaches to its edit button in initComponents; the same
 * button gets an EditRowListener later in initTabelle.
 */
package pridedex.course;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EditPlaceholderListener implements ActionListener {

    private ReservationPanel panel;

    EditPlaceholderListener(ReservationPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
    }

}
