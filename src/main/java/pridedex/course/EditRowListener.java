/*
 * Opens a new CourseDialog for the one selected table row and gives it an EditResultListener that
 * points back here, so the dialog's result reaches the panel's data and display.
 */
package pridedex.course;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;

final class EditRowListener implements ActionListener {

    private JTable table;
    /**
     * Package-visible so EditResultListener can reach the panel's controller, tabMod and refresh.
     */
    final ReservationPanel panel;

    EditRowListener(ReservationPanel panel, JTable table) {
        this.panel = panel;
        this.table = table;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        int[] selRows = table.getSelectedRows();
        // With zero or several selected rows, a click does nothing.
        if (selRows.length != 1) {
            return;
        }
        DataboxZeile selZeile = panel.tabMod.getObjNachIndex(selRows[0]);
        CourseDialog dialog = new CourseDialog(panel.controller, new EditResultListener(this), selZeile);
        dialog.setVisible(true);
    }

}
