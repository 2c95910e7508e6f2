/*
 * Modal Swing dialog that creates or edits one SEPA direct debit record, held as a DataboxZeile
 * and stored in table 2553. The constructor translates every caption, clears the designer
 * placeholder texts and sets defaults. It then copies an existing row's columns into the fields,
 * or, when the row is null, proposes the next free end-to-end number. Debtor data is either typed
 * in or copied from a member picked in a pick-list dialog, which calls back into memberSelected.
 * Saving, from the button or from feldeGeaendert with source 0, first runs checkInput, then
 * fillRow writes the fields back to the same column positions the constructor read. After that the
 * row is stored, the listener is told, and the dialog hides.
 */
package pridedex.sepa;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.border.TitledBorder;

import pridedex.billing.SepaRowFactory;
import pridedex.editor.MemberListPanel;
import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmTextEdit;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;
import tmtemplate.tmUtils.TmZeit;

/**
 * Implements TmListenersInterface, whose two methods here expose the setup flag and turn source
 * code 0 into a save; the dialog passes itself to every TmListeners.initEnterListener call in the
 * constructor. Table number 2553 and the column positions used in the constructor, fillRow and
 * memberSelected must stay in step with each other and with the stored data.
 */
public final class SepaDebitDialog extends JDialog implements TmListenersInterface {

    /**
     * Shared controller. It supplies the parent window, translated strings through s(key), the
     * amount, date and time formats, new rows and the data store. It must be non-null, because the
     * super call already asks it for the GUI.
     */
    Controller controller;
    /**
     * Row being edited, or null for a new record. On save an existing row is changed in place by
     * fillRow, so the caller's object already holds the new values before the listener is called.
     */
    private DataboxZeile row;
    /**
     * True only when the constructor received a null row. It decides between add and updateTabelle
     * in save, and between the add and change titles.
     */
    private boolean isNew = false;
    /**
     * Told about the stored row after each successful save. It must be non-null for save to
     * finish, since save calls it without a check.
     */
    private IListener listener;
    /**
     * Becomes true as the very last constructor step, after all fields are filled and all enter
     * listeners are registered; isFormInitialisiert returns it.
     */
    private boolean formInitialised = false;
    /**
     * Creation timestamp written to column 0 on every save. For a new record it is the time the
     * dialog was built. For an existing row it is that row's column 0, unless that column is
     * empty.
     */
    private String createTimestamp;
    /**
     * Last-change timestamp as read from column 2, falling back to the creation time; fillRow
     * computes column 2 on its own and does not read this field.
     */
    private String updateTimestamp;

