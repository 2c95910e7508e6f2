/*
 * Table model built from a data array and column names whose four columns all refuse cell editing;
 * a column index above 3 throws ArrayIndexOutOfBoundsException.
 */
package pridedex.termin;

import javax.swing.table.DefaultTableModel;

final class EditableTableModel extends DefaultTableModel {

	private boolean[] editableColumns = { false, false, false, false };

	private TeilnehmerPanel owner;

	EditableTableModel(TeilnehmerPanel owner, Object[][] tableData,
			Object[] columnNames) {
		super(tableData, columnNames);
		this.owner = owner;
	}

	@Override
	public final boolean isCellEditable(int row, int col) {
		return editableColumns[col];
	}
}
