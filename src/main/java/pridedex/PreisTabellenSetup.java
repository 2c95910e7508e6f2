/*
 * Builds or refreshes the stored column layout and sort order for table 2550. Each is replaced
 * only when missing or when its version string differs from the one given here. Columns are
 * defined for variant 0, and sort orders for variants 0 and 12.
 */
package pridedex;

import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public final class PreisTabellenSetup {

	public static void initPreisTabelle(VereController controller, int tabbrw, int variante){
		// Spaltenbreiten
		String version;

		TabellenColumns tabellenColumns = controller.getData().getTabellenSpalten()
				.getTabellenColumnNachTabNr(2550, variante);
		version = "1.01";
		if (tabellenColumns == null || !tabellenColumns.getVersion().equals(version)) {

			tabellenColumns = new TabellenColumns(2550, variante, version);

			// Only variant 0 gets columns; for any other variant the new, empty column set is
			// still stored under version "1.01".
			if (variante == 0) {

				tabellenColumns.addColumn(0, "ab", 0, 90, 2, 3);
				tabellenColumns.addColumn(1, "bis", 1, 90, 2, 3);
				tabellenColumns.addColumn(2, "preis", 2, 87, 2, 7);
				tabellenColumns.addColumn(4, "typ", 3, 200, 2, 0);
				
				// The anrede to name3 columns take third-argument values 10 to 13, higher than the
				// columns added after them in this block, so call order and those values need not
				// match.
				tabellenColumns.addColumn(6, "anrede", 10, 84, 2, 0);
				tabellenColumns.addColumn(7, "name1", 11, 100, 2, 0);
				tabellenColumns.addColumn(8, "name2", 12, 107, 2, 0);
				tabellenColumns.addColumn(9, "name3", 13, 114, 2, 0);
				
				tabellenColumns.addColumn(10, "mitgliedsnummer", 4, 117, 2, 6);
				
				tabellenColumns.addColumn(11, "tarif", 5, 69, 2, 6);
				tabellenColumns.addColumn(12, "tarifbezeichnung", 6, 159, 2, 0);
				
				tabellenColumns.addColumn(15, "kurs", 7, 57, 2, 0);
				tabellenColumns.addColumn(16, "bezeichnung", 8, 101, 2, 0);
				tabellenColumns.addColumn(17, "kategorie", 9, 139, 2, 0);
			}

			controller.getData().getTabellenSpalten().set(tabellenColumns);
		}

		// Sortierung
		TabellenSortierung tabellenSortierung = controller.getData().getTabellenSortierungen()
				.getTabellenSortierungNachTabNr(2550, variante);
		version = "1.04";
		if (tabellenSortierung == null || !tabellenSortierung.getVersion().equals(version)) {

			TabellenSortierungsFeld[] sortspalten;

			// Variant 0 sorts on field 0 and then field 1, which are ab followed by bis in the
			// layout above.
			if (variante == 0) {
				sortspalten = new TabellenSortierungsFeld[2];

				sortspalten[0] = new TabellenSortierungsFeld(0, 3);
				sortspalten[1] = new TabellenSortierungsFeld(1, 3);
				tabellenSortierung = new TabellenSortierung(2550, variante, version, false, sortspalten);
			}
			// Variant 12 sorts on field 13 alone and is the only one here that passes true as the
			// fourth constructor argument.
			if (variante == 12) {
				sortspalten = new TabellenSortierungsFeld[1];
				sortspalten[0] = new TabellenSortierungsFeld(13, 6);
				tabellenSortierung = new TabellenSortierung(2550, variante, version, true, sortspalten);
			}
			controller.getData().getTabellenSortierungen().set(tabellenSortierung);
		}

	}


}
