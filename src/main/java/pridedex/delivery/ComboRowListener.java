package pridedex.delivery;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

/** Selects the row's combo value without form events and stores the row id. **/
final class ComboRowListener implements IListener {

  private InvoiceDialog dialog;

  ComboRowListener(InvoiceDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void updateListener(Object arg0) {
    DataboxZeile r = (DataboxZeile) arg0;
    // Clearing formReady around the combo change keeps the dialog's own combo handlers from
    // reacting to this programmatic selection.
    dialog.formReady = false;
    TmUtils.setComboItem(r.get(4), dialog.logoCombo);
    dialog.formReady = true;
    // Stores the row id as a string; the value of column 4 is not used here.
    dialog.logoPath = "" + r.getId();
  }
}
