/*
 * On each click, rebuilds the panel's filter and redraws its table; it passes null, so no row is
 * handed over for selection.
 */
package pridedex.course;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshListener implements ActionListener {

    private ReservationPanel panel;

    RefreshListener(ReservationPanel panel) {
        this.panel = panel;
    }


    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.refresh(null);
    }

}
