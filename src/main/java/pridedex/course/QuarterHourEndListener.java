/*
 * Passes the result of the dialog opened from an ungrouped filler cell, number 1404, unchanged to
 * the panel's handleResult.
 */
package pridedex.course;

import tmtemplate.einstellungen.IListener;

final class QuarterHourEndListener implements IListener {
    private BookingMouseListener parent;
    
    QuarterHourEndListener(BookingMouseListener parent) {
    	this.parent = parent;
    }

	public final void updateListener(Object arg0) {
		parent.owner.handleResult(arg0);
	}
}
