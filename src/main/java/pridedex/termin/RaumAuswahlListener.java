package pridedex.termin;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

/**
 * Hands the room picked in the list to the appointment dialog while its own change handling is off.
 */
final class RaumAuswahlListener implements IListener {
	private AppointmentDialog dialog;

	RaumAuswahlListener(AppointmentDialog dialog) {
		this.dialog = dialog;
	}

	public final void updateListener(Object datarow) {
		// formInitialised is off only for this call, so the dialog's change handling skips the
		// fields onRoomSelected fills. If onRoomSelected throws, it stays off.
		dialog.formInitialised = false;
		dialog.onRoomSelected((DataboxZeile) datarow);
		dialog.formInitialised = true;
	}
}
