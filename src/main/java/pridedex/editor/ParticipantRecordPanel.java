/*
 * Edits one participant as a tabbed form with a save button and a read-only balance field. After
 * construction, setObjToGui must run before anything touches the tabs: it assigns the object id,
 * computes the balance for an existing row and builds the eight sub-panels in a fixed order.
 * Saving runs sindEingabenKorrekt, then setGuiToObj, where the membership, bank and note panels
 * write into one row, then add or updateTabelle with tableId, then a refresh of the host. The save
 * button's enabled state doubles as the unsaved-changes flag, which feldeGeaendert sets and saving
 * clears.
 */
package pridedex.editor;

import java.util.Date;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import pridedex.billing.AccountBalanceUpdater;
import pridedex.billing.PaymentSchedule;
import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.InterfaceOpenReiter;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmLog;

public final class ParticipantRecordPanel extends JPanel implements InterfacePanel_Edit {

    // Reiterinhalte
    private MembershipEditPanel stammdatenPanel;
    private KursListePanel krsPanel;
    private InvoicePaymentPanel rchPanel;
    private AddressPanel adrPanel;
    private BankPanel      bnkPanel;
    private PhotoPanel      ftPanel;
    private MerkmalePanel mrkPanel;
    private NotePanel      ntzPanel;

    private JTabbedPane tabbedPane;

    // allgemeine Parameter
    private Controller controller;
    private DataboxZeile dataRow;
    private boolean formInitialised = false;
    private InterfaceOpenReiter tabHost;
    private String panelTitle;
    /**
     * Passed as the first argument to add and updateTabelle in both save paths.
     */
    private int tableId = 2500;
    private int lastTabIndex = 0;
    private String pendingText = "";
    /**
     * Zero means no id has been assigned yet; setGuiToObj copies it into the row only when it is
     * non-zero.
     */
    private int objectId = 0;

    private JButton saveButton;
    private JLabel balanceLabel;
    private JLabel currencyLabel;
    private JTextField balanceField;

    public ParticipantRecordPanel(Controller controller, ParticipantTabPanel tabHost, DataboxZeile dataRow, String title) {
        // initComponents must run first, since it creates the labels, button and field configured
        // below.
        this.initComponents();
        this.controller = controller;
        this.tabHost = tabHost;
        this.dataRow = dataRow;
        this.panelTitle = title;
        this.balanceLabel.setText(this.controller.s("kontostand") + ":");
        this.currencyLabel.setText(this.controller.getWaehrungszeichen());
        this.saveButton.setText(controller.s("speichern"));
        this.currencyLabel.setText(controller.getWaehrungszeichen());

        // The balance field shows a formatted zero until setObjToGui computes the real balance for
        // an existing row.
        TmBetrag zero = new TmBetrag(0L);
        this.balanceField.setText(zero.getTmbetragToGui(controller));
        this.formInitialised = true;
    }

    @Override
    public String getPanelTitelEdit() {
        // Needs stammdatenPanel, which exists only after setObjToGui; called earlier it throws
        // NullPointerException.
        return this.stammdatenPanel.getDisplayName();
    }

    @Override
    public String getPanelTitelNew() {
        return this.controller.s("neuer_teilnehmer");
    }

