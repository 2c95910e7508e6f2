// Stand-in for the in-house framework class tmtemplate.databox.DataboxZeile: one data row, an int id
// plus String fields addressed by an int index. An unset field reads "", and null is stored as "".
package tmtemplate.databox;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;

public class DataboxZeile implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	private transient String[] felder = new String[0];

	public String get(int feld) {
		return feld >= 0 && feld < felder.length && felder[feld] != null ? felder[feld] : "";
	}

	public void set(int feld, String wert) {
		if (feld >= felder.length) {
			felder = Arrays.copyOf(felder, feld + 1);
		}
		felder[feld] = wert == null ? "" : wert;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	/** Takes over every field of the other row, not its id. */
	public void uebernehmen(DataboxZeile quelle) {
		felder = quelle.felder.clone();
	}

	/** Compact stored form of the fields (much faster than default serialization of a String array). */
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();
		out.writeInt(felder.length);
		for (String f : felder) {
			byte[] b = (f == null ? "" : f).getBytes(StandardCharsets.UTF_8);
			out.writeInt(b.length);
			out.write(b);
		}
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		felder = new String[in.readInt()];
		for (int i = 0; i < felder.length; i++) {
			byte[] b = new byte[in.readInt()];
			in.readFully(b);
			felder[i] = new String(b, StandardCharsets.UTF_8);
		}
	}

	/** The shown values of this row in the column layout (tabNr, kategorie), joined by blanks. */
	public String getAlleWerte(Controller c, int tabNr, int kategorie) {
		StringBuilder sb = new StringBuilder();
		TabellenColumns tc = c.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabNr, kategorie);
		if (tc != null) {
			for (TabellenColumns.Spalte s : tc.getSichtbareSpalten()) {
				sb.append(TabellenColumns.formatWert(get(s.feld), s.typ)).append(' ');
			}
		}
		else {
			for (int i = 0; i < felder.length; i++) {
				sb.append(get(i)).append(' ');
			}
		}
		return sb.toString().trim();
	}
}
