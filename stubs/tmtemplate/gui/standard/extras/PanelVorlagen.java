// Stand-in for the in-house framework class tmtemplate.gui.standard.extras.PanelVorlagen: the
// settings page where the registered document templates are edited.
package tmtemplate.gui.standard.extras;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.einstellungen.InterfaceEinstellungPanel;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;

public class PanelVorlagen extends JPanel implements InterfaceEinstellungPanel {

	private final Controller controller;

	public PanelVorlagen(Controller controller) {
		super(new BorderLayout());
		this.controller = controller;
	}

	@Override
	public void refreshForm() {
	}

	@Override
	public JPanel getPanel() {
		return this;
	}

	@Override
	public String getPanelIconName() {
		return "16_16/vorlagen16.png";
	}

	@Override
	public JPanel getDetailPanel() {
		return this;
	}

	@Override
	public Object getCurrentEintrag() {
		return null;
	}

	@Override
	public String getTitle() {
		return controller.s("vorlagen");
	}

	@Override
	public int save() {
		return 0;
	}

	@Override
	public void setmDialog(DialogEinstellungenDict d) {
	}

	@Override
	public void setFocusToFilter() {
	}

	@Override
	public Dimension getDialogSize() {
		return null;
	}

	@Override
	public String toString() {
		return getTitle();
	}
}
