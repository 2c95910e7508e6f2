/*
 * Casts each update to a DataboxZeile and passes it to the TerminPanel's onKursleiterSelected; an
 * argument of any other type throws ClassCastException.
 */
package pridedex.termin;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

final class RowRefreshListener implements IListener {
    /* (non-Javadoc)
	 * @see tmtemplate.einstellungen.IListener#updateListener(java.lang.Object)
	 */
	public final void updateListener(Object datarow) {
		DataboxZeile datarow1 = (DataboxZeile)datarow;
		this.owner.onKursleiterSelected(datarow1);
	}

	RowRefreshListener(TerminPanel terminPanel) {
		this.owner = terminPanel;
	}

	private TerminPanel owner;
}
