/*
 * Import hook that the File menu registers for table 2500. Each row it receives gets the current
 * timestamp in columns 0 and 2.
 */
package pridedex.ui;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.DialogImportInterface;
import tmtemplate.tmUtils.TmTimestamp;

final class ImportCallback implements DialogImportInterface {
	
	private MainFrame parent;
	
	ImportCallback(MainFrame parent) {
		this.parent = parent;
	}

	public final void nachbearbeiten(final DataboxZeile row) {
		// timestamps
		row.set(0, TmTimestamp.getCurTimeStamp());
		// Each column gets its own getCurTimeStamp call, so the two values can differ if the clock
		// moves between the calls.
		row.set(2, TmTimestamp.getCurTimeStamp());
}
}
