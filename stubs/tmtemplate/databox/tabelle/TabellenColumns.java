// Stand-in for the in-house framework class tmtemplate.databox.tabelle.TabellenColumns: the column
// layout of one table view (tabNr, kategorie), stored with the data and versioned by the caller.
package tmtemplate.databox.tabelle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class TabellenColumns implements Serializable {

	private static final long serialVersionUID = 1L;

	/** One column: field index, header key, display position (-1 = hidden), width, alignment, type. */
	public static class Spalte implements Serializable {
		private static final long serialVersionUID = 1L;
		public final int feld, width, alignment, typ;
		public final String nameKey;
		public int position;

		Spalte(int feld, String nameKey, int position, int width, int alignment, int typ) {
			this.feld = feld;
			this.nameKey = nameKey;
			this.position = position;
			this.width = width;
			this.alignment = alignment;
			this.typ = typ;
		}
	}

	private final int tabNr, kategorie;
	private final String version;
	private final List<Spalte> spalten = new ArrayList<>();

	public TabellenColumns(int tabNr, int kategorie, String version) {
		this.tabNr = tabNr;
		this.kategorie = kategorie;
		this.version = version;
	}

	public String getVersion() {
		return version;
	}

	public int getTabNr() {
		return tabNr;
	}

	public int getKategorie() {
		return kategorie;
	}

	public void addColumn(int feld, String nameKey, int position, int width, int alignment, int typ) {
		spalten.add(new Spalte(feld, nameKey, position, width, alignment, typ));
	}

	/** As addColumn above; the flag's meaning is not visible from the callers, so nothing reads it. */
	public void addColumn(int feld, String nameKey, int position, int width, int alignment, int typ, boolean flag) {
		addColumn(feld, nameKey, position, width, alignment, typ);
	}

	/** All columns, shown or hidden, in the order they were added. */
	public List<Spalte> getSpalten() {
		return spalten;
	}

	/** The shown columns (position >= 0) in display order. */
	public List<Spalte> getSichtbareSpalten() {
		List<Spalte> l = new ArrayList<>();
		for (Spalte s : spalten) {
			if (s.position >= 0) {
				l.add(s);
			}
		}
		l.sort(Comparator.comparingInt(s -> s.position));
		return l;
	}

	/**
	 * Display text of a stored value of the given type: 1 = date part and 2 = time part of a
	 * timestamp "yyyy-MM-dd HH:mm:ss.f"; every other type (text, date dd.MM.yyyy, J/N, number,
	 * amount) is shown as stored.
	 */
	public static String formatWert(String v, int typ) {
		if (typ == 1 && v.length() >= 10 && v.charAt(4) == '-' && v.charAt(7) == '-') {
			return v.substring(8, 10) + "." + v.substring(5, 7) + "." + v.substring(0, 4);
		}
		if (typ == 2 && v.length() >= 19 && v.charAt(13) == ':') {
			return v.substring(11, 19);
		}
		return v;
	}
}
