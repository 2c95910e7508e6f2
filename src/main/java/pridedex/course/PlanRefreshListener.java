/*
 * Holds the panel given at construction and, on each action, passes it with the event to
 * onPlanRefresh, which rebuilds the plan.
 */
package pridedex.course;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the refresh button to the panel.
 */
final class PlanRefreshListener implements ActionListener {
    private CourseBookingPanel owner;
    
    PlanRefreshListener(CourseBookingPanel owner) {
    	this.owner = owner;
    }

	public final void actionPerformed(ActionEvent ev) { CourseBookingPanel.onPlanRefresh(owner, ev); }
}
