// Stand-in for the in-house framework class tmtemplate.gui.standard.TmPanelMerkmale: free features of
// one owner id: column 3 = feature, 4 = value, 5 = note.
package tmtemplate.gui.standard;

import tmtemplate.Controller;

public class TmPanelMerkmale extends TmPanelUnterTabelle {

	public TmPanelMerkmale(Controller controller, int objId, int tab1, int var1, int tab2, int var2, int tab3, int var3) {
		super(controller, objId, tab1, var1, tab2, var2, tab3, var3);
	}

	@Override
	Feld[] felder() {
		return new Feld[] { new Feld(3, "merkmal", TYP, true), new Feld(4, "wert", WERT, false),
				new Feld(5, "bemerkung", TEXT, false) };
	}
}
