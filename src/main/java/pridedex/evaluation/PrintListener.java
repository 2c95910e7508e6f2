/*
 * Prints the payment table through DialogPrintPdf, with the panel title and the date-range text
 * from buildComment. An empty table shows an error message instead, and nothing is printed.
 */
package pridedex.evaluation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import tmtemplate.gui.andere.DialogPrintPdf;

final class PrintListener
  implements ActionListener
{

  private PaymentChartPanel panel;

  PrintListener(PaymentChartPanel panel)
  {
    this.panel = panel;
  }

  /**
   * on click print the table
   */
  @Override
  public final void actionPerformed(
    ActionEvent e)
  {
    // Rows exist only after refreshData, so passing this check means buildComment finds both dates
    // set.
    if (panel.table.getRowCount() == 0) {
      panel.controller.showFehler(panel.controller.s("keine_daten_sind_gefunden."));
      return;
    }
    DialogPrintPdf dpdf = new DialogPrintPdf(panel.controller, panel.table, panel.title, panel);
    dpdf.setKommentar(panel.buildComment());
    dpdf.drucken();
  }
}
