/*
 * Hides the ExportDirectoryDialog when Escape is pressed and leaves its listener uncalled, so
 * cancelling passes no directory onward.
 */
package pridedex.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExportEscapeListener implements ActionListener
{

	ExportEscapeListener(ExportDirectoryDialog dialog)
  {
  	
  	this.dialog = dialog;
  	
  }

  @Override
  public final void actionPerformed(ActionEvent event) 
  {
  	
  	dialog.setVisible(false);
  	
  }

  private ExportDirectoryDialog dialog;

}
