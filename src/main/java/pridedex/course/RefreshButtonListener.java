/*
 * Forwards each action event unchanged to refreshButtonActionPerformed on the CourseDialog given
 * at construction, so the dialog does the handling.
 */
package pridedex.course;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshButtonListener implements ActionListener {

    private CourseDialog dialog;

    RefreshButtonListener(CourseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.refreshButtonActionPerformed(e);
    }

}
