/*
 * Passes the result of the dialog opened for cell number 22 unchanged to the panel's handleResult.
 */
package pridedex.course;

import tmtemplate.einstellungen.IListener;

final class DateRangeUpdateListener implements IListener {
    private BookingMouseListener parent;
    
    DateRangeUpdateListener(BookingMouseListener parent) {
    	this.parent = parent;
    }

	public final void updateListener(Object arg0) {
		parent.owner.handleResult(arg0);
	}
}
