/*
 * Receives the entry chosen in the member selection dialog, casts it to DataboxZeile and hands it
 * to the ParticipantPanel's fillGui.
 */
package pridedex.termin;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

final class ParticipantSelectionListener implements IListener {
	private ParticipantPanel panel;

	ParticipantSelectionListener(ParticipantPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void updateListener(Object participant) {
		DataboxZeile participantData = (DataboxZeile) participant;
		this.panel.fillGui(participantData);
	}
}
