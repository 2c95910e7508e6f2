/*
 * Forwards each click on the panel's save button to InvoiceTextPanel.save, ignoring the event
 * itself.
 */
package pridedex.adresse;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InvoiceTextSaveListener implements ActionListener{
	private InvoiceTextPanel panel;
	
	InvoiceTextSaveListener(InvoiceTextPanel panel){
		this.panel = panel;
	}
	
	public final void actionPerformed(ActionEvent e){
		panel.save();
	}
}
