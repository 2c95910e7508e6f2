/*
 * Action behind the F6 create-invoice menu entry: it brings the billing tab to the front, shows
 * its debit tab and then initialises it, with a wait cursor while this runs.
 */
package pridedex.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NewInvoiceAction implements ActionListener {

	private MainFrame parent;

	NewInvoiceAction(MainFrame parent) {
		this.parent = parent;
	}

	public final void actionPerformed(ActionEvent e) {
		this.parent.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		this.parent.tabs.setSelectedComponent(this.parent.panelAbr);
		this.parent.panelAbr.showDebitTab();
		this.parent.panelAbr.initDebitTab();
		this.parent.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}
}
