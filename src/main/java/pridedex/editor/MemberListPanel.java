package pridedex.editor;

import java.util.List;

import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;

/**
 * Member picker over table 2500. The callers hide the buttons and the detail part and receive the
 * chosen row through the dictionary dialog.
 */
public final class MemberListPanel extends JPanel implements InterfacePanelEinstellungen_Detail {

	private Controller controller;
	private PanelEinstellungListe listPanel;
	/**
	 * The config is built in the field initializer, so getConfig never returns null.
	 */
	private PanelEinstellungListeConfig config = new PanelEinstellungListeConfig();
	private DataboxZeile currentRow;

	public MemberListPanel(Controller controller) {
		this.controller = controller;

		this.config.setJtreeName(this.controller.s("teilnehmer"));
		this.config.setJtreeIcon("16_16/user_16.png");
		// This uses the same table and variant as the journal.
		this.config.setTabelleNummer(2500);
		this.config.setTabellenVariante(0);
		//nur 1 Datensatz waehlen
		this.config.setMultiSelect(false);
		//kein Detailpanel
		this.config.setPanelDetailHide(true);
	}

	/** Nur Auswahl: Anlegen und Bearbeiten sind bei allen Aufrufern ausgeblendet. */
	public final InterfacePanel_Edit getPanelEinstellung_Edit() {
		return null;
	}

	/** Liefert das eigentliche Panel. */
	public final JPanel getPanel() {
		return this;
	}

	/** Liefert die Konfiguration */
	@Override
	public final PanelEinstellungListeConfig getConfig() {
		return this.config;
	}

	/** Merkt sich die Referenz auf das Listen-Panel. */
	public final void setPanelTabelle(final PanelEinstellungListe panel) {
		this.listPanel = panel;
	}

	/** Merkt sich die erste gewaehlte Zeile. */
	public final void showDataboxZeile(List<DataboxZeile> l) {
		// The row becomes null when the list is empty. Only the first row is kept, since
		// multi-select is off.
		this.currentRow = l.isEmpty() ? null : l.get(0);
	}
}
