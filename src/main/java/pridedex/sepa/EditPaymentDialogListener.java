/*
 * Opens an edit dialog for the single selected payment row, wrapping it in a ZahlungPanel. It
 * passes the same 10000 and 2 values that PaymentPanel uses for its table model.
 */
package pridedex.sepa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

import pridedex.editor.ZahlungPanel;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.DialogEinstellung_Edit;

final class EditPaymentDialogListener implements ActionListener {
	private JTable table;
	final PaymentPanel panel;
	EditPaymentDialogListener (PaymentPanel panel, JTable table) {
		this.panel = panel;
		this.table = table;
	}
	public final void actionPerformed(ActionEvent e) {
		DataboxZeile zeile;
		int[] selection;

		// Zero or several selected rows are ignored, so the dialog opens only for exactly one.
		if ((selection = table.getSelectedRows()).length != 1)
			return;

		zeile = panel.tableModel.getObjNachIndex(selection[0]);

		ZahlungPanel panel2 = new ZahlungPanel(panel.controller, zeile);

		new DialogEinstellung_Edit(panel.controller, panel2,
				10000, 2, 
				new EditPaymentRefreshListener(this), zeile, null);
	}
}