    @Override
    public void setObjToGui(DataboxZeile row) {
        // Cleared while the tabs are built and set again at the end, so isFormInitialisiert
        // reports false in between.
        this.formInitialised = false;
        // A null row means a new participant: it takes the id of a fresh row from newDto and
        // enables the save button at once, so the record counts as unsaved until it is saved.
        if (row == null) {
            this.objectId = this.controller.newDto().getId();
            this.saveButton.setEnabled(true);
        } else {
            this.objectId = row.getId();
            // Value 4 of the row is the argument handed to AccountBalanceUpdater; the returned
            // amount is shown through setBalance.
            TmBetrag balance = AccountBalanceUpdater.updateAccountBalance(this.controller, row.get(4));
            this.setBalance(balance);
        }

        // jetzt die Reiter anlegen
        this.stammdatenPanel = new MembershipEditPanel(this.controller, this, this.dataRow, this.objectId);
        this.tabbedPane.add(this.controller.s("stammdaten"), this.stammdatenPanel);
            TmLog.log("PanelMgl-Stm created.");

        String getId = this.stammdatenPanel.getId();
        this.krsPanel = new KursListePanel(this.controller, this, this.dataRow, this.objectId, getId);
        this.tabbedPane.add(KursListePanel.kursTitel, krsPanel);
            TmLog.log("PanelMgl-Krs created.");

        this.rchPanel = new InvoicePaymentPanel(this.controller, this, this.dataRow, this.objectId, getId);
        this.tabbedPane.add(InvoicePaymentPanel.title, rchPanel);
            TmLog.log("PanelMgl-Rch created.");

        this.adrPanel = new AddressPanel(this.controller, this, this.dataRow, this.objectId);
        this.tabbedPane.add(AddressPanel.panelTitle, adrPanel);
            TmLog.log("PanelMgl-Adr created.");

        this.bnkPanel = new BankPanel(this.controller, this, this.dataRow, this.objectId);
        this.tabbedPane.add(BankPanel.panelTitle, bnkPanel);
            TmLog.log("PanelMgl-Bnk created.");

        this.ftPanel = new PhotoPanel(this.controller, this, this.dataRow, this.objectId);
        this.tabbedPane.add(PhotoPanel.panelTitle, ftPanel);
            TmLog.log("PanelMgl-Ft created.");
                
        this.mrkPanel = new MerkmalePanel(this.controller, this, this.dataRow, this.objectId);
        this.tabbedPane.add(MerkmalePanel.title, mrkPanel);
            TmLog.log("PanelMgl-Mrk created.");

        this.ntzPanel = new NotePanel(this.controller, this, this.dataRow, this.objectId);
        this.tabbedPane.add(NotePanel.title, ntzPanel);
            TmLog.log("PanelMgl-Ntz created.");

        this.formInitialised = true;
    }

    @Override
    public void setGuiToObj(DataboxZeile row) {
        // A zero objectId leaves the row's own id untouched.
        if (this.objectId != 0) row.setId(this.objectId);
        // Only these three panels copy input into the row; the other tabs contribute nothing here.
        this.stammdatenPanel.writeInZeile(row);
        this.bnkPanel.writeToRecord(row);
        this.ntzPanel.applyToRow(row);
    }

    @Override
    public boolean sindEingabenKorrekt() {
        // Eingaben auf den Subpanels prüfen
        if (!this.stammdatenPanel.isEingabeKorrekt()) {
            // At the first failing check the matching tab is brought to the front and validation
            // stops, so later checks do not run.
            this.tabbedPane.setSelectedComponent(this.stammdatenPanel);
            return false;
        }

        if (!this.bnkPanel.isInputValid()) {
            this.tabbedPane.setSelectedComponent(this.bnkPanel);
            return false;
        }
        
        // Prüfung der Wertfelder
        FehlerMeldungController fm = new FehlerMeldungController(this.controller);

        // Any exception from parsing the read-only balance text is recorded with
        // addFehlerLeeresFeld and makes the check below fail.
        try {
            TmBetrag.getGuiToTmbetrag(this.controller, this.balanceField.getText());
        } catch(Exception e) {
            fm.addFehlerLeeresFeld(this.controller.s("betrag"));
        }

        if (fm.istFehlerhaft()) {
            fm.showFehlermeldung();
            return false;
        }

        return true;
    }

