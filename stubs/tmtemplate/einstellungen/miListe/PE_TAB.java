// Stand-in for the in-house framework class tmtemplate.einstellungen.miListe.PE_TAB: a settings page that
// shows one list (PanelEinstellungListe) built from an InterfacePanelEinstellungen_Detail. Shown in the
// settings tree, or in DialogEinstellungenDict, where the selected row is the page's current entry.
package tmtemplate.einstellungen.miListe;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.einstellungen.InterfaceEinstellungPanel;

public class PE_TAB extends JPanel implements InterfaceEinstellungPanel {

	private final InterfacePanelEinstellungen_Detail detail;
	private final PanelEinstellungListe liste;

	/** filter: conditions on the rows (or null), held by reference. */
	public PE_TAB(Controller c, InterfacePanelEinstellungen_Detail d, PanelEinstellungListe_Filter_BenDef filter) {
		super(new BorderLayout());
		detail = d;
		liste = new PanelEinstellungListe(c, d, filter);
		d.setPanelTabelle(liste);
		add(liste, BorderLayout.CENTER);
	}

	public PanelEinstellungListe getListe() {
		return liste;
	}

	/** Reloads the list. */
	public void refreshForm() {
		liste.refreshTabelle(liste.getSelectedZeile());
	}

	public JPanel getPanel() {
		return this;
	}

	public String getPanelIconName() {
		return detail.getConfig().getJtreeIcon();
	}

	public JPanel getDetailPanel() {
		return detail.getPanel();
	}

	/** The selected row (a DataboxZeile), or null. */
	public Object getCurrentEintrag() {
		return liste.getSelectedZeile();
	}

	public String getTitle() {
		return detail.getConfig().getJtreeName();
	}

	/** The list stores each row itself. */
	public int save() {
		return 0;
	}

	/** In a picker dialog, double-click and Enter in the list accept the row. */
	public void setmDialog(DialogEinstellungenDict d) {
		liste.setUebernehmen(d::uebernehmen);
	}

	public void setFocusToFilter() {
		liste.focusFilter();
	}

	public Dimension getDialogSize() {
		return detail.getConfig().getDialogSize();
	}

	@Override
	public String toString() {
		return getTitle();
	}
}
