package pridedex.delivery;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Forwards an input actionPerformed() event. **/
final class ActionForwarderOne implements ActionListener {

  private InvoiceDialog dialog;

  ActionForwarderOne(InvoiceDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void actionPerformed(ActionEvent arg0) {
    // Runs on the event dispatch thread and passes the dialog and the unchanged event to the
    // static handler.
    dialog.dueDateButtonActionPerformed(arg0);
  }
}
