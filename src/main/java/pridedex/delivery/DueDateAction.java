/*
 * Button action that fills the dialog's due-date field with the current date moved forward by one
 * Calendar.MONTH unit, formatted for display by TmDatum.dateToGui.
 */
package pridedex.delivery;

import java.awt.event.ActionEvent;
import java.util.Date;
import java.util.Calendar;

import javax.swing.AbstractAction;

import tmtemplate.tmUtils.TmDatum;

final class DueDateAction extends AbstractAction {

	private InvoiceDialog panel;

	DueDateAction(InvoiceDialog p, String name) {
		super(name);
		panel = p;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		Date date = TmDatum.getDatum_Plus(TmDatum.getCurDatum(), Calendar.MONTH, 1);
		panel.dueDateInputField.setText(TmDatum.dateToGui(panel.controller, date));
	}
}
