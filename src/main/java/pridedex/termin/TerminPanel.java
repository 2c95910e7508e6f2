/*
 * Builds and drives the editing form for one record of databox table 2530: a left column of master
 * data, participant counts, pricing and description, and on the right a table of rows from table
 * 2531 tied to this record. The constructor lays out the Swing components and replaces their texts
 * with controller.s lookups. It then fills the room, leader and category combos, and either
 * proposes the next free number for a new record or loads columns 4 to 22 of the given row into
 * the fields. Field changes reach feldeGeaendert under small integer keys, which keep the room and
 * leader ids, the price field enablement and the billing button in step with the form. save writes
 * the fields back into a row and copies changed master data into the participant rows of table
 * 2532 that point at this record; validateInput gathers input errors into one message.
 */
package pridedex.termin;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

import pridedex.dialogs.LeaderSettingsPanel;
import pridedex.dialogs.RoomDetailPanel;
import pridedex.course.billing.BillingDialog;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.PE_TAB_Dict_Combo_Detail;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.gui.andere.InterfaceWaitCursor;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmTextArea;
import tmtemplate.tmUtils.TmTextEdit;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;
import tmtemplate.tmUtils.TmZahl;
import tmtemplate.tmUtils.TmZeit;

/**
 * Implements both interfaces in one class: setCursorWait and setCursorDefault switch the table
 * cursor, and feldeGeaendert takes the keyed field changes registered in the constructor.
 */
public final class TerminPanel extends javax.swing.JPanel implements InterfaceWaitCursor, TmListenersInterface {

    /**
     * Static, so every panel shares it; each constructor call overwrites it with
     * controller.s("allgemein"), and the panel built last decides its value.
     */
    public static String allgemeinKey;

