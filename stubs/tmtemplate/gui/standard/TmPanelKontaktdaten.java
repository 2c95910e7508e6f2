// Stand-in for the in-house framework class tmtemplate.gui.standard.TmPanelKontaktdaten: the contact
// data (phone, e-mail, ...) of one owner id: column 3 = type, 4 = value, 5 = note.
package tmtemplate.gui.standard;

import tmtemplate.Controller;

public class TmPanelKontaktdaten extends TmPanelUnterTabelle {

	public TmPanelKontaktdaten(Controller controller, int objId, int tab1, int var1, int tab2, int var2, int tab3, int var3) {
		super(controller, objId, tab1, var1, tab2, var2, tab3, var3);
	}

	@Override
	Feld[] felder() {
		return new Feld[] { new Feld(3, "art", TYP, true), new Feld(4, "kontakt", WERT, true),
				new Feld(5, "bemerkung", TEXT, false) };
	}

	@Override
	String[] standardTypen() {
		return new String[] { "telefon", "e-mail", "mobil", "fax", "internetseite" };
	}
}
