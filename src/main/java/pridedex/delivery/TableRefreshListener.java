/*
 * Callback for the item dialog: it recalculates the invoice totals, reloads the table from the
 * dialog's shared table model and then shows the new row count.
 */
package pridedex.delivery;

import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmZahl;

/** Refreshes the associated JTable of a {@link TableDialogOpener} instance. */
final class TableRefreshListener implements IListener {

  private TableDialogOpener source;

  TableRefreshListener(TableDialogOpener source) {
    this.source = source;
  }

  @Override
  public final void updateListener(Object daten) {
    source.dialog.updateTotals();
    TmTabelle.refreshTabelle(source.dialog.tableModel, null, source.table);
    // The count label is optional; when it is null only the count text is skipped, and the totals
    // and the table are still refreshed. For example, three rows give "[3]", with the number
    // formatted by TmZahl.
    if (source.countLabel != null) {
      source.countLabel.setText("[" + TmZahl.getZahlToString(
          source.dialog.controller, source.table.getRowCount()) + "]");
    }
  }
}
