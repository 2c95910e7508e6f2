/*
 * Forwards each action event unchanged to resultButtonActionPerformed on the CourseDialog given at
 * construction; the dialog reference is its only state.
 */
package pridedex.course;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ResultButtonListener implements ActionListener {

    private CourseDialog dialog;

    ResultButtonListener(CourseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.resultButtonActionPerformed(e);
    }

}
