/*
 * Builds or refreshes the stored column layout and sort order for table 2532 in variant 0 or 1.
 * Both are read from the controller's data, and a fresh one is written back only when none is
 * stored or its version string differs from the one set here. Columns are checked and rebuilt
 * first, then the sort order, each against its own version string.
 */
package pridedex;

import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public final class MitgliedsTabellenSetup {

	public static void initMitgliedsTabellen(VereController controller, int tabbrw, int variante) {
		String version;

		TabellenColumns tabellenColumns = controller.getData().getTabellenSpalten()
				.getTabellenColumnNachTabNr(2532, variante);
		version = "1.04";
		// The test is exact string equality, so any stored version other than "1.04", older or
		// newer, triggers a rebuild. Raising this string is how a changed layout reaches existing
		// stored data, which is otherwise kept as is.
		if (tabellenColumns == null || !tabellenColumns.getVersion().equals(version)) {

			tabellenColumns = new TabellenColumns(2532, variante, version);
			
			// Variants 0 and 1 share the first thirteen columns with the same fourth-argument
			// values. A variant other than 0 or 1 matches neither branch and stores an empty
			// column set under the new version.
			if(variante == 0){
				tabellenColumns.addColumn(0, "createdt", -1, 97, 2, 1);
				tabellenColumns.addColumn(0, "createtime", -1, 74, 2, 2);
				tabellenColumns.addColumn(2, "updatetime", -1, 100, 2, 2);
				tabellenColumns.addColumn(2, "updatedt", -1, 100, 2, 1);
				tabellenColumns.addColumn(6, "ID", 0, 58, 2, 6, true);
				tabellenColumns.addColumn(7, "mitgliedsnummer", 1, 100, 2, 6);
				tabellenColumns.addColumn(8, "anrede", 2, 100, 2, 0);
				tabellenColumns.addColumn(9, "name1", 3, 138, 2, 0);
				tabellenColumns.addColumn(10, "name2", 4, 154, 2, 0);
				tabellenColumns.addColumn(11, "name3", 5, 140, 2, 0);
				tabellenColumns.addColumn(12, "kommentar", 8, 692, 2, 0);
				tabellenColumns.addColumn(14, "status", 6, 100, 2, 0);
				tabellenColumns.addColumn(15, "datum", 7, 100, 2, 3);
			}
			// Variant 1 sets the third argument to -1 for ID through name3 and gives 0 to 4 to the
			// added kurs, bezeichnung, ab, bis and kategorie columns. This moves status, datum and
			// kommentar to 5, 6 and 7.
			if (variante == 1) {
				tabellenColumns.addColumn(0, "createdt", -1, 97, 2, 1);
				tabellenColumns.addColumn(0, "createtime", -1, 74, 2, 2);
				tabellenColumns.addColumn(2, "updatetime", -1, 100, 2, 2);
				tabellenColumns.addColumn(2, "updatedt", -1, 100, 2, 1);
				tabellenColumns.addColumn(6, "ID", -1, 58, 2, 6, true);
				tabellenColumns.addColumn(7, "mitgliedsnummer", -1, 100, 2, 6);
				tabellenColumns.addColumn(8, "anrede", -1, 100, 2, 0);
				tabellenColumns.addColumn(9, "name1", -1, 138, 2, 0);
				tabellenColumns.addColumn(10, "name2", -1, 154, 2, 0);
				tabellenColumns.addColumn(11, "name3", -1, 140, 2, 0);
				tabellenColumns.addColumn(12, "kommentar", 7, 692, 2, 0);
				tabellenColumns.addColumn(14, "status", 5, 100, 2, 0);				
				tabellenColumns.addColumn(15, "datum", 6, 100, 2, 3);
				tabellenColumns.addColumn(16, "kurs", 0, 80, 2, 6);
				tabellenColumns.addColumn(17, "bezeichnung", 1, 276, 2, 0);
				tabellenColumns.addColumn(18, "ab", 2, 91, 2, 3);
				tabellenColumns.addColumn(19, "bis", 3, 91, 2, 3);
				tabellenColumns.addColumn(20, "kategorie", 4, 200, 2, 0);
			}

			// Replaces the stored entry, so the next call finds the matching version and skips
			// this rebuild.
			controller.getData().getTabellenSpalten().set(tabellenColumns);
		}

		// Sortierung
		TabellenSortierung tabellenSortierung = controller.getData().getTabellenSortierungen()
				.getTabellenSortierungNachTabNr(2532, variante);
		version = "1.04";
		// The sort order has its own version, compared the same way and independent of the column
		// version above.
		if (tabellenSortierung == null || !tabellenSortierung.getVersion().equals(version)) {

			TabellenSortierungsFeld[] sortspalten;
			
			// Both variants build the same single-field sort on field 0 with the flag false.
			if(variante == 0){
				sortspalten = new TabellenSortierungsFeld[1];
				sortspalten[0] = new TabellenSortierungsFeld(0, 3);
				tabellenSortierung = new TabellenSortierung(2532, variante, version, false, sortspalten);
			}
			if(variante == 1){
				sortspalten = new TabellenSortierungsFeld[1];
				sortspalten[0] = new TabellenSortierungsFeld(0, 3);
				tabellenSortierung = new TabellenSortierung(2532, variante, version, false, sortspalten);
			}
			controller.getData().getTabellenSortierungen().set(tabellenSortierung);
		}
				
	}

}
