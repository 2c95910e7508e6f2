/*
 * Holds the panel given at construction and, on each action, passes it with the event to
 * onDayBack, which moves one day back.
 */
package pridedex.course;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the one-day-back button to the panel.
 */
final class DayBackListener implements ActionListener { 
    private CourseBookingPanel owner;
    
    DayBackListener(CourseBookingPanel owner) {
    	this.owner = owner;
    }

	public final void actionPerformed(ActionEvent ev) { CourseBookingPanel.onDayBack(owner, ev); }
}
