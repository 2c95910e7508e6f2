/*
 * Creates SEPA debit rows for the invoices selected in the debit panel once the user confirms.
 * Selected indices become data rows whose field 8 values form the confirmation list. Each
 * confirmed row is fetched again by id from table 10000 and passed to SepaRowFactory. For each
 * debit returned, it is added to table 2553, the invoice's fields 9, 11, 26 and 47 are set and the
 * invoice is written back. Finally both on-screen lists are refreshed and a summary of created and
 * failed debits is shown.
 */
package pridedex.sepa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JOptionPane;

import pridedex.billing.SepaRowFactory;
import pridedex.ui.MainFrame;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmZahl;

final class SepaCreateListener implements ActionListener {
	private DebitPanel panel;

	SepaCreateListener(DebitPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		int[] selection = panel.table.getSelectedRows();
		// With nothing selected only an error is shown and nothing else happens.
		if (selection.length == 0) {
			panel.controller.showFehler(panel.controller.s("bitte_waehlen_sie_eine_zeile_aus."));
		} else {
			String message = "";
			List<DataboxZeile> objects = new ArrayList<DataboxZeile>();
			for (int index = 0; index < selection.length; index++) {
				int sel = selection[index];
				DataboxZeile object = panel.tableModel.getObjNachIndex(sel);
				if (object != null) {
					objects.add(object);
				}
			}
			for (Iterator<DataboxZeile> it = objects.iterator(); it.hasNext();) {
				DataboxZeile nextZeile = it.next();
				// The first entry has no leading newline, so rows whose field 8 values are A and B
				// give "A\nB".
				if (message.isEmpty()) {
					message = nextZeile.get(8);
				} else {
					message = message + "\n" + nextZeile.get(8);
				}
			}

			String text = panel.controller.s("wollen_sie_wirklich_lastschrifte_fuer_die_folgenden_abrechnungen_erstellen");
			int auswahl = JOptionPane.showConfirmDialog(null, text + "\n\n" + message, panel.controller.s("bestaetigung"), JOptionPane.YES_NO_OPTION);
			// Only an explicit yes continues.
			if (auswahl == JOptionPane.YES_OPTION) {
				// Only ids are kept here; each invoice is then loaded again from table 10000 by
				// that id.
				List<String> ids = new ArrayList<String>();

				for (Iterator<DataboxZeile> it = objects.iterator(); it.hasNext();) {
					DataboxZeile zeile = it.next();
					ids.add(String.valueOf(zeile.getId()));
				}

				int anzOk = 0;
				for (Iterator<String> it1 = ids.iterator(); it1.hasNext();) {
					String s = it1.next();
					DataboxZeile obj = panel.controller.getData().getTabelle(10000, 0).getObjById(s);
					DataboxZeile sepaObj = SepaRowFactory.createSepaRow(panel.controller, obj);
					// A null from the factory counts as a failure: the invoice stays unchanged and
					// anzOk does not grow.
					if (sepaObj != null) {
						panel.controller.getData().add(2553, sepaObj);
						String kommentar = obj.get(26);
						// The new line is put before the existing comment text, so the newest
						// entry comes first; it holds the current date, the debit label and field
						// 5 of the new debit row.
						kommentar = TmDatum.getCurDatum(panel.controller) + ": " + panel.controller.s("sepa-lastschrift") + " " + sepaObj.get(5) + "\n" + kommentar;
						obj.set(26, kommentar);
						obj.set(9, "J");
						obj.set(11, TmDatum.getCurDatumToDb());
						obj.set(47, panel.controller.s("sepa-lastschrift"));

						// Each invoice is written back right after its debit is added, not in one
						// batch at the end.
						panel.controller.getData().updateTabelle(10000, obj);
						anzOk++;
					}
				}

				// Refreshes this table and its count, then the panel from getPanelAbr; the
				// controller's GUI must be a MainFrame for that cast to succeed.
				TmTabelle.refreshTabelle(panel.tableModel, null, panel.table);
				panel.countLabel.setText("[" + TmZahl.getZahlToString(panel.controller, panel.table.getRowCount()) + "]");
				((MainFrame) panel.controller.getGui()).getPanelAbr().refresh();

				// Failures are ids minus successes; for example 5 ids with 3 debits created give
				// anzFehler 2, so the summary reports 3 created and 2 errors.
				int anzFehler = ids.size() - anzOk;
				String resultMessage = panel.controller.s("lastschriften_wurden_erstellt") + ": " + anzOk + "\n";
				resultMessage = resultMessage + panel.controller.s("fehler") + ": " + anzFehler;
				panel.controller.showBestaetigung(resultMessage);
			}
		}
	}
}
