// Stand-in for the in-house framework class tmtemplate.databox.Databox_Combobox_Anrede: the settings
// page of the salutation dictionary (table 10015).
package tmtemplate.databox;

import tmtemplate.Controller;
import tmtemplate.einstellungen.InterfaceEinstellungPanel;
import tmtemplate.einstellungen.PE_TAB_Dict_Combo_Detail;
import tmtemplate.einstellungen.miListe.PE_TAB;

public class Databox_Combobox_Anrede {

	public static InterfaceEinstellungPanel getDictAnrede(Controller c) {
		return new PE_TAB(c, new PE_TAB_Dict_Combo_Detail(c, c.s("anrede"), 10015, 0, "16_16/user_16.png"), null);
	}
}
