/*
 * Relays print button events to the owning InvoiceDialog's printActionPerformed, passing the
 * original event on unchanged so the dialog does the work.
 */
package pridedex.delivery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Forwards an input actionPerformed() event. **/
final class PrintButtonForwarder implements ActionListener {

  private InvoiceDialog dialog;

  PrintButtonForwarder(InvoiceDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    dialog.printActionPerformed(e);
  }
}
