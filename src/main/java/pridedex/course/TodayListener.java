/*
 * Holds the panel given at construction and, on each action, passes it with the event to onToday,
 * which shows the current date.
 */
package pridedex.course;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the today button to the panel.
 */
final class TodayListener implements ActionListener {
    private CourseBookingPanel owner;
    
    TodayListener(CourseBookingPanel owner) {
    	this.owner = owner;
    }

	public final void actionPerformed(ActionEvent ev) { CourseBookingPanel.onToday(owner, ev); }
}
