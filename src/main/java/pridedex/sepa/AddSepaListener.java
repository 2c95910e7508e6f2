/*
 * Passes a button press on to its SepaPanel, which opens the add dialog; the listener keeps no
 * other state.
 */
package pridedex.sepa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AddSepaListener implements ActionListener
{
    private SepaPanel panel;
    
    AddSepaListener(SepaPanel panel)
    {
	this.panel = panel;
    }
    
    @Override
    public void actionPerformed(ActionEvent event)
    {
	panel.showAddDialog();
    }

}
