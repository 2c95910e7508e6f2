/*
 * PDF action for PaymentPiePanel. An empty table gets an error message; otherwise it builds a
 * DialogPrintPdf on the table and title, sets the date-range comment and saves the result as PDF.
 */
package pridedex.evaluation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import tmtemplate.gui.andere.DialogPrintPdf;

/*
 * Purpose: On button click saves the table content as pdf
 */

final class PdfButtonListener implements ActionListener {

    // attributes
    private PaymentPiePanel owner;
	// constructor
	PdfButtonListener(PaymentPiePanel owner){
		this.owner = owner;
	}
	
	// methods
	@Override
	public final void actionPerformed(ActionEvent event) {
		PaymentPiePanel thiz = owner;
		// Rows exist only after refresh, so reaching the dialog means fromDate and toDate are
		// already set.
		if(owner.table.getRowCount() == 0) {
			thiz.controller.showFehler(thiz.controller.s("keine_daten_sind_gefunden."));
			return;
		}

		DialogPrintPdf dialog = new DialogPrintPdf(thiz.controller,
				thiz.table, thiz.title, thiz);

		// The comment gives the date range behind the table, one line per date.
		String comment = thiz.buildComment();

		dialog.setKommentar(comment);
		dialog.speichernAlsPdf();
	}
}
