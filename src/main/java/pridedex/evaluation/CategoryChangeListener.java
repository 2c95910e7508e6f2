package pridedex.evaluation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Bei Übersteuerung neuladen. **/
final class CategoryChangeListener implements ActionListener {

  private MembersPanel owner;

  CategoryChangeListener(MembersPanel owner) {
    this.owner = owner;
  }

  @Override
  public final void actionPerformed(ActionEvent arg0) {
    // Nur im geladenen Zustand auf Events reagieren
    if (owner.loaded) {
      owner.loadData();
    }
  }
}
