/*
 * Callback handed to the new-invoice dialog; each call to updateListener, whatever its argument,
 * reloads the debit table and rewrites the row count label.
 */
package pridedex.sepa;

import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmZahl;

final class DebitRefreshListener implements IListener {

	private DebitPanel panel;

	DebitRefreshListener(DebitPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void updateListener(Object o) {
		TmTabelle.refreshTabelle(this.panel.tableModel,
				null, this.panel.table);

		this.panel.countLabel.setText("["
				+ TmZahl.getZahlToString(this.panel.controller,
						this.panel.table.getRowCount())
				+ "]");
	}
}
