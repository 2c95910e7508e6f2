/*
 * Edit button handler that opens the invoice dialog for the single selected row, passing a
 * callback that refreshes the debit table.
 */
package pridedex.sepa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

import pridedex.delivery.InvoiceDialog;

import tmtemplate.databox.DataboxZeile;

final class InvoiceEditListener implements ActionListener {
	private JTable table;
	/**
	 * Package-private so InvoiceEditRefreshListener can reach the panel through this listener.
	 */
	final DebitPanel panel;

	InvoiceEditListener(DebitPanel debitPanel, JTable table) {
		panel = debitPanel;
		this.table = table;
	}

	@Override
	public final void actionPerformed(ActionEvent arg0) {
		int[] selection = table.getSelectedRows();
		// No selection, or more than one selected row, returns without opening anything.
		if (selection.length != 1)
			return;

		int sel = selection[0];
		DataboxZeile obj = panel.tableModel.getObjNachIndex(sel);
		InvoiceDialog dialog = new InvoiceDialog(panel.controller, new InvoiceEditRefreshListener(this), obj);
		dialog.setVisible(true);
	}
}
