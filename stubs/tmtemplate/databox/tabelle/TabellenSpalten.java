// Stand-in for the framework object returned by tmtemplate.Data.getTabellenSpalten() (the project
// never names its type; the name is invented): the stored column layouts, keyed by (tabNr, kategorie).
package tmtemplate.databox.tabelle;

import java.util.Map;

public class TabellenSpalten {

	private final Map<String, TabellenColumns> map;
	private final Runnable speichern;

	/** map: the store's layouts; speichern: writes the store after a change. */
	public TabellenSpalten(Map<String, TabellenColumns> map, Runnable speichern) {
		this.map = map;
		this.speichern = speichern;
	}

	/** The stored layout, or null if there is none. */
	public TabellenColumns getTabellenColumnNachTabNr(int tabNr, int kategorie) {
		return map.get(tabNr + "/" + kategorie);
	}

	/** Stores or replaces the layout under its own (tabNr, kategorie). */
	public void set(TabellenColumns c) {
		if (c != null) {
			map.put(c.getTabNr() + "/" + c.getKategorie(), c);
			speichern.run();
		}
	}
}
