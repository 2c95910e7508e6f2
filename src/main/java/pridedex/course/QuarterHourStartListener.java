/*
 * Passes the result of the dialog opened from a group filler cell, number 1403, unchanged to the
 * panel's handleResult.
 */
package pridedex.course;

import tmtemplate.einstellungen.IListener;

final class QuarterHourStartListener implements IListener {
    private BookingMouseListener parent;
    
    QuarterHourStartListener(BookingMouseListener parent) {
    	this.parent = parent;
    }

	public final void updateListener(Object arg0) {
		parent.owner.handleResult(arg0);
	}
}
