/*
 * Opens a member list as a pick dialog for the ParticipantPanel. A new MemberListPanel is
 * configured through its list config to table variant 1 and sized 800 by 700. The detail view,
 * filter 2 and the create, edit, delete, Dubl, PDF, print, export and refresh buttons are all
 * hidden. The panel is wrapped in a DialogEinstellungenDict whose listener copies the chosen entry
 * into the form via fillGui.
 */
package pridedex.termin;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import pridedex.editor.MemberListPanel;

final class SelectParticipantListener implements ActionListener {
	private ParticipantPanel panel;

	SelectParticipantListener(ParticipantPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent actionEvent) {
		// A fresh list panel is built on every click and uses the participant panel's controller.
		MemberListPanel memberListPanel = new MemberListPanel(
				this.panel.controller);
		PanelEinstellungListeConfig config =
			((InterfacePanelEinstellungen_Detail) memberListPanel).getConfig();
		config.setPanelDetailHide(true);
		config.setTabellenVariante(1);
		config.setPanelDetailHide(true);
		config.setButtonCreateHide(true);
		config.setButtonEditHide(true);
		config.setButtonDeleteHide(true);
		config.setButtonDublHide(true);
		config.setButtonPDFHide(true);
		config.setButtonPrintHide(true);
		config.setButtonExportHide(true);
		config.setButtonRefreshHide(true);
		config.setFilter2Hide(true);
		config.setDialogSize(new Dimension(800, 700));
		DialogEinstellungenDict dialog = new DialogEinstellungenDict(
				this.panel.controller, new PE_TAB(this.panel.controller,
						memberListPanel, null),
				new ParticipantSelectionListener(this.panel));

		dialog.setVisible(true);
	}
}
