/*
 * Opens the item dialog for editing when exactly one table row is selected. It wires in an
 * EditDoneListener so the table, totals and count label are refreshed afterwards.
 */
package pridedex.delivery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;

final class EditRowListener implements ActionListener {

	/**
	 * Package-private so EditDoneListener can reach the dialog, table and label after an edit.
	 */
	final InvoiceDialog panel;
	final JTable table;
	final JLabel label;

	EditRowListener(InvoiceDialog panel, JTable table, JLabel label) {
		this.panel = panel;
		this.table = table;
		this.label = label;
	}

	@Override
	public final void actionPerformed(ActionEvent actionEvent) {
		int[] selectedRows;
		// Zero or several selected rows do nothing.
		if ((selectedRows = table.getSelectedRows()).length != 1) {
			return;
		}
		DataboxZeile row = panel.tableModel.getObjNachIndex(selectedRows[0]);
		InvoiceItemDialog dialog = new InvoiceItemDialog(panel.controller, row, new EditDoneListener(this, row),
				panel.rowId);
		dialog.setVisible(true);
	}
}
