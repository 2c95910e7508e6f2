/*
 * Keeps the panel's generate button enabled only while at least one table row is selected, and
 * re-reads the whole selection on every selection event.
 */
package pridedex.sepa;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class SepaSelectionListener implements ListSelectionListener
{
    private SepaPanel panel;
    
    SepaSelectionListener(SepaPanel panel)
    {
	this.panel = panel;
    }
    
    @Override
    public void valueChanged(ListSelectionEvent event)
    {
	int[] rows = panel.table.getSelectedRows();
	// An empty selection disables the button and stops here.
	if (rows.length == 0)
	{
	    panel.generateButton.setEnabled(false);
	    return;
	}
	
	panel.generateButton.setEnabled(true);

    }
    
}
