/*
 * Keeps the stored column layout and sort order of table 2500 current for tab numbers 0, 1 and
 * 100. Each setting is read from the controller's data by table id and tab number. When it is
 * absent, or its version string differs from the one hard-coded here, it is rebuilt from the lists
 * below and stored again. The column layout and the sort order are checked and versioned
 * independently, in that order, within one call.
 */
package pridedex;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public final class MemberTableInitializer {
	public static void ensureMemberTables(VereController controller, int mainTabId, int tabNr) {
		TabellenColumns c = ((Controller) controller).getData().getTabellenSpalten().getTabellenColumnNachTabNr(2500, tabNr);
		// Any change to a column list below needs a new string here. Otherwise every stored layout
		// already at "1.02" passes the equals check and keeps its old columns.
		String tabellenSpaltenVersion = "1.02";
		// Rebuild the column layout when it is missing or outdated
		if (c == null || !c.getVersion().equals(tabellenSpaltenVersion)) {

			// The rebuilt layout starts empty and gets only the columns of the matching branch. A
			// tab number outside 0, 1 and 100 is stored with no columns.
			c = new TabellenColumns(2500, tabNr, tabellenSpaltenVersion);

			// In tab 0 the non-negative third arguments are 0 to 13, each used once, and every
			// other column passes -1. The first arguments skip 10 and 26 to 35, so those numbers
			// are never added for this table.
			if (tabNr == 0) {
				c.addColumn(0, "createdt", -1, 97, 2, 1);
				c.addColumn(0, "createtime", -1, 74, 2, 2);
				c.addColumn(2, "updatetime", -1, 100, 2, 2);
				c.addColumn(2, "updatedt", -1, 100, 2, 1);
				c.addColumn(4, "nummer", 0, 75, 2, 6);
				c.addColumn(5, "kategorie", 1, 103, 2, 0);
				c.addColumn(6, "anrede", 2, 73, 2, 0);
				c.addColumn(7, "name1", 3, 170, 2, 0);
				c.addColumn(8, "name2", 4, 151, 2, 0);
				c.addColumn(9, "name3", 5, 146, 2, 0);
				c.addColumn(11, "geburtsdatum", -1, 200, 2, 3);
				c.addColumn(12, "geburtsort", -1, 200, 2, 0);
				c.addColumn(13, "zusatzfeld_1", 12, 104, 2, 0);
				c.addColumn(14, "zusatzfeld_2", 13, 104, 2, 0);
				c.addColumn(15, "zusatzfeld_3", -1, 99, 2, 0);
				c.addColumn(16, "zusatzfeld_4", -1, 104, 2, 0);
				c.addColumn(17, "zusatzfeld_5", -1, 200, 2, 0);

				// From here the list covers field numbers 18 to 25 and 36 to 49. The same set
				// appears in all three tabs with the same names and last arguments.
				c.addColumn(18, "mitgliedsschaft", 6, 102, 2, 5);
				c.addColumn(19, "mitgliedsnummer", 7, 102, 2, 6);
				c.addColumn(20, "beginn", 8, 90, 2, 0);
				c.addColumn(21, "bis", 9, 83, 2, 0);
				c.addColumn(22, "tarif", 10, 76, 2, 6);
				c.addColumn(23, "tarifbezeichnung", 11, 135, 2, 0);
				c.addColumn(24, "letztes_abrechnungsdatum", -1, 200, 2, 3);
				c.addColumn(25, "naechstes_abrechnungsdatum", -1, 200, 2, 3);
				c.addColumn(36, "krankenkasse", -1, 200, 2, 0);
				c.addColumn(37, "versicherungsnummer", -1, 200, 2, 0);
				c.addColumn(38, "bemerkung", -1, 200, 2, 0);
				c.addColumn(39, "konfektionsgroesse", -1, 200, 2, 0);
				c.addColumn(40, "vorerkrankungen", -1, 200, 2, 0);
				c.addColumn(41, "medikamente", -1, 200, 2, 0);
				c.addColumn(42, "sonstiges", -1, 200, 2, 0);
				c.addColumn(43, "interne_notiz", -1, 200, 2, 0);
				c.addColumn(44, "kontoinhaber", -1, 200, 2, 0);
				c.addColumn(45, "iban", -1, 200, 2, 0);
				c.addColumn(46, "bic", -1, 200, 2, 0);
				c.addColumn(47, "bankname", -1, 200, 2, 0);
				c.addColumn(48, "mandant", -1, 200, 2, 0);
				c.addColumn(49, "unterschriftsdatum", -1, 200, 2, 3);

			} else if (tabNr == 1) {
				// Tab 1 adds the same fields as tab 0 but uses non-negative third arguments 0 to 6
				// only: nummer, mitgliedsnummer, the name fields and geburtsdatum. It also calls
				// updatedt before updatetime, the reverse of tab 0.
				c.addColumn(0, "createdt", -1, 97, 2, 1);
				c.addColumn(0, "createtime", -1, 74, 2, 2);
				c.addColumn(2, "updatedt", -1, 100, 2, 1);
				c.addColumn(2, "updatetime", -1, 100, 2, 2);
				c.addColumn(4, "nummer", 0, 75, 2, 6);
				c.addColumn(5, "kategorie", -1, 207, 2, 0);
				c.addColumn(6, "anrede", 2, 75, 2, 0);
				c.addColumn(7, "name1", 3, 109, 2, 0);
				c.addColumn(8, "name2", 4, 102, 2, 0);
				c.addColumn(9, "name3", 5, 110, 2, 0);
				c.addColumn(11, "geburtsdatum", 6, 109, 2, 3);
				c.addColumn(12, "geburtsort", -1, 200, 2, 0);
				c.addColumn(13, "zusatzfeld_1", -1, 200, 2, 0);
				c.addColumn(14, "zusatzfeld_2", -1, 200, 2, 0);
				c.addColumn(15, "zusatzfeld_3", -1, 200, 2, 0);
				c.addColumn(16, "zusatzfeld_4", -1, 200, 2, 0);
				c.addColumn(17, "zusatzfeld_5", -1, 200, 2, 0);

				// Unlike tab 0, the membership fields here pass -1 as third argument except
				// mitgliedsnummer, which takes 1 with a width of 68.
				c.addColumn(18, "mitgliedsschaft", -1, 207, 2, 5);
				c.addColumn(19, "mitgliedsnummer", 1, 68, 2, 6);
				c.addColumn(20, "beginn", -1, 200, 2, 0);
				c.addColumn(21, "bis", -1, 200, 2, 0);
				c.addColumn(22, "tarif", -1, 200, 2, 6);
				c.addColumn(23, "tarifbezeichnung", -1, 200, 2, 0);
				c.addColumn(24, "letztes_abrechnungsdatum", -1, 200, 2, 3);
				c.addColumn(25, "naechstes_abrechnungsdatum", -1, 200, 2, 3);
				c.addColumn(36, "krankenkasse", -1, 200, 2, 0);
				c.addColumn(37, "versicherungsnummer", -1, 200, 2, 0);
				c.addColumn(38, "bemerkung", -1, 200, 2, 0);
				c.addColumn(39, "konfektionsgroesse", -1, 200, 2, 0);
				c.addColumn(40, "vorerkrankungen", -1, 200, 2, 0);
				c.addColumn(41, "medikamente", -1, 200, 2, 0);
				c.addColumn(42, "sonstiges", -1, 200, 2, 0);
				c.addColumn(43, "interne_notiz", -1, 200, 2, 0);
				c.addColumn(44, "kontoinhaber", -1, 200, 2, 0);
				c.addColumn(45, "iban", -1, 200, 2, 0);
				c.addColumn(46, "bic", -1, 200, 2, 0);
				c.addColumn(47, "bankname", -1, 200, 2, 0);
				c.addColumn(48, "mandant", -1, 200, 2, 0);
				c.addColumn(49, "unterschriftsdatum", -1, 200, 2, 3);

			} else if (tabNr == 100) {
				// Tab 100 keeps most of tab 0's widths. Its non-negative third arguments 0 to 6 go
				// to nummer, anrede, the three name fields, geburtsdatum and geburtsort, one each.
				c.addColumn(0, "createdt", -1, 97, 2, 1);
				c.addColumn(0, "createtime", -1, 74, 2, 2);
				c.addColumn(2, "updatetime", -1, 100, 2, 2);
				c.addColumn(2, "updatedt", -1, 100, 2, 1);
				c.addColumn(4, "nummer", 0, 75, 2, 6);
				c.addColumn(5, "kategorie", -1, 103, 2, 0);
				c.addColumn(6, "anrede", 1, 139, 2, 0);
				c.addColumn(7, "name1", 2, 170, 2, 0);
				c.addColumn(8, "name2", 3, 151, 2, 0);
				c.addColumn(9, "name3", 4, 146, 2, 0);
				c.addColumn(11, "geburtsdatum", 5, 200, 2, 3);
				c.addColumn(12, "geburtsort", 6, 200, 2, 0);
				c.addColumn(13, "zusatzfeld_1", -1, 104, 2, 0);
				c.addColumn(14, "zusatzfeld_2", -1, 104, 2, 0);
				c.addColumn(15, "zusatzfeld_3", -1, 99, 2, 0);
				c.addColumn(16, "zusatzfeld_4", -1, 104, 2, 0);
				c.addColumn(17, "zusatzfeld_5", -1, 200, 2, 0);

				c.addColumn(18, "mitgliedsschaft", -1, 102, 2, 5);
				c.addColumn(19, "mitgliedsnummer", -1, 102, 2, 6);
				c.addColumn(20, "beginn", -1, 90, 2, 0);
				c.addColumn(21, "bis", -1, 83, 2, 0);
				c.addColumn(22, "tarif", -1, 76, 2, 6);
				c.addColumn(23, "tarifbezeichnung", -1, 135, 2, 0);
				c.addColumn(24, "letztes_abrechnungsdatum", -1, 200, 2, 3);
				c.addColumn(25, "naechstes_abrechnungsdatum", -1, 200, 2, 3);
				c.addColumn(36, "krankenkasse", -1, 200, 2, 0);
				c.addColumn(37, "versicherungsnummer", -1, 200, 2, 0);
				c.addColumn(38, "bemerkung", -1, 200, 2, 0);
				c.addColumn(39, "konfektionsgroesse", -1, 200, 2, 0);
				c.addColumn(40, "vorerkrankungen", -1, 200, 2, 0);
				c.addColumn(41, "medikamente", -1, 200, 2, 0);
				c.addColumn(42, "sonstiges", -1, 200, 2, 0);
				c.addColumn(43, "interne_notiz", -1, 200, 2, 0);
				c.addColumn(44, "kontoinhaber", -1, 200, 2, 0);
				c.addColumn(45, "iban", -1, 200, 2, 0);
				c.addColumn(46, "bic", -1, 200, 2, 0);
				c.addColumn(47, "bankname", -1, 200, 2, 0);
				c.addColumn(48, "mandant", -1, 200, 2, 0);
				c.addColumn(49, "unterschriftsdatum", -1, 200, 2, 3);
			}

			((Controller) controller).getData().getTabellenSpalten().set(c);
		}

		// The sort order uses its own "1.04" version. It is re-created only when that string
		// changes, regardless of whether the columns were rebuilt above.
		TabellenSortierung s = ((Controller) controller).getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(2500, tabNr);
		String sortierungenVersion = "1.04";
		if (s == null || !s.getVersion().equals(sortierungenVersion)) {
			// All three tabs get the same single sort field built from 4 and 6, which match the
			// nummer column's first and last addColumn arguments. The false flag is passed for
			// every tab.
			if (tabNr == 0) {
				TabellenSortierungsFeld[] sortierungsFelder = { new TabellenSortierungsFeld(4, 6) };
				s = new TabellenSortierung(2500, tabNr, sortierungenVersion, false, sortierungsFelder);
			} else if (tabNr == 1) {
				TabellenSortierungsFeld[] sortierungsFelder = { new TabellenSortierungsFeld(4, 6) };
				s = new TabellenSortierung(2500, tabNr, sortierungenVersion, false, sortierungsFelder);
			} else if (tabNr == 100) {
				TabellenSortierungsFeld[] sortierungsFelder = { new TabellenSortierungsFeld(4, 6) };
				s = new TabellenSortierung(2500, tabNr, sortierungenVersion, false, sortierungsFelder);
			}
			((Controller) controller).getData().getTabellenSortierungen().set(s);
		}
	}
}
