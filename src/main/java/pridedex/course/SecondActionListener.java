package pridedex.course;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the button action to the panel's second handler.
 */
final class SecondActionListener implements ActionListener { 
    private CourseBookingPanel owner;
    
    SecondActionListener(CourseBookingPanel owner) {
    	this.owner = owner;
    }

	public final void actionPerformed(ActionEvent ev) { CourseBookingPanel.onSecondAction(owner, ev); }
}
