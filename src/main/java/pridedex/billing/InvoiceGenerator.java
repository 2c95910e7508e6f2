/*
 * Turns each prepared billing row of table 2550 into an invoice: one header row in table 10000 and
 * one position row in table 10001, and then updates the customer's account balance.
 * generateInvoices drives the loop and, depending on column 3 of the row, follows up either on the
 * contact in table 2500 (membership rows, where column 3 is "0") or on the matching registration
 * in table 2532 (course rows). createHeader must run before addPositionAndTotals, because the
 * position links to the header's id, and the totals overwrite the header's "0,00" placeholders and
 * save the header again.
 */
package pridedex.billing;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import pridedex.adresse.FooterSettingsPanel;
import pridedex.adresse.InvoiceTextPanel;
import pridedex.adresse.OwnAddressPanel;
import pridedex.adresse.VatRatePanel;
import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.PanelLogos;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmTimestamp;

public final class InvoiceGenerator {
    public static void generateInvoices(Controller controller) {
        // Column 3 selects the kind of row: "0" is billed as a membership and any other value as a
        // course. Column 5 holds the customer, columns 0 and 1 the period start and end, and
        // column 2 the gross amount.
        for (DataboxZeile row : (List<DataboxZeile>) (List) controller.getData().getTabelle(2550, 12).getZeilen()) {
            if (row.get(3).equals("0")) {
                Date beginn = TmDatum.dbToDate(row.get(0));
                Date ende = TmDatum.dbToDate(row.get(1));
                // The day after the period end is passed on as the end date, and createHeader and
                // createPosition each subtract one day again, so both record the real end.
                // Example: a period ending 31.03 gives 01.04 here and 31.03 in header column 7 and
                // position column 17.
                Date rechnungsdatum = TmDatum.getDatum_Plus(ende, Calendar.DAY_OF_MONTH, 1);
                DataboxZeile rechnungsKopf = createHeader(controller, beginn, rechnungsdatum, row);
                addPositionAndTotals(controller, beginn, rechnungsdatum, rechnungsKopf, row);
                // Header column 28 is the customer from row column 5, so the balance is
                // recalculated for this invoice's customer after the totals are stored.
                AccountBalanceUpdater.updateAccountBalance(controller, rechnungsKopf.get(28));
                DataboxZeile kontakt = RowLookup.findRowByName(controller, row.get(5));
                DataboxZeile abrechnungsart = RowLookup.findRowByLabel(controller, row.get(11));
                // Without a matching contact or billing type, the contact's billing dates stay
                // untouched.
                if (kontakt != null && abrechnungsart != null) {
                    // When column 6 of the billing type is "J", the last-billed date (contact
                    // column 24) and the next due date (column 25) are anchored on the period
                    // start; otherwise both are anchored on the day after the period end. A null
                    // next date is stored as an empty string.
                    if (abrechnungsart.get(6).equals("J")) {
                        kontakt.set(24, TmDatum.dateToDb(beginn));
                        Date naechsteAbrechnung = PaymentSchedule.computeNextDueDateForRow(controller, kontakt, beginn);
                        if (naechsteAbrechnung != null) {
                            kontakt.set(25, TmDatum.dateToDb(naechsteAbrechnung));
                        } else {
                            kontakt.set(25, "");
                        }
                    } else {
                        kontakt.set(24, TmDatum.dateToDb(rechnungsdatum));
                        Date naechsteAbrechnung = PaymentSchedule.computeNextDueDateForRow(controller, kontakt, rechnungsdatum);
                        if (naechsteAbrechnung != null) {
                            kontakt.set(25, TmDatum.dateToDb(naechsteAbrechnung));
                        } else {
                            kontakt.set(25, "");
                        }
                    }
                    // The contact is written back only after both columns 24 and 25 are set.
                    controller.getData().updateTabelle(2500, kontakt);
                }
            } else {
                Date beginn = TmDatum.dbToDate(row.get(0));
                Date ende = TmDatum.dbToDate(row.get(1));
                // Course rows pass the period end unchanged, so header column 7 ends up one day
                // before it, while the position still shows and stores the end itself.
                DataboxZeile rechnungsKopf = createHeader(controller, beginn, ende, row);
                addPositionAndTotals(controller, beginn, ende, rechnungsKopf, row);
                AccountBalanceUpdater.updateAccountBalance(controller, rechnungsKopf.get(28));
                String kursbezeichnung = row.get(15);
                String kunde = row.get(5);
                DataboxZeile anmeldung = null;
                // Only the first registration in table 2532 whose course (column 16) and customer
                // (column 6) both match is marked; later duplicates stay as they are, and with no
                // match table 2532 is left unchanged.
                for (DataboxZeile zeile : (List<DataboxZeile>) (List) controller.getData().getTabelle(2532, 0).getZeilen()) {
                    if (zeile.get(16).equals(kursbezeichnung) && zeile.get(6).equals(kunde)) {
                        anmeldung = zeile;
                        break;
                    }
                }
                if (anmeldung != null) {
                    // Column 14 gets the text controller.s returns for "abgerechnet", and column
                    // 15 gets today's date.
                    anmeldung.set(14, controller.s("abgerechnet"));
                    anmeldung.set(15, TmDatum.getCurDatumToDb());
                    controller.getData().updateTabelle(2532, anmeldung);
                }
            }
        }
    }

