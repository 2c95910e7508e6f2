/*
 * Lists the rows of data table 2531 in a JTable under a toolbar with edit, refresh, print, export,
 * PDF and column-settings buttons, and narrows the rows by search text, a date field and a Heute
 * checkbox. Changes to those controls reach feldeGeaendert through TmListeners; status 0 calls
 * refresh, which rebuilds the row-ID condition in applyFilter and then redraws through TmTabelle.
 * The constructor must run initComponents, then initTabelle (which creates the filter panel and
 * the table model), and only then register the listeners. maskeInitialisiert is false until
 * construction ends and whenever a control is changed by code.
 */
package pridedex.course;

import java.awt.Cursor;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.gui.andere.InterfaceWaitCursor;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmZahl;

public final class ReservationPanel extends JPanel implements InterfaceWaitCursor, TmListenersInterface {
    /**
     * Reported by isFormInitialisiert; it is false until the constructor's last line, and while
     * feldeGeaendert changes a control by code.
     */
    private boolean maskeInitialisiert = false;
    protected Controller controller;
    /**
     * Holds the single row-ID condition that applyFilter rebuilds. It is created in initTabelle
     * and given to TmTabelle.setTabMod, so it must exist before applyFilter or refresh runs.
     */
    private PanelEinstellungListe_Filter_BenDef filterPanel;
    /**
     * Static, so all instances share it, and each new panel overwrites it with its own
     * controller's text.
     */
    public static String tableTitle;
    /**
     * Read by ExportListener, PrintListener and SavePdfListener as the document title; like
     * tableTitle, it is static and overwritten by each new panel.
     */
    static String reservationsTitle;
    /**
     * Stays null until initTabelle assigns it; refresh stops early while it is null.
     */
    TabellenModell tabMod = null;

    public ReservationPanel(Controller controller) {
        // The components must exist before the texts below are set. initComponents reads no
        // controller, so it can run before the field is assigned; its listeners read
        // panel.controller only when clicked.
        initComponents();
        this.controller = controller;
        tableTitle = controller.s("tabellarische_darstellung");
        reservationsTitle = controller.s("reservierungen");
        editButton.setToolTipText(controller.s("aendern"));
        refreshButton.setToolTipText(controller.s("aktualisieren"));
        printButton.setToolTipText(controller.s("tabelle_ausdrucken"));
        exportButton.setToolTipText(controller.s("exportieren"));
        pdfButton.setToolTipText(controller.s("tabelle_als_pdf-datei_abspeichern"));
        settingsButton.setToolTipText(controller.s("tabelleneinstellungen"));

        filterLabel.setText(controller.s("filterbegriff")+":");
        dateLabel.setText(controller.s("datum")+":");
        // Clears the placeholder texts from initComponents; the checkbox keeps its ticked state,
        // so the first filter shows today's rows only.
        filterTextField.setText("");
        dateTextField.setText("");
        todayCheckBox.setText(controller.s("heute"));
        // Creates filterPanel and tabMod and applies the first filter. It must come before the
        // listener registration, because a status-0 event calls refresh, and refresh uses both
        // fields.
        initTabelle(controller, tabelle, editButton, controller.s("aendern"), settingsButton,
                controller.s("tabelleneinstellungen"), countLabel);
        // Binds the controls to the status codes that feldeGeaendert distinguishes: all three to
        // 0, the date field also to 1, and the checkbox also to 2.
        TmListeners.initListener(this, filterTextField, 0);
        TmListeners.initListener(this, dateTextField, 0);
        TmListeners.initListener(this, todayCheckBox, 0);
        TmListeners.initListener(this, dateTextField, 1);
        TmListeners.initListener(this, todayCheckBox, 2);
        // Set last, so isFormInitialisiert reports false for the whole construction.
        maskeInitialisiert = true;
    }

    @Override
    public final void feldeGeaendert(int status) {
        if (status == 0) {
            refresh(null);
        } else if (status == 1) {
            // The flag is false while the checkbox is changed here, so isFormInitialisiert marks
            // this change as one made by code.
            maskeInitialisiert = false;
            todayCheckBox.setSelected(false);
            maskeInitialisiert = true;
        } else if (status == 2) {
            // Unticking Heute leaves the date field as it is; only ticking it clears the field.
            if (todayCheckBox.isSelected()) {
                maskeInitialisiert = false;
                dateTextField.setText("");
                maskeInitialisiert = true;
            }
        }
    }

