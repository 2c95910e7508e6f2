/*
 * Button listener that reloads every members table with the currently selected category each time
 * the refresh button is clicked.
 */
package pridedex.evaluation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshActionListener implements ActionListener {

  private MembersPanel owner;

  RefreshActionListener(MembersPanel owner) {
    this.owner = owner;
  }

  @Override
  public final void actionPerformed(ActionEvent evt) {
    // Aktualisieren
    owner.loadData();
  }
}