    /**
     * Builds and stores the invoice header from company settings, the customer's contact data and
     * the prepared row, with zero totals that addPositionAndTotals replaces later. The invoice
     * number is drawn from InvoiceNumbers.nextNumber for the customer in row column 5 before this
     * header is added to table 10000.
     */
    private static DataboxZeile createHeader(Controller controller, Date beginn, Date ende, DataboxZeile vorbereitungsZeile) {
        DataboxZeile header = controller.newDto();
        String header1 = OwnAddressPanel.readEnvelopeLine(controller);
        String logo = "" + PanelLogos.getLogoPfad_Default(controller);
        String logoName = PanelLogos.getLogoName_Default(controller);
        String referenznummer = "";
        String referenzdatum = "";
        String fusszeile1 = OwnAddressPanel.readAddressLine1(controller);
        String fusszeile2 = OwnAddressPanel.readAddressLine2(controller);
        String fusszeile3 = OwnAddressPanel.readAddressLine3(controller);
        String fusszeile4 = OwnAddressPanel.readAddressLine4(controller);
        String fusszeile5 = OwnAddressPanel.readAddressLine5(controller);
        String fusszeile6 = OwnAddressPanel.readAddressLine6(controller);
        String fusszeile7 = OwnAddressPanel.readAddressLine7(controller);
        String fusszeile8 = OwnAddressPanel.readAddressLine8(controller);
        String fusszeile9 = OwnAddressPanel.readAddressLine9(controller);
        String fusszeile10 = OwnAddressPanel.readAddressLine10(controller);
        // Column 27 starts out with the text returned for "nicht_bezahlt".
        String zahlungsart = controller.s("nicht_bezahlt");
        String zahlungshinweis = InvoiceTextPanel.getInvoiceText1(controller);
        String projektinformation = InvoiceTextPanel.getInvoiceText2(controller);
        String rechnungsnummer = InvoiceNumbers.nextNumber(controller, vorbereitungsZeile.get(5));
        header.set(0, TmTimestamp.getCurTimeStamp());
        header.set(2, TmTimestamp.getCurTimeStamp());
        header.set(4, controller.s("rechnung"));
        header.set(5, header1);
        // Column 7 receives ende minus one day, and column 6 is set only when beginn is not null.
        Date buchungsdatum = TmDatum.getDatum_Plus(ende, Calendar.DAY_OF_MONTH, -1);
        if (beginn != null) {
            header.set(6, TmDatum.dateToDb(beginn));
        }
        if (buchungsdatum != null) {
            header.set(7, TmDatum.dateToDb(buchungsdatum));
        }
        header.set(8, rechnungsnummer);
        header.set(9, "N");
        Date rechnungsdatum = TmDatum.getCurDatum();
        // Column 10 is today plus 14 days, independent of the billing period; for example, an
        // invoice created on 01.04 gets 15.04.
        header.set(10, TmDatum.dateToDb(TmDatum.getDatum_Plus(rechnungsdatum, Calendar.DATE, 14)));
        header.set(11, "");
        header.set(12, logo);
        header.set(13, logoName);
        header.set(14, referenznummer);
        header.set(15, referenzdatum);
        header.set(16, fusszeile1);
        header.set(17, fusszeile2);
        header.set(18, fusszeile3);
        header.set(19, fusszeile4);
        header.set(20, fusszeile5);
        header.set(21, fusszeile6);
        header.set(22, fusszeile7);
        header.set(23, fusszeile8);
        header.set(24, fusszeile9);
        header.set(25, fusszeile10);
        header.set(26, "");
        header.set(27, zahlungsart);

        // Daten ermitteln
        int kontaktid = RowLookup.findIdByName(controller, vorbereitungsZeile.get(5));
        DataboxZeile aktivSteller = RowLookup.findActiveByNumber(controller, kontaktid);
        DataboxZeile emailSteller = RowLookup.findEmailContact(controller, kontaktid);
        DataboxZeile telefonSteller = RowLookup.findPhoneContact(controller, kontaktid);

        // Fehlende Kontaktdaten werden leer gespeichert
        String anrede = "";
        String kundenname = "";
        String kundenstrasse = "";
        String kundenplz = "";
        String kundenort = "";
        String kundenland = "";
        String kundenTelefon = "";
        String kundenEmail = "";

        if (aktivSteller != null) {
            anrede = aktivSteller.get(4);
            kundenname = aktivSteller.get(5);
            // Columns 6 and 7 of the address row are joined with one space, so two empty parts
            // still give a single space.
            kundenstrasse = aktivSteller.get(6) + " " + aktivSteller.get(7);
            kundenplz = aktivSteller.get(8);
            kundenort = aktivSteller.get(9);
            kundenland = aktivSteller.get(11);
        }
        if (emailSteller != null) {
            kundenEmail = emailSteller.get(4);
        }
        if (telefonSteller != null) {
            kundenTelefon = telefonSteller.get(4);
        }

        header.set(28, vorbereitungsZeile.get(5));
        header.set(29, anrede);
        header.set(30, kundenname);
        header.set(31, kundenstrasse);
        header.set(32, kundenplz);
        header.set(33, kundenort);
        header.set(34, kundenland);
        header.set(35, vorbereitungsZeile.get(6));
        header.set(36, vorbereitungsZeile.get(7));
        header.set(37, kundenEmail);
        header.set(38, kundenTelefon);
        header.set(39, "");
        header.set(40, "");
        header.set(41, "");
        header.set(42, zahlungshinweis);
        header.set(43, projektinformation);
        // Net and gross totals start as "0,00" and are overwritten once the position is stored.
        header.set(44, "0,00");
        header.set(45, "0,00");
        header.set(46, "");
        header.set(47, "");
        header.set(48, "");
        header.set(49, "");
        header.set(50, "");
        header.set(51, "");
        header.set(52, "");
        header.set(53, "");
        header.set(54, "");
        header.set(55, "");

        header.set(56, FooterSettingsPanel.loadColumnCount(controller));
        header.set(57, FooterSettingsPanel.loadFooterText1(controller));
        header.set(58, FooterSettingsPanel.loadFooterText2(controller));
        header.set(59, FooterSettingsPanel.loadFooterText3(controller));
        header.set(60, FooterSettingsPanel.loadFooterText4(controller));


        header.set(61, "");
        header.set(62, "");
        header.set(63, "");
        header.set(64, "");
        header.set(65, "");
        header.set(66, TmDatum.getCurDatumToDb());
        header.set(67, vorbereitungsZeile.get(10));
        header.set(68, VatRatePanel.getVatRate(controller).getTmbetragToDb());
        header.set(69, "0,00");

        // The header is stored before any position exists, and the position then takes its id for
        // column 3.
        controller.getData().add(10000, header);

        return header;
    }

