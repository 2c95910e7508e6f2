package pridedex.editor;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

/**
 * Selects the chosen payment method (column 5 of table 10009) in the payment form's combo.
 */
final class ZahlungsmethodeAuswahlCallback implements IListener {

    private ZahlungPanel panel;

    ZahlungsmethodeAuswahlCallback(ZahlungPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void updateListener(Object obj) {
        // This reads column 5 of the chosen row; a null object throws NullPointerException and a
        // non-row throws ClassCastException.
        TmUtils.setComboItem(((DataboxZeile) obj).get(5), this.panel.zahlungsmethodeCombo);
    }
}
