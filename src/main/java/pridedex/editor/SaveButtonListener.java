/*
 * Attached to the save button in ParticipantRecordPanel.initComponents; each click calls save,
 * which validates first and may return without writing.
 */
package pridedex.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveButtonListener implements ActionListener {

    private ParticipantRecordPanel panel;

    SaveButtonListener(ParticipantRecordPanel panel) {
        super();
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        this.panel.save();
    }
}
