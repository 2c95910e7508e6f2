package pridedex.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the ID-card print button to the panel's package-private handler.
 */
final class PrintListener implements ActionListener {
    private MembershipEditPanel panel;

    PrintListener(MembershipEditPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // The stored panel goes to the static print handler along with the unchanged event.
        MembershipEditPanel.druckenButtonActionPerformed(panel, event);
    }
}
