package pridedex.course;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the button action to the panel's seventh handler.
 */
final class SeventhActionListener implements ActionListener {
    private CourseBookingPanel owner;
    
    SeventhActionListener(CourseBookingPanel owner) {
    	this.owner = owner;
    }

	public final void actionPerformed(ActionEvent ev) { CourseBookingPanel.onSeventhAction(owner, ev); }
}
