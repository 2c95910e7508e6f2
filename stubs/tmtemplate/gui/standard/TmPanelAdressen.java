// Stand-in for the in-house framework class tmtemplate.gui.standard.TmPanelAdressen: the addresses of
// one owner id: column 3 = type, 4 = name, 5 = addition, 6 = street, 7 = house number, 8 = postcode,
// 9 = city, 11 = country, 12 = "J" for the standard address (only one per owner).
package tmtemplate.gui.standard;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;

public class TmPanelAdressen extends TmPanelUnterTabelle {

	public TmPanelAdressen(Controller controller, int objId, int tab1, int var1, int tab2, int var2, int tab3, int var3) {
		super(controller, objId, tab1, var1, tab2, var2, tab3, var3);
	}

	@Override
	Feld[] felder() {
		return new Feld[] { new Feld(3, "art", TYP, false), new Feld(4, "name", WERT, true),
				new Feld(5, "zusatz", TEXT, false), new Feld(6, "strasse", TEXT, false),
				new Feld(7, "hausnummer", TEXT, false), new Feld(8, "plz", TEXT, false), new Feld(9, "ort", TEXT, false),
				new Feld(11, "land", LAND, false), new Feld(12, "standard", JN, false) };
	}

	@Override
	String[] standardTypen() {
		return new String[] { "privat", "geschaeftlich", "rechnungsadresse" };
	}

	/** A new standard address takes the mark from the owner's other addresses. */
	@Override
	void gespeichert(DataboxZeile row) {
		if (!row.get(12).equals("J")) {
			return;
		}
		for (DataboxZeile z : controller.getData().getTabelle(tab1, var1).getZeilen()) {
			if (z.getId() != row.getId() && z.get(0).equals(row.get(0)) && z.get(12).equals("J")) {
				z.set(12, "N");
				controller.getData().updateTabelle(tab1, z);
			}
		}
	}
}
