/*
 * Evaluates invoices over a date range. A filter row with "from" and "to" fields and a refresh
 * button sits above a tab pane that holds a pie panel and a chart panel. The constructor lays out
 * the widgets, localizes the texts and presets the range so that it ends at the start of next
 * month. loadData parses both fields, rejects a range it cannot parse or one that runs backwards,
 * and refreshes both tab panels under a wait cursor. The reload listener registered on both fields
 * calls loadData, and loadIfNeeded runs it only on the first call.
 */
package pridedex.evaluation;

import java.awt.Dimension;
import java.util.Date;
import java.util.Calendar;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import tmtemplate.Controller;
import tmtemplate.gui.andere.InterfaceWaitCursor;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmLog;

/**
 * Nachladbare Auswertungen der Rechnungen in einem Zeitraum.
 */
@SuppressWarnings("serial")
public final class InvoicesPanel extends JPanel
    implements InterfaceWaitCursor {

  /**
   * Static and assigned in the constructor, so the enclosing tab pane reads it only after creating
   * an instance.
   */
  public static String title; // GUI-Text
  private Controller controller;
  /**
   * Set only by loadIfNeeded; direct calls to loadData leave it unchanged.
   */
  private boolean loaded = false;
  /**
   * Both result panels are final and created in the constructor, so loadData can always refresh
   * them.
   */
  private final PaymentPiePanel invoiceListPanel;
  private final PaymentChartPanel summaryPanel;
  private JButton refreshButton;
  private JLabel fromLabel;
  private JLabel toLabel;
  private JPanel filterPanel;
  private JTabbedPane tabs;
  private JTextField fromField;
  private JTextField toField;

  /** Initializes GUI elements. **/
  public InvoicesPanel(Controller controller) {
    filterPanel = new JPanel();
    fromLabel = new JLabel();
    toLabel = new JLabel();
    fromField = new JTextField();
    toField = new JTextField();
    refreshButton = new JButton();
    tabs = new JTabbedPane();

    // Placeholder text, replaced by the localized label once the controller is stored.
    fromLabel.setText("Ab:");

    toLabel.setText("Bis:");

    // Placeholder text, overwritten below with the computed start date.
    fromField.setText("jTextField1");
    fromField.setMinimumSize(new Dimension(90, 22));
    fromField.setPreferredSize(new Dimension(90, 22));

    // Placeholder text, overwritten below with the computed end date.
    toField.setText("jTextField2");
    toField.setMinimumSize(new Dimension(90, 22));
    toField.setPreferredSize(new Dimension(90, 22));

    refreshButton.setText("Aktualisieren");
    refreshButton.addActionListener(new ForwardingActionListener(this));

    GroupLayout filterPanelLayout = new GroupLayout(filterPanel);
    filterPanel.setLayout(filterPanelLayout);
    // The fixed gaps and the 90-pixel field widths keep the filter controls in one row aligned to
    // the left, and the trailing container gap absorbs any extra width.
    filterPanelLayout.setHorizontalGroup(
        filterPanelLayout.createParallelGroup(Alignment.LEADING).
        addGroup(filterPanelLayout.createSequentialGroup().addGap(33, 33, 33).
            addComponent(fromLabel).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).
            addComponent(fromField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE).
            addGap(18, 18, 18).addComponent(toLabel).
            addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).
            addComponent(toField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE).
            addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
            addComponent(refreshButton).addContainerGap(503, Short.MAX_VALUE))
    );
    filterPanelLayout.setVerticalGroup(
        filterPanelLayout.createParallelGroup(Alignment.LEADING).
        addGroup(filterPanelLayout.createSequentialGroup().addContainerGap().
            addGroup(filterPanelLayout.createParallelGroup(Alignment.BASELINE).
                addComponent(fromLabel).addComponent(fromField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).
                addComponent(toLabel).addComponent(toField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).
                addComponent(refreshButton)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    );

    GroupLayout layout = new GroupLayout(this);
    this.setLayout(layout);
    layout.setHorizontalGroup(
        layout.createParallelGroup(Alignment.LEADING).
        addComponent(filterPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).
        addComponent(tabs)
    );
    // The filter row keeps its preferred height, while the tab pane, at least 342 pixels by
    // default, takes all extra vertical space.
    layout.setVerticalGroup(
        layout.createParallelGroup(Alignment.LEADING).
        addGroup(layout.createSequentialGroup().addComponent(filterPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).
            addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
            addComponent(tabs, GroupLayout.DEFAULT_SIZE, 342, Short.MAX_VALUE))
    );

    // Assigned after the layout and before the localization and date setup, which both go through
    // this field.
    this.controller = controller;

    // GUI-Texte initialisieren
    title = this.controller.s("rechnungen") + " (2)";
    fromLabel.setText(this.controller.s("ab") + ":");
    toLabel.setText(this.controller.s("bis") + ":");
    refreshButton.setText(this.controller.s("aktualisieren"));

    // Anfangsdaten setzen: fix 12 Monate
    Date cur = TmDatum.getCurDatum();
    // First day of the current month, built from today's month and year.
    Date toDat = TmDatum.getDateFrom_String("01", TmDatum.getMM_ausDate(cur),
        TmDatum.getYYYY_ausDate(cur));
    // The range starts twelve months before the first of the current month.
    Date fromDat = TmDatum.getDatum_Plus(toDat, Calendar.MONTH, -12);
    // Bis: Anfang des folgenden Monats
    toDat = TmDatum.getDatum_Plus(toDat, Calendar.MONTH, 1);
    // Worked example: if today is in March, fromDat is 1 March of the previous year and toDat has
    // just moved to 1 April of this year.
    this.fromField.setText(TmDatum.dateToGui(this.controller, fromDat));
    this.toField.setText(TmDatum.dateToGui(this.controller, toDat));

    // Neue Listener registrieren
    InvoicesReloadListener reloadListener = new InvoicesReloadListener(this);
    // One listener instance is shared by both fields, so a reload from either field reads both of
    // them.
    TmListeners.initEnterListener(reloadListener, fromField);
    TmListeners.initEnterListener(reloadListener, toField);

    // Tab 1
    invoiceListPanel = new PaymentPiePanel(controller);
    // Tab 2
    summaryPanel = new PaymentChartPanel(controller);

    // Tabs hinzufügen
    tabs.add(invoiceListPanel.getTitle(), invoiceListPanel);
    // Tab titles come from each panel's getTitle, so the tabs are added only after both panels
    // exist.
    tabs.add(summaryPanel.getTitle(), summaryPanel);
  }

  /** Fills in GUI data. **/
  final void loadData() {
    // Vom-Bis-Datum bestimmen
    Date dateAb = TmDatum.guiToDate(controller, fromField.getText());
    // Either parse may yield null, and both results are checked before any panel is touched.
    Date dateBis = TmDatum.guiToDate(controller, toField.getText());
    // Validierung
    if (dateAb == null || dateBis == null) {
      controller.showFehler(controller.s("bitte_ueberpruefen_sie_ihre_angaben."));
      return;
    }
    // Equal dates pass; only a start date strictly after the end date is rejected, and the same
    // message is shown as for a failed parse.
    if (dateAb.after(dateBis)) {
      controller.showFehler(controller.s("bitte_ueberpruefen_sie_ihre_angaben."));
      return;
    }
    // Anzeigen
    this.setCursorWait();
    // The pie panel refreshes before the chart panel; if the first one throws, the second is
    // skipped for this load.
    try {
      invoiceListPanel.refresh(dateAb, dateBis);
      summaryPanel.refreshData(dateAb, dateBis);
    } catch (Exception e) {
      // Restores the cursor before the error is shown; the call after the block restores it again.
      this.setCursorDefault();
      // Fehler anzeigen und Logeintrag anfügen
      controller.showUnerwartetenFehler();
      // Only the exception's toString is logged, not its stack trace.
      TmLog.log(e.toString());
    }
    // Reached on both the normal and the error path, because the catch block does not return.
    this.setCursorDefault();
  }

  @Override
  public final void setCursorWait() {
    // Both cursor methods forward to the shared controller instead of changing this panel's own
    // cursor.
    this.controller.setCursorWait();
  }

  @Override
  public final void setCursorDefault() {
    this.controller.setCursorDefault();
  }

  /** Fills in GUI data if not already done. **/
  final void loadIfNeeded() {
    // The flag is set even when loadData stopped on bad input or an exception, so later tab
    // switches do not retry; only explicit reloads do.
    if (!this.loaded) {
      loadData();
      this.loaded = true;
    }
  }

}
