/*
 * Keeps the stored column layout and sort order of table 2529 current for tab numbers 0 and 1.
 * Each setting is looked up by table id and tab number, rebuilt from the short lists below when
 * missing or carrying another version string, and written back.
 */
package pridedex;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public final class ProductTableInitializer {

	public static void ensureProductTables(VereController controller, int mainTabId, int tabNr) {
		TabellenColumns c = ((Controller) controller).getData().getTabellenSpalten().getTabellenColumnNachTabNr(2529, tabNr);
		// Change this string with any edit to the columns below. Otherwise layouts already stored
		// as "1.02" are kept unchanged.
		String tabellenSpaltenVersion = "1.02";
		// Rebuild the column layout when it is missing or outdated
		if (c == null || !c.getVersion().equals(tabellenSpaltenVersion)) {

			c = new TabellenColumns(2529, tabNr, tabellenSpaltenVersion);

			if (tabNr == 0) {
				// Only tab 0 gives the creation date and time non-negative third arguments, 0 and
				// 1. Tab 1 passes -1 for both and numbers nummer, bezeichnung and preis 0 to 2
				// instead of 2 to 4.
				c.addColumn(0, "createdt", 0, 97, 2, 1);
				c.addColumn(0, "createtime", 1, 74, 2, 2);
				c.addColumn(2, "updatetime", -1, 100, 2, 2);
				c.addColumn(2, "updatedt", -1, 100, 2, 1);
				c.addColumn(4, "nummer", 2, 75, 2, 6);
				c.addColumn(5, "bezeichnung", 3, 207, 2, 0);
				// preis is the only column in this table passing 4 and 7 as its last two
				// arguments, where every other column passes 2 and a smaller value.
				c.addColumn(8, "preis", 4, 100, 4, 7);
			} else if (tabNr == 1) {
				c.addColumn(0, "createdt", -1, 97, 2, 1);
				c.addColumn(0, "createtime", -1, 74, 2, 2);
				c.addColumn(2, "updatedt", -1, 100, 2, 1);
				c.addColumn(2, "updatetime", -1, 100, 2, 2);
				c.addColumn(4, "nummer", 0, 75, 2, 6);
				c.addColumn(5, "bezeichnung", 1, 207, 2, 0);
				c.addColumn(8, "preis", 2, 100, 4, 7);
			}

			((Controller) controller).getData().getTabellenSpalten().set(c);
		}

		TabellenSortierung s = ((Controller) controller).getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(2529, tabNr);
		String tabellenSortierungenVersion = "1.04";
		if (s == null || !s.getVersion().equals(tabellenSortierungenVersion)) {
			if (tabNr == 0) {
				// Both tabs sort by the single field built from 4 and 6, the first and last
				// arguments of the nummer column. The sort order is versioned apart from the
				// columns.
				TabellenSortierungsFeld[] sortierungsFelder = { new TabellenSortierungsFeld(4, 6) };
				s = new TabellenSortierung(2529, tabNr, tabellenSortierungenVersion, false, sortierungsFelder);
			} else if (tabNr == 1) {
				TabellenSortierungsFeld[] sortierungsFelder = { new TabellenSortierungsFeld(4, 6) };
				s = new TabellenSortierung(2529, tabNr, tabellenSortierungenVersion, false, sortierungsFelder);
			}
			((Controller) controller).getData().getTabellenSortierungen().set(s);
		}
	}
}
