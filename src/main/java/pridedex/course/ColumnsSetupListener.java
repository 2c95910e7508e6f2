/*
 * Action listener that ReservationPanel attaches to its settings button in initComponents; it
 * keeps a reference to that panel.
 */
package pridedex.course;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ColumnsSetupListener implements ActionListener {

    private ReservationPanel panel;

    ColumnsSetupListener(ReservationPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
    }

}
