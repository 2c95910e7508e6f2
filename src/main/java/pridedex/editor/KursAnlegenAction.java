/*
 * Handles the create button of the course list: it checks and saves the participant record held by
 * the panel's edit panel, then opens a settings dialog on table 2532 with a ParticipantEditPanel
 * that has no row and carries that record's six master-data values. The fields stay
 * package-visible because KursAnlegenRefreshListener reads them when the dialog reports back.
 */
package pridedex.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JTable;

import tmtemplate.einstellungen.DialogEinstellung_Edit;

final class KursAnlegenAction implements ActionListener {

    final JTable tabelle;
    final JLabel anzahlLabel;
    final KursListePanel panel;

    KursAnlegenAction(KursListePanel panel, JTable tabelle, JLabel anzahlLabel) {
        this.panel = panel;
        this.tabelle = tabelle;
        this.anzahlLabel = anzahlLabel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {

        ParticipantRecordPanel interfacePanel_Edit = (ParticipantRecordPanel) panel.editPanel;

        // Stops before the dialog when the record's inputs fail the check, so a new course never
        // starts from unsaved record data.
        if (!interfacePanel_Edit.sindEingabenKorrekt()) {
            return;
        }

        interfacePanel_Edit.save();

        // Einstellungen bearbeiten:
        new DialogEinstellung_Edit(panel.controller,new ParticipantEditPanel(panel.controller,
                null,
                interfacePanel_Edit.getStammdatenValue1(),
                interfacePanel_Edit.getStammdatenValue2(),
                interfacePanel_Edit.getStammdatenValue3(),
                interfacePanel_Edit.getStammdatenValue4(),
                interfacePanel_Edit.getStammdatenValue5(),
                interfacePanel_Edit.getStammdatenValue6()),
                2532, 1, new KursAnlegenRefreshListener(this), null, null);
    }

}
