/*
 * Selects all text in the dialog's factor field when it gains focus, so a newly typed factor
 * replaces the previous one instead of extending it.
 */
package pridedex.delivery;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * The factor focus listener.
 */
final class FactorFocusListener extends FocusAdapter {
    private InvoiceItemDialog dialog;

    FactorFocusListener(InvoiceItemDialog dialog) {
        super();

        this.dialog = dialog;
    }


    @Override
    public final void focusGained(FocusEvent e) {
        this.dialog.factorField.selectAll();
    }

}
