/*
 * Takes the dialog's result: a DataboxZeile is written to table 2531 through updateTabelle and the
 * panel is then refreshed, while any other result, including null, shows a generic error message.
 */
package pridedex.course;

import javax.swing.JOptionPane;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

final class EditCourseResultListener implements IListener {
    private EditCourseAction action;
    
    EditCourseResultListener(EditCourseAction action) {
    	this.action = action;
    }

	public final void updateListener(Object input) {
		if ( input instanceof DataboxZeile ) {
			DataboxZeile zeileRet = (DataboxZeile)input;
            
			// Update der Datenbank
            action.parent.owner.controller.getData().updateTabelle(2531, zeileRet);
            action.parent.owner.refresh();
            return;

		}
		else
		{
			JOptionPane.showMessageDialog(
					action.parent.owner.controller.getGui(),
		    		"Error.",
					"Fehler",
					JOptionPane.ERROR_MESSAGE);
			
		}

	}
}
