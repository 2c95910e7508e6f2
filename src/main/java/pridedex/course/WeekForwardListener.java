/*
 * Holds the panel given at construction and, on each action, passes it with the event to
 * onWeekForward, which moves seven days ahead.
 */
package pridedex.course;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the one-week-forward button to the panel.
 */
final class WeekForwardListener implements ActionListener {
    private CourseBookingPanel owner;
    
    WeekForwardListener(CourseBookingPanel owner) {
    	this.owner = owner;
    }

	public final void actionPerformed(ActionEvent ev) { CourseBookingPanel.onWeekForward(owner, ev); }
}
