package pridedex.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the ID-card edit button to the panel's package-private handler.
 */
final class EditButtonListener implements ActionListener {
    private MembershipEditPanel panel;

    EditButtonListener(MembershipEditPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // The handler is static, so the panel is passed along explicitly.
        MembershipEditPanel.editButtonActionPerformed(panel, event);
    }
}
