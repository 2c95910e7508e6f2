/*
 * Print button listener that passes its owning panel and the event to the static
 * TablePanel.onPrint, which does the actual work.
 */
package pridedex.evaluation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Forwards an actionPerformed() event. **/
final class TablePrintListener implements ActionListener {

  private TablePanel owner;

  TablePrintListener(TablePanel owner) {
    this.owner = owner;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    TablePanel.onPrint(owner, e);
  }
}
