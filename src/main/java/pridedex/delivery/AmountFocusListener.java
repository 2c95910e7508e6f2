/*
 * Selects the whole text of the dialog's amount field whenever it gains focus, so typed input
 * replaces the old value instead of being appended to it.
 */
package pridedex.delivery;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * The amount focus listener.
 */
final class AmountFocusListener extends FocusAdapter {
    private InvoiceItemDialog dialog;

    AmountFocusListener(InvoiceItemDialog dialog) {
        super();

        this.dialog = dialog;
    }


    @Override
    public final void focusGained(FocusEvent e) {
        this.dialog.amountField.selectAll();
    }
}
