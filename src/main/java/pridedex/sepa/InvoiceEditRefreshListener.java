/*
 * Edit dialog callback that reaches the debit panel through its InvoiceEditListener owner, then
 * reloads the table and rewrites the row count label; the argument is ignored.
 */
package pridedex.sepa;

import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmZahl;

final class InvoiceEditRefreshListener implements IListener {

	private InvoiceEditListener owner;

	InvoiceEditRefreshListener(InvoiceEditListener owner) {
		this.owner = owner;
	}

	@Override
	public final void updateListener(Object o) {
		TmTabelle.refreshTabelle(owner.panel.tableModel, null,
				owner.panel.table);

		owner.panel.countLabel.setText("["
				+ TmZahl.getZahlToString(owner.panel.controller,
						owner.panel.table.getRowCount())
				+ "]");
	}
}
