/*
 * Opens the participant edit dialog for the one selected row of a participant table. The dialog
 * gets a new ParticipantPanel built from the panel's controller and objectId, plus the detail
 * texts and change flag read from the parent course panel. It uses table id 2532 and reports back
 * through a PanelEditRefreshListener.
 */
package pridedex.termin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.DialogEinstellung_Edit;

final class PanelEditRowAction implements ActionListener {
    /* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public final void actionPerformed(ActionEvent actionevent) {
		int ai[] = this.table.getSelectedRows();
		// Any selection other than exactly one row is ignored.
		if(ai.length != 1)
			return;
		DataboxZeile databoxzeile = this.panel.tableModel.getObjNachIndex(ai[0]);
		// The parent's detail values are read at click time, so the dialog reflects the parent's
		// state at that moment.
		new DialogEinstellung_Edit(this.panel.controller, new ParticipantPanel(panel.controller, panel.objectId, null, 
				this.panel.parent.getDetailTitle(), this.panel.parent.getDetailSubtitle(), 
				this.panel.parent.getDetailLabel(),this.panel.parent.getDetailHint(), 
				this.panel.parent.getDetailFooter(),this.panel.parent.hasDetailChanges()), 2532, 0, new PanelEditRefreshListener(this), databoxzeile, null);
	}

	PanelEditRowAction(TeilnehmerPanel teilnehmerpanel, JTable jtable, JLabel jlabel) {
		this.panel = teilnehmerpanel;
		this.table = jtable;
		this.label = jlabel;
	}


///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
//	fields
///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////	
	final JTable table;	
	final JLabel label;
	/**
	 * These fields are read directly by PanelEditRefreshListener through its source reference.
	 */
	final TeilnehmerPanel panel;
}
