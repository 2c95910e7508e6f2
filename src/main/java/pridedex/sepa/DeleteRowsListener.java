package pridedex.sepa;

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

/**
 * listener to delete selected rows
 */
final class DeleteRowsListener implements ActionListener {
    private JTable        table;
    private JLabel        countLabel;
    /** instance of owner for communication and call of owner methods */
    private SepaPanel owner;

    /**
     * create a listener to delete rows
     *
     * @param owner the owner of this listener
     * @param table the table the object is working on
     * @param countLabel label to display number of rows
     */
    DeleteRowsListener(SepaPanel owner, JTable table, JLabel countLabel) {
        this.owner = owner;
        this.table = table;
        this.countLabel = countLabel;
    }


    /**
     * execute action if called
     */
    @Override
    public final void actionPerformed(ActionEvent event) {
        int[]               selectedRows;
        List<DataboxZeile>  rowsToDelete;
        String              frage;
        String              rows;

        // Row indices come from the view, and each one is mapped through the owner's table model,
        // so the order of deletion follows the selection order.
        selectedRows = table.getSelectedRows();
        rowsToDelete = new ArrayList<DataboxZeile>();
        rows = "";
        for (int i = 0; i < selectedRows.length; i++) {
            int                          index;
            index = selectedRows[i];
            DataboxZeile zeile = owner.tableModel.getObjNachIndex(index);
            // Indices that yield no row object are skipped, so they appear neither in the
            // confirmation list nor in the deletion.
            if (zeile != null) {
                rowsToDelete.add(zeile);
                // Builds one line per row for the confirmation text, showing column 5 of each row.
                rows += "\n" + zeile.get(5);
            }
        }
        frage = owner.controller.s("wollen_sie_wirklich_folgende_objekte_loeschen");
        // Only a YES answer (value 0) continues. NO or closing the dialog returns before anything
        // is removed.
        if (JOptionPane.showConfirmDialog(null, frage + "\n" + rows, owner.controller.s("bestaetigung"), JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
            return;
        }
        // Rows are collected before the dialog so that the removal works on the confirmed objects,
        // not on a selection that could change later.
        for (DataboxZeile zeile : rowsToDelete) {
            owner.controller.getData().remove(2553, zeile);
        }
        // table
        TmTabelle.refreshTabelle(owner.tableModel, null, table);
        // The count label is optional. When it is null, only the table is refreshed.
        if (countLabel != null) {
            countLabel.setText("[" + TmZahl.getZahlToString(owner.controller, table.getRowCount()) + "]");
        }
    }
}
