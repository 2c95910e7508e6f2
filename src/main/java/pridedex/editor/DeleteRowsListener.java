/*
 * Deletes the membership rows selected in the table after a yes/no confirmation that lists them.
 * Selected indices are resolved to rows through the panel's table model before the dialog, so the
 * removals work on those row objects rather than on table indices. After removal from the
 * controller's data, the parent ParticipantRecordPanel is saved, the table is reread and the
 * optional count label shows the new row count in brackets.
 */
package pridedex.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.tmUtils.TmZahl;

final class DeleteRowsListener implements ActionListener {

    private MembershipEditPanel panel;
    private JTable table;
    private JLabel label;

    DeleteRowsListener(MembershipEditPanel panel, JTable table, JLabel label) {
        super();

        this.panel = panel;
        this.table = table;
        this.label = label;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {

        int[] selectedRows = this.table.getSelectedRows();
        List<DataboxZeile> deleteRows = new ArrayList<>();
        String rowsDesc = "";

        // Indices with no row in the model are skipped. Each kept row adds a line with value 5,
        // plus value 4 in parentheses when that is not empty, so rows (A, empty) and (B, X) give
        // the lines A and B (X).
        for (int i = 0; i< selectedRows.length; i++) {
            int rowIndex = selectedRows[i];
            DataboxZeile row = this.panel.ausweisTableModel.getObjNachIndex(rowIndex);
            if (row != null)  {
                deleteRows.add(row);
                rowsDesc += "\n" + row.get(5);
                if (!row.get(4).isEmpty()) {
                    rowsDesc += " (" + row.get(4) +")";
                }
            }
        }

            String question = this.panel.controller.s("wollen_sie_wirklich_folgende_objekte_loeschen");
            int answer = JOptionPane.showConfirmDialog(null, question + "\n" + rowsDesc, this.panel.controller.s("bestaetigung"), javax.swing.JOptionPane.YES_NO_OPTION);

            // Only YES deletes; NO or closing the dialog leaves the data untouched. Note that save
            // returns without writing if the participant's inputs fail validation.
            if (answer == javax.swing.JOptionPane.YES_OPTION) {
                for (DataboxZeile row : deleteRows) {
                    
                    this.panel.controller.getData().remove(2513, row);
                }
                ParticipantRecordPanel participantPanel = (ParticipantRecordPanel) this.panel.parentPanel;
                participantPanel.save();

                TmTabelle.refreshTabelle(this.panel.ausweisTableModel, null, this.table);

                if (this.label != null) {
                    String showRows = "[" + TmZahl.getZahlToString(this.panel.controller, this.table.getRowCount()) + "]";
                    this.label.setText(showRows);
                }

            }
    }
}
