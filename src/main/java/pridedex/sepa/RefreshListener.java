/*
 * Lets the refresh button run AvailableBillingPanel.reload, which regenerates the entries, the
 * sum, the rows and the count.
 */
package pridedex.sepa;

final class RefreshListener implements java.awt.event.ActionListener
{
    private AvailableBillingPanel panel;
    
    RefreshListener(AvailableBillingPanel panel)
    {
	this.panel = panel;
    }
    
    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt)
    {
	panel.reload();
    }
}
