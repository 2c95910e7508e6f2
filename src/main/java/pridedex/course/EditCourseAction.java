/*
 * Popup-menu action that opens a CourseDialog for the course row captured when the menu was built;
 * the dialog's result goes to EditCourseResultListener, which writes it back to the data.
 */
package pridedex.course;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import tmtemplate.databox.DataboxZeile;

final class EditCourseAction extends AbstractAction {
    final BookingMouseListener parent;
    
    private DataboxZeile row;
    
    EditCourseAction(BookingMouseListener parent, String title, DataboxZeile row) {
        super(title);
    	this.parent = parent;
    	this.row = row;
    }

    @Override
    public final void actionPerformed(ActionEvent ev) {
        
    	CourseDialog dlg
        = new CourseDialog(
                parent.owner.controller,
                new EditCourseResultListener(this), row);
        dlg.setVisible(true);
    }
}
