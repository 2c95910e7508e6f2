// Stand-in for the in-house framework class tmtemplate.databox.DataboxTabelle: the rows of one table,
// as returned by Data.getTabelle (a snapshot list holding the live row objects).
package tmtemplate.databox;

import java.util.List;

public class DataboxTabelle {

	private final List<DataboxZeile> zeilen;

	public DataboxTabelle(List<DataboxZeile> zeilen) {
		this.zeilen = zeilen;
	}

	public List<DataboxZeile> getZeilen() {
		return zeilen;
	}

	/** The first row whose field feld equals wert, or null. */
	public DataboxZeile suchen(int feld, String wert) {
		for (DataboxZeile z : zeilen) {
			if (z.get(feld).equals(wert)) {
				return z;
			}
		}
		return null;
	}

	/** The row with the decimal id given as text, or null. */
	public DataboxZeile getObjById(String id) {
		int i;
		try {
			i = Integer.parseInt(id == null ? "" : id.trim());
		}
		catch (NumberFormatException e) {
			return null;
		}
		for (DataboxZeile z : zeilen) {
			if (z.getId() == i) {
				return z;
			}
		}
		return null;
	}
}
