/*
 * Shows member and participant evaluations as nine tabbed tables, each built from a localized
 * title and its own numeric argument, all filtered by one category chosen in a combo box. The
 * constructor builds the filter row, localizes the texts, fills the combo through Databox_Combobox
 * and creates the nine tables. loadData uses a fixed range from year 1900 to year 2200, reads the
 * selected category and refreshes every table in tab order under a wait cursor. The loaded flag is
 * shared with the category listener, which reloads only while the flag is true.
 */
package pridedex.evaluation;

import java.util.Date;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.LayoutStyle;

import tmtemplate.Controller;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.gui.andere.InterfaceWaitCursor;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmLog;
import tmtemplate.tmUtils.TmUtils;

/** Evaluations of members and participants, filtered by category. **/
@SuppressWarnings("serial")
public final class MembersPanel extends JPanel
    implements InterfaceWaitCursor {

  public static String title; // GUI-Text
  private Controller controller;
  /**
   * Package-private so that CategoryChangeListener can read it. It is false before the first load
   * and while loadData refills the combo, which suppresses the reloads that the combo's action
   * events would otherwise trigger.
   */
  boolean loaded = false;
  /**
   * Final and created in the constructor; loadData refreshes these nine panels in the order they
   * are declared.
   */
  private final TablePanel categoryPanel;
  private final TablePanel salutationPanel;
  private final TablePanel extraField1Panel;
  private final TablePanel extraField2Panel;
  private final TablePanel extraField3Panel;
  private final TablePanel extraField4Panel;
  private final TablePanel extraField5Panel;
  private final TablePanel tariffPanel;
  private final TablePanel healthInsurancePanel;
  private JButton refreshButton;
  private JComboBox categoryCombo;
  private JLabel categoryLabel;
  private JPanel filterPanel;
  private JTabbedPane tabs;

  /** Initializes GUI elements. **/
  public MembersPanel(Controller controller) {
    filterPanel = new JPanel();
    refreshButton = new JButton();
    categoryLabel = new JLabel();
    categoryCombo = new JComboBox<String>();
    tabs = new JTabbedPane();

    // German placeholder texts like this one are replaced by localized strings once the controller
    // is stored.
    refreshButton.setText("Aktualisieren");
    refreshButton.addActionListener(
        new RefreshActionListener(this));

    categoryLabel.setText("Kategorie:");

    // Placeholder items shown until the databox fill in the constructor runs.
    categoryCombo.setModel(new DefaultComboBoxModel<String>(
        new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
    // Bei Übersteuerung neuladen
    categoryCombo.addActionListener(new CategoryChangeListener(this));

    GroupLayout filterPanelLayout = new GroupLayout(filterPanel);
    filterPanel.setLayout(filterPanelLayout);
    // The combo has a fixed width of 201 pixels, and the trailing container gap takes up any extra
    // width of the filter row.
    filterPanelLayout.setHorizontalGroup(
        filterPanelLayout.createParallelGroup(Alignment.LEADING).
        addGroup(filterPanelLayout.createSequentialGroup().addContainerGap().
            addComponent(categoryLabel).addPreferredGap(
                LayoutStyle.ComponentPlacement.UNRELATED).
                addComponent(categoryCombo, GroupLayout.PREFERRED_SIZE, 201, GroupLayout.PREFERRED_SIZE).
                addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).
                addComponent(refreshButton).
                addContainerGap(519, Short.MAX_VALUE))
    );
    filterPanelLayout.setVerticalGroup(
        filterPanelLayout.createParallelGroup(Alignment.LEADING).
        addGroup(filterPanelLayout.createSequentialGroup().addContainerGap().
            addGroup(filterPanelLayout.createParallelGroup(Alignment.BASELINE).
                addComponent(categoryLabel).
                addComponent(categoryCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).
                addComponent(refreshButton)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    );

    GroupLayout layout = new GroupLayout(this);
    this.setLayout(layout);
    layout.setHorizontalGroup(
        layout.createParallelGroup(Alignment.LEADING).
        addComponent(filterPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).
        addComponent(tabs)
    );
    // The filter row keeps its preferred height, while the tabs take the remaining vertical space.
    layout.setVerticalGroup(
        layout.createParallelGroup(Alignment.LEADING).
        addGroup(layout.createSequentialGroup().addComponent(filterPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).
            addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
            addComponent(tabs, GroupLayout.DEFAULT_SIZE, 342, Short.MAX_VALUE))
    );

    this.controller = controller;

    // GUI-Texte initialisieren
    title = this.controller.s("mitglieder_und_teilnehmer");
    categoryLabel.setText(this.controller.s("kategorie") + ":");
    // loaded is still false at this point, so the action events that the combo fill below may fire
    // reach the category listener but start no load.
    refreshButton.setText(this.controller.s("aktualisieren"));
    // Kategorienauswahl initial befüllen
    Databox_Combobox.fillComboAusDatabox(this.controller, categoryCombo,
        2512, 0, 2);
    // Listener für Nachlade-Events
    new MembersReloadListener(this);

    // Tab 1: Kategorie
    categoryPanel = new TablePanel(
        controller, controller.s("kategorie"),
        5, 2500, 5);
    // Tab 2: Anrede
    salutationPanel = new TablePanel(
        controller, controller.s("anrede"),
        6, 2500, 5);
    // Tab 3: Zusatzfeld 1
    extraField1Panel = new TablePanel(
        controller, controller.s("zusatzfeld_1"),
        13, 2500, 5);
    // Tab 4: Zusatzfeld 2
    extraField2Panel = new TablePanel(
        controller, controller.s("zusatzfeld_2"),
        14, 2500, 5);
    // Tab 5: Zusatzfeld 3
    extraField3Panel = new TablePanel(
        controller, controller.s("zusatzfeld_3"),
        15, 2500, 5);
    // Tab 6: Zusatzfeld 4
    extraField4Panel = new TablePanel(
        controller, controller.s("zusatzfeld_4"),
        16, 2500, 5);
    // Tab 7: Zusatzfeld 5
    extraField5Panel = new TablePanel(
        controller, controller.s("zusatzfeld_5"),
        17, 2500, 5);
    // Tab 8: Tarif
    tariffPanel = new TablePanel(controller, controller.s("tarif"),
        22, 2500, 5);
    // Tab 9: Krankenkasse
    healthInsurancePanel = new TablePanel(
        controller, controller.s("krankenkasse"),
        36, 2500, 5);

    // Tabs hinzufügen
    tabs.add(categoryPanel.getTitle(), categoryPanel);
    // Tab order matches the refresh order in loadData.
    tabs.add(salutationPanel.getTitle(), salutationPanel);
    tabs.add(extraField1Panel.getTitle(), extraField1Panel);
    tabs.add(extraField2Panel.getTitle(), extraField2Panel);
    tabs.add(extraField3Panel.getTitle(), extraField3Panel);
    tabs.add(extraField4Panel.getTitle(), extraField4Panel);
    tabs.add(extraField5Panel.getTitle(), extraField5Panel);
    tabs.add(tariffPanel.getTitle(), tariffPanel);
    tabs.add(healthInsurancePanel.getTitle(), healthInsurancePanel);
  }

  /** Fills in GUI data if not already done. **/
  public final void loadIfNeeded() {
    if (!loaded) {
      loadData();
      // loadData may already have set loaded to true while refilling an empty combo; this
      // assignment also covers the case where it did not.
      loaded = true;
    }
  }

  /** Fills in GUI data. **/
  final void loadData() {
    // Zeitraum bestimmen: unendlich
    String jahrVon = "1900";
    // Day, month and year strings give the first of January 1900, the fixed start of the range.
    Date dateAb = TmDatum.getDateFrom_String("1", "01", jahrVon);
    String jahrBis = "2200";
    // The fixed end is the first of January 2200, so in practice every date falls inside the
    // range.
    Date dateBis = TmDatum.getDateFrom_String("1", "01", jahrBis);
    // Personenkriterium bestimmen
    String persKategorie = TmUtils.getComboValue(categoryCombo);
    // Keine Kategorie gewählt: Combo neu befüllen, ohne Nachlade-Events auszulösen
    if (persKategorie.isEmpty()) {
      // Clearing loaded makes the category listener ignore the events this refill fires, so
      // loadData does not call itself again; afterwards the flag is true even if it was false
      // before the call.
      loaded = false;
      Databox_Combobox.fillComboAusDatabox(controller, categoryCombo,
          2512, 0, 2);
      // persKategorie is not read again after the refill, so this load still runs with the empty
      // category.
      loaded = true;
    }
    // Validierung
    if (dateAb == null || dateBis == null) {
      // The range is constant, so these checks guard only against TmDatum failing to build the
      // dates.
      controller.showFehler(controller.s("bitte_ueberpruefen_sie_ihre_angaben."));
      return;
    }
    if (dateAb.after(dateBis)) {
      controller.showFehler(controller.s("bitte_ueberpruefen_sie_ihre_angaben."));
      return;
    }
    // Anzeigen
    this.setCursorWait();
    // The panels refresh in tab order; an exception in one of them skips all the panels after it
    // for this load.
    try {
      categoryPanel.refresh(dateAb, dateBis, persKategorie);
      salutationPanel.refresh(dateAb, dateBis, persKategorie);
      extraField1Panel.refresh(dateAb, dateBis, persKategorie);
      extraField2Panel.refresh(dateAb, dateBis, persKategorie);
      extraField3Panel.refresh(dateAb, dateBis, persKategorie);
      extraField4Panel.refresh(dateAb, dateBis, persKategorie);
      extraField5Panel.refresh(dateAb, dateBis, persKategorie);
      tariffPanel.refresh(dateAb, dateBis, persKategorie);
      healthInsurancePanel.refresh(dateAb, dateBis, persKategorie);
    } catch (Exception e) {
      // Resets the cursor before the error dialog is shown; the call after the block resets it
      // again.
      setCursorDefault();
      // Fehler anzeigen und Logeintrag anfügen
      controller.showUnerwartetenFehler();
      // Only the exception's toString reaches the log.
      TmLog.log(e.toString());
    }
    // Runs on both the normal and the error path, because the catch block does not return.
    setCursorDefault();
  }

  @Override
  public final void setCursorWait() {
    // Both InterfaceWaitCursor methods forward to the controller instead of changing this panel's
    // own cursor.
    this.controller.setCursorWait();
  }

  @Override
  public final void setCursorDefault() {
    this.controller.setCursorDefault();
  }

}
