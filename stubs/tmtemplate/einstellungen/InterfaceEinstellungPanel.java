// Stand-in for the in-house framework interface tmtemplate.einstellungen.InterfaceEinstellungPanel:
// a settings page shown in the settings tree or in the picker dialog. The defaults fit a page without
// icon, current entry, picker behaviour or dialog size of its own.
package tmtemplate.einstellungen;

import java.awt.Dimension;

import javax.swing.JPanel;

import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;

public interface InterfaceEinstellungPanel {
	void refreshForm();
	JPanel getPanel();
	default String getPanelIconName() { return null; }
	JPanel getDetailPanel();
	default Object getCurrentEintrag() { return null; }
	String getTitle();
	int save();
	default void setmDialog(DialogEinstellungenDict d) {}
	default void setFocusToFilter() {}
	default Dimension getDialogSize() { return null; }
}
