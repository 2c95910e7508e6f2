/*
 * Lets the user pick the export directory for an ExportDirectoryDialog. The chooser starts at the
 * field's current text, or at the stored setting sepa.out.verz when the field is empty, and a
 * chosen directory is written back to both the read-only field and that setting.
 */
package pridedex.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import tmtemplate.gui.fileDialogs.TmFileDialog;

final class BrowseListener implements ActionListener 
{
	BrowseListener(ExportDirectoryDialog dialog)
  {
  	this.dialog = dialog;
  }
 
  @Override
  public final void actionPerformed (ActionEvent ae)
  {
		
  	// directory chooser
  	File selectedFile;
    String dir;
    if ((dir = dialog.directoryField.getText()).isEmpty())
      dir = dialog.controller.getDBEinstellung("sepa.out.verz");
    
    // A null result means nothing was chosen, so the field and the setting stay unchanged.
    if ((selectedFile = TmFileDialog.dialogVerz(
    		  dialog.controller, 
    		  1, 
    		  1, 
    		  dir, 
    		  "", 
    		  false,
    		  false,
    		  false)
    		 ) != null)
    {
    	String selectedFileName;
      selectedFileName = selectedFile.toString();
      dialog.directoryField.setText(selectedFileName);

      if (selectedFile != null)
      {
        // store config value for next time
      	dialog.controller.setDBEinstellung("sepa.out.verz", selectedFileName);
      }
     
    }
  }
  
  private ExportDirectoryDialog dialog;
  
}
