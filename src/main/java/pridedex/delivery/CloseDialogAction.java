/*
 * Hides the given InvoiceDialog when the action fires; setVisible(false) only hides the window and
 * does not dispose it.
 */
package pridedex.delivery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Closes the {@link InvoiceDialog}. **/
final class CloseDialogAction implements ActionListener {

  private InvoiceDialog dialog;

  CloseDialogAction(InvoiceDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void actionPerformed(ActionEvent evt) {
    dialog.setVisible(false);
  }
}
