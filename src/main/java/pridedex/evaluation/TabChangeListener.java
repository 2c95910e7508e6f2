package pridedex.evaluation;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import tmtemplate.gui.standard.rechnungen.PanelAusw_Rechnungen;

/** Initializes and refreshes data in case of tab change. **/
final class TabChangeListener implements ChangeListener {

  private EvaluationPanel owner;

  TabChangeListener(EvaluationPanel owner) {
    this.owner = owner;
  }

  @Override
  public final void stateChanged(ChangeEvent evt) {
    // Auswertungen.Rechnungen aktualisieren, falls Tabelle leer
    if (owner.tabs.getSelectedComponent() instanceof PanelAusw_Rechnungen) {
      // Aktualisieren falls leer
      owner.invoiceReport.refreshFallsLeer();
    }
    // "Rechnungen (2)"-Tab nachladen?
    else if (owner.tabs.getSelectedComponent() instanceof InvoicesPanel) {
      // Lazy load on first selection; later selections do not reload.
      owner.invoicesPanel.loadIfNeeded();
    }
  }

}
