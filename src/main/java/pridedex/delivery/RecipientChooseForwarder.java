/*
 * Relays recipient-choose button events to the owning InvoiceDialog's
 * recipientChooseActionPerformed, passing the original event on unchanged so the dialog does the
 * work.
 */
package pridedex.delivery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Forwards an input actionPerformed() event. **/
final class RecipientChooseForwarder implements ActionListener {

  private InvoiceDialog dialog;

  RecipientChooseForwarder(InvoiceDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    dialog.recipientChooseActionPerformed(e);
  }
}
