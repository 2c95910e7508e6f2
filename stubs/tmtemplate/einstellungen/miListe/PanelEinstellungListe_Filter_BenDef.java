// Stand-in for the in-house framework class tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef:
// a user-defined row filter. Its conditions are combined with AND; lists read it at each reload.
package tmtemplate.einstellungen.miListe;

import java.util.ArrayList;
import java.util.List;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;

public class PanelEinstellungListe_Filter_BenDef {

	/** Kind of addBedingung(feld, wert, art) that keeps rows whose field differs from wert. */
	public static final int UNGLEICH = 5;

	private static class Bedingung {
		final int feld, art;
		final String wert;
		final List<String> werte;

		Bedingung(int feld, String wert, int art, List<String> werte) {
			this.feld = feld;
			this.wert = wert == null ? "" : wert;
			this.art = art;
			this.werte = werte;
		}

		boolean passt(DataboxZeile z) {
			String v = feld == -1 ? String.valueOf(z.getId()) : z.get(feld);
			if (werte != null) {
				return werte.contains(v);
			}
			return art == UNGLEICH ? !v.equals(wert) : v.equals(wert);
		}
	}

	private final List<Bedingung> bedingungen = new ArrayList<>();

	public PanelEinstellungListe_Filter_BenDef(Controller c) {
	}

	/** Keeps rows whose field feld equals wert. */
	public void addBedingung(int feld, String wert) {
		bedingungen.add(new Bedingung(feld, wert, 0, null));
	}

	/** Kind 5 (UNGLEICH) keeps rows whose field feld differs from wert; every other kind tests equality. */
	public void addBedingung(int feld, String wert, int art) {
		bedingungen.add(new Bedingung(feld, wert, art, null));
	}

	/** Keeps rows whose field feld (feld -1: the row id) is one of the given values; an empty list keeps none. */
	public void addBedingung(int feld, List werte) {
		List<String> l = new ArrayList<>();
		for (Object o : werte) {
			l.add(String.valueOf(o));
		}
		bedingungen.add(new Bedingung(feld, null, 0, l));
	}

	public void removeAllBedingungen() {
		bedingungen.clear();
	}

	/** True if the row meets every condition. */
	public boolean matches(DataboxZeile z) {
		for (Bedingung b : bedingungen) {
			if (!b.passt(z)) {
				return false;
			}
		}
		return true;
	}
}
