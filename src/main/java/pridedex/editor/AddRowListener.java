/*
 * Opens an edit dialog for a new entry when its action fires: an AusweisEditPanel with no row,
 * plus an AddRowRefreshListener that saves the participant and rereads the table once the dialog
 * is done.
 */
package pridedex.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JTable;

import tmtemplate.databox.tabelle.TabellenRefreshListener;
import tmtemplate.einstellungen.DialogEinstellung_Edit;

final class AddRowListener implements ActionListener {

    /**
     * Package-visible so AddRowRefreshListener can reach the panel, table and count label; the
     * label may be null.
     */
    final MembershipEditPanel panel;
    final JTable table;
    final JLabel label;

    AddRowListener(MembershipEditPanel panel, JTable table, JLabel label) {
        super();

        this.panel = panel;
        this.table = table;
        this.label = label;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        AusweisEditPanel editor = new AusweisEditPanel(this.panel.controller, this.panel.id, null);
        TabellenRefreshListener refreshListener = new AddRowRefreshListener(this);

        new DialogEinstellung_Edit(this.panel.controller, editor, 2513, 0, refreshListener, null, null);
    }
}
