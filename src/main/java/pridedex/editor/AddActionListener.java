/*
 * Handles the add action on the payment panel. It checks and saves the participant record held by
 * the owner's edit panel, then opens an edit dialog whose payment panel is prefilled from that
 * record; AddResultListener gets the dialog's result.
 */
package pridedex.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JTable;

import tmtemplate.einstellungen.DialogEinstellung_Edit;

final class AddActionListener implements ActionListener {
    /**
     * These fields are package-private because AddResultListener reads table, owner and countLabel
     * through this instance.
     */
    final JTable table;
    final InvoicePaymentPanel owner;
    final JLabel countLabel;

    AddActionListener(InvoicePaymentPanel owner, JTable table, JLabel label) {
        this.owner = owner;
        this.table = table;
        this.countLabel = label;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ParticipantRecordPanel tp = (ParticipantRecordPanel)owner.editPanel;
        // If the record fails its input check, nothing is saved and no dialog opens.
        if(!tp.sindEingabenKorrekt()) {
            return;
        }
        tp.save();
        ZahlungPanel p = new ZahlungPanel(owner.controller, null);
        p.setTeilnehmerToGui(tp.getObj());
        new DialogEinstellung_Edit(owner.controller, p, 10000, 1, new AddResultListener(this), null, null);
    }
}
