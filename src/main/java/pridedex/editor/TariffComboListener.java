/*
 * Relays each action of the tariff combo to the membership edit panel's static handler, together
 * with the panel held since construction.
 */
package pridedex.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the tariff combo to the panel's package-private handler.
 */
final class TariffComboListener implements ActionListener {
    private MembershipEditPanel panel;

    TariffComboListener(MembershipEditPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        MembershipEditPanel.tarifComboActionPerformed(panel, event);
    }
}
