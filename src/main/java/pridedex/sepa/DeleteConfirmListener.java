/*
 * Deletes the payment rows selected in the table after a yes/no confirmation that lists column 8
 * of each row. All selected indices are turned into row objects before anything is removed, so a
 * removal cannot shift an index that is still to be resolved. After removal it refreshes the table
 * through TmTabelle and rewrites the count label.
 */
package pridedex.sepa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.tmUtils.TmZahl;

final class DeleteConfirmListener implements ActionListener {
	private JTable table;
	private JLabel countLabel;
	private PaymentPanel panel;
	DeleteConfirmListener (PaymentPanel panel, JTable table, JLabel countLabel) {
		this.panel = panel;
		this.table = table;
		this.countLabel = countLabel;
	}
	public final void actionPerformed(ActionEvent e) {
		int[] selection;
		DataboxZeile obj;
		List<DataboxZeile> liste = new ArrayList<DataboxZeile>();
		String inhalt = "";

		selection = table.getSelectedRows();

		for (int i = 0; i < selection.length; i++) {
			int row = selection[i];
			obj = panel.tableModel.getObjNachIndex(row);
			if (obj != null) {
				liste.add(obj);
				inhalt += "\n" + obj.get(8);
			}
		}

		String nachricht = panel.controller.s("wollen_sie_wirklich_folgende_objekte_loeschen");

		// With an empty selection the dialog still appears and lists no rows; answering yes
		// removes nothing and only refreshes the table.
		int frage = JOptionPane.showConfirmDialog(null, nachricht + "\n" + inhalt, panel.controller.s("bestaetigung"), JOptionPane.YES_NO_OPTION);

		if (frage != JOptionPane.YES_OPTION)
			return;

		// 10000 is the same table number that PaymentPanel passes when it builds its model.
		for (DataboxZeile zeile : liste) {
			
			// Löschen
			panel.controller.getData().remove(10000, zeile);
		}

		TmTabelle.refreshTabelle(panel.tableModel, null, table);

		if (countLabel != null) {
			countLabel.setText("[" + TmZahl.getZahlToString(panel.controller, table.getRowCount()) + "]");
		}

	}
}
