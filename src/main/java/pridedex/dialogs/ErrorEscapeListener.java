/*
 * Hides the ErrorDialog when Escape is pressed; like the close button, it hides the dialog without
 * disposing it.
 */
package pridedex.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ErrorEscapeListener implements ActionListener
{
	ErrorEscapeListener(ErrorDialog dialog)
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