    /**
     * Components are built first, because the positioning below needs the packed size that
     * initComponents ends with. The later order matters too: defaults are written before the row's
     * values so that stored data wins, and formInitialised is set only once all of this is done.
     */
    public SepaDebitDialog(Controller controller, DataboxZeile row, IListener listener) {
        super(controller.getGui(), true);
        initComponents();
        this.controller = controller;
        this.row = row;
        this.listener = listener;
        if (row == null) {
            isNew = true;

        }

        // Escape pressed anywhere while the dialog window has focus is routed to an
        // EscapeKeyListener that is bound to this dialog.
        EscapeKeyListener escapeKeyListener = new EscapeKeyListener(this);

        KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        getRootPane().registerKeyboardAction(escapeKeyListener, escapeKeyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);

        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension screenSize = toolkit.getScreenSize();

        // The horizontal position centres the packed dialog. For example, a 1920-pixel-wide screen
        // and a 600-pixel dialog give x = (1920 - 600) / 2 = 660. The dialog is then placed at the
        // top edge of the screen with y = 0.
        int x = (screenSize.width - getWidth()) / 2;
        int y = (screenSize.height - getHeight()) / 2;
        setLocation(x, 0);

        // A null row shows the add title and any other row shows the change title; both come
        // translated from the controller.
        if (isNew) {
            setTitle(this.controller.s("sepa-lastschrift_hinzufuegen"));
        } else {
            setTitle(this.controller.s("sepa-lastschrift_aendern"));
        }

        ((TitledBorder) generalPanel.getBorder()).setTitle(this.controller.s("allgemein"));
        // Replaces the German designer captions from initComponents with translated ones. Each
        // field caption gets a trailing colon, while the ID caption stays a fixed text.
        numberLabel.setText(this.controller.s("nummer") + ":");
        createdDateLabel.setText(this.controller.s("createdt") + ":");
        createdTimeLabel.setText(this.controller.s("createtime") + ":");
        invoiceNumberLabel.setText(this.controller.s("rechnungsnummer") + ":");
        idLabel.setText("ID:");
        memberLabel.setText(this.controller.s("mitgliedsnummer") + ":");
        salutationLabel.setText(this.controller.s("anrede") + ":");
        name1Label.setText(this.controller.s("name1") + ":");
        name2Label.setText(this.controller.s("name2") + ":");
        name3Label.setText(this.controller.s("name3") + ":");
        selectMemberButton.setText(this.controller.s("auswaehlen..."));

        ((TitledBorder) debtorPanel.getBorder()).setTitle(this.controller.s("zahlungspflichtiger"));
        mandantLabel.setText(this.controller.s("mandant") + ":");
        accountHolderLabel.setText(this.controller.s("kontoinhaber") + ":");
        ibanLabel.setText(this.controller.s("iban") + ":");
        bicLabel.setText(this.controller.s("bic") + ":");
        bankNameLabel.setText(this.controller.s("bankname") + ":");

        ((TitledBorder) paymentPanel.getBorder()).setTitle(this.controller.s("zahlung"));
        amountLabel.setText(this.controller.s("betrag") + ":");
        sequenceLabel.setText(this.controller.s("sequenz") + ":");
        signatureDateLabel.setText(this.controller.s("unterschriftsdatum") + ":");
        purposeLabel.setText(this.controller.s("verwendungszweck") + ":");

        ((TitledBorder) exportPanel.getBorder()).setTitle(this.controller.s("export_in_xml"));
        paymentGeneratedCheckBox.setText(this.controller.s("zahlung_ist_bereits_generiert"));
        fileNameLabel.setText(this.controller.s("dateiname") + ":");
        saveButton.setText(this.controller.s("speichern"));
        cancelButton.setText(this.controller.s("abbrechen"));
        // Defaults for a new record: both timestamps start at the current time, and the number
        // field gets the next free end-to-end ID from SepaRowFactory. For an existing row the ID
        // is still computed here but is overwritten from column 5 further down.
        this.createTimestamp = TmTimestamp.getCurTimeStamp();
        this.updateTimestamp = this.createTimestamp;
        this.numberField.setText(SepaRowFactory.nextFreeEndToEndId(controller, null));
        // Clears the placeholder texts that initComponents puts into every field. A new record
        // therefore starts blank, and any column the user leaves empty is saved as an empty
        // string.
        this.invoiceNumberField.setText("");
        this.idField.setText("");
        this.memberNumberField.setText("");
        this.mandantField.setText("");
        this.accountHolderField.setText("");
        this.ibanField.setText("");
        this.bicField.setText("");
        this.bankNameField.setText("");
        this.amountField.setText("");
        this.signatureDateField.setText("");
        this.purposeField.setText("");
        this.paymentGeneratedCheckBox.setSelected(false);
        this.fileNameField.setText("");
        this.salutationField.setText("");
        this.name1Field.setText("");
        this.name2Field.setText("");
        this.name3Field.setText("");
        // EUR is the only entry, and initComponents disables this box, so the user cannot pick
        // another currency.
        currencyComboBox.removeAllItems();
        currencyComboBox.addItem("EUR");

        // The entry order is a contract with fillRow and with the code mapping below: index 0 is
        // OOFF, 1 FRST, 2 RCUR and 3 FNAL. Adding the first entry to the emptied box selects it,
        // so OOFF is the starting selection.
        sequenceComboBox.removeAllItems();
        sequenceComboBox.addItem(this.controller.s("einmal-lastschrift") + " (OOFF)");
        sequenceComboBox.addItem(this.controller.s("erst-lastschrift") + " (FRST)");
        sequenceComboBox.addItem(this.controller.s("folge-lastschrift") + " (RCUR)");
        sequenceComboBox.addItem(this.controller.s("letztmalige_lastschrift") + " (FNAL)");

        // These fields can't be typed into; memberSelected or the stored row fills them. The file
        // name field is locked the same way but is still saved back.
        TmTextEdit.setEnabled(fileNameField, false);
        TmTextEdit.setEnabled(idField, false);
        TmTextEdit.setEnabled(memberNumberField, false);
        TmTextEdit.setEnabled(name1Field, false);
        TmTextEdit.setEnabled(name2Field, false);
        TmTextEdit.setEnabled(name3Field, false);
        TmTextEdit.setEnabled(salutationField, false);

        // Stored timestamps are taken only when non-empty. An empty column 0 therefore still shows
        // a valid creation date and time, namely the current one.
        if (this.row != null) {
            if (!this.row.get(0).isEmpty()) {
                this.createTimestamp = this.row.get(0);
            }
            if (!this.row.get(2).isEmpty()) {
                this.updateTimestamp = this.row.get(2);
            }

        }

        // Creation date and time both come from the same timestamp; the time uses the controller's
        // long time format.
        this.createdDateValueLabel.setText(TmDatum.getGuiDatumAusTS(controller, this.createTimestamp));
        this.createdTimeValueLabel.setText(
            TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(),
                this.createTimestamp));

