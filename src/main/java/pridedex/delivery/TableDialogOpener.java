/*
 * Opens a new InvoiceItemDialog for the invoice dialog's current rowId each time the action fires.
 * The table and the count label are held so that the TableRefreshListener created here can update
 * them when the item dialog reports a change.
 */
package pridedex.delivery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JTable;

/** Opens the editing dialog of an {@link InvoiceDialog} card. **/
final class TableDialogOpener implements ActionListener {

  final InvoiceDialog dialog;
  final JTable table;
  final JLabel countLabel;

  TableDialogOpener(InvoiceDialog dialog, JTable table, JLabel countLabel) {
    this.dialog = dialog;
    this.table = table;
    this.countLabel = countLabel;
  }

  @Override
  public final void actionPerformed(ActionEvent evt) {
    // A fresh item dialog is built on every click, with this opener wrapped in the refresh
    // callback.
    InvoiceItemDialog ad = new InvoiceItemDialog(dialog.controller,
        null, new TableRefreshListener(this), dialog.rowId);
    ad.setVisible(true);
  }
}
