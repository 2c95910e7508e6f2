/*
 * Swing form that edits one appointment row of a course, held as a DataboxZeile whose numbered
 * columns carry timestamps, number, name, start, computed end, room, leader, description and
 * billing data. The host calls setObjToGui with a row to load it, or with null to start a new
 * record with the next free number. It then calls sindEingabenKorrekt to validate and setGuiToObj
 * to write the form back into a row. While the user types, the start and duration fields recompute
 * the read-only end fields. The room and leader combos, or the pick dialogs behind their buttons,
 * update cached ids and leader name parts that setGuiToObj later stores. Number uniqueness is
 * checked against table 2531, and the record's own creation timestamp is used to skip its own row.
 */
package pridedex.termin;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

import pridedex.dialogs.LeaderSettingsPanel;
import pridedex.dialogs.RoomDetailPanel;
import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmTextArea;
import tmtemplate.tmUtils.TmTextEdit;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;
import tmtemplate.tmUtils.TmZeit;

/**
 * Implements InterfacePanel_Edit; the host reaches the form through getPanel and getObj and drives
 * it through the load, validate, save and tab callbacks below.
 */
public final class TerminEditPanel extends JPanel implements InterfacePanel_Edit {

   /**
    * Supplies localized texts via s(key), the settings read and written for numbering, and the
    * data tables queried for rooms and existing numbers.
    */
   Controller controller;
   /**
    * Row passed to setObjToGui; stays null for a new record, and getObj hands it back.
    */
   private DataboxZeile currentObj;
   /**
    * Set true only as the last step of the constructor and reported by isFormInitialisiert.
    */
   boolean formInitialised = false;

   /**
    * Creation timestamp of the record, and also its identity when isNumberTaken skips the record's
    * own row. It starts as the construction time and is replaced by column 0 of a loaded row when
    * that column is non-empty.
    */
   private String createTimestamp;
   private String updateTimestamp;
   /**
    * Settings key whose value is put in front of the running number for new records; a null value
    * counts as no prefix.
    */
   public static String numberPrefixSetting = "num.praefix.2531";
   /**
    * Settings key holding the last number handed out; setObjToGui starts from it plus one, and
    * setGuiToObj writes the chosen counter back.
    */
   public static String numberSetting = "num.nummer.2531";
   /**
    * Stays 0 for an edited record, which is how setGuiToObj knows not to touch the counter
    * setting.
    */
   private int nextNumber; // only set when a new record is created

   /**
    * Course the appointment belongs to, written to column 3 on save.
    */
   private int courseId = 0;
   /**
    * Id of the chosen room, stored in column 14; set by applyRoom (from the combo listener or the
    * pick dialog) or by loading a row, never by typing.
    */
   private String roomId = "";
   /**
    * Leader id and name parts, stored in columns 16 to 20; applyLeader and setObjToGui each set
    * all five at once, so they describe the same leader.
    */
   private String leaderId = "";
   private String leaderSalutation = "";
   private String leaderLastName = "";
   private String leaderFirstName = "";
   private String leaderExtraField = "";

   /**
    * When false the constructor hides the billing panel; the fields inside are still filled and
    * saved.
    */
   private boolean showBilling = false;

   private ButtonGroup buttonGroup;

   private JButton roomPickButton;
   private JButton leaderPickButton;
   private JCheckBox billedCheckBox;
   private JComboBox roomCombo;
   private JComboBox leaderCombo;
   private JLabel startLabel;
   private JLabel hoursLabel;
   private JLabel minutesLabel;
   private JLabel endSeparatorLabel;
   private JLabel roomLabel;
   private JLabel updatedDateLabel;
   private JLabel updatedTimeLabel;
   private JLabel leaderLabel;
   private JLabel nameLabel;
   private JLabel descriptionLabel;
   private JLabel billingDateLabel;
   private JLabel numberLabel;
   private JLabel createdLabel;
   private JLabel createdDateLabel;
   private JLabel updatedLabel;
   private JLabel createdTimeLabel;
   private JLabel durationLabel;
   private JLabel endLabel;
   private JLabel startSeparatorLabel;
   private JPanel billingPanel;
   private JPanel mainPanel;
   private JScrollPane descriptionScroll;
   private JTextArea descriptionArea;
   private JTextField nameField;
   private JTextField endMinuteField;
   private JTextField billingDateField;
   private JTextField numberField;
   private JTextField startDateField;
   private JTextField startHourField;
   private JTextField startMinuteField;
   private JTextField durationHoursField;
   private JTextField durationMinutesField;
   private JTextField endDateField;
   private JTextField endHourField;

