// Stand-in for the in-house framework interface tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail:
// describes one list (table, buttons, detail view, edit form). By default the list is not kept and
// the selection is not shown.
package tmtemplate.einstellungen.miListe;

import java.util.List;

import javax.swing.JPanel;

import tmtemplate.databox.DataboxZeile;

public interface InterfacePanelEinstellungen_Detail {
	JPanel getPanel();
	PanelEinstellungListeConfig getConfig();
	InterfacePanel_Edit getPanelEinstellung_Edit();
	default void setPanelTabelle(PanelEinstellungListe panel) {}
	default void showDataboxZeile(List<DataboxZeile> rows) {}
}
