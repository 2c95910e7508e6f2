/*
 * Receives the row picked in the booking selection dialog, casts it to DataboxZeile and opens it
 * for the owning panel through CourseBookingPanel.openBookingRow.
 */
package pridedex.course;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

final class RowSelectListener implements IListener {
    private BookingMouseListener parent;
    
    RowSelectListener(BookingMouseListener parent) {
    	this.parent = parent;
    }

	public final void updateListener(Object arg0) {
		DataboxZeile zeileRes = (DataboxZeile)arg0;
        // Anmelden hier
		CourseBookingPanel.openBookingRow(parent.owner, zeileRes);
	}
}