   /**
    * Builds the widgets, replaces builder texts with localized ones, empties the inputs, fills
    * both combos, then registers change listeners. The currentObj argument is not kept; the row to
    * edit arrives later through setObjToGui.
    */
   public TerminEditPanel(Controller controller, int courseId, DataboxZeile currentObj, boolean showBilling) {
      initComponents();

      this.controller = controller;
      this.courseId = courseId;
      // Starts with no row until setObjToGui is called.
      this.currentObj = null;
      this.showBilling = showBilling;
      // Label texts come from controller.s keys, replacing the fixed texts set in initComponents.
      this.createdLabel.setText(controller.s("createdt") + ":");
      this.updatedLabel.setText( controller.s("geaendert") + ":");
      this.numberLabel.setText( controller.s("nummer") + ":");
      this.nameLabel.setText( controller.s("bezeichnung") + ":");
      this.startLabel.setText( controller.s("beginn") + ":");
      this.durationLabel.setText( controller.s("dauer") + ":");
      this.hoursLabel.setText( controller.s("stunden"));
      this.minutesLabel.setText( controller.s("minuten"));
      this.endLabel.setText( controller.s("ende") + ":");
      this.roomLabel.setText( controller.s("raum") + ":");
      this.leaderLabel.setText( controller.s("kursleiter") + ":");
      this.descriptionLabel.setText( controller.s("beschreibung") + ":");
      this.roomPickButton.setText( controller.s("auswaehlen..."));
      this.leaderPickButton.setText( controller.s("auswaehlen..."));

      ((TitledBorder) this.billingPanel.getBorder()).setTitle( controller.s("abrechnung"));
      this.billedCheckBox.setText( controller.s("abgerechnet"));
      this.billingDateLabel.setText( controller.s("datum") + ":");

      // Zeitstempel
      createTimestamp = TmTimestamp.getCurTimeStamp();
      // A fresh form treats created and updated as the same moment until a loaded row overrides
      // them.
      updateTimestamp = createTimestamp;

      // Eigene Felder leeren
      this.numberField.setText("");
      this.nameField.setText("");
      this.startDateField.setText("");
      this.startHourField.setText("");
      this.startMinuteField.setText("");
      this.endDateField.setText("");
      this.endHourField.setText("");
      this.endMinuteField.setText("");

      // Räume-Combo
      Databox_Combobox.fillComboAusDatabox(controller, roomCombo, 2540, 0, 5);

      // Kursleiter-Combo
      leaderCombo.removeAllItems();
      // The empty first entry means no leader and shifts each leader to its list position plus
      // one, which is why feldeGeaendert counts from 1.
      leaderCombo.addItem("");
      for (DataboxZeile zeile : TerminPanel.listedLeaders(controller)) {
         // Entry text is joinText of columns 6 and 7, the same text applyLeader selects, so both
         // must build it the same way or the selection finds nothing.
         leaderCombo.addItem(TerminPanel.joinText(zeile.get(6), zeile.get(7)));
      }

      // Beschreibung
      descriptionArea.setText("");
      TmTextArea.turnOffTabs(descriptionArea);

      // Abrechnung
      billingDateField.setText("");
      durationHoursField.setText("");
      durationMinutesField.setText("");

      // Editable-Zustand
      TmTextEdit.setEnabled(endDateField, false);
      TmTextEdit.setEnabled(endHourField, false);
      TmTextEdit.setEnabled(endMinuteField, false);
      // Hiding does not clear anything: setGuiToObj writes the billing date back whether or not
      // the panel is shown.
      if (!showBilling) {
         billingPanel.setVisible(false);
      }

      // Listener setzen
      TmListeners.initListener(this, roomCombo, 11);
      TmListeners.initListener(this, leaderCombo, 12);
      TmListeners.initListener(this, startDateField, 20);
      TmListeners.initListener(this, startHourField, 20);
      TmListeners.initListener(this, startMinuteField, 20);
      TmListeners.initListener(this, durationHoursField, 20);
      TmListeners.initListener(this, durationMinutesField, 20);

      // Set last so isFormInitialisiert stays false while the constructor fills fields and combos.
      formInitialised = true; 
   }

