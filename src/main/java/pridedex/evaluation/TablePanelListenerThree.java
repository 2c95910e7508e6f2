package pridedex.evaluation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Forwards an actionPerformed() event. **/
final class TablePanelListenerThree implements ActionListener {

  private TablePanel owner;

  TablePanelListenerThree(TablePanel owner) {
    this.owner = owner;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    // Forwards the event to the owner's static handler unchanged.
    TablePanel.onActionThree(owner, e);
  }
}
