/*
 * Deletes the payment rows selected in the owner's table after a yes/no confirmation, then
 * recomputes and saves the participant's balance and reloads the table. If any selected row has
 * "A" in column 21, the action stops and deletes nothing.
 */
package pridedex.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;

import pridedex.billing.AccountBalanceUpdater;

final class DeleteActionListener implements ActionListener {
    private JTable table;
    private InvoicePaymentPanel owner;

    DeleteActionListener(InvoicePaymentPanel owner, JTable table) {
        this.owner = owner;
        this.table = table;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        int ii[] = table.getSelectedRows();
        List<DataboxZeile> rows = new ArrayList<DataboxZeile>();
        String aname = "";
        for (int i = 0; i < ii.length; i++) {
            int ix = ii[i];
            DataboxZeile zeile = owner.tableModel.getObjNachIndex(ix);
            if (zeile != null) {
                //test ob Eintrag geloescht werden darf
                if (zeile.get(21).equals("A")) {
                	owner.controller.showFehler(owner.controller.s("dieser_eintrag_kann_nicht_geloescht_werden."));
                	return;
                }
                //
                rows.add(zeile);
                // Builds the confirmation text with one line per row, taken from columns 4 and 8.
                aname += "\n"+zeile.get(4)+" "+zeile.get(8);
            }
        }
        String message = owner.controller.s("wollen_sie_wirklich_folgende_objekte_loeschen");
        int n = JOptionPane.showConfirmDialog(null, message+"\n"+aname, owner.controller.s("bestaetigung"), JOptionPane.YES_NO_OPTION);
        // showConfirmDialog returns 0 for YES_OPTION; choosing No or closing the dialog aborts.
        if (n != 0) {
            return;
        }
        //aus Speicher loeschen
        for (DataboxZeile zeile : rows) {
            owner.controller.getData().remove(10000, zeile);
        }
        //AccoutBalance
        ParticipantRecordPanel tp = (ParticipantRecordPanel)owner.editPanel;
        // This runs only after removal, so the recomputation works on data without the deleted
        // rows.
        tp.setBalance(AccountBalanceUpdater.updateAccountBalance(owner.controller, tp.getStammdatenValue1()));
        tp.save();
        //
        owner.refreshTable();
    }
}
