/*
 * Opens a tab for the one selected row of the billing table, and uses column 3 of that row to
 * decide which tab.
 */
package pridedex.sepa;

import pridedex.ui.MainFrame;

import tmtemplate.databox.DataboxZeile;

final class DetailsListener implements java.awt.event.ActionListener
{
    private AvailableBillingPanel panel;

    DetailsListener(AvailableBillingPanel panel)
    {
	this.panel = panel;
    }

    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt)
    {
	int[] rows = panel.table.getSelectedRows();
	// If zero rows or more than one row are selected, an error is shown and nothing opens.
	if (rows.length != 1)
	{
	    panel.controller.showFehler(
		panel.controller.s(
			"bitte_waehlen_sie_eine_zeile_aus."));
	    return;
	}

	int selRow = rows[0];

	DataboxZeile zeile = panel.tableModel.getObjNachIndex(selRow);

	String strAbrId = zeile.get(3);
	// When column 3 is "0", this opens, via openMglTab, the row of data table 2500 whose column 4
	// matches this row's column 5; nothing opens if no row matches.
	if (strAbrId.equals("0"))
	{
	    String strMglId = zeile.get(5);
	    DataboxZeile mgl = panel.controller.getData().
		    getTabelle(2500, 0).suchen(4, strMglId);

	    if (mgl != null)
	    {
		MainFrame mf =
			(MainFrame)panel.controller.getGui();
		mf.openMglTab(mgl);
	    }
	}
	else
	{
	    // Otherwise, column 14 is used as an id in data table 2530, and the row found is opened
	    // with openKrsTab.
	    String strKrsId = zeile.get(14);
	    DataboxZeile krs = panel.controller.getData().
		    getTabelle(2530, 0)
		    .getObjById(strKrsId);

	    if (krs != null)
	    {
		MainFrame mf =
			(MainFrame)panel.controller.getGui();
		mf.openKrsTab(krs);
	    }
	}
    }
}
