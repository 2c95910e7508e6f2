// Stand-in for the in-house framework interface tmtemplate.einstellungen.InterfaceEinstellungPanel:
// a settings page shown in the settings tree or in the picker dialog.
package tmtemplate.einstellungen;

import java.awt.Dimension;

import javax.swing.JPanel;

import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;

public interface InterfaceEinstellungPanel {
	void refreshForm();
	JPanel getPanel();
	String getPanelIconName();
	JPanel getDetailPanel();
	Object getCurrentEintrag();
	String getTitle();
	int save();
	void setmDialog(DialogEinstellungenDict d);
	void setFocusToFilter();
	Dimension getDialogSize();
}
