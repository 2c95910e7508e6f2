/*
 * Forwards a button's action event unchanged to the owning invoice dialog's
 * settingsActionPerformed, so the handling lives in that dialog rather than in this class.
 */
package pridedex.delivery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The listener of <em>Cancel</em> button.
 */
final class DateSettingsCancelListener implements ActionListener {
    private InvoiceDialog owner;

    DateSettingsCancelListener(InvoiceDialog owner) {
        super();

        this.owner = owner;
    }


    @Override
    public final void actionPerformed(ActionEvent e) {
        this.owner.settingsActionPerformed(e);
    }

}
