package pridedex.course;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes the close button event on to the dialog.
 */
final class EditDialogListener3 implements ActionListener {

    private CourseDialog dialog;

    EditDialogListener3(CourseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.closeButtonActionPerformed(e);
    }

}
