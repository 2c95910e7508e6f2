/*
 * Receives a row as a plain Object, casts it to DataboxZeile and hands it to the dialog's
 * fillForm; any other argument type throws ClassCastException.
 */
package pridedex.delivery;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

/** Fills the dialog form with the given row. **/
final class RowDetailListener implements IListener {

  private InvoiceDialog dialog;

  RowDetailListener(InvoiceDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void updateListener(Object arg0) {
    DataboxZeile r = (DataboxZeile) arg0;
    dialog.fillForm(r);
  }
}
