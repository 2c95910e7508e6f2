/*
 * Builds one invoice for a billing entry: a header row in table 10000 and a single line row in
 * table 10001. It then fills the header's totals and recomputes the debtor's balance. The header
 * is added with zero totals, the line refers to it by the header's id, and only then are net,
 * gross and tax written back with updateTabelle. Sender details, logo, texts and footer come from
 * the settings panels, and recipient details come from the debtor row and its rows in tables 2503
 * and 2506.
 */
package pridedex.billing;

import java.util.Date;
import java.util.Calendar;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.PanelLogos;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmTimestamp;
import pridedex.adresse.FooterSettingsPanel;
import pridedex.adresse.InvoiceTextPanel;
import pridedex.adresse.OwnAddressPanel;
import pridedex.adresse.VatRatePanel;

public final class InvoiceCreator {
	
	/**
	 * billingEntryRow column 6 must match a debtor's column 4 in table 2500, and its column 3 must
	 * be a course id in table 2530. Neither lookup result is checked for null before it is read.
	 * billingRow supplies columns 4, 6 and 10.
	 */
	public static void createInvoice(Controller controller, DataboxZeile billingRow, DataboxZeile billingEntryRow) {
		DataboxZeile debitorRow = controller.getData().getTabelle(2500, 0).suchen(4, billingEntryRow.get(6));
		DataboxZeile courseRow = controller.getData().getTabelle(2530, 0).getObjById(billingEntryRow.get(3));
		
		// Rechnungskopf anlegen
		DataboxZeile rowNewRE = controller.newDto();
		String auftragskopfZeile = OwnAddressPanel.readEnvelopeLine(controller);
		String logoPfad = PanelLogos.getLogoPfad_Default(controller) + "";
		String logoName = PanelLogos.getLogoName_Default(controller);
		String anrede = "";
		String gruss = "";
		String adresszeile_1 = OwnAddressPanel.readAddressLine1(controller);
		String adresszeile_2 = OwnAddressPanel.readAddressLine2(controller);
		String adresszeile_3 = OwnAddressPanel.readAddressLine3(controller);
		String adresszeile_4 = OwnAddressPanel.readAddressLine4(controller);
		String adresszeile_5 = OwnAddressPanel.readAddressLine5(controller);
		String adresszeile_6 = OwnAddressPanel.readAddressLine6(controller);
		String adresszeile_7 = OwnAddressPanel.readAddressLine7(controller);
		String adresszeile_8 = OwnAddressPanel.readAddressLine8(controller);
		String adresszeile_9 = OwnAddressPanel.readAddressLine9(controller);
		String adresszeile_10 = OwnAddressPanel.readAddressLine10(controller);
		String bezahltText = controller.s("nicht_bezahlt");
		String einleitung = InvoiceTextPanel.getInvoiceText1(controller);
		String abschluss = InvoiceTextPanel.getInvoiceText2(controller);
		// The invoice number is drawn from InvoiceNumbers, keyed by the debtor's column 4, before
		// the header is stored.
		String rechnungsnummer = InvoiceNumbers.nextNumber(controller, debitorRow.get(4));
		rowNewRE.set(0, TmTimestamp.getCurTimeStamp());
		rowNewRE.set(2, TmTimestamp.getCurTimeStamp());
		rowNewRE.set(4, controller.s("rechnung"));
		rowNewRE.set(5, auftragskopfZeile);
		rowNewRE.set(6, billingRow.get(6));
		rowNewRE.set(7, "");
		rowNewRE.set(8, rechnungsnummer);
		rowNewRE.set(9, "N");
		Date rechnungsdatum = TmDatum.getCurDatum();
		// Column 10 gets today plus 14 days, while column 66 further down gets today.
		rowNewRE.set(10, TmDatum.dateToDb(TmDatum.getDatum_Plus(rechnungsdatum, Calendar.DATE, 14)));
		rowNewRE.set(11, "");
		rowNewRE.set(12, logoPfad);
		rowNewRE.set(13, logoName);
		rowNewRE.set(14, anrede);
		rowNewRE.set(15, gruss);
		rowNewRE.set(16, adresszeile_1);
		rowNewRE.set(17, adresszeile_2);
		rowNewRE.set(18, adresszeile_3);
		rowNewRE.set(19, adresszeile_4);
		rowNewRE.set(20, adresszeile_5);
		rowNewRE.set(21, adresszeile_6);
		rowNewRE.set(22, adresszeile_7);
		rowNewRE.set(23, adresszeile_8);
		rowNewRE.set(24, adresszeile_9);
		rowNewRE.set(25, adresszeile_10);
		rowNewRE.set(26, "");
		rowNewRE.set(27, bezahltText);
		// Recipient fields come from the debtor's first row in table 2503 with column 12 "J".
		// Columns 37 and 38 come from its first e-mail and first phone row in table 2506. A
		// missing row leaves its fields empty.
		DataboxZeile rowEmfaenger = RowLookup.findActiveByNumber(controller, debitorRow.getId());
		DataboxZeile rowAdresse = RowLookup.findEmailContact(controller, debitorRow.getId());
		DataboxZeile rowKontakt = RowLookup.findPhoneContact(controller, debitorRow.getId());
		String ansprechpartner = "";
		String f1 = "";
		String f2 = "";
		String f3 = "";
		String f4 = "";
		String f5 = "";
		String land = "";
		String ort = "";
		if (rowEmfaenger != null) {
			f1 = rowEmfaenger.get(4);
			f2 = rowEmfaenger.get(5);
			// Columns 6 and 7 are joined with one space, so two empty values give a single space.
			f3 = rowEmfaenger.get(6) + " " + rowEmfaenger.get(7);
			f4 = rowEmfaenger.get(8);
			f5 = rowEmfaenger.get(9);
			ansprechpartner = rowEmfaenger.get(11);
		}
		if (rowAdresse != null) {
			land = rowAdresse.get(4);
		}
		if (rowKontakt != null) {
			ort = rowKontakt.get(4);
		}
		rowNewRE.set(28, debitorRow.get(4));
		rowNewRE.set(29, f1);
		rowNewRE.set(30, f2);
		rowNewRE.set(31, f3);
		rowNewRE.set(32, f4);
		rowNewRE.set(33, f5);
		rowNewRE.set(34, ansprechpartner);
		rowNewRE.set(35, debitorRow.get(6));
		rowNewRE.set(36, debitorRow.get(7));
		rowNewRE.set(37, land);
		rowNewRE.set(38, ort);
		rowNewRE.set(39, "");
		rowNewRE.set(40, "");
		rowNewRE.set(41, "");
		rowNewRE.set(42, einleitung);
		rowNewRE.set(43, abschluss);
		// Totals start as 0,00 and are replaced once the line row exists.
		rowNewRE.set(44, "0,00");
		rowNewRE.set(45, "0,00");
		rowNewRE.set(46, "");
		rowNewRE.set(47, "");
		rowNewRE.set(48, "");
		rowNewRE.set(49, "");
		rowNewRE.set(50, "");
		rowNewRE.set(51, "");
		rowNewRE.set(52, "");
		rowNewRE.set(53, "");
		rowNewRE.set(54, "");
		rowNewRE.set(55, "");
		rowNewRE.set(56, FooterSettingsPanel.loadColumnCount(controller));
		rowNewRE.set(57, FooterSettingsPanel.loadFooterText1(controller));
		rowNewRE.set(58, FooterSettingsPanel.loadFooterText2(controller));
		rowNewRE.set(59, FooterSettingsPanel.loadFooterText3(controller));
		rowNewRE.set(60, FooterSettingsPanel.loadFooterText4(controller));
		rowNewRE.set(61, "");
		rowNewRE.set(62, "");
		rowNewRE.set(63, "");
		rowNewRE.set(64, "");
		rowNewRE.set(65, "");
		rowNewRE.set(66, TmDatum.getCurDatumToDb());
		rowNewRE.set(67, debitorRow.get(19));
		rowNewRE.set(68, VatRatePanel.getVatRate(controller).getTmbetragToDb());
		rowNewRE.set(69, "0,00");
		// The header must be added before the line is built, because the line's column 3 stores
		// rowNewRE.getId().
		controller.getData().add(10000, rowNewRE);

		// Abrechnungszeile hinzufuegen
		DataboxZeile rowNewRE2 = controller.newDto();
		// The course's column 20 is used both in column 8 and as the line total in column 14, with
		// columns 7 and 9 fixed at "1" and "1,00".
		TmBetrag amount = TmBetrag.parseDbToTmbetrag_OhneException(courseRow.get(20));
		rowNewRE2.set(0, TmTimestamp.getCurTimeStamp());
		rowNewRE2.set(2, TmTimestamp.getCurTimeStamp());
		rowNewRE2.set(3, rowNewRE.getId() + "");
		rowNewRE2.set(5, courseRow.get(5));
		rowNewRE2.set(6, billingRow.get(4));
		rowNewRE2.set(7, "1");
		rowNewRE2.set(8, amount.getTmbetragToDb());
		rowNewRE2.set(9, "1,00");
		rowNewRE2.set(10, "");
		rowNewRE2.set(11, "");
		rowNewRE2.set(12, "");
		rowNewRE2.set(13, "");
		rowNewRE2.set(14, amount.getTmbetragToDb());
		rowNewRE2.set(15, "");
		rowNewRE2.set(16, billingRow.get(6));
		rowNewRE2.set(17, billingRow.get(10));
		controller.getData().add(10001, rowNewRE2);
		
		// In Rechnungskopf zurueckschreiben
		TmBetrag ustsatz = VatRatePanel.getVatRate(controller);
		TmBetrag brutto = TmBetrag.parseDbToTmbetrag_OhneException(courseRow.get(20));
		// Column 20 is treated as the gross amount: netto is derived from it and the VAT rate, and
		// ust from netto and brutto.
		TmBetrag netto = TmBetrag.getNetto(ustsatz, brutto);
		TmBetrag ust = TmBetrag.getUst(netto, brutto);
		// With currency sign CHF only brutto goes through runden5Cent, while netto and ust were
		// already computed from the unrounded amount.
		if (controller.getWaehrungszeichen().equals("CHF")) {
			brutto.runden5Cent();
		}
		rowNewRE.set(44, netto.getTmbetragToDb());
		rowNewRE.set(45, brutto.getTmbetragToDb());
		rowNewRE.set(69, ust.getTmbetragToDb());
		// Totals are stored before the balance is recomputed, since that recomputation may read
		// column 45 of this row. Column 28 carries the debtor number it filters on.
		controller.getData().updateTabelle(10000, rowNewRE);
		
		// Saldo im Stammsatz aktualisieren
		AccountBalanceUpdater.updateAccountBalance(controller, rowNewRE.get(28));
	}
	
}
