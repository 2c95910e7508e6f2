/*
 * Export action for PaymentPiePanel. An empty table gets an error message through showFehler;
 * otherwise the table is exported under a name prefix built from the panel title and the current
 * date.
 */
package pridedex.evaluation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmExportTabelle;

/*
 * Purpose: On exportButton click exports the table's contents.
 */

final class ExportButtonListener implements ActionListener {

	// attributes
	private PaymentPiePanel owner;

	// constructor
	ExportButtonListener(PaymentPiePanel owner){
		this.owner = owner;
	}
	
	// methods
	@Override
	public final void actionPerformed(ActionEvent event) {
		PaymentPiePanel thiz = owner;
		// Rows are only added by PaymentPiePanel.refresh, so this also stops exports before any
		// refresh has run.
		if(owner.table.getRowCount() == 0) {
			thiz.controller.showFehler(thiz.controller.s("keine_daten_sind_gefunden."));
			return;
		}

		// The prefix is the title, one space, then the text from TmDatum.getCurDatum.
		String preDateiName = thiz.title + " " + TmDatum.getCurDatum(thiz.controller);

		TmExportTabelle.export(thiz.controller, thiz.table, preDateiName);
	}
}
