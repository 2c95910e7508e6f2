/*
 * The refresh callback used when TeilnehmerPanel.openNewParticipantDialog creates a participant.
 * It saves through the panel's edit panel, reloads the whole table with no target row, and updates
 * the count label. Unlike PanelEditRefreshListener, it holds its own table and label and ignores
 * the row handed to the callback.
 */
package pridedex.termin;

import javax.swing.JLabel;
import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.tmUtils.TmZahl;

final class PanelTableRefreshListener implements TabellenRefreshListener {
    /* (non-Javadoc)
	 * @see tmtemplate.databox.tabelle.TabellenRefreshListener#refreshTabelle(tmtemplate.databox.DataboxZeile)
	 */
	public final void refreshTabelle(DataboxZeile databoxzeile) {
		// The cast throws ClassCastException if the panel's edit panel is not a CourseEditPanel.
		InterfacePanel_Edit interfacepanel_edit = this.panel.editPanel;
		((CourseEditPanel)interfacepanel_edit).save();
		TmTabelle.refreshTabelle(this.panel.tableModel, null, this.table);
		// Without a label, only the table is refreshed.
		if(this.label != null)
			this.label.setText("[" + TmZahl.getZahlToString(this.panel.controller, this.table.getRowCount()) + "]");
	}

	PanelTableRefreshListener(TeilnehmerPanel teilnehmerpanel, JTable jtable, JLabel jlabel) {
		this.panel = teilnehmerpanel;
		this.table = jtable;
		this.label = jlabel;
	}


	private JTable table;	
	private JLabel label;
	private TeilnehmerPanel panel;
}
