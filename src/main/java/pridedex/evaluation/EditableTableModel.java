package pridedex.evaluation;

import javax.swing.table.DefaultTableModel;

/** Controls which table columns are editable. **/
final class EditableTableModel extends DefaultTableModel {

  /** TRUE for editable, FALSE otherwise. */
  private boolean[] editable = new boolean[] { false, false };
  @SuppressWarnings("unused")
  private TablePanel owner;

  EditableTableModel(TablePanel owner, Object[][] data,
      Object[] columnNames) {
    super(data, columnNames);
    this.owner = owner;
  }

  /** Returns TRUE if the specified cell should be editable or FALSE otherwise. **/
  @Override
  public final boolean isCellEditable(int row, int column) {
    // Only two columns are covered; a column index of 2 or more throws
    // ArrayIndexOutOfBoundsException.
    return editable[column];
  }

}
