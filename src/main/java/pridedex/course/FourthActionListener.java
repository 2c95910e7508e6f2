package pridedex.course;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the button action to the panel's fourth handler.
 */
final class FourthActionListener implements ActionListener {
    private CourseBookingPanel owner;
    
    FourthActionListener(CourseBookingPanel owner) {
    	this.owner = owner;
    }

	public final void actionPerformed(ActionEvent ev) { CourseBookingPanel.onFourthAction(owner, ev); }
}
