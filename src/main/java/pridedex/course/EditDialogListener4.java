package pridedex.course;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes the result button event to the dialog's handler.
 */
final class EditDialogListener4 implements ActionListener {

    private CourseDialog dialog;

    EditDialogListener4(CourseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.resultButtonActionPerformed(e);
    }

}
