/*
 * Deletes the selected table rows after a yes/no confirmation. Selected view indices are mapped to
 * data rows through the owner's table model, and the rows are removed from data table 2532. The
 * owner's edit panel is then saved, and the table and its row-count label are refreshed.
 */
package pridedex.termin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.tmUtils.TmZahl;

final class DeleteRowsListener implements ActionListener {

	private JTable table;

	private JLabel countLabel;

	private TeilnehmerPanel owner;

	DeleteRowsListener(TeilnehmerPanel owner, JTable table,
			JLabel countLabel) {
		this.owner = owner;
		this.table = table;
		this.countLabel = countLabel;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		int[] selectedRows = table.getSelectedRows();
		List<DataboxZeile> participants = new ArrayList<DataboxZeile>();
		String participantNames = "";
		DataboxZeile participant;
		for (int index = 0; index < selectedRows.length; index++) {
			int tableIndex = selectedRows[index];
			// Indices that yield no data row (null) are skipped, so they are neither listed in the
			// dialog nor deleted.
			participant = owner.tableModel.getObjNachIndex(tableIndex);
			if (participant != null) {
				participants.add(participant);
				// Each name line is column 9, followed by column 10 after a comma when that column
				// is non-empty.
				participantNames += "\n"
						+ participant.get(9);
				if (!participant.get(10).isEmpty())
					participantNames += ", "
							+ participant.get(10);
			}
		}

		String confirmationMessage = owner.controller
				.s("wollen_sie_wirklich_folgende_objekte_loeschen");
		// With nothing selected the dialog still appears with an empty list, and Yes then only
		// saves and refreshes.
		int confirmation = JOptionPane
				.showConfirmDialog(
						null,
						confirmationMessage + "\n" + participantNames,
						owner.controller.s("bestaetigung"),
						JOptionPane.YES_NO_OPTION);
		if (confirmation == JOptionPane.YES_OPTION) {
			for (DataboxZeile row : participants) {

				owner.controller.getData().remove(2532, row);
			}

			// The cast requires owner.editPanel to be a CourseEditPanel at this point; any other
			// type throws ClassCastException.
			CourseEditPanel courseEditPanel = (CourseEditPanel) owner.editPanel;
			courseEditPanel.save();

			TmTabelle.refreshTabelle(owner.tableModel, null, table);
			if (countLabel != null) {
				// The label shows the refreshed row count in brackets, formatted by TmZahl; for
				// example, 12 rows give "[12]".
				countLabel
						.setText("["
								+ TmZahl.getZahlToString(owner.controller,
										table.getRowCount()) + "]");
			}
		}
	}
}