   /**
    * Creates and lays out the widgets; the placeholder texts and sample combo items set here are
    * replaced by the constructor or by setObjToGui.
    */
   private void initComponents() {
      buttonGroup = new ButtonGroup();
      mainPanel = new JPanel();
      createdLabel = new JLabel();
      updatedLabel = new JLabel();
      numberLabel = new JLabel();
      nameLabel = new JLabel();
      createdDateLabel = new JLabel();
      createdTimeLabel = new JLabel();
      updatedDateLabel = new JLabel();
      updatedTimeLabel = new JLabel();
      numberField = new JTextField();
      nameField = new JTextField();
      startLabel = new JLabel();
      startDateField = new JTextField();
      durationLabel = new JLabel();
      startHourField = new JTextField();
      startSeparatorLabel = new JLabel();
      startMinuteField = new JTextField();
      durationHoursField = new JTextField();
      hoursLabel = new JLabel();
      durationMinutesField = new JTextField();
      minutesLabel = new JLabel();
      endDateField = new JTextField();
      endLabel = new JLabel();
      endHourField = new JTextField();
      endSeparatorLabel = new JLabel();
      endMinuteField = new JTextField();
      roomLabel = new JLabel();
      roomCombo = new JComboBox<>();
      roomPickButton = new JButton();
      leaderCombo = new JComboBox<>();
      leaderLabel = new JLabel();
      leaderPickButton = new JButton();
      descriptionLabel = new JLabel();
      descriptionScroll = new JScrollPane();
      descriptionArea = new JTextArea();
      billingPanel = new JPanel();
      billedCheckBox = new JCheckBox();
      billingDateField = new JTextField();
      billingDateLabel = new JLabel();

      createdLabel.setText("createdt:");
      updatedLabel.setText("updatedt:");
      numberLabel.setText("Nummer:");
      nameLabel.setText("Bezeichnung:");
      createdDateLabel.setText("jLabel4");
      createdTimeLabel.setText("jLabel6");
      updatedDateLabel.setText("jLabel14");
      updatedTimeLabel.setText("jLabel15");
      numberField.setText("jTextField2");
      nameField.setText("jTextField1");
      startLabel.setText("Beginn:");
      startDateField.setText("jTextField3");
      durationLabel.setText("Dauer:");
      startHourField.setText("jTextField4");
      startSeparatorLabel.setText(":");
      startMinuteField.setText("jTextField5");
      durationHoursField.setText("jTextField6");
      hoursLabel.setText("Stunden");
      durationMinutesField.setText("jTextField7");
      minutesLabel.setText("Minuten");
      endDateField.setText("jTextField8");
      endLabel.setText("Ende:");
      endHourField.setText("jTextField9");
      endSeparatorLabel.setText(":");
      endMinuteField.setText("jTextField10");
      roomLabel.setText("Raum:");

      roomCombo.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

      roomPickButton.setText("ausw\u00e4hlen...");
      roomPickButton.addActionListener(evt -> roomPickButtonActionPerformed(evt));

      leaderCombo.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

      leaderLabel.setText("Kursleiter:");

      leaderPickButton.setText("ausw\u00e4hlen...");
      leaderPickButton.addActionListener(evt -> leaderPickButtonActionPerformed(evt));

      descriptionLabel.setText("Beschreibung:");

      descriptionArea.setColumns(20);
      // Uses the text field font so the description matches the single-line inputs.
      descriptionArea.setFont(UIManager.getFont("TextField.font"));
      // Word wrapping keeps long descriptions inside the scroll pane's width instead of scrolling
      // sideways.
      descriptionArea.setLineWrap(true);
      descriptionArea.setRows(1);
      descriptionArea.setWrapStyleWord(true);
      descriptionScroll.setViewportView(descriptionArea);

      // Main grid: a trailing-aligned column of labels beside the inputs. End date, hour and
      // minute sit in the same parallel groups as the start fields, so both times line up column
      // by column.
      GroupLayout mainLayout = new GroupLayout(mainPanel);
      mainPanel.setLayout(mainLayout);
      mainLayout.setHorizontalGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainLayout.createSequentialGroup()
                  .addContainerGap()
                  .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                        .addComponent(descriptionLabel)
                        .addComponent(roomLabel)
                        .addComponent(durationLabel)
                        .addComponent(startLabel)
                        .addComponent(nameLabel)
                        .addComponent(numberLabel)
                        .addComponent(updatedLabel)
                        .addComponent(createdLabel)
                        .addComponent(endLabel)
                        .addComponent(leaderLabel))
                  .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                  .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(mainLayout.createSequentialGroup()
                              .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(mainLayout.createSequentialGroup()
                                          .addComponent(durationMinutesField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                                          .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                          .addComponent(minutesLabel))
                                    .addGroup(mainLayout.createSequentialGroup()
                                          .addComponent(createdDateLabel)
                                          .addGap(18, 18, 18)
                                          .addComponent(createdTimeLabel))
                                    .addGroup(mainLayout.createSequentialGroup()
                                          .addComponent(updatedDateLabel)
                                          .addGap(18, 18, 18)
                                          .addComponent(updatedTimeLabel))
                                    .addComponent(numberField, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE)
                                    .addGroup(mainLayout.createSequentialGroup()
                                          .addComponent(durationHoursField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                                          .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                          .addComponent(hoursLabel))
                                    .addGroup(mainLayout.createSequentialGroup()
                                          .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                                .addComponent(endDateField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 90, Short.MAX_VALUE)
                                                .addComponent(startDateField, GroupLayout.Alignment.LEADING))
                                          .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                          .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                .addComponent(startHourField, GroupLayout.DEFAULT_SIZE, 30, Short.MAX_VALUE)
                                                .addComponent(endHourField, GroupLayout.PREFERRED_SIZE, 1, Short.MAX_VALUE))
                                          .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                          .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                .addGroup(mainLayout.createSequentialGroup()
                                                      .addComponent(startSeparatorLabel)
                                                      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                      .addComponent(startMinuteField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                                                .addGroup(mainLayout.createSequentialGroup()
                                                      .addComponent(endSeparatorLabel)
                                                      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                      .addComponent(endMinuteField, GroupLayout.PREFERRED_SIZE, 1, Short.MAX_VALUE)))))
                              .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addGroup(mainLayout.createSequentialGroup()
                              .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(nameField)
                                    .addGroup(mainLayout.createSequentialGroup()
                                          .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                .addComponent(leaderCombo, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(roomCombo, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                          .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                          .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(roomPickButton, GroupLayout.Alignment.TRAILING)
                                                .addComponent(leaderPickButton, GroupLayout.Alignment.TRAILING)))
                                    .addComponent(descriptionScroll, GroupLayout.DEFAULT_SIZE, 322, Short.MAX_VALUE))
                              .addContainerGap()))));
      // One baseline-aligned row per label; the description scroll pane has preferred height 119
      // and a maximum of Short.MAX_VALUE, so it takes the extra vertical space.
      mainLayout.setVerticalGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainLayout.createSequentialGroup()
                  .addContainerGap()
                  .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                              .addComponent(createdDateLabel)
                              .addComponent(createdTimeLabel))
                        .addComponent(createdLabel))
                  .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                  .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                              .addComponent(updatedDateLabel)
                              .addComponent(updatedTimeLabel))
                        .addComponent(updatedLabel))
                  .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                  .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(numberLabel)
                        .addComponent(numberField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                  .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                  .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(nameLabel)
                        .addComponent(nameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                  .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                  .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(startLabel)
                        .addComponent(startDateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(startHourField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(startSeparatorLabel)
                        .addComponent(startMinuteField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                  .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                  .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(durationLabel)
                        .addComponent(durationHoursField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(hoursLabel))
                  .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                  .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(durationMinutesField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(minutesLabel))
                  .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                  .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(endDateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(endLabel)
                        .addComponent(endHourField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(endSeparatorLabel)
                        .addComponent(endMinuteField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                  .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                  .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(roomLabel)
                        .addComponent(roomCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(roomPickButton))
                  .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                  .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(leaderCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(leaderLabel)
                        .addComponent(leaderPickButton))
                  .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                  .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(mainLayout.createSequentialGroup()
                              .addComponent(descriptionLabel)
                              .addGap(0, 0, Short.MAX_VALUE))
                        .addComponent(descriptionScroll, GroupLayout.DEFAULT_SIZE, 119, Short.MAX_VALUE))
                  .addContainerGap()));

      // The title set here is replaced by the localized text in the constructor.
      billingPanel.setBorder(BorderFactory.createTitledBorder("Abrechnung"));

      billedCheckBox.setText("Abgerechnet");
      // Billing state is display-only: the checkbox is disabled and the date field not editable;
      // setObjToGui fills both from column 24.
      billedCheckBox.setEnabled(false);

      billingDateField.setEditable(false);
      billingDateField.setText("jTextField11");

      billingDateLabel.setText("Datum:");

      GroupLayout billingLayout = new GroupLayout(billingPanel);
      billingPanel.setLayout(billingLayout);
      billingLayout.setHorizontalGroup(billingLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(billingLayout.createSequentialGroup()
                  .addContainerGap()
                  .addComponent(billingDateLabel)
                  .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                  .addGroup(billingLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(billedCheckBox)
                        .addComponent(billingDateField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                  .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
      billingLayout.setVerticalGroup(billingLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(billingLayout.createSequentialGroup()
                  .addContainerGap()
                  .addComponent(billedCheckBox)
                  .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                  .addGroup(billingLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(billingDateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(billingDateLabel))
                  .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

      // Outer layout: the main panel on top takes the extra space, and the billing panel sits
      // below at its preferred height.
      GroupLayout layout = new GroupLayout(this);
      this.setLayout(layout);
      layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                  .addContainerGap()
                  .addComponent(billingPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                  .addContainerGap()));
      layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                  .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                  .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                  .addComponent(billingPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                  .addContainerGap()));
   }

   @Override
   public String getPanelTitelEdit() {
      // Localized title for editing an existing row; getPanelTitelNew gives the one for a new
      // record.
      return controller.s("aendern");
   }

   @Override
   public String getPanelTitelNew() {
      return controller.s("anlegen");
   }

   @Override
   public void setObjToGui(DataboxZeile zeile) {
      this.currentObj = zeile;

      // New record = set the next number
      if (zeile == null) {
         // Prefix and number are plain string concatenation, with no separator between them.
         String num = this.controller.getEinstellung(numberPrefixSetting);
         if (num == null) {
            num = "";
         }
         // Example: prefix K and a stored counter of 41 try K42; if a row already holds K42, K43
         // is tried next, and so on until a free number is found.
         nextNumber = this.controller.getEinstellungInt(numberSetting) + 1;
         while (isNumberTaken(num + nextNumber)) {
            nextNumber++;
         }

         numberField.setText(num + nextNumber);
      } // End if null

      // Otherwise get timestamps from included object
      else {
         // An empty timestamp column keeps the construction-time value, so the labels still show a
         // date and time.
         if (!zeile.get(0).isEmpty()) {
            createTimestamp = zeile.get(0);
         }
         if (!zeile.get(2).isEmpty()) {
            updateTimestamp = zeile.get(2);
         }
      }

      // Dates
      this.createdDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, createTimestamp));
      this.createdTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), createTimestamp));
      this.updatedDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, updateTimestamp));
      this.updatedTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), updateTimestamp));

      // A new record stops here, after number and timestamps are set.
      if (zeile == null) {
         return;
      }

      // Fields
      numberField.setText(zeile.get(4));
      nameField.setText(zeile.get(5));
      startDateField.setText(TmDatum.dbToGui(controller, zeile.get(6)));
      startHourField.setText(zeile.get(7));
      startMinuteField.setText(zeile.get(8));
      endDateField.setText(TmDatum.dbToGui(controller, zeile.get(10)));
      endHourField.setText(zeile.get(11));
      endMinuteField.setText(zeile.get(12));
      roomId = zeile.get(14);
      TmUtils.setComboItem(zeile.get(15), roomCombo);
      leaderId = zeile.get(16);
      leaderSalutation = zeile.get(17);
      leaderLastName = zeile.get(18);
      leaderFirstName = zeile.get(19);
      leaderExtraField = zeile.get(20);
      // Selects the leader entry by the same joined last and first name used when the combo was
      // filled.
      TmUtils.setComboItem(TerminPanel.joinText(leaderLastName, leaderFirstName), leaderCombo);
      descriptionArea.setText(zeile.get(21));
      // A non-empty billing date counts as billed; no separate flag column is read.
      billedCheckBox.setSelected(!zeile.get(24).isEmpty());
      billingDateField.setText(zeile.get(24));
      durationHoursField.setText(zeile.get(25));
      durationMinutesField.setText(zeile.get(26));
   }

   @Override
   public void setGuiToObj(DataboxZeile zeile) {

      // Update number settings in settings keys
      if (nextNumber != 0) {
         this.controller.setEinstellung(numberSetting, "" + nextNumber);
      }

      // Copy timestamps
      zeile.set(0, createTimestamp);
      // Column 2 decides whether this is the first save: if empty, the update time equals the
      // creation time; otherwise it becomes the current time.
      if (zeile.get(2).isEmpty()) {
         zeile.set(2, createTimestamp);
      }
      else {
         zeile.set(2, TmTimestamp.getCurTimeStamp());
      }

      // Fields
      zeile.set(3, courseId + "");
      zeile.set(4, numberField.getText());
      zeile.set(5, nameField.getText());
      Date temp = TmDatum.guiToDate(controller, startDateField.getText());
      // Empty or unparsable hour and minute count as 0 here and in every derived column below.
      int hour = TmUtils.pars(startHourField.getText(), 0);
      int minute = TmUtils.pars(startMinuteField.getText(), 0);
      zeile.set(6, TmDatum.dateToDb(temp));
      zeile.set(7, padToTwoDigits(hour));
      zeile.set(8, padToTwoDigits(minute));
      // Columns 27 and 28 are derived: the short weekday of the start date, and zero-padded HH:MM;
      // for example hour 9 and minute 5 give 09:05.
      zeile.set(27, TmDatum.getWochentagKurz_ausDate(controller, temp));
      zeile.set(28, padToTwoDigits(hour) + ":" + padToTwoDigits(minute));
      // Column 9 holds the start minute rounded to the quarter hour. The clone keeps the rounding
      // from changing temp, which the end-time calculation still needs; temp is the parsed date
      // only, so the clone takes the start minute first.
      Date tempRounded = (Date) temp.clone();
      tempRounded.setMinutes(minute);
      roundToQuarterHour(tempRounded);
      // Example: a start minute of 37 is stored as 37 in column 8 and as 30 in column 9.
      zeile.set(9, padToTwoDigits(tempRounded.getMinutes()));
      // temp becomes the end date and time. Columns 10 to 12 take it unrounded before
      // roundToQuarterHour changes temp in place, so this order must stay.
      temp = getEndDateTime(temp, hour, minute);
      zeile.set(10, TmDatum.dateToDb(temp));
      zeile.set(11, padToTwoDigits(temp.getHours()));
      zeile.set(12, padToTwoDigits(temp.getMinutes()));
      roundToQuarterHour(temp);
      // Example: an end of 11:52 gives 52 in column 12 and 45 in column 13.
      zeile.set(13, padToTwoDigits(temp.getMinutes()));
      // Room and leader come from the cached fields, except column 15, which takes the combo's
      // current text.
      zeile.set(14, roomId);
      zeile.set(15, TmUtils.getComboValue(roomCombo));
      zeile.set(16, leaderId);
      zeile.set(17, leaderSalutation);
      zeile.set(18, leaderLastName);
      zeile.set(19, leaderFirstName);
      zeile.set(20, leaderExtraField);
      zeile.set(21, descriptionArea.getText());
      // The billing date is written back as shown; this form offers no way to edit it.
      zeile.set(24, billingDateField.getText());
      // Durations are stored exactly as typed, not normalised; 90 minutes stays 90 minutes.
      zeile.set(25, this.durationHoursField.getText());
      zeile.set(26, this.durationMinutesField.getText());
   }

   /**
    * Rebuilds the start from the date's day, month and year plus the given hour and minute. It
    * then adds the duration as minutes: the hours field multiplied by 60, plus the minutes field,
    * each read through TmBetrag and taken via getEuro. An empty duration field contributes a new,
    * empty TmBetrag. If the start cannot be built or anything throws, the current time is returned
    * instead.
    */
   private Date getEndDateTime(Date date, int hour, int minute) {
      Date date1 = TmDatum.getDateFrom_String(TmDatum.getdd_ausDate(date), TmDatum.getMM_ausDate(date), TmDatum.getYYYY_ausDate(date), "" + hour, "" + minute);
      if (date1 == null) {
         return new Date();
      }
      try {
         TmBetrag dauer = new TmBetrag();
         if (!durationHoursField.getText().isEmpty()) {
            dauer = TmBetrag.getDbToTmbetrag(durationHoursField.getText());
         }
         TmBetrag dauerMinuten = new TmBetrag();
         if (!durationMinutesField.getText().isEmpty()) {
            dauerMinuten = TmBetrag.getDbToTmbetrag(durationMinutesField.getText());
         }
         dauer = dauer.multiplizieren(60L);
         // The sum is cast to int before it is added, so getDatum_Plus moves the date by whole
         // minutes.
         date1 = TmDatum.getDatum_Plus(date1, Calendar.MINUTE, (int) (dauer.getEuro() + dauerMinuten.getEuro()));
      }
      catch (Exception e) {
         return new Date();
      }
      return date1;
   }

   /**
    * Pads only one-character results: 5 gives 05, while 12 and 100 stay as they are, and -5 stays
    * -5 because it already has two characters.
    */
   private static String padToTwoDigits(int i) {
      String out = "" + i;
      if (out.length() == 1) {
         out = "0" + out;
      }
      return out;
   }

   /**
    * Rounds the minute down to the quarter hour, in place: 7 becomes 0, 22 becomes 15, 37 becomes
    * 30 and 52 becomes 45, while 0, 15, 30 and 45 stay. Only the minute is set, so the hour does
    * not change.
    */
   private static void roundToQuarterHour(Date date) {
      String min = TmDatum.getMIN_ausDate(date);
      int minut = TmUtils.pars(min, 0);
      if (minut > 0 && minut < 15) {
         date.setMinutes(0);
      }
      else if (minut > 15 && minut < 30) {
         date.setMinutes(15);
      }
      else if (minut > 30 && minut < 45) {
         date.setMinutes(30);
      }
      else if (minut > 45 && minut < 60) {
         date.setMinutes(45);
      }
      return;
   }

   @Override
   public boolean sindEingabenKorrekt() {
      FehlerMeldungController m = new FehlerMeldungController(controller);

      // Nummer
      if (this.numberField.getText().isEmpty()) {
         m.addFehlerLeeresFeld(controller.s("nummer"));
      }
      else if (isNumberTaken(numberField.getText())) {
         m.addFehlerNummerVorhanden();
      }

      // Datum und Uhrzeit
      Date temp = TmDatum.guiToDate(controller, this.startDateField.getText());
      if (temp == null) {
         m.addFehlerInkorrektesFeld(controller.s("datum"));
      }
      // Whether the start hour and minute form a valid time is left to
      // AppointmentDialog.isValidTimeRange.
      if (!AppointmentDialog.isValidTimeRange(startHourField, startMinuteField)) {
         m.addFehlerInkorrektesFeld(controller.s("beginn"));
      }

      // Dauer
      if (!this.durationHoursField.getText().isEmpty() && TmUtils.pars(durationHoursField.getText(), -1) < 0) {
         m.addFehlerInkorrektesFeld(controller.s("dauer"));
      }
      if (!this.durationMinutesField.getText().isEmpty() && TmUtils.pars(durationMinutesField.getText(), -1) < 0) {
         m.addFehlerInkorrektesFeld(controller.s("dauer"));
      }
      // If both durations are missing or zero, the duration is reported as empty; for example,
      // hours empty and minutes 0 give 0 + 0. The two checks above can each add the same duration
      // error, so one bad pair may be reported twice.
      if (TmUtils.pars(this.durationHoursField.getText(), 0) + TmUtils.pars(this.durationMinutesField.getText(), 0) == 0) {
         m.addFehlerLeeresFeld(controller.s("dauer"));
      }

      // Fehlermeldung oder OK
      if (m.istFehlerhaft()) {
         m.showFehlermeldung();
         return false;
      }
      else {
         return true;
      }

   }

   /**
    * Scans each row of table 2531 for the number in column 4. A match whose column 0 equals
    * createTimestamp is the record being edited and is skipped; any other match returns true at
    * once, and an empty table gives false.
    */
   private boolean isNumberTaken(String nummer) {
      DataboxZeile zeile;
      for (Iterator it = this.controller.getData().getTabelle(2531, 0).getZeilen().iterator(); it.hasNext();) {
         zeile = (DataboxZeile) it.next();
         if (zeile.get(4).equals(nummer)) {
            if (zeile.get(0).equals(createTimestamp)) {
               // Do nothing
            }
            else {
               return true;
            }
         }
      }
      return false;
   }

   @Override
   public JPanel getPanel() {
      // The panel itself is the component the host embeds.
      return this;
   }

   // Fragen in Tab-Esc-Tasks
   @Override
   public boolean tabEscFragen() {
      return false;
   }

   @Override
   public String tabFrageTitle() {
      return controller.s("bestaetigung");
   }

   @Override
   public String tabFrageMess() {
      // This message is returned as is, unlike the title, which is looked up through controller.s.
      return "Speichern?";
   }

   @Override
   public boolean tabEscClickSave() {
      return true;
   }

   @Override
   public void tabEscClickCancel() {
   }

   @Override
   public void feldeGeaendert(int mListenerId) {
      if (mListenerId == 0 || mListenerId == 1) {
         // Do nothing
      }
      else if (mListenerId == 11) {
         // Apply the room selected in the combo
         int index = this.roomCombo.getSelectedIndex();
         DataboxZeile zeile;
         int i = 1;
         for (Iterator it = this.controller.getData().getTabelle(2540, 0).getZeilen().iterator(); it.hasNext();) {
            zeile = (DataboxZeile) it.next();
            if (i == index) {
               // applyRoom stores the row id and selects that row's name again in the combo.
               applyRoom(zeile);
               return;
            }
            i++;
         }
      }
      else if (mListenerId == 12) {
         // Apply the leader selected in the combo
         int index = this.leaderCombo.getSelectedIndex();
         DataboxZeile zeile;
         int i = 1;
         for (Iterator it = TerminPanel.listedLeaders(this.controller).iterator(); it.hasNext();) {
            zeile = (DataboxZeile) it.next();
            if (i == index) {
               applyLeader(zeile);
               return;
            }
            i++;
         }
      }
      else if (mListenerId == 20) {
         // Update end date
         Date date = TmDatum.guiToDate(controller, startDateField.getText());
         if (date == null) {
            return;
         }
         // Empty hour or minute fields count as 0 here as well, matching what setGuiToObj stores.
         date = getEndDateTime(date, TmUtils.pars(startHourField.getText(), 0), TmUtils.pars(startMinuteField.getText(), 0));
         endDateField.setText(TmDatum.dateToGui(controller, date));
         endHourField.setText(padToTwoDigits(date.getHours()));
         endMinuteField.setText(padToTwoDigits(date.getMinutes()));
      }
   }

   @Override
   public boolean isFormInitialisiert() {
      // Stays false until the constructor has finished.
      return formInitialised;
   }

   @Override
   public void tabClose(int mListenerId) {
   }

   @Override
   public DataboxZeile getObj() {
      // Null while the form holds a new record, otherwise the row last passed to setObjToGui.
      return currentObj;
   }

   @Override
   public void setEnterKeyListener(IListener panel) {
      // Only these text fields forward Enter to the given panel; the description area and the
      // combos are not registered.
      TmListeners.initEnterListener(panel, nameField);
      TmListeners.initEnterListener(panel, numberField);
      TmListeners.initEnterListener(panel, startDateField);
      TmListeners.initEnterListener(panel, startHourField);
      TmListeners.initEnterListener(panel, startMinuteField);
      TmListeners.initEnterListener(panel, durationHoursField);
      TmListeners.initEnterListener(panel, durationMinutesField);
   }
   
   /** Presets the start (end false) or the end date and time; used by the rooms tab's appointment dialog. */
   public void setDateTime(boolean end, Date date, String hh, String mm) {
      (end ? endDateField : startDateField).setText(TmDatum.dateToGui(controller, date));
      (end ? endHourField : startHourField).setText(hh);
      (end ? endMinuteField : startMinuteField).setText(mm);
   }

   public void applyRoom(DataboxZeile zeile) {
      // Takes the row id as roomId and selects the row's column 5 in the combo. It is called by
      // the combo listener and by the pick dialog's callback.
      roomId = "" + zeile.getId();
      TmUtils.setComboItem(zeile.get(5), roomCombo);
   }

   public final void applyLeader(DataboxZeile zeile) {
      // Copies the leader row's id and columns 5 to 8 into the cached fields saved as columns 16
      // to 20. It then selects the matching combo entry by the joined last and first name.
      leaderId = "" + zeile.getId();
      leaderSalutation = zeile.get(5);
      leaderLastName = zeile.get(6);
      leaderFirstName = zeile.get(7);
      leaderExtraField = zeile.get(8);
      TmUtils.setComboItem(TerminPanel.joinText(leaderLastName, leaderFirstName), leaderCombo);
   }

   // Opens the room list for picking a room
   private void roomPickButtonActionPerformed(ActionEvent evt) {
      // Opens the room list as a picking dialog with the detail panel hidden, table variant 1 and
      // a fixed size; a chosen row comes back through applyRoom.
      RoomDetailPanel panel = new RoomDetailPanel(controller);
      PanelEinstellungListeConfig config = ((InterfacePanelEinstellungen_Detail) panel).getConfig();
      config.setPanelDetailHide(true);
      config.setTabellenVariante(1);
      config.setDialogSize(new Dimension(550, 600));
      DialogEinstellungenDict dialog = new DialogEinstellungenDict(controller, new PE_TAB(controller, panel, null), zeile -> applyRoom((DataboxZeile) zeile));
      dialog.setVisible(true);
   }

   // Opens the leader list for picking a course leader
   private void leaderPickButtonActionPerformed(ActionEvent evt) {
      // Like the room picker, but create, edit and delete stay visible, the other buttons and the
      // second filter are hidden, and the dialog is larger; a chosen row comes back through
      // applyLeader.
      LeaderSettingsPanel panel = new LeaderSettingsPanel(controller);
      PanelEinstellungListeConfig config = ((InterfacePanelEinstellungen_Detail) panel).getConfig();
      config.setPanelDetailHide(true);
      config.setTabellenVariante(1);
      config.setPanelDetailHide(true);
      config.setButtonCreateHide(false);
      config.setButtonEditHide(false);
      config.setButtonDeleteHide(false);
      config.setButtonDublHide(true);
      config.setButtonPDFHide(true);
      config.setButtonPrintHide(true);
      config.setButtonExportHide(true);
      config.setButtonRefreshHide(true);
      config.setFilter1Hide(false);
      config.setFilter2Hide(true);
      config.setDialogSize(new Dimension(800, 700));
      DialogEinstellungenDict dialog = new DialogEinstellungenDict(controller, new PE_TAB(controller, panel, null), zeile -> applyLeader((DataboxZeile) zeile));
      dialog.setVisible(true);
   }

}
