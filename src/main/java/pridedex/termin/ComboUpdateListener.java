/*
 * When an update arrives with a data row, selects that row's column 2 value in the owning
 * TerminPanel's kategorieCombo.
 */
package pridedex.termin;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

final class ComboUpdateListener implements IListener {
    /* (non-Javadoc)
	 * @see tmtemplate.einstellungen.IListener#updateListener(java.lang.Object)
	 */
	public final void updateListener(Object datarow) {
		// Any argument that is not a DataboxZeile throws ClassCastException before the flag is
		// touched.
		DataboxZeile datarow1 = (DataboxZeile)datarow;
		// formInitialized stays false only while the combo is set; if setComboItem throws, it is
		// not set back to true.
		owner.formInitialized = false;
		TmUtils.setComboItem(datarow1.get(2), this.owner.kategorieCombo);
		owner.formInitialized = true;
	}

	ComboUpdateListener(TerminPanel terminPanel) {
		this.owner = terminPanel;
	}

	private TerminPanel owner;
}
