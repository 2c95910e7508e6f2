/*
 * Forwards clicks on the choose button to ParticipantEditPanel.chooseButtonActionPerformed, which
 * opens the picker dialog.
 */
package pridedex.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ChooseCourseListener implements ActionListener {
    private ParticipantEditPanel panel;

    ChooseCourseListener(ParticipantEditPanel panel) {
        this.panel = panel;
    }
    
	@Override
	public void actionPerformed(ActionEvent event) {
		panel.chooseButtonActionPerformed(event);
	}
}
