package pridedex.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the ID-card delete button to the panel's package-private handler.
 */
final class DeleteButtonListener implements ActionListener {
    private MembershipEditPanel panel;

    DeleteButtonListener(MembershipEditPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // The handler is static, so the panel is passed along explicitly.
        MembershipEditPanel.deleteButtonActionPerformed(panel, event);
    }
}
