package pridedex.termin;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.IListener;

/**
 * Called by the billing dialog with the billed appointment: reloads the appointment table around
 * it and the state of the bill button.
 */
final class BillingCallback implements IListener {
	private TerminPanel owner;

	BillingCallback(TerminPanel owner) {
		this.owner = owner;
	}

	public final void updateListener(Object row) {
		// row must be a DataboxZeile or the cast fails; the table is reloaded around that row
		// before the bill button is reevaluated.
		TmTabelle.refreshTabelle(owner.tableModel, (DataboxZeile) row, owner.table);
		owner.updateAbrechnenButton();
	}
}