    /**
     * Stores one position, derives net, VAT and gross from the row's amount in column 2, and
     * writes them into header columns 44, 45 and 69 before saving the header again.
     */
    private static void addPositionAndTotals(Controller controller, Date beginn, Date ende, DataboxZeile header, DataboxZeile row) {
        DataboxZeile position = createPosition(controller, beginn, ende, header, row);
        controller.getData().add(10001, position);

        TmBetrag mwst = VatRatePanel.getVatRate(controller);
        // The row amount is treated as gross: the net amount comes from it and the VAT rate, and
        // getUst takes the net and gross amounts.
        TmBetrag betrag = TmBetrag.parseDbToTmbetrag_OhneException(row.get(2));
        TmBetrag summeOhneMwst = TmBetrag.getNetto(mwst, betrag);
        // summeMitMehrwertsteuer is the same object as betrag, so rounding changes both; the net
        // amount and VAT were already computed from the unrounded amount.
        TmBetrag summeMitMehrwertsteuer = betrag;
        TmBetrag mwstValue = TmBetrag.getUst(summeOhneMwst, betrag);

        // The gross amount is rounded with runden5Cent only when the currency sign is "CHF".
        if (controller.getWaehrungszeichen().equals("CHF")) {
            summeMitMehrwertsteuer.runden5Cent();
        }

        header.set(44, summeOhneMwst.getTmbetragToDb());
        header.set(45, summeMitMehrwertsteuer.getTmbetragToDb());
        header.set(69, mwstValue.getTmbetragToDb());

        controller.getData().updateTabelle(10000, header);
    }

