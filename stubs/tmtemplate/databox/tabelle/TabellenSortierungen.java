// Stand-in for the framework object returned by tmtemplate.Data.getTabellenSortierungen() (the project
// never names its type; the name is invented): the stored sort orders, keyed by (tabNr, kategorie).
package tmtemplate.databox.tabelle;

import java.util.Map;

public class TabellenSortierungen {

	private final Map<String, TabellenSortierung> map;
	private final Runnable speichern;

	/** map: the store's sort orders; speichern: writes the store after a change. */
	public TabellenSortierungen(Map<String, TabellenSortierung> map, Runnable speichern) {
		this.map = map;
		this.speichern = speichern;
	}

	/** The stored sort order, or null if there is none. */
	public TabellenSortierung getTabellenSortierungNachTabNr(int tabNr, int kategorie) {
		return map.get(tabNr + "/" + kategorie);
	}

	/** Stores or replaces the sort order under its own (tabNr, kategorie); null is ignored. */
	public void set(TabellenSortierung s) {
		if (s != null) {
			map.put(s.getTabNr() + "/" + s.getKategorie(), s);
			speichern.run();
		}
	}
}
