/*
 * Casts each update to a DataboxZeile and passes it to the TerminPanel's onRaumSelected. The
 * panel's formInitialized flag is held false during that call and set true afterwards.
 */
package pridedex.termin;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

final class RowUpdateListener implements IListener {
    /* (non-Javadoc)
	 * @see tmtemplate.einstellungen.IListener#updateListener(java.lang.Object)
	 */
	public final void updateListener(Object datarow) {
		DataboxZeile datarow1 = (DataboxZeile)datarow;
		owner.formInitialized = false;
		this.owner.onRaumSelected(datarow1);
		this.owner.formInitialized = true;
	}

	RowUpdateListener(TerminPanel terminPanel) {
		this.owner = terminPanel;
	}

	private TerminPanel owner;
}
