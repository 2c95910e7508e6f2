/*
 * Builds or refreshes the stored column layout and sort order for table 2540 in variants 0 and 1.
 * When the layout is rebuilt and the table has no rows, it also seeds three default rooms. Each
 * part is replaced only when missing or when its version string differs from the one given here.
 * The rows come from createRaumZeile, which fills a new data row obtained from the controller.
 */
package pridedex;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxTabelle;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;
import tmtemplate.tmUtils.TmTimestamp;

public final class RaumTabellenSetup {

	public static void initRaumTabelle(VereController controller, int tabbrw, int variante){
		// Spaltenbreiten
		String version;

		TabellenColumns tabellenColumns = controller.getData().getTabellenSpalten()
				.getTabellenColumnNachTabNr(2540, variante);
		version = "1.01";
		if (tabellenColumns == null || !tabellenColumns.getVersion().equals(version)) {

			tabellenColumns = new TabellenColumns(2540, variante, version);
			if(variante == 0){
				tabellenColumns.addColumn(0, "createdt", -1, 97, 2, 1);
				tabellenColumns.addColumn(0, "createtime", -1, 74, 2, 2);
				tabellenColumns.addColumn(2, "updatedt", -1, 100, 2, 1);
				tabellenColumns.addColumn(2, "updatetime", -1, 100, 2, 2);
				tabellenColumns.addColumn(4, "nummer", 0, 75, 2, 6);
				tabellenColumns.addColumn(5, "bezeichnung", 1, 207, 2, 0);
				tabellenColumns.addColumn(6, "personenanzahl", 2, 124, 2, 6);
				tabellenColumns.addColumn(7, "beschreibung", 4, 698, 2, 0);
				tabellenColumns.addColumn(8, "fuer_reservierungen_verfuegbar", 3, 133, 2, 5);
			}
			// Variant 1 sets beschreibung and fuer_reservierungen_verfuegbar to -1 and changes the
			// fourth-argument values of bezeichnung, personenanzahl and those two columns.
			if (variante == 1) {
				tabellenColumns.addColumn(0, "createdt", -1, 97, 2, 1);
				tabellenColumns.addColumn(0, "createtime", -1, 74, 2, 2);
				tabellenColumns.addColumn(2, "updatedt", -1, 100, 2, 1);
				tabellenColumns.addColumn(2, "updatetime", -1, 100, 2, 2);
				tabellenColumns.addColumn(4, "nummer", 0, 75, 2, 6);
				tabellenColumns.addColumn(5, "bezeichnung", 1, 256, 2, 0);
				tabellenColumns.addColumn(6, "personenanzahl", 2, 111, 2, 6);
				tabellenColumns.addColumn(7, "beschreibung", -1, 207, 2, 0);
				tabellenColumns.addColumn(8, "fuer_reservierungen_verfuegbar", -1, 207, 2, 5);
			}

			controller.getData().getTabellenSpalten().set(tabellenColumns);

			// Defaulträume
			DataboxTabelle rTab = controller.getData().getTabelle(2540, variante);
			// The emptiness check keeps a rebuild from adding a second set of default rooms to a
			// table that already has rows.
			if (rTab.getZeilen().isEmpty()) {
				// Init die Räume
				DataboxZeile r = createRaumZeile(controller, 1);
				controller.getData().add(2540, r);
				DataboxZeile r1 = createRaumZeile(controller, 2);
				controller.getData().add(2540, r1);
				DataboxZeile r2 = createRaumZeile(controller, 3);
				controller.getData().add(2540, r2);
			}
		}

		// Sortierung
		TabellenSortierung tabellenSortierung = controller.getData().getTabellenSortierungen()
				.getTabellenSortierungNachTabNr(2540, variante);
		version = "1.04";
		if (tabellenSortierung == null || !tabellenSortierung.getVersion().equals(version)) {

			TabellenSortierungsFeld[] sortspalten;

			if(variante == 0){
				sortspalten = new TabellenSortierungsFeld[1];
				sortspalten[0] = new TabellenSortierungsFeld(4, 6);
				tabellenSortierung = new TabellenSortierung(2540, variante, version, false, sortspalten);
			}
			if(variante == 1){
				sortspalten = new TabellenSortierungsFeld[1];
				sortspalten[0] = new TabellenSortierungsFeld(4, 6);
				tabellenSortierung = new TabellenSortierung(2540, variante, version, false, sortspalten);
			}
			controller.getData().getTabellenSortierungen().set(tabellenSortierung);
		}
	}

	/**
	 * Fills a new row by field index, and each index matches the first addColumn argument of the
	 * same-named column. Fields 0 and 2 get the current timestamp, 4 the number as text, 5 the
	 * result of controller.s("raum") plus a space and the number, 6 "20" for personenanzahl, 7 an
	 * empty beschreibung and 8 "J". For nr 2, field 4 holds "2" and field 5 ends in " 2".
	 */
	private static DataboxZeile createRaumZeile(Controller controller, int nr) {
		DataboxZeile r = controller.newDto();
		r.set(0, TmTimestamp.getCurTimeStamp());
		r.set(2, TmTimestamp.getCurTimeStamp());
		r.set(4, "" + nr);
		r.set(5, controller.s("raum") + " " + nr);
		r.set(6, "20");
		r.set(7, "");
		r.set(8, "J");
		return r;
	}

}
