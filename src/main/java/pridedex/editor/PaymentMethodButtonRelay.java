/*
 * Relays the payment-method button's click to the handler on the payment form it holds, passing
 * the event unchanged.
 */
package pridedex.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the payment-method button to the panel's package-private handler.
 */
final class PaymentMethodButtonRelay implements ActionListener {
    private ZahlungPanel panel;

    PaymentMethodButtonRelay(ZahlungPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        panel.zahlungsmethodeButtonActionPerformed(event);
    }
}
