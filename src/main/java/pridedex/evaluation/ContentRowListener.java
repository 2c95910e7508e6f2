/*
 * Receives a clicked report row, casts it to DataboxZeile and asks the main window to open a tab
 * for it; the controller's GUI must be a MainFrame or the cast fails.
 */
package pridedex.evaluation;

import pridedex.ui.MainFrame;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

/** Opens a MGL tab. **/
final class ContentRowListener implements IListener {

  private EvaluationPanel owner;

  ContentRowListener(EvaluationPanel owner) {
    this.owner = owner;
  }

  @Override
  public final void updateListener(Object arg0) {
    DataboxZeile r = (DataboxZeile) arg0;
    MainFrame mf = (MainFrame) owner.controller.getGui();
    mf.openMglTabForRow(r);
  }
}
