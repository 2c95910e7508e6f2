/*
 * Refresh button handler: reloads the debit table through the panel's model and rewrites the count
 * label as "[n]", repeating DebitPanel.refreshTable's steps by reading the panel's fields
 * directly.
 */
package pridedex.sepa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.tmUtils.TmZahl;

final class DebitRefreshButtonListener implements ActionListener {

	private DebitPanel panel;

	DebitRefreshButtonListener(DebitPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent arg0) {
		TmTabelle.refreshTabelle(this.panel.tableModel,
				null, this.panel.table);

		this.panel.countLabel.setText("["
				+ TmZahl.getZahlToString(this.panel.controller,
						this.panel.table.getRowCount())
				+ "]");
	}
}
