package pridedex.termin;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

/**
 * Hands the course leader picked in the list to the appointment dialog.
 */
final class KursleiterAuswahlListener implements IListener {
	private AppointmentDialog dialog;

	KursleiterAuswahlListener(AppointmentDialog dialog) {
		this.dialog = dialog;
	}

	public final void updateListener(Object datarow) {
		// Any object other than a DataboxZeile fails the cast.
		dialog.onKursleiterSelected((DataboxZeile) datarow);
	}
}
