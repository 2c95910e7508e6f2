/*
 * Given to the settings tree so it can bring the settings tab to the front and then select the
 * entry for the given list type.
 */
package pridedex.ui;

import tmtemplate.einstellungen.InterfaceOpenEinstellungenTab;

public final class SettingsTabOpener implements InterfaceOpenEinstellungenTab {

	private MainFrame parent;
	
	SettingsTabOpener(MainFrame parent) {
		this.parent = parent;
	}

	public final void showEinstellungenTab(int listentyp) {
		this.parent.tabs.setSelectedComponent(this.parent.panelEinstellungen);
		this.parent.selectSettingsEntry(listentyp);
	}


}
