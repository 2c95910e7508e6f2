/*
 * Handles the edit button of the course list: after checking and saving the participant record, it
 * opens the settings dialog on the one selected course row, prefilled with the record's six
 * master-data values. KursBearbeitenRefreshListener receives this action so it can update the
 * table, count label and slot counts afterwards.
 */
package pridedex.editor;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.DialogEinstellung_Edit;

final class KursBearbeitenAction implements java.awt.event.ActionListener {
    final javax.swing.JTable tabelle;
    final javax.swing.JLabel anzahlLabel;
    final KursListePanel panel;
    
    KursBearbeitenAction(KursListePanel panel,javax.swing.JTable tabelle,javax.swing.JLabel anzahlLabel) {
        this.panel = panel;
        this.tabelle = tabelle;
        this.anzahlLabel = anzahlLabel;
    }
    
    @Override
    public final void actionPerformed(java.awt.event.ActionEvent evt) {
        
        // The cast holds because the panel's constructor takes only ParticipantRecordPanel.
        ParticipantRecordPanel interfacePanel_Edit = (ParticipantRecordPanel) panel.editPanel;
        
        if (!interfacePanel_Edit.sindEingabenKorrekt()) {
            return;
        }
        
        // Saving runs before the selection check, so the record is stored even when zero or
        // several rows are selected and no dialog opens.
        interfacePanel_Edit.save();
        
        // es darf genau 1 Element ausgewählt sein:
        int rowList[] = tabelle.getSelectedRows();
        if (rowList.length != 1) {
            return;
        }
        
        // das ausgewählte Objekt:
        DataboxZeile dz = panel.tabellenModell.getObjNachIndex(rowList[0]);
        
        // Einstellungen bearbeiten:
        panel.setCursorWait();
        
        // Unlike the create action, the selected row goes both to ParticipantEditPanel and to the
        // dialog, so the form edits that row instead of starting empty.
        new DialogEinstellung_Edit(panel.controller,new ParticipantEditPanel(panel.controller,
                dz,
                interfacePanel_Edit.getStammdatenValue1(),
                interfacePanel_Edit.getStammdatenValue2(),
                interfacePanel_Edit.getStammdatenValue3(),
                interfacePanel_Edit.getStammdatenValue4(),
                interfacePanel_Edit.getStammdatenValue5(),
                interfacePanel_Edit.getStammdatenValue6()),
                2532, 1, new KursBearbeitenRefreshListener(this), dz, null);
        panel.setCursorDefault();
    }
}
