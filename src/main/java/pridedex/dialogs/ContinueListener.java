/*
 * Confirms the directory chosen in an ExportDirectoryDialog. An empty field shows an error message
 * and keeps the dialog open; otherwise the path goes to the dialog's listener and the dialog is
 * hidden.
 */
package pridedex.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class ContinueListener implements ActionListener 
{
	ContinueListener(ExportDirectoryDialog dialog)
	{
		this.dialog = dialog;
	}
		
	@Override
	public final void actionPerformed(ActionEvent ae)
	{
		String xmlDir;
		if ((xmlDir = dialog.directoryField.getText()).isEmpty()) {
			// if the field is empty, show error dialog
			JOptionPane.showMessageDialog(
				dialog, 
				dialog.controller.s("bitte_ein_verzeichnis_auswaehlen"), 
				dialog.controller.s("fehler"), 
				JOptionPane.ERROR_MESSAGE);
		} else {
			dialog.listener.updateListener(xmlDir);
			dialog.setVisible(false);
		} 

	}
	
	private ExportDirectoryDialog dialog;
	
}
