/*
 * Callback that EditRowListener hands to a CourseDialog: a DataboxZeile result is written into
 * table 2531 of the controller's data, and the panel is then refreshed with that row.
 */
package pridedex.course;

import javax.swing.JOptionPane;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

final class EditResultListener implements IListener {

    private EditRowListener editListener;

    EditResultListener(EditRowListener editListener) {
        this.editListener = editListener;
    }

    @Override
    public void updateListener(Object obj) {
        // instanceof is false for null, so a null payload also takes the error branch and shows
        // the message dialog over the controller's GUI.
        if (obj instanceof DataboxZeile) {
            DataboxZeile selZeile = (DataboxZeile)obj;
            editListener.panel.controller.getData().updateTabelle(2531, selZeile);
            editListener.panel.refresh(selZeile);
        } else {
            JOptionPane.showMessageDialog(editListener.panel.controller.getGui(), "Error.", "Fehler", JOptionPane.ERROR_MESSAGE);
        }
    }

}
