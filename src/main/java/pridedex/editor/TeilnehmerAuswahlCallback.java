package pridedex.editor;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

/**
 * Hands the member chosen in the picker to the payment form.
 */
final class TeilnehmerAuswahlCallback implements IListener {

    private ZahlungPanel panel;

    TeilnehmerAuswahlCallback(ZahlungPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void updateListener(Object obj) {
        // The cast assumes the picker always passes a DataboxZeile; any other object throws
        // ClassCastException.
        this.panel.setTeilnehmerToGui((DataboxZeile) obj);
    }
}
