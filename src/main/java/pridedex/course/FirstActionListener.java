package pridedex.course;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the button action to the panel's first handler.
 */
final class FirstActionListener implements ActionListener {
    private CourseBookingPanel owner;
    
    FirstActionListener(CourseBookingPanel owner) {
    	this.owner = owner;
    }

	public final void actionPerformed(ActionEvent ev) { CourseBookingPanel.onFirstAction(owner, ev); }
}
