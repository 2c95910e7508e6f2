/*
 * Relays logo combo events to the owning InvoiceDialog's logoComboActionPerformed, passing the
 * original event on unchanged so the dialog does the work.
 */
package pridedex.delivery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Forwards an input actionPerformed() event. **/
final class LogoComboForwarder implements ActionListener {

  private InvoiceDialog dialog;

  LogoComboForwarder(InvoiceDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    dialog.logoComboActionPerformed(e);
  }
}
