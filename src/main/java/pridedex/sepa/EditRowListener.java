package pridedex.sepa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;

/**
 * listener for editing one row in table
 */
final class EditRowListener implements ActionListener {
    private JTable           table;
    /** instance of owner for communication and call of owner methods */
    final SepaPanel    owner;


    EditRowListener(SepaPanel owner, JTable table) {
        this.owner = owner;
        this.table = table;
    }


    /**
     * execute action if called
     */
    @Override
    public final void actionPerformed(ActionEvent event) {
        int[]               selectedRows;
        DataboxZeile  mitglied;

        // Editing needs exactly one selected row. With none or with several, nothing happens.
        if ((selectedRows = table.getSelectedRows()).length != 1) {
            return;
        }
        mitglied = owner.tableModel.getObjNachIndex(selectedRows[0]);
        SepaDebitDialog      adressDialog;
        // The refresh listener is handed over so the owner's table and count are updated after the
        // dialog saves.
        adressDialog = new SepaDebitDialog(owner.controller, mitglied, new EditRefreshListener(this));
        adressDialog.setVisible(true);
    }
}
