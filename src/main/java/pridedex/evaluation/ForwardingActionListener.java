package pridedex.evaluation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/*
 * Purpose: Forward the action event to the owning InvoicesPanel
 */

final class ForwardingActionListener implements ActionListener {

	// attributes
	private InvoicesPanel owner;

	// constructor
	ForwardingActionListener(InvoicesPanel owner){
		this.owner = owner;
	}
	
	// methods
	@Override
	public final void actionPerformed(ActionEvent event) {
		// Every action event goes unchanged to the owner's saveAction; the listener holds no state
		// of its own beyond the owner reference.
		owner.loadData();
	}
}
