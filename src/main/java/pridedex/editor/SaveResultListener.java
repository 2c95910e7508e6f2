/*
 * Called with the row produced by the invoice dialog from SaveActionListener. It recomputes and
 * saves the participant's balance, refreshes the owner's table with that row and rewrites the
 * count label.
 */
package pridedex.editor;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmZahl;

import pridedex.billing.AccountBalanceUpdater;

final class SaveResultListener implements IListener {
    private SaveActionListener saveListener;

    SaveResultListener(SaveActionListener saveActionListener) {
        this.saveListener = saveActionListener;
    }

    @Override
    public void updateListener(Object source) {
        ParticipantRecordPanel p = (ParticipantRecordPanel) saveListener.owner.editPanel;
        p.setBalance(AccountBalanceUpdater.updateAccountBalance(saveListener.owner.controller, p.getStammdatenValue1()));
        p.save();
        DataboxZeile zeile = (DataboxZeile)source;
        TmTabelle.refreshTabelle(saveListener.owner.tableModel, zeile, saveListener.owner.table);
        // Unlike AddResultListener, there is no null check here; this uses the owner's own
        // countLabel and table.
        saveListener.owner.countLabel.setText("["+TmZahl.getZahlToString(saveListener.owner.controller, saveListener.owner.table.getRowCount())+"]");
    }
}
