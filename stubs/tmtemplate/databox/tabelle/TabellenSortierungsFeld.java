// Stand-in for the in-house framework class tmtemplate.databox.tabelle.TabellenSortierungsFeld: one
// sort key, a field index and its value type (same codes as TabellenColumns.addColumn's last argument).
package tmtemplate.databox.tabelle;

import java.io.Serializable;

public class TabellenSortierungsFeld implements Serializable {

	private static final long serialVersionUID = 1L;

	private final int feld, typ;

	public TabellenSortierungsFeld(int feld, int typ) {
		this.feld = feld;
		this.typ = typ;
	}

	public int getFeld() {
		return feld;
	}

	public int getTyp() {
		return typ;
	}
}
