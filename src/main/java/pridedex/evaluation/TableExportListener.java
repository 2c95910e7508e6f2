/*
 * Export button listener that passes its owning panel and the event to the static
 * TablePanel.onExport, which does the actual work.
 */
package pridedex.evaluation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Forwards an actionPerformed() event. **/
final class TableExportListener implements ActionListener {

  private TablePanel owner;

  TableExportListener(TablePanel owner) {
    this.owner = owner;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    TablePanel.onExport(owner, e);
  }
}
