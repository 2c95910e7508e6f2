/*
 * Passes the result of the dialog preset to 18:00 for cell number 23 unchanged to the panel's
 * handleResult.
 */
package pridedex.course;

import tmtemplate.einstellungen.IListener;

final class DateTimeUpdateListener implements IListener {
    private BookingMouseListener parent;
    
    DateTimeUpdateListener(BookingMouseListener parent) {
    	this.parent = parent;
    }

	public final void updateListener(Object arg0) {
		parent.owner.handleResult(arg0);
	}
}
