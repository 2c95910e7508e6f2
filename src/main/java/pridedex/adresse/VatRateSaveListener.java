/*
 * Forwards each click on the panel's save button to VatRatePanel.save, ignoring the event itself.
 */
package pridedex.adresse;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class VatRateSaveListener implements ActionListener{
	private VatRatePanel panel;
	
	VatRateSaveListener(VatRatePanel panel){
		this.panel = panel;
	}
	
	public final void actionPerformed(ActionEvent e){
		panel.save();
		
	}

}
