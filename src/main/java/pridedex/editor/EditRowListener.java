/*
 * Opens the edit dialog for the one selected membership row, passing that row to both the
 * AusweisEditPanel and the dialog; EditRowRefreshListener then saves the participant and rereads
 * the table.
 */
package pridedex.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;
import tmtemplate.einstellungen.DialogEinstellung_Edit;

final class EditRowListener implements ActionListener {

    /**
     * Package-visible for EditRowRefreshListener.
     */
    final MembershipEditPanel panel;
    final JTable table;
    final JLabel label;

    EditRowListener(MembershipEditPanel panel, JTable table, JLabel label) {
        super();

        this.panel = panel;
        this.table = table;
        this.label = label;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        int[] selectedRows = this.table.getSelectedRows();
        // Zero or several selected rows open no dialog.
        if (selectedRows.length != 1) return;
        int rowIndex = selectedRows[0];
        
        DataboxZeile row = this.panel.ausweisTableModel.getObjNachIndex(rowIndex);

        AusweisEditPanel editor = new AusweisEditPanel(this.panel.controller, this.panel.id, row);
        TabellenRefreshListener refreshListener = new EditRowRefreshListener(this);

        new DialogEinstellung_Edit(this.panel.controller, editor, 2513, 0, refreshListener, row, null);
    }
}
