/*
 * Deletes the rows selected in an appointment table once the user confirms a dialog that lists
 * them. Selected view indices are mapped to data rows through the owner's table model, and each
 * row is removed from the controller's data store under id 2531. Afterwards it saves through the
 * owner's edit panel, reloads the whole table and rewrites the optional count label.
 */
package pridedex.termin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.tmUtils.TmZahl;

final class DeleteRowsAction implements ActionListener {
    /* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public final void actionPerformed(ActionEvent actionevent) {
		// If nothing is selected, the list stays empty, yet the dialog still appears, and a yes
		// answer still saves and refreshes.
		int ai[] = this.table.getSelectedRows();
		List arraylist = new ArrayList();
		String s1 = "";
		for(int j = 0; j < ai.length; j++)
		{
			// An index with no backing row gives null and is skipped, so it is neither listed in
			// the prompt nor deleted.
			DataboxZeile databoxzeile1 = this.owner.tableModel.getObjNachIndex(ai[j]);
			if(databoxzeile1 != null)
			{
				arraylist.add(databoxzeile1);
				// Each kept row adds one line built from columns 6 and 28; two selected rows give
				// two newline-led lines under the question.
				s1 = s1 + "\n" + databoxzeile1.get(6) + " " + databoxzeile1.get(28);
			}
		}

		String s = this.owner.controller.s("wollen_sie_wirklich_folgende_objekte_loeschen");
		// Any answer other than yes, including closing the dialog, cancels without deleting.
		if (JOptionPane.showConfirmDialog(null, s + "\n" + s1, this.owner.controller.s("bestaetigung"), JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION)
			return;
		// Rows are removed one at a time in selection order, from the list built before the
		// dialog, not from the live selection.
		for(Iterator iterator = arraylist.iterator(); iterator.hasNext();)
		{
			DataboxZeile databoxzeile = (DataboxZeile)iterator.next();
			this.owner.controller.getData().remove(2531, databoxzeile);
		}

		// The cast needs the owner's edit panel to be a CourseEditPanel; any other implementation
		// throws ClassCastException here, after the rows are already removed.
		InterfacePanel_Edit interfacepanel_edit = this.owner.editPanel;
		((CourseEditPanel)interfacepanel_edit).save();
		// A null target row means the whole table reloads without keeping any row in focus.
		TmTabelle.refreshTabelle(this.owner.tableModel, null, this.table);
		// The label is optional; when present it shows the remaining row count in brackets, for
		// example [3].
		if(this.label != null)
			this.label.setText("[" + TmZahl.getZahlToString(this.owner.controller, this.table.getRowCount()) + "]");
	}

	DeleteRowsAction(TerminPanel terminPanel, JTable jtable, JLabel jlabel) {
		this.owner = terminPanel;
		this.table = jtable;
		this.label = jlabel;
	}


///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
//	private fields
///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////	
	private JTable table;
	private JLabel label;
	private TerminPanel owner;
}
