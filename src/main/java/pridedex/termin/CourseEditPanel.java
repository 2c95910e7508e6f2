/*
 * Holds one course in an edit tab of PanelKrs and writes it back to table 2530. The constructor
 * only builds the save button and an empty tab pane. setObjToGui must run next, since it creates
 * the TerminPanel and TeilnehmerPanel that the title, validation, save and getDetail methods read.
 * Sub-panels call feldeGeaendert(0) to enable the save button and save disables it again, so the
 * button's state serves as the unsaved-changes flag that tabEscFragen reads. After saving, save
 * asks PanelKrs to reload its course list and retitle this tab.
 */
package pridedex.termin;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;

/**
 * Edit tab for one course (table 2530): the master data with the appointments and the participants
 * as sub-tabs, and a save button. The sub-panels report changes through feldeGeaendert(0).
 */
public final class CourseEditPanel extends JPanel implements InterfacePanel_Edit {

    // Reiterinhalte
    private TerminPanel terminPanel;
    private TeilnehmerPanel teilnehmerPanel;

    private JTabbedPane tabbedPane = new JTabbedPane();
    private JButton saveButton = new JButton();

    // allgemeine Parameter
    private Controller controller;
    private PanelKrs tabHost;
    private DataboxZeile dataRow;
    /**
     * False while setObjToGui builds the sub-panels, true once the constructor or setObjToGui has
     * finished; isFormInitialisiert reports it.
     */
    private boolean formInitialised = false;
    private int tableId = 2530;
    /**
     * Id the stored row gets; for a new course it is reserved in setObjToGui before any row of
     * table 2530 exists.
     */
    private int objectId = 0;

    public CourseEditPanel(Controller controller, PanelKrs tabHost, DataboxZeile dataRow) {
        this.controller = controller;
        this.tabHost = tabHost;
        this.dataRow = dataRow;
        this.saveButton.setIcon(new ImageIcon(this.getClass().getResource("/save 24-24.png")));
        this.saveButton.setText(controller.s("speichern"));
        // Starts disabled, so an opened but unchanged course counts as having nothing to save.
        this.saveButton.setEnabled(false);
        this.saveButton.addActionListener(evt -> save());
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        buttonPanel.add(this.saveButton);
        this.setLayout(new BorderLayout());
        this.add(buttonPanel, BorderLayout.NORTH);
        this.add(this.tabbedPane, BorderLayout.CENTER);
        this.formInitialised = true;
    }

    @Override
    public String getPanelTitelEdit() {
        return this.terminPanel.getBezeichnung();
    }

    @Override
    public String getPanelTitelNew() {
        return this.controller.s("neuer_kurs");
    }

    @Override
    public void setObjToGui(DataboxZeile row) {
        this.formInitialised = false;
        if (row == null) {
            // The id of a fresh DTO is kept for the new course, so appointments and participants
            // added before the first save already point at it.
            this.objectId = this.controller.newDto().getId();
            // A new course counts as changed from the start, so it can be saved even if no field
            // is touched.
            this.saveButton.setEnabled(true);
        } else {
            this.objectId = row.getId();
        }
        // Both sub-panels receive the row given to the constructor and the id chosen above; the
        // row passed to this method only supplies the id.
        this.terminPanel = new TerminPanel(this.controller, this, this.dataRow, this.objectId);
        this.tabbedPane.add(TerminPanel.allgemeinKey, this.terminPanel);
        this.teilnehmerPanel = new TeilnehmerPanel(this.controller, this, this.dataRow, this.objectId, this);
        this.tabbedPane.add(TeilnehmerPanel.title, this.teilnehmerPanel);
        this.formInitialised = true;
    }

    @Override
    public void setGuiToObj(DataboxZeile row) {
        // Overwrites the id that the caller's DTO was created with, so the stored course keeps the
        // id its appointments and participants already use.
        row.setId(this.objectId);
        this.terminPanel.save(row);
    }

    @Override
    public boolean sindEingabenKorrekt() {
        if (!this.terminPanel.validateInput()) {
            this.tabbedPane.setSelectedComponent(this.terminPanel);
            return false;
        }
        return true;
    }

    /**
     * Stores the course in table 2530 and refreshes the course list and the tab name. It runs
     * after every appointment or participant change too, so the counts and copies stay current.
     */
    public boolean save() {
        // Validation runs before the wait cursor is set, so rejected input leaves the cursor as it
        // was.
        if (!this.sindEingabenKorrekt()) return false;
        this.controller.setCursorWait();
        // No row yet means the course was never stored: the first save adds a row and keeps it, so
        // later saves update that same row.
        if (this.dataRow == null) {
            DataboxZeile row = this.controller.newDto();
            this.setGuiToObj(row);
            this.controller.getData().add(this.tableId, row);
            this.dataRow = row;
        } else {
            this.setGuiToObj(this.dataRow);
            this.controller.getData().updateTabelle(this.tableId, this.dataRow);
        }
        this.tabHost.refreshTabelle(null);
        this.tabHost.refreshTabName(this, this.getPanelTitelEdit());
        this.saveButton.setEnabled(false);
        this.controller.setCursorDefault();
        return true;
    }

    // Werte für die Teilnehmerzeilen (2532, Spalten 16 bis 20)
    public String getDetailTitle() {
        // Like the four getters below, this reads terminPanel, so setObjToGui must have run first.
        return this.terminPanel.getNummer();
    }

    public String getDetailSubtitle() {
        return this.terminPanel.getBezeichnungText();
    }

    public String getDetailLabel() {
        return this.terminPanel.getBeginnDb();
    }

    public String getDetailHint() {
        return this.terminPanel.getEndeDb();
    }

    public String getDetailFooter() {
        return this.terminPanel.getKategorieId();
    }

    /**
     * A price per appointment is billed per appointment, so the participant's own billing is
     * hidden.
     */
    public boolean hasDetailChanges() {
        return this.terminPanel.isPreisProTermin();
    }

    @Override
    public JPanel getPanel() {
        return this;
    }

    @Override
    public boolean tabEscFragen() {
        // True exactly when the save button is disabled, that is when no change is pending since
        // opening or the last save.
        return !this.saveButton.isEnabled();
    }

    @Override
    public String tabFrageTitle() {
        return this.controller.s("bestaetigung");
    }

    @Override
    public String tabFrageMess() {
        return this.controller.s("moechten_sie_die_vorgenommenen_aenderungen_speichern");
    }

    @Override
    public boolean tabEscClickSave() {
        return this.save();
    }

    @Override
    public void tabEscClickCancel() {
    }

    @Override
    public void feldeGeaendert(int fieldId) {
        // Other field ids leave the button as it is.
        if (fieldId == 0) {
            this.saveButton.setEnabled(true);
        }
    }

    @Override
    public boolean isFormInitialisiert() {
        return this.formInitialised;
    }

    @Override
    public void tabClose(int tabIndex) {
        this.tabHost.tabClose(tabIndex);
    }

    @Override
    public DataboxZeile getObj() {
        return this.dataRow;
    }

    @Override
    public void setEnterKeyListener(IListener enterListener) {
    }
}
