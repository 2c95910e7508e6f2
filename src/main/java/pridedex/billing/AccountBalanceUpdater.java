/*
 * Recomputes a debtor's balance from the rows of table 10000 and stores it in that debtor's row of
 * table 2500. InvoiceCreator calls it after adding an invoice.
 */
package pridedex.billing;

import java.util.List;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmLog;

public final class AccountBalanceUpdater {
	
	public static TmBetrag updateAccountBalance(Controller controller, String nrDebitor) {
		TmBetrag saldo = new TmBetrag();
		for (DataboxZeile zeile : (List<DataboxZeile>) (List) controller.getData().getTabelle(10000, 0).getZeilen()) {
			// Column 70 "J" adds column 71 and anything else subtracts column 45. For example, 45
			// = 120,00 on one row and 70 = "J" with 71 = 120,00 on another net to 0,00.
			if (zeile.get(28).equals(nrDebitor)) {
				// Gehoert zum Konto
				if (zeile.get(70).equals("J")) {
					// Kredit auf das Konto
					TmBetrag r = TmBetrag.parseDbToTmbetrag_OhneException(zeile.get(71));
					try {
						saldo = saldo.plus(r);						
					} catch (Exception e) {
						// A failed addition is only logged, the row is skipped, and the sum goes
						// on.
						TmLog.log("Error!!!! updateKontoStand (Z) " + zeile.get(71));						
					}
				} else {
					// Belastung auf dem Konto
					TmBetrag r = TmBetrag.parseDbToTmbetrag_OhneException(zeile.get(45));
					try {
						saldo = saldo.minus(r);						
					} catch (Exception e) {
						TmLog.log("Error!!!! updateKontoStand " + zeile.get(45));						
					}
				}
			}
		}
		DataboxZeile saldoZeile = controller.getData().getTabelle(2500, 0).suchen(4, nrDebitor);
		if (saldoZeile != null) {
			TmBetrag s = TmBetrag.parseDbToTmbetrag_OhneException(saldoZeile.get(50));
			// Written only when the value changed. Without a debtor row the sum is still returned.
			if (!s.istGleich(saldo)) {
				saldoZeile.set(50, saldo.getTmbetragToDb());
				controller.getData().updateTabelle(2500, saldoZeile);
			}
		}
		return saldo;
	}
	
}
