/*
 * Keeps the stored column layout and sort order of table 2531 up to date for tab numbers 0 and 1.
 * The method looks up each stored setting by table id and tab number. It rebuilds the setting from
 * the definitions below when none is stored or its version string differs, then writes it back to
 * the same settings store. Columns and sort order carry separate version strings, so each is
 * replaced without touching the other.
 */
package pridedex;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public final class CourseScheduleTableInitializer {
	public static void ensureCourseScheduleTables(VereController controller, int mainTabId, int tabNr) {
		TabellenColumns c = ((Controller) controller).getData().getTabellenSpalten().getTabellenColumnNachTabNr(2531, tabNr);
		// Change this string whenever a column definition below changes. A stored layout already
		// tagged with the same string is kept as is, so an edit without a new version never
		// reaches existing data; a stored "1.06", for example, fails the equals check against
		// "1.07" and is rebuilt.
		String tabellenSpaltenVersion = "1.07";
		// Rebuild the column layout when it is missing or outdated
		if (c == null || !c.getVersion().equals(tabellenSpaltenVersion)) {

			// A new object is built instead of editing the stored one, so nothing from the
			// outdated layout carries over. For a tab number other than 0 or 1 it is stored with
			// no columns added.
			c = new TabellenColumns(2531, tabNr, tabellenSpaltenVersion);

			// Both tabs add fields 0 to 28 and pass different third arguments for several of them,
			// so the two lists must be edited separately. Tab 1 also adds fields 30 to 32. Pairs
			// such as createdt and createtime share the first argument and differ only in the last
			// one.
			if (tabNr == 0) {
				c.addColumn(0, "createdt", -1, 97, 2, 1);
				c.addColumn(0, "createtime", -1, 74, 2, 2);
				c.addColumn(2, "updatetime", -1, 100, 2, 2);
				c.addColumn(2, "updatedt", -1, 100, 2, 1);
				c.addColumn(4, "nummer", 7, 75, 2, 6);
				c.addColumn(5, "bezeichnung", 3, 207, 2, 0);
				c.addColumn(6, "ab", 1, 94, 2, 3);
				c.addColumn(7, "stunden_(ab)", -1, 50, 2, 0);
				c.addColumn(8, "minuten_(ab)", -1, 54, 2, 0);
				c.addColumn(9, "ab15", -1, 200, 2, 0, true);
				c.addColumn(10, "bis", -1, 94, 2, 3);
				c.addColumn(11, "stunden_(bis)", -1, 45, 2, 0);
				c.addColumn(12, "minuten_(bis)", -1, 52, 2, 0);
				c.addColumn(13, "bis15", -1, 200, 2, 0, true);
				c.addColumn(15, "raum", 6, 200, 2, 0);
				c.addColumn(17, "anrede", -1, 200, 2, 0);
				c.addColumn(18, "name1", -1, 200, 2, 0);
				c.addColumn(19, "name2", -1, 200, 2, 0);
				c.addColumn(20, "name3", -1, 200, 2, 0);
				c.addColumn(21, "beschreibung", -1, 200, 2, 0);
				c.addColumn(23, "status", 8, 200, 2, 0);
				c.addColumn(24, "abrechnung", 9, 97, 2, 3);
				c.addColumn(25, "dauer_(stunden)", 4, 112, 2, 0);
				c.addColumn(26, "dauer_(minuten)", 5, 116, 2, 0);
				c.addColumn(27, "wochentag", 0, 85, 2, 0);
				c.addColumn(28, "beginn", 2, 65, 2, 0);
			} else if (tabNr == 1) {
				c.addColumn(0, "createdt", -1, 97, 2, 1);
				c.addColumn(0, "createtime", -1, 74, 2, 2);
				c.addColumn(2, "updatetime", -1, 100, 2, 2);
				c.addColumn(2, "updatedt", -1, 100, 2, 1);
				c.addColumn(4, "nummer", -1, 75, 2, 6);
				c.addColumn(5, "bezeichnung", 3, 207, 2, 0);
				c.addColumn(6, "ab", 1, 94, 2, 3);
				c.addColumn(7, "stunden_(ab)", -1, 50, 2, 0);
				c.addColumn(8, "minuten_(ab)", -1, 54, 2, 0);
				c.addColumn(9, "ab15", -1, 200, 2, 0, true);
				c.addColumn(10, "bis", -1, 94, 2, 3);
				c.addColumn(11, "stunden_(bis)", -1, 45, 2, 0);
				c.addColumn(12, "minuten_(bis)", -1, 52, 2, 0);
				c.addColumn(13, "bis15", -1, 200, 2, 0, true);
				c.addColumn(15, "raum", 4, 200, 2, 0);
				c.addColumn(17, "anrede", 8, 133, 2, 0);
				c.addColumn(18, "name1", 9, 260, 2, 0);
				c.addColumn(19, "name2", -1, 200, 2, 0);
				c.addColumn(20, "name3", -1, 200, 2, 0);
				c.addColumn(21, "beschreibung", -1, 200, 2, 0);
				c.addColumn(23, "status", -1, 200, 2, 0);
				c.addColumn(24, "abrechnung", -1, 200, 2, 3);
				c.addColumn(25, "dauer_(stunden)", -1, 112, 2, 0);
				c.addColumn(26, "dauer_(minuten)", -1, 116, 2, 0);
				c.addColumn(27, "wochentag", 0, 85, 2, 0);
				c.addColumn(28, "beginn", 2, 65, 2, 0);

				c.addColumn(30, "kursnummer", 5, 111, 2, 0);
				c.addColumn(31, "kurs", 6, 256, 2, 0);
				c.addColumn(32, "kategorie", 7, 208, 2, 0);
			}

			((Controller) controller).getData().getTabellenSpalten().set(c);
		}

		// The sort order has its own version string. It is re-created only when this string
		// changes, not when the column version changes.
		TabellenSortierung s = ((Controller) controller).getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(2531, tabNr);
		String tabellenSortierungenVersion = "1.04";
		if (s == null || !s.getVersion().equals(tabellenSortierungenVersion)) {
			// Both tabs sort by one field built from 4 and 6, the same values the nummer column
			// passes as its first and last addColumn arguments. For any other tab number, s keeps
			// the value it was looked up with.
			if (tabNr == 0) {
				TabellenSortierungsFeld[] sortierungsFelder = { new TabellenSortierungsFeld(4, 6) };
				s = new TabellenSortierung(2531, tabNr, tabellenSortierungenVersion, false, sortierungsFelder);
			} else if (tabNr == 1) {
				TabellenSortierungsFeld[] sortierungsFelder = { new TabellenSortierungsFeld(4, 6) };
				s = new TabellenSortierung(2531, tabNr, tabellenSortierungenVersion, false, sortierungsFelder);
			}
			((Controller) controller).getData().getTabellenSortierungen().set(s);
		}
	}
}
