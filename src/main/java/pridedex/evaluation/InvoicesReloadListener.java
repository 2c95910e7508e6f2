/*
 * Reload callback that ignores its argument and makes the owning invoices panel reload its data
 * from the date fields.
 */
package pridedex.evaluation;

import tmtemplate.einstellungen.IListener;

final class InvoicesReloadListener implements IListener {

  private InvoicesPanel owner;

  InvoicesReloadListener(InvoicesPanel owner) {
    this.owner = owner;
  }

  @Override
  public final void updateListener(Object arg0) {
    owner.loadData();
  }
}
