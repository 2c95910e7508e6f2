package pridedex.sepa;

import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmZahl;

/**
 * refresh table after edit
 */
final class EditRefreshListener implements IListener {
    private EditRowListener editListener;


    /**
     * create object
     *
     * @param editListener the listener of the dataentry table
     */
    EditRefreshListener(EditRowListener editListener) {
        this.editListener = editListener;
    }


    /**
     * execute action if called
     */
    @Override
    public final void updateListener(Object o) {
        // Reaches the owner through the edit listener, so the owner's table, model and count label
        // must be set before an edit is confirmed.
        TmTabelle.refreshTabelle(editListener.owner.tableModel, null, editListener.owner.table);
        editListener.owner.countLabel.setText("[" + TmZahl.getZahlToString(editListener.owner.controller, editListener.owner.table.getRowCount()) + "]");
    }
}
