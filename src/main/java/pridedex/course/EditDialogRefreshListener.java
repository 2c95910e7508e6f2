/*
 * Casts each update payload to DataboxZeile and hands it to the dialog's showLeader; a null passes
 * the cast, while any other non-DataboxZeile type throws ClassCastException.
 */
package pridedex.course;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

final class EditDialogRefreshListener implements IListener {

    private CourseDialog dialog;

    EditDialogRefreshListener(CourseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void updateListener(Object obj) {
        DataboxZeile selFpl = (DataboxZeile)obj;
        dialog.showLeader(selFpl);
    }

}
