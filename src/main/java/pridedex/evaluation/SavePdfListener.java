/*
 * Saves the payment table as a PDF through DialogPrintPdf, with the panel title and the date-range
 * text from buildComment. An empty table shows an error message instead, and nothing is saved.
 */
package pridedex.evaluation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import tmtemplate.gui.andere.DialogPrintPdf;

final class SavePdfListener
  implements ActionListener
{

  private PaymentChartPanel panel;

  SavePdfListener(PaymentChartPanel panel)
  {
    this.panel = panel;
  }

  /**
   * on click save the table as PDF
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
    dpdf.speichernAlsPdf();
  }
}
