/*
 * Listens on the billing panel's settings button and holds that panel; its actionPerformed
 * performs no action.
 */
package pridedex.sepa;

final class SettingsListener implements java.awt.event.ActionListener
{
    private AvailableBillingPanel panel;
    
    SettingsListener(AvailableBillingPanel panel)
    {
	this.panel = panel;
    }
    
    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt)
    {
    }
}
