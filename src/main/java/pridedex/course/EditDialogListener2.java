package pridedex.course;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes the code field's action event to the dialog's handler.
 */
final class EditDialogListener2 implements ActionListener {

    private CourseDialog dialog;

    EditDialogListener2(CourseDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.codeTextFieldActionPerformed(e);
    }

}
