/*
 * Forwards each action event unchanged to codeTextFieldActionPerformed on the CourseDialog given
 * at construction; the dialog reference is its only state.
 */
package pridedex.course;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CodeFieldListener implements ActionListener {

    private CourseDialog dialog;

    CodeFieldListener(CourseDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.codeTextFieldActionPerformed(e);
    }

}
