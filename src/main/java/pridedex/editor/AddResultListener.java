/*
 * Runs when the payment dialog opened by AddActionListener hands back a row. It recomputes the
 * participant's account balance, saves the record, refreshes the table with that row and updates
 * the row count label.
 */
package pridedex.editor;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.tmUtils.TmZahl;

import pridedex.billing.AccountBalanceUpdater;

final class AddResultListener implements TabellenRefreshListener {
    private AddActionListener addListener;

    AddResultListener(AddActionListener addActionListener) {
        this.addListener = addActionListener;
    }


    @Override
    public void refreshTabelle(DataboxZeile row) {
        ParticipantRecordPanel tp = (ParticipantRecordPanel)addListener.owner.editPanel;
        // The balance is set before save, so the saved record carries the recomputed value.
        tp.setBalance(AccountBalanceUpdater.updateAccountBalance(addListener.owner.controller, tp.getStammdatenValue1()));
        tp.save();
        TmTabelle.refreshTabelle(addListener.owner.tableModel, row, addListener.table);
        // AddActionListener accepts a null label; in that case only the table is refreshed.
        if(addListener.countLabel != null) {
            addListener.countLabel.setText("["+TmZahl.getZahlToString(addListener.owner.controller, addListener.table.getRowCount())+"]");
        }
    }
}
