/*
 * Forwards each action event unchanged to MembershipEditPanel.selectOwnerDialog_Second; it keeps
 * no state besides the panel it was built with.
 */
package pridedex.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OwnerSecondActionListener implements ActionListener {

    private MembershipEditPanel panel;

    OwnerSecondActionListener(MembershipEditPanel panel) {
        super();

        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        this.panel.selectOwnerDialog_Second(event);
    }
}
