/*
 * Deletes the table rows selected in the invoice dialog after a yes/no confirmation. It then
 * recomputes the dialog's totals, refreshes the table and writes the new row count into the
 * optional label.
 */
package pridedex.delivery;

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

final class DeleteRowsListener implements ActionListener {

	private InvoiceDialog panel;
	private JTable table;
	private JLabel label;

	DeleteRowsListener(InvoiceDialog panel, JTable table, JLabel label) {
		this.panel = panel;
		this.table = table;
		this.label = label;
	}

	@Override
	public final void actionPerformed(ActionEvent arg0) {
		int[] selectedRows = table.getSelectedRows();
		List<DataboxZeile> list = new ArrayList<DataboxZeile>();
		String zeilen = "";
		for (int index = 0; index < selectedRows.length; index++) {
			DataboxZeile obj = null;
			// Each selected view index is resolved through the dialog's table model. An index with
			// no object is skipped, so it neither appears in the prompt nor gets removed.
			if ((obj = panel.tableModel.getObjNachIndex(selectedRows[index])) != null) {
				list.add(obj);
				// Each found row adds a line with column 5, followed by column 4 in parentheses
				// when that is non-empty; e.g. "Widget" and "A1" give "\nWidget (A1)".
				zeilen = zeilen + "\n" + obj.get(5);
				if (!obj.get(4).isEmpty()) {
					zeilen = zeilen + " ("+obj.get(4)+")";
				}
			}
		}
		String message = panel.controller.s("wollen_sie_wirklich_folgende_objekte_loeschen");
		// Any answer other than Yes, including closing the dialog, leaves the data untouched. With
		// nothing selected the prompt still appears, with an empty list.
		if (JOptionPane.showConfirmDialog(null, message + "\n" + zeilen, panel.controller.s("bestaetigung"),
				JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
			return;
		}
		for (DataboxZeile obj : list) {
			panel.controller.getData().remove(10001, obj);
		}
		panel.updateTotals();
		TmTabelle.refreshTabelle(panel.tableModel, null, table);
		if (label != null) {
			// The label shows the remaining row count in brackets, e.g. "[3]", with the number
			// formatted by TmZahl.
			label.setText("[" + TmZahl.getZahlToString(panel.controller, table.getRowCount()) + "]");
		}
	}
}
