// Stand-in for the in-house framework class tmtemplate.databox.tabelle.TabellenSortierung: the sort
// order of one table view (tabNr, kategorie), stored with the data and versioned by the caller.
// Rows are sorted ascending by the fields in turn; the boolean is kept as given (its meaning is not
// visible from the callers, so it does not change the order).
package tmtemplate.databox.tabelle;

import java.io.Serializable;
import java.text.Collator;
import java.util.Comparator;

import tmtemplate.databox.DataboxZeile;

public class TabellenSortierung implements Serializable {

	private static final long serialVersionUID = 1L;

	private final int tabNr, kategorie;
	private final String version;
	private final boolean flag;
	private final TabellenSortierungsFeld[] felder;

	public TabellenSortierung(int tabNr, int kategorie, String version, boolean flag, TabellenSortierungsFeld[] felder) {
		this.tabNr = tabNr;
		this.kategorie = kategorie;
		this.version = version;
		this.flag = flag;
		this.felder = felder == null ? new TabellenSortierungsFeld[0] : felder;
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

	public boolean getFlag() {
		return flag;
	}

	/** Orders rows by the sort fields: dates (type 3, dd.MM.yyyy), numbers (6) and amounts (7) by value, others as text. */
	public Comparator<DataboxZeile> getComparator() {
		Collator col = Collator.getInstance();
		col.setStrength(Collator.SECONDARY);
		return (a, b) -> {
			for (TabellenSortierungsFeld f : felder) {
				String va = a.get(f.getFeld()), vb = b.get(f.getFeld());
				Double na = wert(va, f.getTyp()), nb = wert(vb, f.getTyp());
				int r;
				if (na != null && nb != null) {
					r = Double.compare(na, nb);
				}
				else if (na != null || nb != null) {
					r = na == null ? -1 : 1;
				}
				else {
					r = col.compare(va, vb);
				}
				if (r != 0) {
					return r;
				}
			}
			return 0;
		};
	}

	/** Numeric sort value of a date, number or amount; null for text types and unreadable values. */
	static Double wert(String v, int typ) {
		try {
			v = v.trim();
			if (typ == 3) {
				String[] t = v.split("\\.");
				if (t.length != 3) {
					return null;
				}
				return Double.valueOf(Integer.parseInt(t[2]) * 10000 + Integer.parseInt(t[1]) * 100 + Integer.parseInt(t[0]));
			}
			if (typ == 6 || typ == 7) {
				if (v.contains(",")) {
					v = v.replace(".", "").replace(',', '.');
				}
				return Double.valueOf(v.replace(" ", ""));
			}
		}
		catch (NumberFormatException e) {
			// unreadable: sorted as text before the readable values
		}
		return null;
	}
}
