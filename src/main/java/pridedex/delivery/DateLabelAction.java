/*
 * Swing action, labelled with the given name, that writes today's date into the invoice dialog's
 * due-date field, formatted for display through the dialog's controller.
 */
package pridedex.delivery;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import tmtemplate.tmUtils.TmDatum;

/** Sets the current date in the {@link InvoiceDialog}. **/
final class DateLabelAction extends AbstractAction {

  private InvoiceDialog dialog;

  DateLabelAction(InvoiceDialog dialog, String name) {
    super(name);
    this.dialog = dialog;
  }

  @Override
  public final void actionPerformed(ActionEvent arg0) {
    // Any text already in the field is overwritten, even a date the user typed.
    dialog.dueDateInputField.setText(
        TmDatum.dateToGui(dialog.controller, TmDatum.getCurDatum()));
  }
}
