package pridedex.evaluation;

import pridedex.delivery.InvoiceDialog;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

/** Opens the details dialog of an invoice. **/
final class InvoiceOpenListener implements IListener {

  private EvaluationPanel owner;

  InvoiceOpenListener(EvaluationPanel owner) {
    this.owner = owner;
  }

  @Override
  public final void updateListener(Object arg0) {
    DataboxZeile r = (DataboxZeile) arg0;
    InvoiceDialog ad = new InvoiceDialog(owner.controller,
        new NoOpListener(this), r);
    ad.setVisible(true);
  }
}
