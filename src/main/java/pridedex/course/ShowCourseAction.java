/*
 * Popup-menu action that finds the course belonging to a captured course row: field 30 of that row
 * is searched in field 4 of table 2530, and a found row opens in a tab of the main window. An
 * empty field 30 or no match does nothing.
 */
package pridedex.course;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import pridedex.ui.MainFrame;

import tmtemplate.databox.DataboxZeile;

final class ShowCourseAction extends AbstractAction {
    private BookingMouseListener parent;
    
    private DataboxZeile row;
    
    ShowCourseAction(BookingMouseListener parent, String title, DataboxZeile row) {
        super(title);
    	this.parent = parent;
    	this.row = row;
    }

    @Override
    public final void actionPerformed(ActionEvent ev) {
        String idKurs = row.get(30);

        if ( ! idKurs.isEmpty() ) 
        {
            DataboxZeile zeileK = parent.owner.controller.getData().getTabelle(2530,0).suchen(
                    4, idKurs );

            if ( zeileK != null )
                {
                ((MainFrame)parent.owner.controller.getGui()).openKrsTab(zeileK);
                }
            }
    }
}
