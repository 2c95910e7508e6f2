/*
 * Listener that discards every result passed to updateListener, so the dialog using it triggers no
 * follow-up.
 */
package pridedex.course;

import tmtemplate.einstellungen.IListener;

final class EmptyUpdateListener implements IListener {
	private CourseBookingPanel owner;
    
    EmptyUpdateListener(CourseBookingPanel owner) {
    	this.owner = owner;
    }

	public final void updateListener(Object arg0) {}
}
