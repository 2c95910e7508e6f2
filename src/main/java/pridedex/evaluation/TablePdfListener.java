/*
 * PDF button listener that passes its owning panel and the event to the static TablePanel.onPdf,
 * which does the actual work.
 */
package pridedex.evaluation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Forwards an actionPerformed() event. **/
final class TablePdfListener implements ActionListener {

  private TablePanel owner;

  TablePdfListener(TablePanel owner) {
    this.owner = owner;
  }

  @Override
  public final void actionPerformed(ActionEvent arg0) {
    TablePanel.onPdf(owner, arg0);
  }
}
