/*
 * Relays the tariff button's click to the membership edit panel's static handler, passing the held
 * panel and the event.
 */
package pridedex.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the tariff button to the panel's package-private handler.
 */
final class TariffSelectListener implements ActionListener {
    private MembershipEditPanel panel;

    TariffSelectListener(MembershipEditPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        MembershipEditPanel.tarifButtonActionPerformed(panel, event);
    }
}
