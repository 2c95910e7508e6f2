/*
 * Print action for PaymentPiePanel. It makes the same empty-table check and dialog setup as the
 * PDF action and sets the date-range comment, but ends by printing.
 */
package pridedex.evaluation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import tmtemplate.gui.andere.DialogPrintPdf;

/*
 * Purpose: On printButton click prints the table content.
 */

final class PrintButtonListener implements ActionListener {

	// attributes
	private PaymentPiePanel owner;

	// constructor
	PrintButtonListener(PaymentPiePanel owner){
		this.owner = owner;
	}
	
	// methods
	@Override
	public final void actionPerformed(ActionEvent event) {
		PaymentPiePanel thiz = owner;
		// A non-empty table means refresh has run, so buildComment has dates to format.
		if(owner.table.getRowCount() == 0) {
			thiz.controller.showFehler(thiz.controller.s("keine_daten_sind_gefunden."));
			return;
		}

		DialogPrintPdf dialog = new DialogPrintPdf(thiz.controller,
				thiz.table, thiz.title, thiz);

		String comment = thiz.buildComment();

		dialog.setKommentar(comment);
		// The dialog prints here, while the PDF action saves instead.
		dialog.drucken();
	}
}
