/*
 * Holds the panel given at construction and, on each action, passes it with the event to
 * onWeekBack, which moves seven days back.
 */
package pridedex.course;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the one-week-back button to the panel.
 */
final class WeekBackListener implements ActionListener {
    private CourseBookingPanel owner;
    
    WeekBackListener(CourseBookingPanel owner) {
    	this.owner = owner;
    }

	public final void actionPerformed(ActionEvent ev) { CourseBookingPanel.onWeekBack(owner, ev); }
}
