/*
 * Keeps a reference to the statistics panel for the participants check box, but its action handler
 * leaves every event without effect.
 */
package pridedex.evaluation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for participantsBox
 * 
 **/
final class ParticipantCountListener implements ActionListener {

  private StatisticsPanel panel;
  
  ParticipantCountListener(StatisticsPanel panel) {
    this.panel = panel;
  }
  
  @Override
  public final void actionPerformed(ActionEvent e) {
  }

}
