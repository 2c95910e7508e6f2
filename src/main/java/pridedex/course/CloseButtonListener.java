/*
 * Forwards each action event unchanged to closeButtonActionPerformed on the CourseDialog given at
 * construction, so all handling lives in that dialog.
 */
package pridedex.course;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseButtonListener implements ActionListener {

    private CourseDialog dialog;

    CloseButtonListener(CourseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.closeButtonActionPerformed(e);
    }

}