    /**
     * Builds one position row linked to the header through column 3, with quantity "1" and the
     * row's amount in both column 8 and column 14.
     */
    private static DataboxZeile createPosition(Controller controller, Date beginn, Date ende, DataboxZeile header, DataboxZeile vorbereitungsZeile) {
        DataboxZeile position = controller.newDto();
        TmBetrag betrag = TmBetrag.parseDbToTmbetrag_OhneException(vorbereitungsZeile.get(2));

        position.set(0, TmTimestamp.getCurTimeStamp());
        position.set(2, TmTimestamp.getCurTimeStamp());
        position.set(3, "" + header.getId());
        // Membership positions show the period up to ende minus one day and store that date in
        // column 17; course positions include the course name from row column 15 and show and
        // store ende itself.
        if (vorbereitungsZeile.get(3).equals("0")) {
            Date buchungsdatum = TmDatum.getDatum_Plus(ende, Calendar.DAY_OF_MONTH, -1);
            position.set(5, controller.s("mitgliedsschaft")
                    + " (" + TmDatum.dateToGui(controller, beginn)
                    + "-" + TmDatum.dateToGui(controller, buchungsdatum) + ")");
            position.set(17, TmDatum.dateToDb(buchungsdatum));
        } else {
            position.set(5, controller.s("kurs")
                    + " " + vorbereitungsZeile.get(15)
                    + " (" + TmDatum.dateToGui(controller, beginn)
                    + "-" + TmDatum.dateToGui(controller, ende) + ")");
            position.set(17, TmDatum.dateToDb(ende));
        }
        position.set(6, "");
        position.set(7, "1");
        position.set(8, betrag.getTmbetragToDb()); // Gesamt-TmBetrag
        position.set(9,"1,00");
        position.set(10, "");
        position.set(11, "");
        position.set(12, "");
        position.set(13, "");
        position.set(14, betrag.getTmbetragToDb());
        position.set(15, "");
        position.set(16, TmDatum.dateToDb(beginn));

        return position;
    }


}