        // Column layout shared with fillRow: 5 number, 6 invoice number, 7 ID, 8 member number, 9
        // mandant, 10 account holder, 11 IBAN, 12 BIC, 13 bank name, 14 amount, 15 currency, 16
        // sequence code, 17 signature date, 18 purpose, 19 generated flag, 20 file name, 21
        // salutation, 22 to 24 names. The dialog doesn't touch columns 1, 3 and 4.
        if (this.row != null) {

            numberField.setText(this.row.get(5));
            invoiceNumberField.setText(this.row.get(6));
            idField.setText(this.row.get(7));
            memberNumberField.setText(this.row.get(8));
            mandantField.setText(this.row.get(9));
            accountHolderField.setText(this.row.get(10));
            ibanField.setText(this.row.get(11));
            bicField.setText(this.row.get(12));
            bankNameField.setText(this.row.get(13));
            // The amount is stored in database form and shown in GUI form here; fillRow turns it
            // back into database form on save.
            amountField.setText(TmBetrag.dbToGui(controller, this.row.get(14)));
            TmUtils.setComboItem(row.get(15),
                currencyComboBox);
            signatureDateField.setText(this.row.get(17));
            purposeField.setText(this.row.get(18));
            TmUtils.setCheckboxItem(row.get(19), paymentGeneratedCheckBox);
            fileNameField.setText(this.row.get(20));
            salutationField.setText(this.row.get(21));
            name1Field.setText(this.row.get(22));
            name2Field.setText(this.row.get(23));
            name3Field.setText(this.row.get(24));
            // Maps the stored sequence code to its combo index. An empty or unknown code leaves
            // OOFF selected, and saving the dialog would then write OOFF into column 16.
            if (this.row.get(16).equals("OOFF")) {
                this.sequenceComboBox.setSelectedIndex(0);
            } else if (this.row.get(16).equals("FRST")) {
                this.sequenceComboBox.setSelectedIndex(1);
            } else if (this.row.get(16).equals("RCUR")) {
                this.sequenceComboBox.setSelectedIndex(2);
            } else if (this.row.get(16).equals("FNAL")) {
                this.sequenceComboBox.setSelectedIndex(3);
            }

        }

        // Every field, including the locked ones and both combo boxes, is registered with source
        // code 0, which is the value feldeGeaendert answers by calling save.
        TmListeners.initEnterListener(this, numberField, 0);
        TmListeners.initEnterListener(this, invoiceNumberField, 0);
        TmListeners.initEnterListener(this, idField, 0);
        TmListeners.initEnterListener(this, memberNumberField, 0);
        TmListeners.initEnterListener(this, mandantField, 0);
        TmListeners.initEnterListener(this, accountHolderField, 0);
        TmListeners.initEnterListener(this, ibanField, 0);
        TmListeners.initEnterListener(this, bicField, 0);
        TmListeners.initEnterListener(this, bankNameField, 0);
        TmListeners.initEnterListener(this, amountField, 0);
        TmListeners.initEnterListener(this, currencyComboBox, 0);
        TmListeners.initEnterListener(this, sequenceComboBox, 0);
        TmListeners.initEnterListener(this, signatureDateField, 0);
        TmListeners.initEnterListener(this, purposeField, 0);
        TmListeners.initEnterListener(this, fileNameField, 0);
        TmListeners.initEnterListener(this, salutationField, 0);
        TmListeners.initEnterListener(this, name1Field, 0);
        TmListeners.initEnterListener(this, name2Field, 0);
        TmListeners.initEnterListener(this, name3Field, 0);

