/*
 * Hides the owning ErrorDialog when its close button fires; it hides the dialog rather than
 * disposing it.
 */
package pridedex.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseListener implements ActionListener
{

	CloseListener(ErrorDialog dialog)
  {
  	
  	this.dialog = dialog;
  	
  }

  @Override
  public final void actionPerformed(ActionEvent event) 
  {
  	
  	dialog.setVisible(false);
  	
  }

  private ErrorDialog dialog;
  
}