    public void save() {

        // Returns before touching the cursor when validation fails, so nothing is written and the
        // save button stays enabled.
        if (!this.sindEingabenKorrekt()) return;

        boolean isNew = this.dataRow == null;

        this.controller.setCursorWait();

        // For a new participant a fresh row is filled and added; keeping it in dataRow sends every
        // later save down the update branch instead of adding a second row.
        if (isNew) {
            DataboxZeile row = this.controller.newDto();
            this.setGuiToObj(row);
            this.controller.getData().add(this.tableId, row);
            this.dataRow = row;  // Neue ID für weitere Aktionen verfügbar machen!
        } else {
            this.setGuiToObj(this.dataRow);
            this.controller.getData().updateTabelle(this.tableId, this.dataRow);
        }
        // After writing, the host table is refreshed, the tab is renamed from the membership panel
        // and the save button is disabled, which marks the state as saved.
        this.tabHost.refreshTabelle(null);
        this.tabHost.refreshTabName(this, this.getPanelTitelEdit());
        this.saveButton.setEnabled(false);

        this.controller.setCursorDefault();
    }

    @Override
    public JPanel getPanel() {
        return this;
    }

    @Override
    public boolean tabEscFragen() {
        // A disabled save button means nothing is pending, so the tab may close without asking.
        if (!this.saveButton.isEnabled()) return true;
        return false;  // es gibt ungespeicherte Veränderungen => Nutzer fragen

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

        // Same write as save, but without cursor changes or tab renaming; returns false with
        // nothing written when validation fails, and true otherwise.
        if (!this.sindEingabenKorrekt()) return false;

        if (this.dataRow == null) {
            DataboxZeile row = this.controller.newDto();
            this.setGuiToObj(row);
            this.controller.getData().add(this.tableId, row);
        } else {
            this.setGuiToObj(this.dataRow);
            this.controller.getData().updateTabelle(this.tableId, this.dataRow);
        }
        this.tabHost.refreshTabelle(null);
        this.saveButton.setEnabled(false);
        return true;  // Abspeichern war erfolgreich
    }

    @Override
    public void tabEscClickCancel() {
        // there is nothing to do here
    }


    @Override
    public void feldeGeaendert(int fieldId) {
        // Field ids: 0 marks an unsaved change, 10 renames the tab from the membership panel, and
        // 122 recomputes the value shown by setNaechsteAbrechnung; 1, 2 and any other id do
        // nothing.
        switch (fieldId) {
            case 0:
                this.saveButton.setEnabled(true);
                break;
            case 1:
            case 2:
                break;
            case 10:
                if (this.tabHost != null) this.tabHost.refreshTabName(this.getPanel(), this.getPanelTitelEdit());
                break;
            case 122:
                // Each step below clears the shown value with an empty string and returns when an
                // input is unusable; empty begin, end or last dates are allowed and passed on as
                // null.
                String beginnString = this.stammdatenPanel.getBeginn();
                String endeString = this.stammdatenPanel.getEnde();
                boolean isAnnual = this.stammdatenPanel.isEinmaliges();
                int month = this.stammdatenPanel.getZeitraum();
                String lastString = this.stammdatenPanel.getLetzteAbrechnung();

                Date startDate = null;
                if (!beginnString.isEmpty()) {
                    startDate = TmDatum.guiToDate(this.controller, beginnString);
                    if (startDate == null) { 
                        this.stammdatenPanel.setNaechsteAbrechnung("");
                        return;
                    }
                }

                Date endDate = null;
                if (!endeString.isEmpty()) {
                    endDate = TmDatum.guiToDate(this.controller, endeString);
                    if (endDate == null) {
                        this.stammdatenPanel.setNaechsteAbrechnung("");
                        return;
                    }
                }

                // Begin must lie strictly before end: for equal dates before() is false, so the
                // value is cleared.
                if (startDate != null && endDate != null && !startDate.before(endDate)) { 
                    this.stammdatenPanel.setNaechsteAbrechnung("");
                    return;
                }

                Date lastDate = null;
                if (!lastString.isEmpty()) {
                    lastDate = TmDatum.guiToDate(this.controller, lastString);
                    if (lastDate == null) { 
                        this.stammdatenPanel.setNaechsteAbrechnung("");
                        return;
                    }
                }

                // A getZeitraum result of -1 clears the value before PaymentSchedule is called.
                if (month == -1) {
                    this.stammdatenPanel.setNaechsteAbrechnung("");
                    return;
                }

                // computeNextDate receives the parsed dates, which may be null, the isEinmaliges
                // flag and the period; a null result also clears the value, and any other result
                // is shown in GUI date format.
                Date rechnungDate = PaymentSchedule.computeNextDate(startDate, endDate, lastDate, isAnnual, month);
                if (rechnungDate == null) {
                    this.stammdatenPanel.setNaechsteAbrechnung("");
                    return;
                }
                this.stammdatenPanel.setNaechsteAbrechnung(TmDatum.dateToGui(this.controller, rechnungDate));
                break;
        }
    }


