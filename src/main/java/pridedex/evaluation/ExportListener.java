/*
 * Exports the payment table when the export button is clicked, using TmExportTabelle and a name
 * built from the panel title and the current date. An empty table shows an error instead.
 */
package pridedex.evaluation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmExportTabelle;

final class ExportListener
  implements ActionListener
{

  private PaymentChartPanel panel;

  ExportListener(PaymentChartPanel panel)
  {
    this.panel = panel;
  }

  /**
   * on click export the table
   */
  @Override
  public final void actionPerformed(
    ActionEvent e)
  {
    // The row count is read at click time, so it reflects the last refreshData.
    if (panel.table.getRowCount() == 0) {
      panel.controller.showFehler(panel.controller.s("keine_daten_sind_gefunden."));
      return;
    }
    String bezeichnung = panel.title + " " + TmDatum.getCurDatum(panel.controller);
    TmExportTabelle.export(panel.controller, panel.table, bezeichnung);
  }
}
