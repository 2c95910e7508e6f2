package pridedex.evaluation;

import javax.swing.table.DefaultTableModel;

/**
 * Read-only model; the panel reference is kept but not used in the shown code.
 */
final class PaymentTableModel
  extends DefaultTableModel
{

  /**
   * One flag per column; both false, so no cell can be edited.
   */
  private boolean[] editableColumns = new boolean[]
  {
    false, false
  };
  private PaymentChartPanel panel;

  /**
   * Konstruktor
   *
   * @param panel
   * @param data
   * @param columnNames
   */
  PaymentTableModel(PaymentChartPanel panel, Object[][] data, Object[] columnNames)
  {
    super(data, columnNames);
    this.panel = panel;
  }

  /**
   * Prüft, ob eine Zelle editierbar ist
   *
   * @param row Rownumber
   * @param col Column
   * @return Zelle editierbar-Status
   */
  @Override
  public final boolean isCellEditable(int row, int col)
  {
    // Indexes by column, so a model with more than two columns would throw here.
    return editableColumns[col];
  }
}
