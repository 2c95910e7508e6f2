/*
 * Table model for the payment table that blocks editing in both columns through a fixed flag array
 * indexed by column.
 */
package pridedex.evaluation;

import javax.swing.table.DefaultTableModel;

/*
 * Purpose: define editable columns
 */

final class ColumnEditTableModel extends javax.swing.table.DefaultTableModel {
	private boolean [] editableColumns; 
	
    // attributes
    private PaymentPiePanel owner;
	// constructor
	ColumnEditTableModel(PaymentPiePanel owner, Object[][] data, Object[] columnNames){
		super(data, columnNames);
		editableColumns = new boolean[] {false, false};
		this.owner = owner;
	}
	
	// methods
	@Override
	public final boolean isCellEditable(int row, int col) {
		// col must be 0 or 1, the length of the flag array; both flags are false, so every cell
		// stays read-only.
		return editableColumns[col];
	}
}
