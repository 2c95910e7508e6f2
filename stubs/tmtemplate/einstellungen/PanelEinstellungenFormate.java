// Stand-in for the in-house framework class tmtemplate.einstellungen.PanelEinstellungenFormate: a settings page.
package tmtemplate.einstellungen;

import java.awt.Dimension;

import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;

public class PanelEinstellungenFormate extends JPanel implements InterfaceEinstellungPanel {

	private final Controller controller;

	public PanelEinstellungenFormate(Controller c) {
		controller = c;
	}

	public void refreshForm() {}
	public JPanel getPanel() { return this; }
	public String getPanelIconName() { return null; }
	public JPanel getDetailPanel() { return this; }
	public Object getCurrentEintrag() { return null; }
	public String getTitle() { return ""; }
	public int save() { return 0; }
	public void setmDialog(DialogEinstellungenDict d) {}
	public void setFocusToFilter() {}
	public Dimension getDialogSize() { return null; }
	public String toString() { return getTitle(); }
}
