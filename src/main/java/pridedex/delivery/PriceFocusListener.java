/*
 * Selects all text in the dialog's price field when it gains focus, so typing a new price
 * overwrites the old one.
 */
package pridedex.delivery;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * The price focus listener.
 */
final class PriceFocusListener extends FocusAdapter {
    private InvoiceItemDialog dialog;

    PriceFocusListener(InvoiceItemDialog dialog) {
        super();

        this.dialog = dialog;
    }


    @Override
    public final void focusGained(FocusEvent e) {
        this.dialog.priceField.selectAll();
    }
}
