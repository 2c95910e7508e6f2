/*
 * Relays the category button's click to the membership edit panel's static handler, passing the
 * panel held since construction along with the event.
 */
package pridedex.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the category button to the panel's package-private handler.
 */
final class CategorySelectListener implements ActionListener {
    private MembershipEditPanel panel;

    CategorySelectListener(MembershipEditPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        MembershipEditPanel.kategorieButtonActionPerformed(panel, event);
    }
}
