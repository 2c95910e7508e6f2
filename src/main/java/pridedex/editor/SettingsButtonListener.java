package pridedex.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the ID-card settings button to the panel's package-private handler.
 */
final class SettingsButtonListener implements ActionListener {
    private MembershipEditPanel panel;

    SettingsButtonListener(MembershipEditPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // The handler is static, so the stored panel is passed as its first argument next to the
        // event.
        MembershipEditPanel.einstellungenButtonActionPerformed(panel, event);
    }
}
