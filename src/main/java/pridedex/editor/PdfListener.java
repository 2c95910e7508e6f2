package pridedex.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the ID-card PDF button to the panel's package-private handler.
 */
final class PdfListener implements ActionListener {
    private MembershipEditPanel panel;

    PdfListener(MembershipEditPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // The static handler takes the panel as its first argument and gets the event unchanged.
        MembershipEditPanel.pdfButtonActionPerformed(panel, event);
    }
}
