/*
 * Holds the panel given at construction and, on each action, passes it with the event to
 * onDayForward, which moves one day ahead.
 */
package pridedex.course;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the one-day-forward button to the panel.
 */
final class DayForwardListener implements ActionListener {
    private CourseBookingPanel owner;
    
    DayForwardListener(CourseBookingPanel owner) {
    	this.owner = owner;
    }

	public final void actionPerformed(ActionEvent ev) { CourseBookingPanel.onDayForward(owner, ev); }
}
