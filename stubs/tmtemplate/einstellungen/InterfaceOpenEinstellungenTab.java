// Stand-in for the in-house framework interface tmtemplate.einstellungen.InterfaceOpenEinstellungenTab:
// jumps to one entry of the settings tree (the key is the one EinstellungenTree.selectInJTree1 takes).
package tmtemplate.einstellungen;

public interface InterfaceOpenEinstellungenTab {
	void showEinstellungenTab(int listentyp);
}
