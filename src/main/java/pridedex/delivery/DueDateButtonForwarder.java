/*
 * Relays due-date button events to the owning InvoiceDialog's dueDateButtonActionPerformed,
 * passing the original event on unchanged so the handling stays in the dialog.
 */
package pridedex.delivery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Forwards an input actionPerformed() event. **/
final class DueDateButtonForwarder implements ActionListener {

  private InvoiceDialog dialog;

  DueDateButtonForwarder(InvoiceDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void actionPerformed(ActionEvent arg0) {
    dialog.dueDateButtonActionPerformed(arg0);
  }
}
