/*
 * Deletes the invoice rows selected in the debit table once the user confirms. Each selected index
 * is mapped to a data row, and each row's field 8 is listed in a yes/no dialog. On yes, each row
 * is removed from data table 10000 through the controller, then the table and the row count label
 * are refreshed.
 */
package pridedex.sepa;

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
import tmtemplate.tmUtils.TmZahl;

final class DebitDeleteListener implements ActionListener {
	private JTable table;
	private JLabel countLabel;
	private DebitPanel panel;

	DebitDeleteListener(DebitPanel debitPanel, JTable table, JLabel label) {
		panel = debitPanel;
		this.table = table;
		countLabel = label;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		int[] selection = table.getSelectedRows();
		List<DataboxZeile> objects = new ArrayList<DataboxZeile>();
		String message = "";
		
		for (int index = 0; index < selection.length; index++) {
			int sel = selection[index];
			// Indices for which the model returns null are left out of both the delete list and
			// the message.
			DataboxZeile object = panel.tableModel.getObjNachIndex(sel);
			if (object != null) {
				objects.add(object);
				message = message + "\n" + object.get(8);
			}
		}
		String string = panel.controller.s("wollen_sie_wirklich_folgende_objekte_loeschen");
		// The dialog also appears when nothing is selected; its list is then empty and yes removes
		// nothing.
		int auswahl = JOptionPane.showConfirmDialog(null, string + "\n" + message, panel.controller.s("bestaetigung"), JOptionPane.YES_NO_OPTION);
		if (auswahl == JOptionPane.YES_OPTION) {
			for (Iterator<DataboxZeile> it = objects.iterator(); it.hasNext();) {
				DataboxZeile object = it.next();
				// Removal starts only after the full list is built, so no selection index is read
				// after rows begin to disappear.
				panel.controller.getData().remove(10000, object);
			}

			TmTabelle.refreshTabelle(panel.tableModel, null, table);
			// The label is optional; a null label only skips the count update.
			if (countLabel != null) {
				countLabel.setText("[" + TmZahl.getZahlToString(panel.controller, table.getRowCount()) + "]");
			}
		}
	}
}
