package pridedex.course;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the button action to the panel's eighth handler.
 */
final class EighthActionListener implements ActionListener {
    private CourseBookingPanel owner;
    
    EighthActionListener(CourseBookingPanel owner) {
    	this.owner = owner;
    }

	public final void actionPerformed(ActionEvent ev) { CourseBookingPanel.onEighthAction(owner, ev); }
}
