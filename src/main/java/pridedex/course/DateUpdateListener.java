/*
 * Passes the result of the dialog opened for cell numbers 3 and 4 unchanged to the panel's
 * handleResult.
 */
package pridedex.course;

import tmtemplate.einstellungen.IListener;

final class DateUpdateListener implements IListener {
    private BookingMouseListener parent;
    
    DateUpdateListener(BookingMouseListener parent) {
    	this.parent = parent;
    }

	public final void updateListener(Object arg0) {
		parent.owner.handleResult(arg0);
	}
}
