/*
 * Callback given to the item dialog. When notified, it recomputes the invoice totals, refreshes
 * the table around the edited row and rewrites the row-count label, reaching all of these through
 * the owning EditRowListener.
 */
package pridedex.delivery;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmZahl;

final class EditDoneListener implements IListener {

	private DataboxZeile row;
	private EditRowListener owner;

	EditDoneListener(EditRowListener editRowListener, DataboxZeile row) {
		this.owner = editRowListener;
		this.row = row;
	}

	@Override
	public final void updateListener(Object obj) {
		owner.panel.updateTotals();
		TmTabelle.refreshTabelle(owner.panel.tableModel, row, owner.table);
		if (owner.label != null) {
			owner.label.setText("[" + TmZahl.getZahlToString(owner.panel.controller, owner.table.getRowCount()) + "]");
		}
	}
}
