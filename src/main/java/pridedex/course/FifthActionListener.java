package pridedex.course;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the button action to the panel's fifth handler.
 */
final class FifthActionListener implements ActionListener {
    private CourseBookingPanel owner;
    
    FifthActionListener(CourseBookingPanel owner) {
    	this.owner = owner;
    }

	public final void actionPerformed(ActionEvent ev) { CourseBookingPanel.onFifthAction(owner, ev); }
}
