/*
 * Handles the create button: regenerates the entries and the sum, asks for confirmation, and on
 * Yes generates invoices through InvoiceGenerator and reloads the panel.
 */
package pridedex.sepa;

import javax.swing.JOptionPane;

import pridedex.billing.InvoiceGenerator;
import pridedex.billing.PaymentSchedule;

import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.tmUtils.TmZahl;

final class CreateBillingListener implements java.awt.event.ActionListener
{
    private AvailableBillingPanel panel;
    
    CreateBillingListener(AvailableBillingPanel panel)
    {
	this.panel = panel;
    }
    
    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt)
    {
	PaymentSchedule.generateEntries(this.panel.controller);
	
	this.panel.updateSum();
	
	int antwort = JOptionPane.showConfirmDialog(null,
		this.panel.controller.s("wollen_sie_wirklich_rechnungen_erstellen"),
		this.panel.controller.s("bestaetigung"),
		JOptionPane.YES_NO_OPTION);
	
	// YES_OPTION and OK_OPTION are both 0, so Yes continues; No or closing the dialog only
	// refreshes the table and the count before returning.
	if (antwort != JOptionPane.OK_OPTION)
	{
	    TmTabelle.refreshTabelle(this.panel.tableModel, null, this.panel.table);
	    this.panel.countLabel.setText("[" + TmZahl.getZahlToString(this.panel.controller, this.panel.table.getRowCount()) + "]");
	    return;
	}
	
	InvoiceGenerator.generateInvoices(this.panel.controller);
	this.panel.reload();
    }
}
