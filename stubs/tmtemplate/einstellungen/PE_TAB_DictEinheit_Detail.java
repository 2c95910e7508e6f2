// Stand-in for the in-house framework class tmtemplate.einstellungen.PE_TAB_DictEinheit_Detail: the
// description of the units dictionary list (table 10040) for PE_TAB.
package tmtemplate.einstellungen;

import tmtemplate.Controller;

public class PE_TAB_DictEinheit_Detail extends PE_TAB_Dict_Combo_Detail {

	public PE_TAB_DictEinheit_Detail(Controller c) {
		super(c, c.s("einheiten"), 10040, 0, null);
	}
}
