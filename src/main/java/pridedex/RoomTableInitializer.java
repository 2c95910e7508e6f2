/*
 * Keeps the stored column layout and sort order of table 2530 current for tab numbers 0 and 1.
 * Each setting is looked up by table id and tab number. If it is missing or its version string
 * differs from the hard-coded one, it is replaced by a freshly built object and saved again
 * through the controller's data.
 */
package pridedex;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public final class RoomTableInitializer {
	public static void ensureRoomTables(VereController controller, int mainTabId, int tabNr) {
		TabellenColumns c = ((Controller) controller).getData().getTabellenSpalten().getTabellenColumnNachTabNr(2530, tabNr);
		// Change this string whenever a column below changes. A stored layout that already equals
		// "1.05" is left untouched.
		String tabellenSpaltenVersion = "1.05";
		// Rebuild the column layout when it is missing or outdated
		if (c == null || !c.getVersion().equals(tabellenSpaltenVersion)) {

			// The new layout replaces the old one entirely. A tab number other than 0 or 1 ends up
			// stored with no columns.
			c = new TabellenColumns(2530, tabNr, tabellenSpaltenVersion);

			if (tabNr == 0) {
				// In tab 0 the non-negative third arguments run 0 to 8, each used once. kategorie
				// takes 0 even though it is added last with field number 22, so the call order
				// differs from the order of these values.
				c.addColumn(0, "createdt", -1, 97, 2, 1);
				c.addColumn(0, "createtime", -1, 74, 2, 2);
				c.addColumn(2, "updatetime", -1, 100, 2, 2);
				c.addColumn(2, "updatedt", -1, 100, 2, 1);
				c.addColumn(4, "nummer", 1, 75, 2, 6);
				c.addColumn(5, "bezeichnung", 2, 207, 2, 0);
				c.addColumn(7, "raum", 5, 200, 2, 0);
				c.addColumn(9, "anrede", -1, 200, 2, 0);
				c.addColumn(10, "name1", -1, 200, 2, 0);
				c.addColumn(11, "name2", -1, 200, 2, 0);
				c.addColumn(12, "name3", -1, 200, 2, 0);
				c.addColumn(13, "ab", 3, 95, 2, 3);
				c.addColumn(14, "bis", 4, 95, 2, 3);
				c.addColumn(15, "personenanzahl", 6, 68, 2, 6);
				c.addColumn(16, "belegt", 7, 68, 2, 6);
				c.addColumn(17, "verfuegbar", 8, 68, 2, 6);
				c.addColumn(18, "beschreibung", -1, 200, 2, 0);
				c.addColumn(22, "kategorie", 0, 200, 2, 0);

			} else if (tabNr == 1) {
				// Tab 1 keeps only 0 to 5 as non-negative third arguments: kategorie, nummer,
				// bezeichnung, ab, bis and verfuegbar. raum, personenanzahl and belegt pass -1
				// here, unlike in tab 0.
				c.addColumn(0, "createdt", -1, 97, 2, 1);
				c.addColumn(0, "createtime", -1, 74, 2, 2);
				c.addColumn(2, "updatedt", -1, 100, 2, 1);
				c.addColumn(2, "updatetime", -1, 100, 2, 2);
				c.addColumn(4, "nummer", 1, 75, 2, 6);
				c.addColumn(5, "bezeichnung", 2, 155, 2, 0);
				c.addColumn(7, "raum", -1, 200, 2, 0);
				c.addColumn(9, "anrede", -1, 200, 2, 0);
				c.addColumn(10, "name1", -1, 200, 2, 0);
				c.addColumn(11, "name2", -1, 200, 2, 0);
				c.addColumn(12, "name3", -1, 200, 2, 0);
				c.addColumn(13, "ab", 3, 95, 2, 3);
				c.addColumn(14, "bis", 4, 95, 2, 3);
				c.addColumn(15, "personenanzahl", -1, 68, 2, 6);
				c.addColumn(16, "belegt", -1, 68, 2, 6);
				c.addColumn(17, "verfuegbar", 5, 68, 2, 6);
				c.addColumn(18, "beschreibung", -1, 200, 2, 0);
				c.addColumn(22, "kategorie", 0, 88, 2, 0);
			}

			((Controller) controller).getData().getTabellenSpalten().set(c);
		}

		TabellenSortierung s = ((Controller) controller).getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(2530, tabNr);
		String tabellenSortierungenVersion = "1.04";
		if (s == null || !s.getVersion().equals(tabellenSortierungenVersion)) {
			// Both tabs get one sort field built from 4 and 6, the first and last arguments of the
			// nummer column. The sort order is rebuilt only when its own "1.04" version differs
			// from the stored one.
			if (tabNr == 0) {
				TabellenSortierungsFeld[] sortierungsFelder = { new TabellenSortierungsFeld(4, 6) };
				s = new TabellenSortierung(2530, tabNr, tabellenSortierungenVersion, false, sortierungsFelder);
			} else if (tabNr == 1) {
				TabellenSortierungsFeld[] sortierungsFelder = { new TabellenSortierungsFeld(4, 6) };
				s = new TabellenSortierung(2530, tabNr, tabellenSortierungenVersion, false, sortierungsFelder);
			}
			((Controller) controller).getData().getTabellenSortierungen().set(s);
		}
	}
}
