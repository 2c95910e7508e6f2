/*
 * Builds or refreshes the stored column layout and sort order for table 2570 in variants 0, 1 and
 * 100. Each stored entry is replaced only when it is missing or its version string differs from
 * the one set here. Column layout and sort order are versioned separately, "1.03" and "1.04", so
 * either can be rebuilt without touching the other.
 */
package pridedex;

import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public final class PersonTabellenSetup {

	public static void initPersonTabelle(VereController controller, int tabbrw, int variante){
		// Spaltenbreiten
		String version;

		TabellenColumns tabellenColumns = controller.getData().getTabellenSpalten()
				.getTabellenColumnNachTabNr(2570, variante);
		version = "1.03";
		// Exact equality means any stored version other than "1.03" is discarded and rebuilt from
		// the calls below.
		if (tabellenColumns == null || !tabellenColumns.getVersion().equals(version)) {

			tabellenColumns = new TabellenColumns(2570, variante, version);
			// Variant 0 gives createdt, nummer, anrede, name1, name2, geburtsort, verfuegbar and
			// interne_notiz the third-argument values 0 to 7, in that order, and -1 to the rest.
			if(variante == 0){
				tabellenColumns.addColumn(0, "createtime", -1, 200, 2, 2);
				tabellenColumns.addColumn(0, "createdt", 0, 113, 2, 1);
				tabellenColumns.addColumn(2, "updatetime", -1, 200, 2, 2);
				tabellenColumns.addColumn(2, "updatedt", -1, 200, 2, 1);
				tabellenColumns.addColumn(4, "nummer", 1, 77, 2, 6);
				
				tabellenColumns.addColumn(5, "anrede", 2, 100, 2, 0);
				tabellenColumns.addColumn(6, "name1", 3, 192, 2, 0);
				tabellenColumns.addColumn(7, "name2", 4, 207, 2, 0);
				tabellenColumns.addColumn(8, "name3", -1, 100, 2, 0);
				tabellenColumns.addColumn(9, "geburtsdatum", -1, 100, 2, 3);
				tabellenColumns.addColumn(10, "geburtsort", 5, 175, 2, 0);
				
				tabellenColumns.addColumn(12, "interne_notiz", 7, 631, 2, 0);
				tabellenColumns.addColumn(13, "verfuegbar", 6, 100, 2, 5);
				
			}
			// Variant 1 keeps only nummer, anrede, name1 and name2, with third-argument values 0
			// to 3, and sets every other column to -1. It also uses smaller fourth-argument values
			// than variant 0 for nummer, name1 and name2.
			if (variante == 1) {
				tabellenColumns.addColumn(0, "createtime", -1, 200, 2, 2);
				tabellenColumns.addColumn(0, "createdt", -1, 113, 2, 1);
				tabellenColumns.addColumn(2, "updatetime", -1, 200, 2, 2);
				tabellenColumns.addColumn(2, "updatedt", -1, 200, 2, 1);
				tabellenColumns.addColumn(4, "nummer", 0, 65, 2, 6);
				tabellenColumns.addColumn(5, "anrede", 1, 100, 2, 0);
				tabellenColumns.addColumn(6, "name1", 2, 129, 2, 0);
				tabellenColumns.addColumn(7, "name2", 3, 147, 2, 0);
				tabellenColumns.addColumn(8, "name3", -1, 100, 2, 0);
				tabellenColumns.addColumn(9, "geburtsdatum", -1, 100, 2, 3);
				tabellenColumns.addColumn(10, "geburtsort", -1, 175, 2, 0);
				tabellenColumns.addColumn(12, "interne_notiz", -1, 631, 2, 0);
				tabellenColumns.addColumn(13, "verfuegbar", -1, 100, 2, 5);
			}
			// Variant 100 repeats the variant 0 column set call for call, so a change to one has
			// to be copied to the other to keep them alike.
			if (variante == 100) {
				tabellenColumns.addColumn(0, "createtime", -1, 200, 2, 2);
				tabellenColumns.addColumn(0, "createdt", 0, 113, 2, 1);
				tabellenColumns.addColumn(2, "updatetime", -1, 200, 2, 2);
				tabellenColumns.addColumn(2, "updatedt", -1, 200, 2, 1);
				tabellenColumns.addColumn(4, "nummer", 1, 77, 2, 6);
				
				tabellenColumns.addColumn(5, "anrede", 2, 100, 2, 0);
				tabellenColumns.addColumn(6, "name1", 3, 192, 2, 0);
				tabellenColumns.addColumn(7, "name2", 4, 207, 2, 0);
				tabellenColumns.addColumn(8, "name3", -1, 100, 2, 0);
				tabellenColumns.addColumn(9, "geburtsdatum", -1, 100, 2, 3);
				tabellenColumns.addColumn(10, "geburtsort", 5, 175, 2, 0);
				
				tabellenColumns.addColumn(12, "interne_notiz", 7, 631, 2, 0);
				tabellenColumns.addColumn(13, "verfuegbar", 6, 100, 2, 5);
				
			}
			controller.getData().getTabellenSpalten().set(tabellenColumns);
		}

		// Sortierung
		TabellenSortierung tabellenSortierung = controller.getData().getTabellenSortierungen()
				.getTabellenSortierungNachTabNr(2570, variante);
		version = "1.04";
		// The sort version "1.04" differs from the column version "1.03", and each is compared on
		// its own.
		if (tabellenSortierung == null || !tabellenSortierung.getVersion().equals(version)) {

			TabellenSortierungsFeld[] sortspalten;

			// All three variants sort on field 4 alone with the flag false; field 4 is the nummer
			// column in the layout above.
			if (variante == 0) {
				sortspalten = new TabellenSortierungsFeld[1];
				sortspalten[0] = new TabellenSortierungsFeld(4, 6);
				tabellenSortierung = new TabellenSortierung(2570, variante, version, false, sortspalten);
			}
			if (variante == 1) {
				sortspalten = new TabellenSortierungsFeld[1];
				sortspalten[0] = new TabellenSortierungsFeld(4, 6);
				tabellenSortierung = new TabellenSortierung(2570, variante, version, false, sortspalten);
			}
			if (variante == 100) {
				sortspalten = new TabellenSortierungsFeld[1];
				sortspalten[0] = new TabellenSortierungsFeld(4, 6);
				tabellenSortierung = new TabellenSortierung(2570, variante, version, false, sortspalten);
			}
		}
		// This call sits outside the version check, so the sort order is written back on every
		// call, whether it was rebuilt or read from storage.
		controller.getData().getTabellenSortierungen().set(tabellenSortierung);
	}
}
