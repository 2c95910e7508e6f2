package pridedex.sepa;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

/**
 * listener to set all values of resulting row to entry panel
 */
final class DialogRowListener implements IListener {
    private SepaDebitDialog dialog;

    /**
     * create a listener to display result of table in entry panel
     *
     * @param dialog sepa debit dialog
     */
    DialogRowListener(SepaDebitDialog dialog) {
        this.dialog = dialog;
    }


    /**
     * execute action if called
     */
    @Override
    public final void updateListener(Object o) {
        // Expects a DataboxZeile. Any other non-null type throws ClassCastException.
        DataboxZeile mitglied = (DataboxZeile) o;
        dialog.memberSelected(mitglied);
    }
}
