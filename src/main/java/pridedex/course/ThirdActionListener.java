package pridedex.course;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the button action to the panel's third handler.
 */
final class ThirdActionListener implements ActionListener {
    private CourseBookingPanel owner;
    
    ThirdActionListener(CourseBookingPanel owner) {
    	this.owner = owner;
    }

	public final void actionPerformed(ActionEvent ev) { CourseBookingPanel.onThirdAction(owner, ev); }
}
