package pridedex.sepa;

import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmZahl;

/**
 * refresh owners view after refresh of panel
 */
final class OwnerRefreshListener implements IListener {
    private SepaPanel owner;


    /**
     * create object
     *
     * @param owner the owner
     */
    OwnerRefreshListener(SepaPanel owner) {
        this.owner = owner;
    }


    /**
     * execute action if called
     */
    @Override
    public final void updateListener(Object o) {
        // Reloads the owner's table from its model, then shows the new row count in brackets.
        TmTabelle.refreshTabelle(owner.tableModel, null, owner.table);
        // Assumes countLabel is set, unlike DeleteRowsListener, which checks it for null.
        owner.countLabel.setText("[" + TmZahl.getZahlToString(owner.controller, owner.table.getRowCount()) + "]");
    }
}
