/*
 * Opens an AppointmentDialog for a new entry, filled from the owning TerminPanel's state. It
 * passes terminId, raumId and the kursleiter fields, plus the current contents of beginnField,
 * endeField, nummerField, bezeichnungField and both combo boxes. A NewEntryRefreshListener built
 * from this action handles the dialog's update.
 */
package pridedex.termin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JTable;

import tmtemplate.tmUtils.TmUtils;

final class NewEntryAction implements ActionListener {
    /* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public final void actionPerformed(ActionEvent actionevent) {
		// All values are read when the button is clicked, so the dialog shows what the form holds
		// at that moment. Combo values come through TmUtils.getComboValue.
		AppointmentDialog tmappointmentdialog = new AppointmentDialog(this.owner.controller, new NewEntryRefreshListener(this), owner.terminId, owner.raumId, TmUtils.getComboValue(owner.raumCombo), owner.kursleiterId, owner.kursleiterAnrede, owner.kursleiterNachname, owner.kursleiterVorname, owner.kursleiterExtra, owner.beginnField.getText(), owner.endeField.getText(), owner.nummerField.getText(), owner.bezeichnungField.getText(), TmUtils.getComboValue(owner.kategorieCombo));
		tmappointmentdialog.setVisible(true);
	}

	NewEntryAction(TerminPanel terminPanel, JTable jtable, JLabel jlabel) {
		this.owner = terminPanel;
		this.table = jtable;
		this.label = jlabel;
	}


///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
//	fields
///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////	
	final JTable table;
	/**
	 * The table and label are not used here; NewEntryRefreshListener reads them through its source
	 * reference.
	 */
	final JLabel label;
	final TerminPanel owner;	
}
