/*
 * Refreshes the owner's detail view on every selection change; getValueIsAdjusting is not checked,
 * so intermediate events trigger it too.
 */
package pridedex.editor;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class SelectionRefreshListener implements ListSelectionListener {
    private InvoicePaymentPanel owner;

    SelectionRefreshListener(InvoicePaymentPanel owner) {
        this.owner = owner;
    }

    @Override
    public void valueChanged(ListSelectionEvent event) {
        owner.refreshDetails();
    }
}
