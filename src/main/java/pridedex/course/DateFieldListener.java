package pridedex.course;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards Enter in the date field to the panel.
 */
final class DateFieldListener implements ActionListener {
    private CourseBookingPanel owner;
    
    DateFieldListener(CourseBookingPanel owner) {
    	this.owner = owner;
    }

	/**
	 * Enter with text that is not a date shows the current day again.
	 */
	public final void actionPerformed(ActionEvent ev) { CourseBookingPanel.onDateEntered(owner, ev); }
}
