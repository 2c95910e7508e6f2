/*
 * Holds four evaluation views in a tab pane that fills the whole panel: members, the invoice
 * report, the period invoice view and statistics. All four tab panels are built in the
 * constructor. loadIfNeeded loads only the members tab, and the tab change listener loads the two
 * invoice tabs when they are selected. Package-private fields give those listeners access to the
 * controller, the tabs and the invoice panels.
 */
package pridedex.evaluation;

import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import pridedex.VereController;

import tmtemplate.Controller;
import tmtemplate.gui.standard.rechnungen.PanelAusw_Rechnungen;

/**
 * Auswertungen.
 */
@SuppressWarnings("serial")
public final class EvaluationPanel extends JPanel {

  /**
   * Static, so each new instance overwrites it with the localized text.
   */
  public static String title;

  Controller controller;
  private MembersPanel membersPanel;
  PanelAusw_Rechnungen invoiceReport;
  InvoicesPanel invoicesPanel;
  private StatisticsPanel extrasPanel;
  /**
   * Makes loadIfNeeded load the members tab at most once per panel.
   */
  private boolean loaded = false;
  JTabbedPane tabs;

  /** Initializes GUI elements. **/
  public EvaluationPanel(VereController controller) {
    tabs = new JTabbedPane();

    GroupLayout layout = new GroupLayout(this);
    this.setLayout(layout);
    layout.setHorizontalGroup(layout.createParallelGroup(
        GroupLayout.Alignment.LEADING).addComponent(tabs,
            GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE));
    layout.setVerticalGroup(layout.createParallelGroup(
        GroupLayout.Alignment.LEADING).addComponent(tabs,
            GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE));

    // Stored before the tab panels are built, because each of them receives this controller.
    this.controller = controller;
    // GUI-Texte initialisieren
    title = controller.s("auswertungen");

    // Tab 1: Mitglieder
    membersPanel = new MembersPanel(this.controller);
    // MembersPanel.title is static and set by the MembersPanel constructor, so it is read only
    // after that panel exists.
    tabs.add(MembersPanel.title, membersPanel);

    // Tab 2: Rechnungen
    invoiceReport = new PanelAusw_Rechnungen(this.controller, 10,
        new InvoiceOpenListener(this), new ContentRowListener(this));
    // This report receives one listener that opens an invoice dialog and another that opens a tab
    // for a row.
    tabs.add(PanelAusw_Rechnungen.K_NAME, invoiceReport);

    // Tab 3: Rechnungen (2)
    invoicesPanel = new InvoicesPanel(this.controller);
    // Like the members title, InvoicesPanel.title is set in its constructor, so the panel is
    // created first.
    tabs.add(InvoicesPanel.title, invoicesPanel);

    // Tab 4
    extrasPanel = new StatisticsPanel(this.controller);
    tabs.add(StatisticsPanel.title, extrasPanel);

    // Listener: Reaktion auf Tabaenderung
    tabs.addChangeListener(new TabChangeListener(this));
  }

  /** Fills in GUI data if not already done. **/
  public final void loadIfNeeded() {
    if (!loaded) {
      // 1. Tab: Mitglieder
      membersPanel.loadIfNeeded();
      loaded = true;
    }
  }

}
