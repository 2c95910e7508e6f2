package pridedex.course;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the button action to the panel's sixth handler.
 */
final class SixthActionListener implements ActionListener {
    private CourseBookingPanel owner;
    
    SixthActionListener(CourseBookingPanel owner) {
    	this.owner = owner;
    }

	public final void actionPerformed(ActionEvent ev) { CourseBookingPanel.onSixthAction(owner, ev); }
}
