/*
 * Forwards a button's action event unchanged to the owning invoice dialog's deleteActionPerformed;
 * this class holds no logic of its own beyond that call.
 */
package pridedex.delivery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The listener of <em>Ok</em> button.
 */
final class DateSettingsOkListener implements ActionListener {
    private InvoiceDialog owner;

    DateSettingsOkListener(InvoiceDialog owner) {
        super();

        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        this.owner.deleteActionPerformed(e);
    }
}
