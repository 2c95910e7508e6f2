/*
 * Validates and saves the participant record, then shows an InvoiceDialog with that record
 * read-only; SaveResultListener handles the dialog's result.
 */
package pridedex.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pridedex.delivery.InvoiceDialog;

final class SaveActionListener implements ActionListener {
    final InvoicePaymentPanel owner;

    SaveActionListener(InvoicePaymentPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        ParticipantRecordPanel p = (ParticipantRecordPanel) owner.editPanel;
        if(!p.sindEingabenKorrekt()) {
            return;
        }
        p.save();
        // The wait cursor covers creating and showing the dialog and is reset once setVisible
        // returns.
        owner.setCursorWait();
        InvoiceDialog f = new InvoiceDialog(owner.controller, new SaveResultListener(this), null);
        f.setReadOnly(p.getObj());
        f.setVisible(true);
        owner.setCursorDefault();
    }
}