    /**
     *  Maus der Wartestatus zuweisen
     */
    @Override
    public final void setCursorWait() {
        // Sets the cursor on this panel; child components that set no cursor of their own show the
        // panel's.
        this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    }

    /**
     *  Maus der Defaultstatus zuweisen
     */
    @Override
    public final void setCursorDefault() {
        this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }


    /**
     * Panel darstellen
     */
    public final void refresh(DataboxZeile selZeile) {
        // The filter is rebuilt before the null check, so the condition is current even when no
        // model exists yet.
        applyFilter();
        if (tabMod == null) {
            return;
        }
        // selZeile goes to TmTabelle unchanged; RefreshListener passes null here, and
        // EditResultListener passes the edited row.
        TmTabelle.refreshTabelle(tabMod,selZeile,tabelle);
        // Counts the JTable's rows after the redraw, so the label shows the filtered count.
        // Example: with Heute ticked and 4 of 120 rows dated today, it reads "[4]" as TmZahl
        // formats it.
        countLabel.setText("["+ TmZahl.getZahlToString(controller, tabelle.getRowCount())+"]");
    }

    /**
     * Filter auf die IDs der Zeilen setzen, die zu Suchbegriff, Datum und Heute passen
     */
    private void applyFilter () {
        // Previous conditions are removed first, so each call starts from none and conditions
        // never pile up.
        filterPanel.removeAllBedingungen();
        // With no search text, no date text and Heute unticked, no condition is added. The test
        // uses the untrimmed text, so a search of only spaces gets past it; the trimmed value is
        // then empty and matches every row.
        if ((filterTextField.getText().isEmpty())&&(dateTextField.getText().isEmpty())&&(!todayCheckBox.isSelected())) {
            return;
        }
        // Trimmed once for the whole loop; if the result is empty, the text criterion is off for
        // every row.
        String value = filterTextField.getText().trim();
        List<String> filterList = new ArrayList<String>();
        // Walks every row of table 2531 (second argument 0) and keeps a row's ID only if it passes
        // every active criterion; the first failed criterion skips the row with continue.
        for (DataboxZeile zeile : controller.getData().getTabelle(2531, 0).getZeilen()) {
            String guiDate = dateTextField.getText();
            if (!guiDate.isEmpty()) {
                // When guiToDate returns null, the typed-date criterion is skipped, and the row
                // can still pass on the other criteria.
                Date date = TmDatum.guiToDate(controller, guiDate);
                if (date != null) {
                    // Field 6 must equal the date's database form from TmDatum.dateToDb. This is a
                    // string comparison, so field 6 must be stored in exactly that format.
                    if (!zeile.get(6).equals(TmDatum.dateToDb(date))) {
                        continue;
                    }
                }
            }
            // Checked in addition to the typed date: if both are set, a row passes only when field
            // 6 matches both, which can happen only when the typed date is today.
            if (todayCheckBox.isSelected()) {
                Date date = TmDatum.getCurDatum();
                if (!zeile.get(6).equals(TmDatum.dateToDb(date))) {
                    continue;
                }
            }
            if (!value.isEmpty()) {
                // Joins the searched fields with '#' after each one. A term containing '#' can
                // therefore match across two neighbouring fields, and a null field appears as the
                // text "null". Fields 9 to 14, 21, 23, 29 and those below 4 are not searched.
                String check = zeile.get(4)+"#"+ zeile.get(5)+"#"
                        + zeile.get(6)+"#"+ zeile.get(7)+"#"
                        + zeile.get(8)+"#"+ zeile.get(15)+"#"
                        + zeile.get(16)+"#"+ zeile.get(17)+"#"
                        + zeile.get(18)+"#"+ zeile.get(19)+"#"
                        + zeile.get(20)+"#"+ zeile.get(22)+"#"
                        + zeile.get(24)+"#"+ zeile.get(25)
                        +"#"+ zeile.get(26)+"#"+ zeile.get(27)
                        +"#"+ zeile.get(28)+"#"+ zeile.get(30)
                        +"#"+ zeile.get(31)+"#"+ zeile.get(32)
                        +"#"+ zeile.get(33)+"#"+ zeile.get(34)+"#";
                // Both sides are upper-cased, so the match ignores case: the term "room" matches a
                // field holding "Room 4".
                check = check.toUpperCase();
                if (!check.contains(value.toUpperCase())) {
                    continue;
                }
            }
            // Each ID is added as a string, because filterList is a list of strings.
            filterList.add(""+zeile.getId());
        }
        // Reached only when search text, date text or Heute is set. It adds one condition with -1
        // as the first argument; if no row passes, the list is empty.
        filterPanel.addBedingung(-1, filterList);
    }

