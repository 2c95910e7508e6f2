/*
 * Opens an edit dialog for the one selected row of an appointment table. It attaches an
 * EditRowRefreshListener that reads this action's table, label and owner when the dialog reports a
 * change.
 */
package pridedex.termin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.DialogEinstellung_Edit;

final class EditRowAction implements ActionListener {
    /* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public final void actionPerformed(ActionEvent actionevent) {
		int ai[] = this.table.getSelectedRows();
		// A selection of zero rows, or of several, does nothing.
		if(ai.length != 1)
			return;
		DataboxZeile databoxzeile = this.owner.tableModel.getObjNachIndex(ai[0]);
		// The dialog gets a fresh TerminEditPanel built from the owner's controller, terminId and
		// isPreisProTermin flag, along with table id 2531 and the chosen row.
		new DialogEinstellung_Edit(this.owner.controller, new TerminEditPanel(owner.controller, owner.terminId, null, this.owner.isPreisProTermin()), 2531, 0, new EditRowRefreshListener(this, databoxzeile), databoxzeile, null);
	}

	EditRowAction(TerminPanel terminPanel, JTable jtable, JLabel jlabel) {
		this.owner = terminPanel;
		this.table = jtable;
		this.label = jlabel;
	}


///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
//	fields
///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////	
	final JTable table;	
	/**
	 * These fields are read directly by EditRowRefreshListener through its source reference.
	 */
	final JLabel label;
	final TerminPanel owner;
}