        // Set last, after all the programmatic text and selection changes above have been made.
        formInitialised = true;
    }

    /**
     * Copies all form values into dto using the constructor's column layout, and leaves columns 1,
     * 3 and 4 as they are. It reads only the GUI state, so it works the same for a fresh row from
     * newDto and for the edited row.
     */
    private void fillRow(DataboxZeile dto) {
        dto.set(0, createTimestamp);
        // An empty column 2 marks a row that was never saved, so it gets an update time equal to
        // its creation time; otherwise the current time is stamped. For example, a row created at
        // 10:00 and edited at 11:30 keeps 10:00 in column 0 and gets 11:30 in column 2.
        if (dto.get(2).isEmpty()) {
            dto.set(2, createTimestamp);
        } else {
            dto.set(2, TmTimestamp.getCurTimeStamp());
        }

        dto.set(5, numberField.getText());
        dto.set(6, invoiceNumberField.getText());
        dto.set(7, idField.getText());
        dto.set(8, memberNumberField.getText());
        dto.set(9, mandantField.getText());
        dto.set(10, accountHolderField.getText());
        dto.set(11, ibanField.getText());
        dto.set(12, bicField.getText());
        dto.set(13, bankNameField.getText());
        // Uses the parse that does not throw, because checkInput has already rejected amount text
        // that cannot be parsed.
        dto.set(14, TmBetrag.parseGuiToTmbetrag_OhneException(controller, amountField.getText()).getTmbetragToDb());
        dto.set(15, TmUtils.getComboValue(currencyComboBox));
        dto.set(17, signatureDateField.getText());
        dto.set(18, purposeField.getText());
        dto.set(19, TmUtils.getCheckboxValue(paymentGeneratedCheckBox));
        dto.set(20, fileNameField.getText());
        dto.set(21, salutationField.getText());
        dto.set(22, name1Field.getText());
        dto.set(23, name2Field.getText());
        dto.set(24, name3Field.getText());

        // Inverse of the constructor's mapping. With no selection, the index is -1 and column 16
        // keeps whatever it held before.
        if (sequenceComboBox.getSelectedIndex() == 0) {
            dto.set(16, "OOFF");
        } else if (sequenceComboBox.getSelectedIndex() == 1) {
            dto.set(16, "FRST");
        } else if (sequenceComboBox.getSelectedIndex() == 2) {
            dto.set(16, "RCUR");
        } else if (sequenceComboBox.getSelectedIndex() == 3) {
            dto.set(16, "FNAL");
        }

    }

    /**
     * Collects every problem into one FehlerMeldungController, so the user sees all errors in a
     * single message. It returns false after showing that message, and true when nothing was
     * flagged.
     */
    private boolean checkInput() {
        FehlerMeldungController fehler = new FehlerMeldungController(controller);

        // The amount is required. Text whose parse throws, and a value that is not greater
        // (istGroesse) than a default-constructed TmBetrag, are both reported as an incorrect
        // amount field.
        try {
            TmBetrag betrag = TmBetrag.getGuiToTmbetrag(controller, amountField.getText());
            if (!betrag.istGroesse(new TmBetrag())) {
                fehler.addFehlerInkorrektesFeld(controller.s("betrag"));
            }
        } catch (Exception e) {
            fehler.addFehlerInkorrektesFeld(controller.s("betrag"));
        }

        // The signature date is optional: only non-empty text is parsed, and a null result from
        // guiToDate marks the field as incorrect.
        if (!signatureDateField.getText().isEmpty()) {
            Date d = TmDatum.guiToDate(controller, signatureDateField.getText());
            if (d == null) {
                fehler.addFehlerInkorrektesFeld(controller.s("unterschriftsdatum"));
            }
        }

        if (fehler.istFehlerhaft()) {
            fehler.showFehlermeldung();
            return false;
        }
        return true;
    }

    /**
     * Shared entry point for the save button and for feldeGeaendert with source 0. If the input is
     * invalid, it returns with the dialog still open, nothing written and the row unchanged.
     */
    final void save() {
        if (!checkInput()) {
            return;
        }

        // A new record gets a fresh row from the controller, is filled and is added to table 2553.
        // An existing row is filled in place and written back with updateTabelle. In both branches
        // the listener sees the row only after the storage call, and the dialog is then hidden
        // rather than disposed.
        if (isNew) {
            DataboxZeile dto = controller.newDto();
            // neue Werte in die Zeile eintragen
            fillRow(dto);
            // Neue Zeile zum Datenbankzugriff hinzufügen
            controller.getData().add(2553, dto);
            listener.updateListener(dto);
            setVisible(false);
        } else {
            fillRow(row);
            // Zeile aktualisieren
            controller.getData().updateTabelle(2553, row);
            listener.updateListener(row);
            setVisible(false);
        }

    }

    /**
     * Returns the constructor's flag, which is false until the constructor has finished all setup.
     */
    @Override
    public final boolean isFormInitialisiert() {
        return this.formInitialised;
    }

    /**
     * Source 0 is the code every enter listener was registered with in the constructor, so such an
     * event saves the form; any other source is ignored.
     */
    @Override
    public final void feldeGeaendert(int quelle) {
        if (quelle == 0) {
            save();
        }

    }

    /**
     * Builds the component tree and the GroupLayouts in designer style. Texts and combo items set
     * here are placeholders that the constructor replaces with translated captions and real
     * values. It ends with pack, which the constructor's positioning relies on.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        generalPanel = new JPanel();
        numberLabel = new JLabel();
        numberField = new JTextField();
        invoiceNumberLabel = new JLabel();
        invoiceNumberField = new JTextField();
        createdDateLabel = new JLabel();
        createdDateValueLabel = new JLabel();
        createdTimeLabel = new JLabel();
        createdTimeValueLabel = new JLabel();
        idLabel = new JLabel();
        idField = new JTextField();
        salutationLabel = new JLabel();
        selectMemberButton = new JButton();
        memberNumberField = new JTextField();
        memberLabel = new JLabel();
        name1Label = new JLabel();
        name1Field = new JTextField();
        name2Label = new JLabel();
        name2Field = new JTextField();
        name3Field = new JTextField();
        name3Label = new JLabel();
        salutationField = new JTextField();
        exportPanel = new JPanel();
        paymentGeneratedCheckBox = new JCheckBox();
        fileNameLabel = new JLabel();
        fileNameField = new JTextField();
        paymentPanel = new JPanel();
        purposeLabel = new JLabel();
        purposeField = new JTextField();
        signatureDateLabel = new JLabel();
        signatureDateField = new JTextField();
        amountLabel = new JLabel();
        amountField = new JTextField();
        currencyComboBox = new JComboBox<>();
        sequenceLabel = new JLabel();
        sequenceComboBox = new JComboBox<>();
        debtorPanel = new JPanel();
        accountHolderLabel = new JLabel();
        accountHolderField = new JTextField();
        ibanLabel = new JLabel();
        bicLabel = new JLabel();
        bankNameLabel = new JLabel();
        ibanField = new JTextField();
        bicField = new JTextField();
        bankNameField = new JTextField();
        mandantLabel = new JLabel();
        mandantField = new JTextField();
        saveButton = new JButton();
        cancelButton = new JButton();

        // Closing through the window frame disposes the dialog, whereas the save and cancel paths
        // only hide it.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        generalPanel.setBorder(BorderFactory.createTitledBorder("Allgemein"));
        numberLabel.setText("Nummer:");

        numberField.setText("jTextField6");

        invoiceNumberLabel.setText("Rechnungsnummer:");

        invoiceNumberField.setText("jTextField12");

        createdDateLabel.setText("Erstellungsdatum:");

        createdDateValueLabel.setText("jLabel14");

        createdTimeLabel.setText("Erstellungszeit:");

        createdTimeValueLabel.setText("jLabel18");

        idLabel.setText("ID:");

        // The ID, member number, salutation and name fields are made non-editable here and
        // disabled again in the constructor; memberSelected or the stored row fills them.
        idField.setEditable(false);
        idField.setText("jTextField10");

        salutationLabel.setText("Anrede:");

        selectMemberButton.setText("auswählen...");
        selectMemberButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                selectMemberButtonActionPerformed(evt);
            }
        });

        memberNumberField.setEditable(false);
        memberNumberField.setText("jTextField11");

        memberLabel.setText("Mitglied:");

        name1Label.setText("Name1:");

        name1Field.setEditable(false);
        name1Field.setText("jTextField14");

        name2Label.setText("Name2:");

        name2Field.setEditable(false);
        name2Field.setText("jTextField15");

        name3Field.setEditable(false);
        name3Field.setText("jTextField16");

        name3Label.setText("Name3:");

        salutationField.setEditable(false);
        salutationField.setText("jTextField17");

        GroupLayout generalPanelLayout = new GroupLayout(generalPanel);
        generalPanel.setLayout(generalPanelLayout);
        // Labels form a right-aligned column and fields a left-aligned one. Salutation shares its
        // row with the member number, and the ID field shares its row with the select button.
        generalPanelLayout.setHorizontalGroup(generalPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(generalPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(generalPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addComponent(name2Label)
                                .addComponent(name1Label)
                                .addComponent(salutationLabel)
                                .addComponent(idLabel)
                                .addComponent(createdTimeLabel)
                                .addComponent(createdDateLabel)
                                .addComponent(invoiceNumberLabel)
                                .addComponent(numberLabel)
                                .addComponent(name3Label))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(generalPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(numberField)
                                .addGroup(generalPanelLayout.createSequentialGroup()
                                        .addComponent(salutationField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(memberLabel)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(memberNumberField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                                .addComponent(name1Field)
                                .addGroup(generalPanelLayout.createSequentialGroup()
                                        .addGroup(generalPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(createdDateValueLabel)
                                                .addComponent(createdTimeValueLabel)
                                                .addComponent(invoiceNumberField, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                .addGroup(generalPanelLayout.createSequentialGroup()
                                                        .addComponent(idField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(selectMemberButton)))
                                        .addGap(0, 0, Short.MAX_VALUE))
                                .addComponent(name2Field)
                                .addComponent(name3Field))
                        .addContainerGap())
        );
        // Rows from top to bottom: number, creation date, creation time, invoice number, ID with
        // the select button, salutation with member number, then names 1 to 3.
        generalPanelLayout.setVerticalGroup(generalPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(generalPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(generalPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(numberLabel)
                                .addComponent(numberField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(generalPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(createdDateLabel)
                                .addComponent(createdDateValueLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(generalPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(createdTimeLabel)
                                .addComponent(createdTimeValueLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(generalPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(invoiceNumberField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(invoiceNumberLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(generalPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(idLabel)
                                .addComponent(idField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(selectMemberButton))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(generalPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(salutationLabel)
                                .addComponent(memberNumberField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(memberLabel)
                                .addComponent(salutationField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(generalPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(name1Label)
                                .addComponent(name1Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(generalPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(name2Label)
                                .addComponent(name2Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(generalPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(name3Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(name3Label))
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        exportPanel.setBorder(BorderFactory.createTitledBorder("Export in XML"));
        paymentGeneratedCheckBox.setText("Zahlung ist bereits generiert");

        fileNameLabel.setText("Dateiname:");

        fileNameField.setText("jTextField13");

        GroupLayout exportPanelLayout = new GroupLayout(exportPanel);
        exportPanel.setLayout(exportPanelLayout);
        // The check box sits above the file name row, and both are placed to the right of the file
        // name label.
        exportPanelLayout.setHorizontalGroup(exportPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(exportPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(fileNameLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(exportPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(exportPanelLayout.createSequentialGroup()
                                        .addComponent(paymentGeneratedCheckBox)
                                        .addGap(0, 0, Short.MAX_VALUE))
                                .addComponent(fileNameField))
                        .addContainerGap())
        );
        exportPanelLayout.setVerticalGroup(exportPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(exportPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(paymentGeneratedCheckBox)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(exportPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(fileNameLabel)
                                .addComponent(fileNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        paymentPanel.setBorder(BorderFactory.createTitledBorder("Zahlung"));
        purposeLabel.setText("Verwendungszweck:");

        purposeField.setText("jTextField9");

        signatureDateLabel.setText("Unterschriftsdatum:");

        signatureDateField.setText("jTextField8");

        amountLabel.setText("Betrag:");

        // Amounts are shown right-aligned in a 90-pixel field next to the currency box.
        amountField.setHorizontalAlignment(JTextField.RIGHT);
        amountField.setText("jTextField7");

        // Placeholder items; the constructor replaces them with EUR alone, and the box stays
        // disabled.
        currencyComboBox.setModel(new DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        currencyComboBox.setEnabled(false);

        sequenceLabel.setText("Sequenz:");

        // Placeholder items, replaced in the constructor by the four translated sequence entries.
        sequenceComboBox.setModel(new DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));

        GroupLayout paymentPanelLayout = new GroupLayout(paymentPanel);
        paymentPanel.setLayout(paymentPanelLayout);
        // Amount and currency share one row. The elastic gap after the short fields keeps them at
        // their set widths while the purpose field stretches across the panel.
        paymentPanelLayout.setHorizontalGroup(paymentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(paymentPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(paymentPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addComponent(amountLabel)
                                .addComponent(sequenceLabel)
                                .addComponent(purposeLabel)
                                .addComponent(signatureDateLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(paymentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(purposeField)
                                .addGroup(paymentPanelLayout.createSequentialGroup()
                                        .addGroup(paymentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(sequenceComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addGroup(paymentPanelLayout.createSequentialGroup()
                                                        .addComponent(amountField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(currencyComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                                .addComponent(signatureDateField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                                        .addGap(0, 153, Short.MAX_VALUE)))
                        .addContainerGap())
        );
        paymentPanelLayout.setVerticalGroup(paymentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(paymentPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(paymentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(amountLabel)
                                .addComponent(amountField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(currencyComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(paymentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(sequenceLabel)
                                .addComponent(sequenceComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(paymentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(signatureDateLabel)
                                .addComponent(signatureDateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(paymentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(purposeLabel)
                                .addComponent(purposeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        debtorPanel.setBorder(BorderFactory.createTitledBorder("Zahlungspflichtiger"));
        accountHolderLabel.setText("Kontoinhaber:");

        accountHolderField.setText("jTextField2");

        ibanLabel.setText("IBAN:");

        bicLabel.setText("BIC:");

        bankNameLabel.setText("Bankname:");

        ibanField.setText("jTextField3");

        bicField.setText("jTextField4");

        bankNameField.setText("jTextField5");

        mandantLabel.setText("Mandant:");

        mandantField.setText("jTextField1");

        GroupLayout debtorPanelLayout = new GroupLayout(debtorPanel);
        debtorPanel.setLayout(debtorPanelLayout);
        // The debtor fields stretch to the panel width beside a right-aligned label column;
        // vertically the panel starts with the mandant row.
        debtorPanelLayout.setHorizontalGroup(debtorPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(debtorPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(debtorPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addComponent(mandantLabel)
                                .addComponent(bankNameLabel)
                                .addComponent(bicLabel)
                                .addComponent(ibanLabel)
                                .addComponent(accountHolderLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(debtorPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(accountHolderField)
                                .addComponent(ibanField)
                                .addComponent(bicField)
                                .addComponent(bankNameField)
                                .addComponent(mandantField))
                        .addContainerGap())
        );
        debtorPanelLayout.setVerticalGroup(debtorPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(debtorPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(debtorPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(mandantLabel)
                                .addComponent(mandantField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(debtorPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(accountHolderLabel)
                                .addComponent(accountHolderField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(debtorPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(ibanLabel)
                                .addComponent(ibanField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(debtorPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(bicLabel)
                                .addComponent(bicField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(debtorPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(bankNameLabel)
                                .addComponent(bankNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Icons are loaded from the root of the classpath by resource name, and the save icon's
        // name contains spaces.
        saveButton.setIcon(new ImageIcon(getClass().getResource("/save 24-24.png"))); // NOI18N
        saveButton.setText("Speichern");
        saveButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                saveButtonActionPerformed(evt);
            }
        });

        cancelButton.setIcon(new ImageIcon(getClass().getResource("/cancel_24.png"))); // NOI18N
        cancelButton.setText("Abbrechen");
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // All four panels stretch to the dialog width; the leading elastic gap pushes save and
        // cancel to the right edge.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(generalPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGroup(layout.createSequentialGroup()
                                        .addGap(0, 0, Short.MAX_VALUE)
                                        .addComponent(saveButton)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(cancelButton))
                                .addComponent(paymentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(debtorPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(exportPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addContainerGap())
        );
        // Top-to-bottom order: general, debtor, payment, export, then the button row.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(generalPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(debtorPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(paymentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(exportPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(saveButton)
                                .addComponent(cancelButton))
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Sizes the dialog to its preferred size, which the constructor then uses to position it.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void saveButtonActionPerformed(ActionEvent evt)//GEN-FIRST:event_saveButtonActionPerformed
    {//GEN-HEADEREND:event_saveButtonActionPerformed
        // Same path as an Enter event with source 0: validation, storage, listener, hide.
        save();
    }//GEN-LAST:event_saveButtonActionPerformed

    private void cancelButtonActionPerformed(ActionEvent evt)//GEN-FIRST:event_cancelButtonActionPerformed
    {//GEN-HEADEREND:event_cancelButtonActionPerformed
        // Hides without calling fillRow or the store, so the row stays untouched and everything
        // typed is dropped.
        setVisible(false);
    }//GEN-LAST:event_cancelButtonActionPerformed

    private void selectMemberButtonActionPerformed(ActionEvent evt)//GEN-FIRST:event_selectMemberButtonActionPerformed
    {//GEN-HEADEREND:event_selectMemberButtonActionPerformed
        // Mitgliederliste als reine Auswahlliste ohne Bearbeitungsbuttons anzeigen
        MemberListPanel memberPanel = new MemberListPanel(controller);
        // Besides the buttons named above, the detail panel, the refresh and export buttons and
        // the second filter are hidden too. Table variant 1 is used, and the list window is 800 by
        // 700 pixels.
        PanelEinstellungListeConfig config = memberPanel.getConfig();
        config.setPanelDetailHide(true);
        config.setTabellenVariante(1);
        config.setPanelDetailHide(true);
        config.setButtonCreateHide(true);
        config.setButtonEditHide(true);
        config.setButtonDeleteHide(true);
        config.setButtonDublHide(true);
        config.setButtonPDFHide(true);
        config.setButtonPrintHide(true);
        config.setButtonExportHide(true);
        config.setButtonRefreshHide(true);
        config.setFilter2Hide(true);
        config.setDialogSize(new Dimension(800, 700));
        // The DialogRowListener is built with this dialog, which gives it access to memberSelected
        // and to the package-private fields. The form changes only through that path, not through
        // a return value of this handler.
        DialogEinstellungenDict dict = new DialogEinstellungenDict(controller, new PE_TAB(controller, memberPanel, null),
                new DialogRowListener(this));
        dict.setVisible(true);
    }//GEN-LAST:event_selectMemberButtonActionPerformed

    // Übernimmt die Daten des ausgewählten Mitglieds in die Felder
    void memberSelected(DataboxZeile member) {
        // Member columns used: 4 ID, 19 member number, 6 salutation, 7 to 9 names, 48 mandant, 44
        // account holder, 45 IBAN, 46 BIC, 47 bank name, 49 signature date. Each call overwrites
        // these fields, including debtor data typed by hand. Amount, purpose, invoice number,
        // sequence and the export fields stay as they are.
        idField.setText(member.get(4));
        memberNumberField.setText(member.get(19));
        salutationField.setText(member.get(6));
        name1Field.setText(member.get(7));
        name2Field.setText(member.get(8));
        name3Field.setText(member.get(9));
        mandantField.setText(member.get(48));
        accountHolderField.setText(member.get(44));
        ibanField.setText(member.get(45));
        bicField.setText(member.get(46));
        bankNameField.setText(member.get(47));
        signatureDateField.setText(member.get(49));
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    JTextField accountHolderField;
    private JLabel accountHolderLabel;
    private JTextField amountField;
    private JLabel amountLabel;
    /**
     * Every text field that memberSelected fills is package-private rather than private, as are
     * accountHolderField, bicField, ibanField and the rest of that group; the others are private.
     */
    JTextField bankNameField;
    private JLabel bankNameLabel;
    JTextField bicField;
    private JLabel bicLabel;
    private JButton cancelButton;
    private JLabel createdDateLabel;
    private JLabel createdDateValueLabel;
    private JLabel createdTimeLabel;
    private JLabel createdTimeValueLabel;
    /**
     * Holds only EUR after construction and is disabled, so the currency can't be changed in the
     * form.
     */
    private JComboBox<String> currencyComboBox;
    private JPanel debtorPanel;
    private JLabel fileNameLabel;
    /**
     * Locked in the form, yet read from column 20 and saved back to it, so a stored file name
     * survives an edit.
     */
    private JTextField fileNameField;
    private JPanel exportPanel;
    private JPanel paymentPanel;
    private JTextField purposeField;
    private JLabel purposeLabel;
    /**
     * Its state goes to column 19 through the TmUtils checkbox helpers, and is read back the same
     * way.
     */
    private JCheckBox paymentGeneratedCheckBox;
    private JPanel generalPanel;
    JTextField ibanField;
    private JLabel ibanLabel;
    JTextField idField;
    private JLabel idLabel;
    private JTextField invoiceNumberField;
    private JLabel invoiceNumberLabel;
    private JLabel mandantLabel;
    JTextField mandantField;
    JTextField memberNumberField;
    private JLabel memberLabel;
    JTextField name1Field;
    private JLabel name1Label;
    JTextField name2Field;
    private JLabel name2Label;
    JTextField name3Field;
    private JLabel name3Label;
    JTextField salutationField;
    private JLabel salutationLabel;
    /**
     * End-to-end number in column 5; for a new record it is prefilled with the next free ID, and
     * it stays editable.
     */
    private JTextField numberField;
    private JLabel numberLabel;
    private JButton saveButton;
    /**
     * The index order is fixed at OOFF, FRST, RCUR, FNAL, and the constructor and fillRow
     * translate codes by that index.
     */
    private JComboBox<String> sequenceComboBox;
    private JLabel sequenceLabel;
    /**
     * Optional signature date; checkInput only checks non-empty text, and memberSelected
     * overwrites it from member column 49.
     */
    JTextField signatureDateField;
    private JLabel signatureDateLabel;
    private JButton selectMemberButton;
    // End of variables declaration//GEN-END:variables
}
