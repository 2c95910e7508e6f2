/*
 * Casts each update payload to DataboxZeile and passes it to the dialog's showSchein, with the
 * dialog's maskeInitialisiert flag false during that call and set to true afterwards.
 */
package pridedex.course;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

final class EditDialogUpdateListener implements IListener {

    private CourseDialog dialog;

    EditDialogUpdateListener(CourseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void updateListener(Object obj) {
        DataboxZeile selOrt = (DataboxZeile)obj;
        dialog.maskeInitialisiert = false;
        dialog.showSchein(selOrt);
        dialog.maskeInitialisiert = true;
    }

}
