/*
 * A table model whose per-column flags decide isCellEditable; the row index is ignored.
 */
package pridedex.termin;

import javax.swing.table.DefaultTableModel;

final class EditableColumnTableModel extends DefaultTableModel {
    /* (non-Javadoc)
	 * @see javax.swing.table.DefaultTableModel#isCellEditable(int, int)
	 */
	public final boolean isCellEditable(int i, int j) {
		// All four flags are false, so no cell can be edited. A column index of 4 or more throws
		// ArrayIndexOutOfBoundsException, so adding a column means growing this array too.
		return this.editable[j];
	}

	EditableColumnTableModel(TerminPanel terminPanel, Object aobj[][], Object aobj1[]) {
		super(aobj, aobj1);
		this.editable = (new boolean[] {
			false, false, false, false
		});
		this.owner = terminPanel;
	}


////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
// private fields
////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////	
	private TerminPanel owner;
	private boolean editable[];
}
