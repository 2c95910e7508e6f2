/*
 * Forwards each action event unchanged to MembershipEditPanel.selectOwnerDialog; it keeps no state
 * besides the panel it was built with.
 */
package pridedex.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OwnerActionListener implements ActionListener {

    private MembershipEditPanel panel;

    OwnerActionListener(MembershipEditPanel panel) {
        super();

        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        this.panel.selectOwnerDialog(event);
    }
}