    @Override
    public boolean isFormInitialisiert() {
        return this.formInitialised;
    }

    @Override
    public void tabClose(int tabIndex) {
        // Closing is delegated to the host that owns the tabs.
        this.tabHost.tabClose(tabIndex);
    }

    @Override
    public DataboxZeile getObj() {
        // Null while a new participant has not yet been saved through save().
        return this.dataRow;
    }

    /**
     * Empty, so the enter key is not bound here.
     */
    @Override
    public void setEnterKeyListener(IListener enterListener) {
    }

    /**
     * These getters forward to stammdatenPanel and so need setObjToGui to have run.
     */
    public String getStammdatenValue1() {
        return this.stammdatenPanel.getId();
    }

    public String getStammdatenValue2() {
        return this.stammdatenPanel.getMitgliedsnummer();
    }

    public String getStammdatenValue3() {
        return this.stammdatenPanel.getAnrede();
    }

    public String getStammdatenValue4() {
        return this.stammdatenPanel.getName1();
    }

    public String getStammdatenValue5() {
        return this.stammdatenPanel.getName2();
    }

    public String getStammdatenValue6() {
        return this.stammdatenPanel.getName3();
    }

    /**
     * Shows an amount in GUI format; sindEingabenKorrekt later parses this text back.
     */
    public void setBalance(TmBetrag balance) {
        this.balanceField.setText(balance.getTmbetragToGui(this.controller));
    }

    private void initComponents() {
    
                    tabbedPane = new JTabbedPane();
                    saveButton = new JButton();
                    balanceField = new JTextField();
                    currencyLabel = new JLabel();
                    balanceLabel = new JLabel();
    
                    // The icon is loaded from the class path by absolute resource name.
                    saveButton.setIcon(new ImageIcon(this.getClass().getResource("/save 24-24.png")));
                    saveButton.setText("Speichern");
                    // Starts disabled, so an existing participant counts as saved until
                    // feldeGeaendert(0) enables it.
                    saveButton.setEnabled(false);
                    saveButton.addActionListener(new SaveButtonListener(this));
    
                    balanceField.setEditable(false);
                    // The placeholder texts set here are replaced by the constructor.
                    balanceField.setText("jTextField2");
    
                    currencyLabel.setText("EUR");
    
                    balanceLabel.setText("Kontostand:");
    
                    GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // One row holds the save button, balance label, a 90-pixel balance field and the currency
        // label; the tabbed pane sits below that row and takes all extra space.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(tabbedPane, GroupLayout.DEFAULT_SIZE, 1658, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(saveButton)
                .addGap(18, 18, 18)
                .addComponent(balanceLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(balanceField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(currencyLabel)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(saveButton)
                    .addComponent(balanceField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(currencyLabel)
                    .addComponent(balanceLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tabbedPane, GroupLayout.DEFAULT_SIZE, 411, Short.MAX_VALUE))
        );
    }   
}
