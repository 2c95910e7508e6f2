package pridedex.termin;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards mouse releases to the owning panel's tableMouseReleased, so the behaviour lives in
 * TeilnehmerPanel.
 */
final class MouseReleaseAdapter extends MouseAdapter {

	private TeilnehmerPanel owner;

	MouseReleaseAdapter(TeilnehmerPanel owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void mouseReleased(MouseEvent MouseEvent) {
		owner.tableMouseReleased(MouseEvent);
	}
}
