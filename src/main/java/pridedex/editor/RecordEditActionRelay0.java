package pridedex.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the payment-method button to the panel's package-private handler.
 */
final class RecordEditActionRelay0 implements ActionListener {
    private ZahlungPanel panel;

    RecordEditActionRelay0(ZahlungPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        panel.zahlungsmethodeButtonActionPerformed(event);
    }
}
