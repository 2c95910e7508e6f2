package pridedex.termin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JTable;

/**
 * Opens the new-participant dialog for data table 2532, variant 0; its refresh listener reloads
 * the table and the row-count label.
 */
final class RefreshTableListener implements ActionListener {
	private JTable table;

	private JLabel label;

	private TeilnehmerPanel owner;

	RefreshTableListener(TeilnehmerPanel owner, JTable table, JLabel label) {
		this.owner = owner;
		this.table = table;
		this.label = label;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// 2532 and 0 must match the table the participant rows are stored in, or the refresh shows
		// other data.
		owner.openNewParticipantDialog(2532, 0, table, label);
	}
}
