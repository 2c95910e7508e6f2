/*
 * Keeps a reference to the statistics panel for the members check box, but its action handler
 * leaves every event without effect.
 */
package pridedex.evaluation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for membersBox
 * 
 **/
final class MemberCountListener implements ActionListener {

  private StatisticsPanel panel;

  MemberCountListener(StatisticsPanel panel) {
    this.panel = panel;
  }
  
  @Override
  public final void actionPerformed(ActionEvent e) {
  }
}
