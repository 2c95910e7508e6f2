package pridedex.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the member button to the panel's package-private handler.
 */
final class MemberButtonRelay implements ActionListener {
    private ZahlungPanel panel;

    MemberButtonRelay(ZahlungPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // Unlike the static handlers, this calls an instance method on the panel.
        panel.mitgliedButtonActionPerformed(event);
    }
}
