/*
 * Listener whose callback does nothing; it is handed to the invoice dialog where a listener is
 * required but no reaction is wanted.
 */
package pridedex.evaluation;

import tmtemplate.einstellungen.IListener;

/** Does nothing on {@link #updateListener(Object)}. **/
final class NoOpListener implements IListener {

  @SuppressWarnings("unused")
  private InvoiceOpenListener owner;

  NoOpListener(InvoiceOpenListener owner) {
    this.owner = owner;
  }

  @Override
  public final void updateListener(Object dummy) {
  }

}
