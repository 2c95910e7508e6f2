/*
 * Hides the CourseDialog given at construction on every action event by calling setVisible(false)
 * on it, whatever the event carries.
 */
package pridedex.course;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EditDialogCloseListener implements ActionListener {

    private CourseDialog dialog;

    EditDialogCloseListener(CourseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.setVisible(false);
    }

}