    Controller controller;
    InterfacePanel_Edit editPanel;
    private DataboxZeile currentRow;
    /**
     * Id of the record being edited. As text, it is what column 3 of participant rows in table
     * 2532 is compared against; for an existing row the constructor replaces the passed value with
     * row.getId().
     */
    int terminId;
    private String createdTs;
    private String updatedTs;
    private PanelEinstellungListe_Filter_BenDef filter;
    TabellenModell tableModel;
    /**
     * Settings key for the text put in front of generated numbers; a missing setting is treated as
     * an empty prefix.
     */
    public static String praefixEinstellung = "num.praefix.2530";
    /**
     * Settings key holding the last number handed out; the constructor reads it, adds one, skips
     * numbers already in use and writes back the number it settles on.
     */
    public static String nummerEinstellung = "num.nummer.2530";
    /**
     * Number found free by the search in the constructor; only set when no row is given.
     */
    private int nextNummer;
    /**
     * Room id kept apart from the room combo, which shows only a name; save writes this id to
     * column 6 and the combo value to column 7. Set from the loaded row or by onRaumSelected.
     */
    String raumId = "";
    /**
     * This and the next four fields hold id, Anrede, Nachname, Vorname and extra of the chosen
     * leader and go to columns 8 to 12 on save; the combo itself only shows the joined Nachname
     * and Vorname.
     */
    String kursleiterId = "";
    String kursleiterAnrede = "";
    String kursleiterNachname = "";
    String kursleiterVorname = "";
    String kursleiterExtra = "";
    /**
     * Stays false for the whole constructor and turns true only after the last field has been
     * filled; isFormInitialisiert reports it.
     */
    boolean formInitialized = false;
    /**
     * Two independent radio groups: price type (total price or price per date) and, for a total
     * price, when billing happens.
     */
    private ButtonGroup priceTypeGroup;
    private ButtonGroup abrechnungGroup;
    private JButton kategorieButton;
    private JButton billButton;
    private JButton raumButton;
    private JButton kursleiterButton;
    JComboBox raumCombo;
    private JComboBox kursleiterCombo;
    JComboBox kategorieCombo;
    private JButton deleteButton;
    private JButton editButton;
    private JButton settingsButton;
    private JButton addButton;
    private JLabel countLabel;
    JTable table;
    private JLabel bezeichnungLabel;
    private JLabel belegtLabel;
    private JLabel verfuegbarLabel;
    private JLabel kategorieLabel;
    private JLabel updatedDateLabel;
    private JLabel updatedTimeLabel;
    private JLabel raumLabel;
    private JLabel kursleiterLabel;
    private JLabel nummerLabel;
    private JLabel beginnLabel;
    private JLabel endeLabel;
    private JLabel createdLabel;
    private JLabel createdDateLabel;
    private JLabel updatedLabel;
    private JLabel createdTimeLabel;
    private JLabel waehrungLabel1;
    private JLabel waehrungLabel2;
    private JLabel anzahlLabel;
    private JPanel terminePanel;
    private JPanel stammdatenPanel;
    private JPanel beschreibungPanel;
    private JPanel kostenPanel;
    private JPanel contentPanel;
    private JPanel teilnehmerPanel;
    private JRadioButton gesamtpreisRadio;
    private JRadioButton vorBeginnRadio;
    private JRadioButton nachAblaufRadio;
    JRadioButton preisProTerminRadio;
    private JScrollPane tableScroll;
    private JScrollPane beschreibungScroll;
    private JTextArea beschreibungArea;
    JTextField bezeichnungField;
    JTextField beginnField;
    JTextField endeField;
    JTextField nummerField;
    private JTextField gesamtpreisField;
    JTextField preisProTerminField;
    private JTextField anzahlField;
    private JTextField belegtField;
    private JTextField verfuegbarField;
    /**
     * Builds the layout first, then localizes texts, fills combos and registers listeners, and
     * only after that loads data, so every field already exists and has its listeners when a value
     * is set. A null row means a new record; the passed terminId is used for the table filter
     * before a given row replaces it with its own id.
     */
    public TerminPanel(Controller controller, CourseEditPanel editPanel, DataboxZeile row, int terminId) {
        this.priceTypeGroup = new ButtonGroup();
        this.abrechnungGroup = new ButtonGroup();
        this.terminePanel = new JPanel();
        this.addButton = new JButton();
        this.editButton = new JButton();
        this.deleteButton = new JButton();
        this.countLabel = new JLabel();
        this.settingsButton = new JButton();
        this.tableScroll = new JScrollPane();
        this.table = new JTable();
        this.billButton = new JButton();
        this.contentPanel = new JPanel();
        this.stammdatenPanel = new JPanel();
        this.createdLabel = new JLabel();
        this.updatedLabel = new JLabel();
        this.nummerLabel = new JLabel();
        this.bezeichnungLabel = new JLabel();
        this.createdDateLabel = new JLabel();
        this.createdTimeLabel = new JLabel();
        this.updatedDateLabel = new JLabel();
        this.updatedTimeLabel = new JLabel();
        this.nummerField = new JTextField();
        this.bezeichnungField = new JTextField();
        this.raumCombo = new JComboBox<>();
        this.raumButton = new JButton();
        this.kursleiterButton = new JButton();
        this.kursleiterCombo = new JComboBox<>();
        this.beginnField = new JTextField();
        this.endeField = new JTextField();
        this.raumLabel = new JLabel();
        this.kursleiterLabel = new JLabel();
        this.beginnLabel = new JLabel();
        this.endeLabel = new JLabel();
        this.kategorieCombo = new JComboBox<>();
        this.kategorieButton = new JButton();
        this.kategorieLabel = new JLabel();
        this.beschreibungPanel = new JPanel();
        this.beschreibungScroll = new JScrollPane();
        this.beschreibungArea = new JTextArea();
        this.kostenPanel = new JPanel();
        this.gesamtpreisRadio = new JRadioButton();
        this.gesamtpreisField = new JTextField();
        this.waehrungLabel1 = new JLabel();
        this.vorBeginnRadio = new JRadioButton();
        this.nachAblaufRadio = new JRadioButton();
        this.preisProTerminRadio = new JRadioButton();
        this.preisProTerminField = new JTextField();
        this.waehrungLabel2 = new JLabel();
        this.teilnehmerPanel = new JPanel();
        this.anzahlLabel = new JLabel();
        this.anzahlField = new JTextField();
        this.belegtLabel = new JLabel();
        this.belegtField = new JTextField();
        this.verfuegbarLabel = new JLabel();
        this.verfuegbarField = new JTextField();
        // The texts and titles set in this block are replaced further down by controller.s
        // lookups, and the initial texts of the fields and timestamp labels are cleared or
        // overwritten before any data is loaded.
        this.terminePanel.setBorder(BorderFactory.createTitledBorder("Termine"));
        this.addButton.setIcon(new ImageIcon(this.getClass().getResource("/add 24-24.png")));
        this.addButton.setText("Termine");
        this.addButton.setToolTipText("");
        this.addButton.setName("");
        this.addButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                addButtonActionPerformed(evt);
            }
        });
        this.editButton.setIcon(new ImageIcon(this.getClass().getResource("/Edit 24-24.png")));
        this.editButton.setToolTipText("");
        this.editButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                editButtonActionPerformed(evt);
            }
        });
        this.deleteButton.setIcon(new ImageIcon(this.getClass().getResource("/delete_24-24.png")));
        this.deleteButton.setToolTipText("");
        this.deleteButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                deleteButtonActionPerformed(evt);
            }
        });
        // Shows [0] until the constructor writes the real row count once the table model is set
        // up.
        this.countLabel.setText("[0]");
        this.settingsButton.setIcon(new ImageIcon(this.getClass().getResource("/einst24.png")));
        this.settingsButton.setToolTipText("");
        this.settingsButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                settingsButtonActionPerformed(evt);
            }
        });
        this.table.setModel(new EditableColumnTableModel(this,
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        // With auto resize off the columns keep their own widths and the scroll pane scrolls
        // sideways when they are wider than the view.
        this.table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        this.table.setRowHeight(20);
        // Column dragging is off, so the order of columns on screen stays the model's order.
        this.table.getTableHeader().setReorderingAllowed(false);
        this.table.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tableMouseClicked(evt);
            }
        });
        this.tableScroll.setViewportView(this.table);
        this.table.getAccessibleContext().setAccessibleName("");
        this.billButton.setIcon(new ImageIcon(this.getClass().getResource("/abrechnung24.png")));
        this.billButton.setText("Termin abrechnen");
        // Starts disabled; only updateAbrechnenButton turns it on, when price per date is chosen
        // and exactly one unbilled row is selected.
        this.billButton.setEnabled(false);
        this.billButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                billButtonActionPerformed(evt);
            }
        });
        GroupLayout terminePanelLayout = new GroupLayout(this.terminePanel);
        this.terminePanel.setLayout(terminePanelLayout);
        // The button row sits above the table; the flexible gap before countLabel pushes the count
        // and the settings button to the right edge, and the table takes all extra width and
        // height.
        terminePanelLayout.setHorizontalGroup(
            terminePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, terminePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(terminePanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(this.tableScroll, GroupLayout.DEFAULT_SIZE, 579, Short.MAX_VALUE)
                    .addGroup(terminePanelLayout.createSequentialGroup()
                        .addComponent(this.addButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(this.editButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(this.deleteButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(this.billButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(this.countLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(this.settingsButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        terminePanelLayout.setVerticalGroup(
            terminePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(terminePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(terminePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(this.addButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                    .addComponent(this.editButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                    .addComponent(this.deleteButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                    .addComponent(this.settingsButton)
                    .addGroup(terminePanelLayout.createSequentialGroup()
                        .addGap(9, 9, 9)
                        .addComponent(this.countLabel))
                    .addComponent(this.billButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(this.tableScroll, GroupLayout.DEFAULT_SIZE, 616, Short.MAX_VALUE))
        );
        this.stammdatenPanel.setBorder(BorderFactory.createTitledBorder("Stammdaten"));
        this.createdLabel.setText("createdt:");
        this.updatedLabel.setText("updatedt:");
        this.nummerLabel.setText("Nummer:");
        this.bezeichnungLabel.setText("Bezeichnung:");
        this.createdDateLabel.setText("jLabel4");
        this.createdTimeLabel.setText("jLabel6");
        this.updatedDateLabel.setText("jLabel14");
        this.updatedTimeLabel.setText("jLabel15");
        this.nummerField.setText("jTextField2");
        this.bezeichnungField.setText("jTextField1");
        // Shows up to 20 entries before the drop-down list scrolls.
        this.raumCombo.setMaximumRowCount(20);
        this.raumCombo.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        this.raumButton.setText("auswählen...");
        this.raumButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                raumButtonActionPerformed(evt);
            }
        });
        this.kursleiterButton.setText("auswählen...");
        this.kursleiterButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                kursleiterButtonActionPerformed(evt);
            }
        });
        this.kursleiterCombo.setMaximumRowCount(20);
        this.kursleiterCombo.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        this.beginnField.setText("jTextField17");
        this.endeField.setText("jTextField18");
        this.raumLabel.setText("Raum:");
        this.kursleiterLabel.setText("Kursleiter:");
        this.beginnLabel.setText("Beginn:");
        this.endeLabel.setText("Ende:");
        this.kategorieCombo.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        this.kategorieButton.setText("auswählen...");
        this.kategorieButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                kategorieButtonActionPerformed(evt);
            }
        });
        this.kategorieLabel.setText("Kategorie:");
        GroupLayout stammdatenPanelLayout = new GroupLayout(this.stammdatenPanel);
        this.stammdatenPanel.setLayout(stammdatenPanelLayout);
        // Two columns: labels right-aligned on the left, inputs on the right. Combos with their
        // select buttons stretch, while the number, begin and end fields stay 90 pixels wide and
        // each timestamp row pairs date and time with an 18 pixel gap.
        stammdatenPanelLayout.setHorizontalGroup(
            stammdatenPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(stammdatenPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(stammdatenPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(this.bezeichnungLabel)
                    .addComponent(this.nummerLabel)
                    .addComponent(this.updatedLabel)
                    .addComponent(this.createdLabel)
                    .addComponent(this.kategorieLabel)
                    .addComponent(this.raumLabel)
                    .addComponent(this.kursleiterLabel)
                    .addComponent(this.beginnLabel)
                    .addComponent(this.endeLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(stammdatenPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, stammdatenPanelLayout.createSequentialGroup()
                        .addComponent(this.kursleiterCombo, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(this.kursleiterButton))
                    .addComponent(this.bezeichnungField)
                    .addGroup(stammdatenPanelLayout.createSequentialGroup()
                        .addComponent(this.kategorieCombo, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(this.kategorieButton))
                    .addGroup(GroupLayout.Alignment.TRAILING, stammdatenPanelLayout.createSequentialGroup()
                        .addComponent(this.raumCombo, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(this.raumButton))
                    .addGroup(stammdatenPanelLayout.createSequentialGroup()
                        .addGroup(stammdatenPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(this.beginnField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                            .addGroup(stammdatenPanelLayout.createSequentialGroup()
                                .addComponent(this.createdDateLabel)
                                .addGap(18, 18, 18)
                                .addComponent(this.createdTimeLabel))
                            .addGroup(stammdatenPanelLayout.createSequentialGroup()
                                .addComponent(this.updatedDateLabel)
                                .addGap(18, 18, 18)
                                .addComponent(this.updatedTimeLabel))
                            .addComponent(this.nummerField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                            .addComponent(this.endeField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // Rows run top to bottom as created, updated, number, name, category, room, leader, begin,
        // end, each aligned on its text baseline.
        stammdatenPanelLayout.setVerticalGroup(
            stammdatenPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(stammdatenPanelLayout.createSequentialGroup()
                .addGap(16, 16, 16)
                .addGroup(stammdatenPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(this.createdLabel)
                    .addComponent(this.createdDateLabel)
                    .addComponent(this.createdTimeLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(stammdatenPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(this.updatedLabel)
                    .addComponent(this.updatedDateLabel)
                    .addComponent(this.updatedTimeLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(stammdatenPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(this.nummerLabel)
                    .addComponent(this.nummerField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(stammdatenPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(this.bezeichnungLabel)
                    .addComponent(this.bezeichnungField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(stammdatenPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(this.kategorieCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(this.kategorieButton)
                    .addComponent(this.kategorieLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(stammdatenPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(this.raumCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(this.raumButton)
                    .addComponent(this.raumLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(stammdatenPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(this.kursleiterCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(this.kursleiterButton)
                    .addComponent(this.kursleiterLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(stammdatenPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(this.beginnField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(this.beginnLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(stammdatenPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(this.endeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(this.endeLabel))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // The description wraps at word boundaries, so it needs no horizontal scrolling; its font
        // is taken from text fields so it matches the other inputs.
        this.beschreibungPanel.setBorder(BorderFactory.createTitledBorder("Beschreibung"));
        this.beschreibungArea.setColumns(20);
        this.beschreibungArea.setFont(UIManager.getFont("TextField.font"));
        this.beschreibungArea.setLineWrap(true);
        this.beschreibungArea.setRows(1);
        this.beschreibungArea.setWrapStyleWord(true);
        this.beschreibungScroll.setViewportView(this.beschreibungArea);
        GroupLayout beschreibungPanelLayout = new GroupLayout(this.beschreibungPanel);
        this.beschreibungPanel.setLayout(beschreibungPanelLayout);
        beschreibungPanelLayout.setHorizontalGroup(
            beschreibungPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(beschreibungPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(this.beschreibungScroll)
                .addContainerGap())
        );
        beschreibungPanelLayout.setVerticalGroup(
            beschreibungPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(beschreibungPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(this.beschreibungScroll))
        );
        this.kostenPanel.setBorder(BorderFactory.createTitledBorder("Kosten"));
        // Total price is selected by default, and with it billing before the start.
        this.priceTypeGroup.add(this.gesamtpreisRadio);
        this.gesamtpreisRadio.setSelected(true);
        this.gesamtpreisRadio.setText("Gesamtpreis:");
        this.gesamtpreisField.setText("jTextField3");
        this.waehrungLabel1.setText("EUR");
        this.abrechnungGroup.add(this.vorBeginnRadio);
        this.vorBeginnRadio.setSelected(true);
        this.vorBeginnRadio.setText("Abrechnung vor Beginn");
        this.abrechnungGroup.add(this.nachAblaufRadio);
        this.nachAblaufRadio.setText("Abrechnung nach dem Ablauf");
        this.priceTypeGroup.add(this.preisProTerminRadio);
        this.preisProTerminRadio.setText("Preis per Termin:");
        this.preisProTerminField.setText("jTextField4");
        this.waehrungLabel2.setText("EUR");
        GroupLayout kostenPanelLayout = new GroupLayout(this.kostenPanel);
        this.kostenPanel.setLayout(kostenPanelLayout);
        // The two billing radios are indented 24 pixels and sit between the total price row and
        // the price per date row, under the option they belong to; updatePriceFields enables them
        // only with total price.
        kostenPanelLayout.setHorizontalGroup(
            kostenPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(kostenPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(kostenPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(kostenPanelLayout.createSequentialGroup()
                        .addComponent(this.gesamtpreisRadio)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(this.gesamtpreisField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(this.waehrungLabel1))
                    .addGroup(kostenPanelLayout.createSequentialGroup()
                        .addComponent(this.preisProTerminRadio)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(this.preisProTerminField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(this.waehrungLabel2))
                    .addGroup(kostenPanelLayout.createSequentialGroup()
                        .addGap(24, 24, 24)
                        .addGroup(kostenPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(this.nachAblaufRadio)
                            .addComponent(this.vorBeginnRadio))))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        kostenPanelLayout.setVerticalGroup(
            kostenPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(kostenPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(kostenPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(this.gesamtpreisRadio)
                    .addComponent(this.gesamtpreisField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(this.waehrungLabel1))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(this.vorBeginnRadio)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(this.nachAblaufRadio)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(kostenPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(this.preisProTerminRadio)
                    .addComponent(this.preisProTerminField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(this.waehrungLabel2))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Three count fields of 45 pixels each in one row; belegt and verfuegbar are disabled
        // further down because the code computes them.
        this.teilnehmerPanel.setBorder(BorderFactory.createTitledBorder("Teilnehmer"));
        this.anzahlLabel.setText("Anzahl:");
        this.anzahlField.setText("jTextField5");
        this.belegtLabel.setText("Belegt:");
        this.belegtField.setText("jTextField6");
        this.verfuegbarLabel.setText("Verfügbar:");
        this.verfuegbarField.setText("jTextField7");
        GroupLayout teilnehmerPanelLayout = new GroupLayout(this.teilnehmerPanel);
        this.teilnehmerPanel.setLayout(teilnehmerPanelLayout);
        teilnehmerPanelLayout.setHorizontalGroup(
            teilnehmerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(teilnehmerPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(this.anzahlLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(this.anzahlField, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(this.belegtLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(this.belegtField, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(this.verfuegbarLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(this.verfuegbarField, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(78, Short.MAX_VALUE))
        );
        teilnehmerPanelLayout.setVerticalGroup(
            teilnehmerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(teilnehmerPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(teilnehmerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(teilnehmerPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(this.verfuegbarField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(this.verfuegbarLabel))
                    .addGroup(teilnehmerPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(this.belegtField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(this.belegtLabel))
                    .addGroup(teilnehmerPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(this.anzahlLabel)
                        .addComponent(this.anzahlField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        GroupLayout contentPanelLayout = new GroupLayout(this.contentPanel);
        this.contentPanel.setLayout(contentPanelLayout);
        contentPanelLayout.setHorizontalGroup(
            contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(contentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(this.teilnehmerPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(this.stammdatenPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(this.beschreibungPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(this.kostenPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            )
        );
        // Master data, participants and costs keep their preferred height; the description panel
        // takes all remaining height.
        contentPanelLayout.setVerticalGroup(
            contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(contentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(this.stammdatenPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(this.teilnehmerPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(this.kostenPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(this.beschreibungPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        // The form column keeps its preferred width and the dates panel beside it gets all extra
        // width.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(this.contentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(this.terminePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(this.contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(this.terminePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        // References are stored only after the layout is built; nothing above uses them.
        this.controller = controller;
        this.editPanel = editPanel;
        this.currentRow = row;
        this.terminId = terminId;
        allgemeinKey = controller.s("allgemein");

        // Komponenten initialisieren
        ((TitledBorder)this.stammdatenPanel.getBorder()).setTitle(controller.s("stammdaten"));
        this.createdLabel.setText(controller.s("createdt") + ":");
        this.updatedLabel.setText(controller.s("geaendert") + ":"); 
        this.nummerLabel.setText(controller.s("nummer") + ":");
        this.bezeichnungLabel.setText(controller.s("bezeichnung") + ":");
        this.kategorieLabel.setText(controller.s("kategorie") + ":");
        this.raumLabel.setText(controller.s("raum") + ":");
        this.kursleiterLabel.setText(controller.s("kursleiter") + ":");
        this.beginnLabel.setText(controller.s("beginn") + ":");
        this.endeLabel.setText(controller.s("ende") + ":");
        this.kategorieButton.setText(controller.s("auswaehlen..."));
        this.raumButton.setText(controller.s("auswaehlen..."));
        this.kursleiterButton.setText(controller.s("auswaehlen..."));

        ((TitledBorder)this.teilnehmerPanel.getBorder()).setTitle(controller.s("teilnehmer"));
        this.anzahlLabel.setText(controller.s("anzahl") + ":");
        this.belegtLabel.setText(controller.s("belegt") + ":");
        this.verfuegbarLabel.setText(controller.s("verfuegbar") + ":");

        ((TitledBorder)this.kostenPanel.getBorder()).setTitle(controller.s("kosten"));
        this.gesamtpreisRadio.setText(controller.s("gesamtpreis") + ":");
        // Both currency labels take the controller's currency sign instead of the EUR text set
        // above.
        this.waehrungLabel1.setText(controller.getWaehrungszeichen());
        this.vorBeginnRadio.setText(controller.s("abrechnung_vor_beginn"));
        this.nachAblaufRadio.setText(controller.s("abrechnung_nach_dem_ablauf"));
        this.preisProTerminRadio.setText(controller.s("preis_per_termin") + ":");
        this.waehrungLabel2.setText(controller.getWaehrungszeichen());

        ((TitledBorder)this.beschreibungPanel.getBorder()).setTitle(controller.s("beschreibung"));

        ((TitledBorder)this.terminePanel.getBorder()).setTitle(controller.s("termine"));
        // The add button shows the termine text and uses hinzufuegen only as its tooltip.
        this.addButton.setText(controller.s("termine"));
        this.addButton.setToolTipText(controller.s("hinzufuegen"));
        this.editButton.setToolTipText(controller.s("aendern"));
        this.deleteButton.setToolTipText(controller.s("loeschen"));
        this.billButton.setText(controller.s("termin_abrechnen"));
        
        // A new record is stamped now for both created and updated; for an existing row these are
        // replaced by columns 0 and 2 when those are not empty.
        createdTs = TmTimestamp.getCurTimeStamp();
        updatedTs = createdTs;

        // These two fields are output only: updateTeilnehmerCount writes them from the count of
        // participant rows.
        TmTextEdit.setEnabled(belegtField, false);
        TmTextEdit.setEnabled(verfuegbarField, false);
        TmTextArea.turnOffTabs(beschreibungArea);

        TmTabelle.setStyle(table);
        nummerField.setText("");
        bezeichnungField.setText("");
        // Room entries come from table 2540; onRaumSelected later selects an entry by column 5 of
        // a 2540 row, and feldeGeaendert maps combo index n to the n-th row of that table.
        Databox_Combobox.fillComboAusDatabox(controller, raumCombo, 2540, 0, 5);
        // Cleared and filled here from listedLeaders, the same list feldeGeaendert walks, so index
        // n after the empty entry is the n-th listed leader.
        kursleiterCombo.removeAllItems();
        kursleiterCombo.addItem("");
        // The kursleiter combo starts with an empty entry at index 0. Then it gets "Nachname,
        // Vorname" from columns 6 and 7 of the listed leaders.
        for (DataboxZeile z : listedLeaders(controller)) {
            kursleiterCombo.addItem(joinText(z.get(6), z.get(7)));
        }
        beginnField.setText("");
        endeField.setText("");
        anzahlField.setText("");
        belegtField.setText("");
        verfuegbarField.setText("");
        beschreibungArea.setText("");
        TmTextArea.turnOffTabs(beschreibungArea);
        gesamtpreisField.setText("");
        preisProTerminField.setText("");
        // Categories come from table 2533, the same table the category dialog edits.
        Databox_Combobox.fillComboAusDatabox(controller, kategorieCombo, 2533, 0, 2);
        // Sets the enablement of the price inputs for the default total price choice; it runs
        // again after a row is loaded.
        updatePriceFields();

        // Komponente dem Edit-Panel melden
        TmListeners.initListener(editPanel, nummerField, 0);
        TmListeners.initListener(editPanel, bezeichnungField, 0);
        TmListeners.initListener(editPanel, raumCombo, 0);
        TmListeners.initListener(editPanel, kategorieCombo, 0);
        TmListeners.initListener(editPanel, kursleiterCombo, 0);
        TmListeners.initListener(editPanel, beginnField, 0);
        TmListeners.initListener(editPanel, endeField, 0);
        TmListeners.initListener(editPanel, anzahlField, 0);
        TmListeners.initListener(editPanel, belegtField, 0);
        TmListeners.initListener(editPanel, verfuegbarField, 0);
        TmListeners.initListener(editPanel, beschreibungArea, 0);
        TmListeners.initListener(editPanel, gesamtpreisField, 0);
        TmListeners.initListener(editPanel, preisProTerminField, 0);
        TmListeners.initListener(editPanel, gesamtpreisRadio, 0);
        TmListeners.initListener(editPanel, vorBeginnRadio, 0);
        TmListeners.initListener(editPanel, nachAblaufRadio, 0);
        TmListeners.initListener(editPanel, preisProTerminRadio, 0);

        // Komponente dieses TerminPanel melden
        TmListeners.initListener(this, anzahlField, 1);
        TmListeners.initListener(this, raumCombo, 11);
        TmListeners.initListener(this, kursleiterCombo, 12);
        TmListeners.initListener(this, gesamtpreisRadio, 20);
        TmListeners.initListener(this, preisProTerminRadio, 20);
        // Any change of the table selection rechecks whether the billing button may be enabled.
        table.getSelectionModel().addListSelectionListener(new javax.swing.event.ListSelectionListener() {
            public void valueChanged(javax.swing.event.ListSelectionEvent e) {
                updateAbrechnenButton();
            }
        });
        TmListeners.initListener(this, gesamtpreisRadio, 25);
        TmListeners.initListener(this, preisProTerminRadio, 25);

        // Tabelle befüllen
        JTable tab = table;
        JButton neuB = addButton;
        String neuS = controller.s("hinzufuegen");
        JButton loeschB = deleteButton;
        String loeschS = controller.s("loeschen");
        JButton edB = editButton;
        String edS = controller.s("aendern");
        JButton einB = settingsButton;
        String einS = controller.s("einstellungen");
        JLabel countL = countLabel;
        // The list below shows table 2531 with a filter condition on column 3 set to the passed
        // terminId, the same column that links participant rows in table 2532.
        filter = new PanelEinstellungListe_Filter_BenDef(controller);
        filter.addBedingung(3, terminId + "");
        // setTabMod returns the model kept in tableModel; updateAbrechnenButton and the billing
        // action look up selected rows through it.
        tableModel = TmTabelle.setTabMod(controller, 2531, 0, tab, filter);
        if (countL != null) {
            // Example: with 3 matching rows the label reads [3], the number formatted by TmZahl.
            countL.setText("[" + TmZahl.getZahlToString(controller, tab.getRowCount()) + "]");
        }
        // New, delete and edit work through these action objects, which also get the table and the
        // count label.
        neuB.addActionListener(new NewEntryAction(this, tab, countL));
        loeschB.addActionListener(new DeleteRowsAction(this, tab, countL));
        edB.addActionListener(new EditRowAction(this, tab, countL));
        TmTabelle.initEinstPopup(controller, einB, 2531, 0, tableModel, tab);
        // A second settings popup without a button goes to setBE_und_DoppelClick together with
        // each button and its localized text.
        TmTabelle.setBE_und_DoppelClick(tab, TmTabelle.initEinstPopup(controller, null, 2531, 0, tableModel, tab),
            neuB, neuS, loeschB, loeschS, edB, edS, einB, einS
        );
        // New record: find the next number that no other row of table 2530 uses in column 4.
        if (row == null) {
            // No prefix setting means plain numbers, e.g. a stored counter of 7 proposes 8.
            String praefix = controller.getEinstellung(praefixEinstellung);
            if (praefix == null) {
                praefix = "";
            }
            // nächste noch nicht vergebene Nummer suchen
            nextNummer = controller.getEinstellungInt(nummerEinstellung) + 1;
            // Example: prefix K and stored counter 7 try K8 first; if another row already has K8
            // in column 4 the loop tries K9, and if that is free the counter is stored as 9, the
            // field shows K9 and the name becomes the localized kurs text followed by K9.
            while (true) {
                String nummer = praefix + nextNummer;
                boolean gefunden = false;
                for (DataboxZeile z : controller.getData().getTabelle(2530, 0).getZeilen()) {
                    // A clash needs an equal column 4 in a row with a different id, so a row
                    // carrying this record's own id never blocks its number.
                    if (z.get(4).equals(nummer) && z.getId() != terminId) {
                        gefunden = true;
                        break;
                    }
                }
                if (gefunden) {
                    ++nextNummer;
                    continue;
                }
                // The counter setting is written here, while the panel is being built, not in
                // save.
                controller.setEinstellung(nummerEinstellung, nextNummer + "");
                nummerField.setText(praefix + nextNummer);
                bezeichnungField.setText(controller.s("kurs") + " " + praefix + nextNummer);
                break;
            }
        } else {
            // The given row's id replaces the passed terminId for save, counting and billing; the
            // table filter above already used the passed value.
            this.terminId = row.getId();
            // Empty timestamp columns keep the current time chosen above.
            if (!row.get(0).isEmpty()) {
                createdTs = row.get(0);
            }
            if (!row.get(2).isEmpty()) {
                updatedTs = row.get(2);
            }
        }
        // Date and time are shown in two labels derived from the same timestamp; the time uses the
        // controller's long time format.
        createdDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, createdTs));
        createdTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), createdTs));
        updatedDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, updatedTs));
        updatedTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), updatedTs));

        // Formularfelder bei bestehender Zeile befüllen
        if (row != null) {
            // Column map of table 2530 used here and in save: 4 number, 5 name, 6 room id, 7 room
            // name, 8 to 12 leader, 13 begin, 14 end, 15 to 17 participant counts, 18 description,
            // 19 price type, 20 amount, 21 billing time, 22 category.
            nummerField.setText(row.get(4));
            bezeichnungField.setText(row.get(5));
            raumId = row.get(6);
            // The room combo is matched by the name in column 7, while the id from column 6 stays
            // in raumId.
            TmUtils.setComboItem(row.get(7), raumCombo);
            kursleiterId = row.get(8);
            kursleiterAnrede = row.get(9);
            kursleiterNachname = row.get(10);
            kursleiterVorname = row.get(11);
            kursleiterExtra = row.get(12);
            // The combo is matched by the joined name, e.g. Nachname Berg and Vorname Ida give
            // "Berg, Ida".
            TmUtils.setComboItem(joinText(kursleiterNachname, kursleiterVorname), kursleiterCombo);
            // Dates are stored in database form and converted to the GUI format for display.
            beginnField.setText(TmDatum.dbToGui(controller, row.get(13)));
            endeField.setText(TmDatum.dbToGui(controller, row.get(14)));
            anzahlField.setText(row.get(15));
            belegtField.setText(row.get(16));
            verfuegbarField.setText(row.get(17));
            beschreibungArea.setText(row.get(18));
            // Column 19 "1" means total price; any other value, including empty, loads as price
            // per date. The amount in column 20 goes only into the field of the chosen option.
            if (row.get(19).equals("1")) {
                gesamtpreisRadio.setSelected(true);
                gesamtpreisField.setText(TmBetrag.dbToGui(controller, row.get(20)));
                // Billing after the end is read only for a total price; otherwise the default
                // before-start choice stays selected.
                if (row.get(21).equals("2")) {
                    nachAblaufRadio.setSelected(true);
                }
            } else {
                preisProTerminRadio.setSelected(true);
                preisProTerminField.setText(TmBetrag.dbToGui(controller, row.get(20)));
            }
            // Run here so the field enablement matches the loaded radio choice.
            updatePriceFields();
            TmUtils.setComboItem(row.get(22), kategorieCombo);
            // Only a loaded record with total price and an empty amount gets this message; the
            // constructor continues after showing it.
            if (gesamtpreisRadio.isSelected() && row.get(20).isEmpty()) {
                controller.showFehler(controller.s("folgende_felder_duerfen_nicht_leer_sein") + ":\n\n" + controller.s("betrag"));
            }
        }
        formInitialized = true;
    }
    /**
     * Joins two texts with a comma and space, dropping the separator when the second is empty:
     * ("Berg", "Ida") gives "Berg, Ida", ("Berg", "") gives "Berg", and ("", "Ida") gives ", Ida".
     * The second argument must not be null, since isEmpty is called on it.
     */
    public static String joinText(String a, String b) {
        String v = a;
        if (!b.isEmpty()) {
            v += ", " + b;
        }
        return v;   
    }
    /**
     * The rows of table 2570 that the leader combos list, in table order: those whose joined
     * name is not blank.
     */
    static List<DataboxZeile> listedLeaders(Controller controller) {
        List<DataboxZeile> leaders = new ArrayList<DataboxZeile>();
        for (DataboxZeile z : controller.getData().getTabelle(2570, 0).getZeilen()) {
            // Trimming drops rows whose joined name is only blanks: Nachname and Vorname both
            // empty, or Nachname " " with an empty Vorname, leave nothing after trim; a row with
            // only a Vorname gives ", Ida" and is kept.
            if (!joinText(z.get(6), z.get(7)).trim().isEmpty()) {
                leaders.add(z);
            }
        }
        return leaders;
    }
    /**
     * Writes the form into the given row, which becomes the current row, then brings participant
     * rows of table 2532 for this record in line with number, name, dates and category. The row
     * itself is only filled here; only the participant rows are passed to updateTabelle.
     */
    public final void save(DataboxZeile row) {
        this.currentRow = row;
        // Column 0 gets the created stamp: the time the panel was built for a new record, or the
        // loaded column 0.
        row.set(0, createdTs);
        // An empty column 2 marks a first save, stamped equal to created; any later save stamps
        // the current time. Example: a first save writes the created stamp to both columns, and a
        // save an hour later writes the new time to column 2 only.
        if (row.get(2).isEmpty()) {
            row.set(2, createdTs);
        } else {
            row.set(2, TmTimestamp.getCurTimeStamp());
        }
        row.set(4, nummerField.getText());
        row.set(5, bezeichnungField.getText());
        row.set(6, raumId);
        row.set(7, TmUtils.getComboValue(raumCombo));
        row.set(8, kursleiterId);
        row.set(9, kursleiterAnrede);
        row.set(10, kursleiterNachname);
        row.set(11, kursleiterVorname);
        row.set(12, kursleiterExtra);
        // Dates go through the same conversion as getBeginnDb and getEndeDb, so the comparison
        // with participant rows below sees equal strings for equal dates.
        row.set(13, TmDatum.guiToDb_onheNull(controller, beginnField.getText()));
        row.set(14, TmDatum.guiToDb_onheNull(controller, endeField.getText()));
        // Recounted first so columns 16 and 17 reflect the participant rows present at save time,
        // not the count last shown.
        updateTeilnehmerCount();
        row.set(15, anzahlField.getText());
        row.set(16, belegtField.getText());
        row.set(17, verfuegbarField.getText());
        row.set(18, beschreibungArea.getText());
        // Column 19 is 1 for total price and 2 for price per date; column 20 holds the amount of
        // the chosen option only, and is empty when its field is empty.
        if (gesamtpreisRadio.isSelected()) {
            row.set(19, "1");
            if (gesamtpreisField.getText().isEmpty()) {
                row.set(20, "");
            } else {
                // This parse does not throw; validateInput is the method that reports text it
                // cannot read.
                row.set(20, TmBetrag.parseGuiToTmbetrag_OhneException(controller, gesamtpreisField.getText()).getTmbetragToDb());
            }
        } else {
            row.set(19, "2");
            if (preisProTerminField.getText().isEmpty()) {
                row.set(20, "");
            } else {
                row.set(20, TmBetrag.parseGuiToTmbetrag_OhneException(controller, preisProTerminField.getText()).getTmbetragToDb());
            }
        }
        // Column 21 is 2 only for total price billed after the end; price per date always stores
        // 1, whatever the billing radios show.
        if (gesamtpreisRadio.isSelected() && nachAblaufRadio.isSelected()) {
            row.set(21, "2");
        } else {
            row.set(21, "1");
        }
        // The category is saved by its combo value, the same value participant rows receive in
        // column 20.
        row.set(22, TmUtils.getComboValue(kategorieCombo));
        // Teilnehmerzeilen dieses Termins mit geänderten Stammdaten nachziehen
        List<DataboxZeile> ve = new ArrayList();
        for (DataboxZeile z : controller.getData().getTabelle(2532, 0).getZeilen()) {
            // A participant row is skipped when it belongs to another record or already carries
            // the same number, name, begin, end and category in columns 16 to 20; a single
            // differing value puts it on the update list.
            if (!z.get(3).equals(terminId + "") || 
                (nummerField.getText().equals(z.get(16))
                && bezeichnungField.getText().equals(z.get(17))
                && getBeginnDb().equals(z.get(18))
                && getEndeDb().equals(z.get(19))
                && (TmUtils.getComboValue(kategorieCombo).equals(z.get(20))))) {
                continue;
            }
            ve.add(z);
        }
        // Updates run in a second pass, after the loop over the table's rows has finished; each
        // listed row gets all five columns rewritten and is passed to updateTabelle.
        for (int i = 0; i < ve.size(); ++i) {
            DataboxZeile w = ve.get(i);
            w.set(16, nummerField.getText());
            w.set(17, bezeichnungField.getText());
            w.set(18, getBeginnDb());
            w.set(19, getEndeDb());
            w.set(20, TmUtils.getComboValue(kategorieCombo));
            controller.getData().updateTabelle(2532, w);
        }
    }
    /**
     * Counts participant rows of table 2532 whose column 3 is this terminId and derives free
     * places from the capacity in anzahlField. Example: capacity 12 and 9 rows give belegt 9 and
     * verfuegbar 3; capacity 5 and 7 rows give verfuegbar -2.
     */
    private void updateTeilnehmerCount() {
        // The -1 passed as fallback counts as no capacity; any negative value blanks verfuegbar
        // instead of showing a number.
        int anzahlTeilnehmer = TmUtils.pars(anzahlField.getText(), -1);
        int anzahl = 0;
        for (DataboxZeile z : controller.getData().getTabelle(2532, 0).getZeilen()) {
            if (z.get(3).equals(terminId + "")) {
                ++anzahl;
            }
        }
        belegtField.setText(anzahl + "");
        if (anzahlTeilnehmer >= 0) {
            verfuegbarField.setText((anzahlTeilnehmer - anzahl) + "");
        } else {
            verfuegbarField.setText("");
        }
    }
    
    /**
     * Collects every problem before showing a single message, then returns false; returns true
     * when nothing was found. Empty amounts pass here, and only a non-empty amount is parsed.
     */
    public final boolean validateInput() {
        FehlerMeldungController fehler = new FehlerMeldungController(this.controller);
        // The name is the one field required whatever price option is chosen.
        if (this.bezeichnungField.getText().isEmpty()) {
            fehler.addFehlerLeeresFeld(this.controller.s("bezeichnung"));
        }
        if (this.gesamtpreisRadio.isSelected()) {
            if (!this.gesamtpreisField.getText().isEmpty()) {
                try {
                    TmBetrag.getGuiToTmbetrag(controller, this.gesamtpreisField.getText());
                } catch (Exception ex) {
                    fehler.addFehlerInkorrektesFeld(this.controller.s("betrag"));
                }
            }
            // Billing after the end needs an end date, reported under the bis text.
            if (this.nachAblaufRadio.isSelected() && this.endeField.getText().isEmpty()) {
                fehler.addFehlerLeeresFeld(this.controller.s("bis"));
            }
        }
        // The per-date amount is checked the same way as the total; the billing radios play no
        // part here.
        if (this.preisProTerminRadio.isSelected() && !this.preisProTerminField.getText().isEmpty()) {
            try {
                TmBetrag.getGuiToTmbetrag(controller, this.preisProTerminField.getText());
            } catch (Exception ex) {
                fehler.addFehlerInkorrektesFeld(this.controller.s("betrag"));
            }
        }
        if (fehler.istFehlerhaft()) {
            fehler.showFehlermeldung();
            return false;
        }
        return true;
    }
    /**
     * Enables billing only when price per date is chosen, exactly one row is selected and that
     * row's column 24 is empty; every other case disables it. Example: two selected rows disable
     * it even if both are unbilled.
     */
    final void updateAbrechnenButton() {
        if (!preisProTerminRadio.isSelected()) {
            billButton.setEnabled(false);
            return;
        }
        int[] selectedRows = table.getSelectedRows();
        if (selectedRows.length != 1) {
            billButton.setEnabled(false);
            return;
        }
        // The selected index is passed as is to the model lookup.
        DataboxZeile row = tableModel.getObjNachIndex(selectedRows[0]);
        // Column 24 empty marks a row not yet billed; any text there disables billing.
        if (row.get(24).isEmpty()) {
            billButton.setEnabled(true);
        } else {
            billButton.setEnabled(false);
        }
    }
    public final String getBezeichnung() {
        return this.bezeichnungField.getText();
    }
    public final boolean isFormInitialisiert() {
        return this.formInitialized;
    }
    /**
     * Dispatches change callbacks by the keys given to initListener in the constructor; any other
     * key, including 0, does nothing here.
     */
    public final void feldeGeaendert(int komponentenKey) {
        if (komponentenKey == 1) {
            updateTeilnehmerCount();
        } else if (komponentenKey == 11) {
            // Room index n maps to the n-th row of table 2540 counting from 1, so index 0 and no
            // selection (-1) match no row and leave raumId unchanged. Example: index 2 picks the
            // second row.
            int index = raumCombo.getSelectedIndex();
            int i = 1;
            for (DataboxZeile z : controller.getData().getTabelle(2540, 0).getZeilen()) {
                if (i == index) {
                    onRaumSelected(z);
                    return;
                }
                ++i;
            }
        } else if (komponentenKey == 12) {
            int index = kursleiterCombo.getSelectedIndex();
            // Index n is taken as the n-th listed leader, counting from 1 past the leading empty
            // entry.
            int i = 1;
            // An index past the last listed leader, or 0 for the empty entry, leaves the stored
            // leader fields as they are.
            for (DataboxZeile z : listedLeaders(controller)) {
                if (i == index) {
                    onKursleiterSelected(z);
                    return;
                }
                ++i;
            }
        } else if (komponentenKey == 20) {
            updatePriceFields();
        } else if (komponentenKey == 25) {
            updateAbrechnenButton();
        }
    }
    /**
     * Only the table shows the wait cursor; the rest of the panel keeps its cursor.
     */
    public final void setCursorWait() {
        this.table.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    }
    public final void setCursorDefault() {
        this.table.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
    public final String getNummer() {
        return this.nummerField.getText();
    }
    /**
     * Returns the same text as getBezeichnung.
     */
    public final String getBezeichnungText() {
        return this.bezeichnungField.getText();
    }
    /**
     * Gives begin in database form, the conversion save writes to column 13 and compares with
     * column 18 of participant rows.
     */
    public final String getBeginnDb() {
        return TmDatum.guiToDb_onheNull(controller, beginnField.getText());
    }
    /**
     * Gives end in database form, as save writes to column 14 and compares with column 19 of
     * participant rows.
     */
    public final String getEndeDb() {
        return TmDatum.guiToDb_onheNull(controller, endeField.getText());
    }
    /**
     * Value of the selected category, as save writes it to column 22.
     */
    public final String getKategorieId() {
        return TmUtils.getComboValue(this.kategorieCombo);
    }
    public final boolean isPreisProTermin() {
        return this.preisProTerminRadio.isSelected();
    }
    private void tableMouseClicked(MouseEvent evt) {
    }
    /**
     * Opens the room list of RoomDetailPanel in a 550 by 600 dialog with the detail part hidden
     * and table variant 1; a RowUpdateListener bound to this panel is handed to the dialog.
     */
    private void raumButtonActionPerformed(ActionEvent evt) {
        InterfacePanelEinstellungen_Detail raumPanel = new RoomDetailPanel(this.controller);
        PanelEinstellungListeConfig config = raumPanel.getConfig();
        config.setPanelDetailHide(true);
        config.setTabellenVariante(1);
        config.setDialogSize(new Dimension(550, 600));
        DialogEinstellungenDict d = new DialogEinstellungenDict(this.controller, new PE_TAB(this.controller, raumPanel, null), new RowUpdateListener(this));
        d.setVisible(true);
    }
    /**
     * Opens the leader list in an 800 by 700 dialog that keeps create, edit, delete and the first
     * filter, and hides duplicate, PDF, print, export, refresh and the second filter; a
     * RowRefreshListener bound to this panel goes with it.
     */
    private void kursleiterButtonActionPerformed(ActionEvent evt) {
        InterfacePanelEinstellungen_Detail lp = new LeaderSettingsPanel(this.controller);
        PanelEinstellungListeConfig config = lp.getConfig();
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
        DialogEinstellungenDict d = new DialogEinstellungenDict(this.controller, new PE_TAB(this.controller, lp, null), new RowRefreshListener(this));
        d.setVisible(true);
    }
    private void addButtonActionPerformed(ActionEvent evt) {
    }
    private void editButtonActionPerformed(ActionEvent evt) {
    }
    private void deleteButtonActionPerformed(ActionEvent evt) {
    }
    private void settingsButtonActionPerformed(ActionEvent evt) {
    }
    /**
     * Opens the category list of table 2533, titled with the localized kategorien text, in a 550
     * by 600 dialog; a ComboUpdateListener bound to this panel goes with it.
     */
    private void kategorieButtonActionPerformed(ActionEvent evt) {
        InterfacePanelEinstellungen_Detail kp = new PE_TAB_Dict_Combo_Detail(this.controller, this.controller.s("kategorien"), 2533, 0, null);
        PanelEinstellungListeConfig config = kp.getConfig();
        config.setPanelDetailHide(true);
        config.setDialogSize(new Dimension(550, 600));
        DialogEinstellungenDict d = new DialogEinstellungenDict(this.controller, new PE_TAB(this.controller, kp, null), new ComboUpdateListener(this));
        d.setVisible(true);
    }
    /**
     * Stores the room id and selects the entry named by column 5 of the room row.
     */
    final void onRaumSelected(DataboxZeile z) {
        this.raumId = String.valueOf(z.getId());
        javax.swing.JComboBox combo = this.raumCombo;
        TmUtils.setComboItem(z.get(5), combo);
    }
    /**
     * Copies the id and columns 5 to 8 of the leader row into the fields save writes to columns 8
     * to 12, then selects the combo entry for the joined name, e.g. "Berg, Ida".
     */
    final void onKursleiterSelected(DataboxZeile z) {
        this.kursleiterId = String.valueOf(z.getId());
        this.kursleiterAnrede = z.get(5);
        this.kursleiterNachname = z.get(6);
        this.kursleiterVorname = z.get(7);
        this.kursleiterExtra = z.get(8);
        javax.swing.JComboBox combo = this.kursleiterCombo;
        String name = joinText(this.kursleiterNachname, this.kursleiterVorname);
        TmUtils.setComboItem(name, combo);
    }
    /**
     * Acts only with price per date chosen. It stops with a message when the price cannot be
     * parsed or no participant row points at this record, and otherwise opens a dialog only when
     * exactly one unbilled row is selected, doing nothing in any other case.
     */
    private void billButtonActionPerformed(ActionEvent evt) {
        if (this.preisProTerminRadio.isSelected()) {
            try {
                TmBetrag.getGuiToTmbetrag(controller, this.preisProTerminField.getText());
            } catch (Exception ex) {
                controller.showFehler(controller.s("folgende_felder_sind_inkorrekt") + ": " + controller.s("preis"));
                return;
            }
            // Same count as updateTeilnehmerCount, done here without touching the count fields.
            int anzahl = 0;
            for (DataboxZeile z : controller.getData().getTabelle(2532, 0).getZeilen()) {
                if (z.get(3).equals(terminId + "")) {
                    ++anzahl;
                }
            }
            if (anzahl == 0) {
                controller.showFehler(controller.s("folgende_felder_duerfen_nicht_leer_sein") + ": " + controller.s("teilnehmer"));
                return;
            }
            int[] selectedRows = this.table.getSelectedRows();
            if (selectedRows.length == 1) {
                DataboxZeile row = this.tableModel.getObjNachIndex(selectedRows[0]);
                // nur noch nicht abgerechnete Termine
                if (row.get(24).isEmpty()) {
                    // The dialog gets the record id, the chosen row and a BillingCallback bound to
                    // this panel.
                    BillingDialog dialog = new BillingDialog(controller, this.terminId, row, new BillingCallback(this));
                    dialog.setVisible(true);
                }
            }
        }
    }
    /**
     * Total price enables its field and both billing radios and disables the per-date field; price
     * per date does the reverse. Field values are left as they are, so an amount typed for the
     * other option stays in its disabled field.
     */
    private void updatePriceFields() {
        if (gesamtpreisRadio.isSelected()) {
            vorBeginnRadio.setEnabled(true);
            nachAblaufRadio.setEnabled(true);
            TmTextEdit.setEnabled(gesamtpreisField, true);
            TmTextEdit.setEnabled(preisProTerminField, false);
        } else {
            vorBeginnRadio.setEnabled(false);
            nachAblaufRadio.setEnabled(false);
            TmTextEdit.setEnabled(gesamtpreisField, false);
            TmTextEdit.setEnabled(preisProTerminField, true);
        }
    }
}
