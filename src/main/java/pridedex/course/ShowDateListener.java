/*
 * Holds the panel given at construction and, on each action, passes it with the event to
 * onShowDate, which shows the entered date.
 */
package pridedex.course;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the show-date button to the panel.
 */
final class ShowDateListener implements ActionListener {
    private CourseBookingPanel owner;
    
    ShowDateListener(CourseBookingPanel owner) {
    	this.owner = owner;
    }

	public final void actionPerformed(ActionEvent ev) { CourseBookingPanel.onShowDate(owner, ev); }
}