    /**
     * Builds the widgets and both GroupLayouts. Placeholder texts set here, such as "jTextField1",
     * "Ändern" and the count "[5.444]", are replaced by the constructor and initTabelle.
     */
    private void initComponents() {
        buttonGroup1 = new ButtonGroup();
        buttonGroup2 = new ButtonGroup();
        buttonGroup3 = new ButtonGroup();
        itemComboBox = new JComboBox<>();
        scrollPane = new JScrollPane();
        tabelle = new JTable();
        toolbarPanel = new JPanel();
        pdfButton = new JButton();
        exportButton = new JButton();
        printButton = new JButton();
        editButton = new JButton();
        settingsButton = new JButton();
        countLabel = new JLabel();
        refreshButton = new JButton();
        dateLabel = new JLabel();
        dateTextField = new JTextField();
        filterTextField = new JTextField();
        filterLabel = new JLabel();
        todayCheckBox = new JCheckBox();

        itemComboBox.setModel(new DefaultComboBoxModel<>(new String[] {
                "Item 1",
                "Item 2",
                "Item 3",
                "Item 4"
        }));

        tabelle.setModel(new DefaultTableModel(
                new Object[][] {
                        { null, null, null, null },
                        { null, null, null, null },
                        { null, null, null, null },
                        { null, null, null, null }
                },
                new String[] {
                        "Title 1", "Title 2", "Title 3", "Title 4"
                }
        ));
        tabelle.setRowHeight(20);
        tabelle.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        scrollPane.setViewportView(tabelle);

        // The path starts with '/', so getResource looks the icon up at the classpath root; the
        // same holds for every toolbar icon below.
        pdfButton.setIcon(new ImageIcon(getClass().getResource("/pdf_24.png")));
        pdfButton.setToolTipText("");
        pdfButton.setFocusPainted(false);
        pdfButton.addActionListener(new SavePdfListener(this));

        exportButton.setIcon(new ImageIcon(getClass().getResource("/export_24.png")));
        exportButton.setToolTipText("Exportieren");
        exportButton.setFocusPainted(false);
        exportButton.addActionListener(new ExportListener(this));

        printButton.setIcon(new ImageIcon(getClass().getResource("/print 24-24.png")));
        printButton.setToolTipText("Drucken");
        printButton.setFocusPainted(false);
        printButton.setMaximumSize(new Dimension(57, 33));
        printButton.setMinimumSize(new Dimension(57, 33));
        printButton.setPreferredSize(new Dimension(57, 33));
        printButton.addActionListener(new PrintListener(this));

        editButton.setIcon(new ImageIcon(getClass().getResource("/Edit 24-24.png")));
        editButton.setText("Ändern");
        editButton.setToolTipText("Show treaty");
        // The edit button gets a second listener, EditRowListener, in initTabelle, and Swing
        // notifies both on each click.
        editButton.addActionListener(new EditPlaceholderListener(this));

        settingsButton.setIcon(new ImageIcon(getClass().getResource("/einst24.png")));
        settingsButton.setToolTipText("Columns setup");
        settingsButton.addActionListener(new ColumnsSetupListener(this));

        countLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        countLabel.setText("[5.444]");

        refreshButton.setIcon(new ImageIcon(getClass().getResource("/refresh_24.png")));
        refreshButton.setToolTipText("Show treaty");
        refreshButton.addActionListener(new RefreshListener(this));

        dateLabel.setText("Datum:");
        dateTextField.setText("jTextField2");
        filterTextField.setText("jTextField1");
        filterLabel.setText("Filterbegriff:");
        filterLabel.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        // Starts ticked, and the constructor leaves it ticked, so today's reservations form the
        // initial filter.
        todayCheckBox.setSelected(true);
        todayCheckBox.setText("Heute");

        GroupLayout toolbarPanelLayout = new GroupLayout(toolbarPanel);
        toolbarPanel.setLayout(toolbarPanelLayout);
        // Left to right: edit, refresh, print, export, PDF, search label and field, date label and
        // field, Heute. A stretchable gap then pushes the count label and the settings button to
        // the right edge.
        toolbarPanelLayout.setHorizontalGroup(
                toolbarPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(toolbarPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(editButton)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(refreshButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(printButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                .addGap(7, 7, 7)
                                .addComponent(exportButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                .addGap(7, 7, 7)
                                .addComponent(pdfButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addComponent(filterLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(filterTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(dateLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(dateTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(todayCheckBox)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(countLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(9, 9, 9)
                                .addComponent(settingsButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap())
        );
        // The buttons share one 33-pixel-high row; the labels, fields and checkbox line up on
        // their text baseline within that row.
        toolbarPanelLayout.setVerticalGroup(
                toolbarPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, toolbarPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(toolbarPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(settingsButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                        .addGroup(toolbarPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                .addComponent(refreshButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(editButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(printButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(exportButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(pdfButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                                .addGroup(toolbarPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addGroup(toolbarPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                                .addComponent(dateLabel)
                                                                .addComponent(dateTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                .addComponent(todayCheckBox))
                                                        .addGroup(toolbarPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                                .addComponent(filterLabel)
                                                                .addComponent(filterTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                                        .addComponent(countLabel))))
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // The scroll pane takes all width inside the container gaps, and all height below the
        // toolbar, which keeps its preferred height.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 1053, Short.MAX_VALUE)
                                .addContainerGap())
                        .addComponent(toolbarPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                .addComponent(toolbarPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 188, Short.MAX_VALUE)
                                .addContainerGap())
        );

    }

    /**
     * Returns maskeInitialisiert: false during construction and while feldeGeaendert changes a
     * control by code.
     */
    public final boolean isFormInitialisiert() {
        return maskeInitialisiert;
    }

    private ButtonGroup buttonGroup1;
    private ButtonGroup buttonGroup2;
    private ButtonGroup buttonGroup3;
    private JComboBox itemComboBox;
    private JScrollPane scrollPane;
    /**
     * Package-visible because ExportListener, PrintListener and SavePdfListener read it through
     * the panel.
     */
    JTable tabelle;
    private JPanel toolbarPanel;
    private JButton pdfButton;
    private JButton exportButton;
    private JButton printButton;
    private JButton editButton;
    private JButton settingsButton;
    private JLabel countLabel;
    private JButton refreshButton;
    private JLabel dateLabel;
    private JTextField dateTextField;
    private JTextField filterTextField;
    private JLabel filterLabel;
    private JCheckBox todayCheckBox;

    private void initTabelle(final Controller controller, final JTable tabelle, final JButton editButton,
                             final String editToolTip, final JButton settingsButton, final String settingToolTip,
                             final JLabel countLabel) {
        // Replaces the "Ändern" text set in initComponents with the controller's text for the same
        // key.
        editButton.setText(controller.s("aendern"));
        editButton.setToolTipText(editToolTip);
        settingsButton.setToolTipText(settingToolTip);
        filterPanel = new PanelEinstellungListe_Filter_BenDef(controller);
        // Runs before setTabMod, so filterPanel already holds the initial condition when setTabMod
        // receives it.
        applyFilter();
        // Table 2531 with 1 as the next argument; both initEinstPopup calls below receive the same
        // pair, the new model and the JTable.
        tabMod = TmTabelle.setTabMod(controller, 2531, 1, tabelle, filterPanel);
        editButton.addActionListener(new EditRowListener(this, tabelle));
        TmTabelle.initEinstPopup(controller, settingsButton, 2531, 1, tabMod, tabelle);
        // A second popup is built with no button and passed to setBE_und_DoppelClick, together
        // with the edit and settings buttons and their tooltips.
        TmTabelle.setBE_und_DoppelClick(tabelle, TmTabelle.initEinstPopup(controller, null, 2531, 1, tabMod, tabelle),
                null, "", null, "", editButton, editToolTip, settingsButton, settingToolTip);
        // Replaces the placeholder count with the JTable's row count once the model is set.
        countLabel.setText("[" + TmZahl.getZahlToString(controller, tabelle.getRowCount()) + "]");
    }

}
