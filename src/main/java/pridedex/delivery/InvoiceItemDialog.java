/*
 * Modal Swing dialog that creates or edits one invoice item row of table 10001. The constructor
 * builds the form, fills it from defaults or from the given row, and only then wires the change
 * and Enter listeners. Edits reach feldeGeaendert, which keeps amount equal to factor times price
 * and toggles the to-date field, and id 10, used for the Enter listeners, calls save. save runs
 * validateInput, copies the fields into a row through writeToRow, adds or updates it in the
 * controller's data, passes it to the IListener and hides the dialog.
 */
package pridedex.delivery;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Date;
import java.util.List;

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
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.einstellungen.IListener;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmTextArea;
import tmtemplate.tmUtils.TmTextEdit;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;

/**
 * The dialog for editing an invoice item (Rechnungsposition).<br>
 * It adds a new invoice item (if the given row is null) or it edits the
 * given row.
 */
public final class InvoiceItemDialog extends JDialog
        implements TmListenersInterface {
    /**
     * The row being edited; for a new item it stays null until the first save, after which it
     * points to the row added to the data, so later saves update that row instead of adding
     * another one.
     */
    private DataboxZeile row;
    /**
     * rowId is fixed in the constructor and stamped on the row at every save; position is written
     * as text into column 3.
     */
    private int rowId, position;
    /**
     * createdAt defaults to the construction time and is replaced by column 0 of an existing row
     * when that column is non-empty.
     */
    private String createdAt, changedAt;
    private IListener listener;
    /**
     * Cleared while feldeGeaendert runs and first set at the very end of the constructor; its
     * value is reported through isFormInitialisiert.
     */
    private boolean formInitialised = false;
    private Controller controller;
    private JButton saveButton;
    private JButton cancelButton;
    private JCheckBox untilCheckBox;
    private JComboBox itemComboBox;
    private JLabel positionLabel;
    private JLabel factorLabel;
    private JLabel priceLabel;
    private JLabel amountLabel;
    private JLabel priceCurrencyLabel;
    private JLabel amountCurrencyLabel;
    private JLabel codeLabel;
    private JLabel dateLabel;
    private JPanel contentPanel;
    private JScrollPane scrollPane;
    private JTextArea descriptionArea;
    private JTextField codeField;
    /**
     * Package-private so the focus listeners in this package can select the field's text when it
     * gains focus.
     */
    JTextField factorField;
    JTextField priceField;
    JTextField amountField;
    private JTextField fromDateField;
    private JTextField toDateField;

    /**
     * Creates a new form for the added or edited invoice item.
     *
     * @param controller the application controller
     * @param row the row to edit, or null for a new one
     * @param listener who cares for updating
     * @param position which position
     */
    public InvoiceItemDialog(Controller controller, DataboxZeile row, IListener listener, int position) {
        // Modal dialog owned by the controller's GUI window; controller is dereferenced here
        // before it is stored, so it must not be null.
        super(controller.getGui(), true);

        //Build Gui
        this.initComponents();

        //prepare Gui: escape listener
        ActionListener escListener = new EscapeListener(this);
        // Plain Escape with no modifiers, bound on the root pane with WHEN_IN_FOCUSED_WINDOW so it
        // hides the dialog whichever component has focus.
        KeyStroke strg_F4_KeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        this.getRootPane().registerKeyboardAction(escListener, strg_F4_KeyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);

        //prepare Gui: position
        Toolkit t = Toolkit.getDefaultToolkit();
        Dimension d = t.getScreenSize();
        // Centres the dialog using the size pack gave it in initComponents; for example a 1920 px
        // wide screen and a 520 px wide dialog give x = (1920 - 520) / 2 = 700.
        this.setLocation((d.width - this.getWidth()) / 2,
                (d.height - this.getHeight()) / 2);

        //prepare data in variables: controller
        this.controller = controller;

        //prepare data in variables: other
        this.row = row;
        this.listener = listener;
        this.position = position;

        //prepare gui: translated words
        this.setTitle(this.controller.s("rechnungsposition"));
        // The translated texts replace the German defaults set in initComponents; both currency
        // labels show the controller's currency sign.
        this.positionLabel.setText(this.controller.s("rechnungsposition") + ":");
        this.codeLabel.setText(this.controller.s("kennung") + ":");
        this.dateLabel.setText(this.controller.s("leistungsdatum_/_ab") + ":");
        this.untilCheckBox.setText(this.controller.s("bis") + ":");
        this.factorLabel.setText(this.controller.s("faktor") + ":");
        this.priceLabel.setText(this.controller.s("preis") + ":");
        this.amountLabel.setText(this.controller.s("betrag") + ":");
        this.saveButton.setText(this.controller.s("speichern"));
        this.cancelButton.setText(this.controller.s("abbrechen"));
        this.priceCurrencyLabel.setText(this.controller.getWaehrungszeichen());
        this.amountCurrencyLabel.setText(this.controller.getWaehrungszeichen());

        //prepare refreshing: prepare data
        this.createdAt = TmTimestamp.getCurTimeStamp();
        // Both timestamps start as the current time; for an existing row they are replaced below
        // by its non-empty columns 0 and 2.
        this.changedAt = this.createdAt;

        //prepare gui: form
        this.descriptionArea.setText("");
        TmTextArea.turnOffTabs(descriptionArea);

        // Clears the placeholder texts set in initComponents so a new item starts with empty
        // fields.
        this.codeField.setText("");
        // The factor starts at 1 in the controller's amount format, so typing a price of 12 later
        // fills the amount with 1 × 12 = 12 through feldeGeaendert.
        this.factorField.setText(new TmBetrag(1L).getTmbetragToGui(this.controller));
        this.priceField.setText("");
        this.amountField.setText("");
        this.fromDateField.setText("");
        this.toDateField.setText("");

        // The checkbox is unticked at this point, so this disables the to-date field for a new
        // item.
        updateToDateEnabled();

        //prepare gui: articles in combobox
        Databox_Combobox.fillComboAusDatabox(this.controller, itemComboBox, 10040, 0, 6);

        //prepare gui: selects the default item in combobox
        List<DataboxZeile> items = this.controller.getData().getTabelle(10040, 0).getZeilen();
        // The combo was just filled from table 10040; this selects the first row flagged "J" in
        // column 4 by its column 6 value, break keeps the first match, and with no match the combo
        // keeps whatever selection the fill left.
        for (DataboxZeile item : items) {
            if (item.get(4).equals("J")) {
                TmUtils.setComboItem(item.get(6), this.itemComboBox);
                break;
            }
        }

        //prepare data: id and timestamps
        if (this.row == null) {
            // A new row gets its id from a fresh DTO now; save later creates another DTO and
            // stamps this id on it, so the id is fixed before the first save.
            this.rowId = this.controller.newDto().getId();
        } else {
            this.rowId = row.getId();

            // Empty timestamp columns leave the current-time defaults in place.
            if (!row.get(0).isEmpty()) {
                this.createdAt = row.get(0);
            }

            if (!row.get(2).isEmpty()) {
                this.changedAt = row.get(2);
            }
        }

        //prepare gui: refreshing of the form: general
        if (row != null) {
            // The columns read here match the ones writeToRow writes: 5 description, 6 code, 9
            // factor, 10 item, 8 price, 14 amount, 16 from-date, 17 to-date.
            this.descriptionArea.setText(row.get(5));
            this.codeField.setText(row.get(6));
            this.factorField.setText(TmBetrag.dbToGui(this.controller, row.get(9)));

            // Overrides the default item chosen above with the item stored in the row.
            TmUtils.setComboItem(row.get(10), this.itemComboBox);

            this.priceField.setText(TmBetrag.dbToGui(this.controller, row.get(8)));
            this.amountField.setText(TmBetrag.dbToGui(this.controller, row.get(14)));
            this.fromDateField.setText(TmDatum.dbToGui(this.controller, row.get(16)));
            this.toDateField.setText(TmDatum.dbToGui(this.controller, row.get(17)));

            // The to-date checkbox is ticked only when the row has a to-date; updateToDateEnabled
            // below then enables the field to match.
            if (!row.get(17).isEmpty()) {
                this.untilCheckBox.setSelected(true);
            }

            updateToDateEnabled();
        }

        //prepare listeners
        TmListeners.initListener(this, factorField, 1);
        // Change listeners are registered only after all fields are filled, so the texts set above
        // cause no feldeGeaendert call; ids 1 to 4 match its branches.
        TmListeners.initListener(this, priceField, 2);
        TmListeners.initListener(this, amountField, 3);
        TmListeners.initListener(this, untilCheckBox, 4);

        // Id 10 routes to save in feldeGeaendert; the description area gets no Enter listener, so
        // Enter there still inserts line breaks.
        TmListeners.initEnterListener(this, factorField, 10);
        TmListeners.initEnterListener(this, priceField, 10);
        TmListeners.initEnterListener(this, amountField, 10);
        TmListeners.initEnterListener(this, codeField, 10);
        TmListeners.initEnterListener(this, fromDateField, 10);
        TmListeners.initEnterListener(this, toDateField, 10);
        TmListeners.initEnterListener(this, itemComboBox, 10);

        //focus description
        this.descriptionArea.requestFocus();

        //form is ready
        this.formInitialised = true;
    }

    /**
     * Builds every component with placeholder texts and German defaults, attaches the button and
     * field listeners, lays out the form and packs it; the constructor overwrites the texts
     * afterwards.
     */
    private void initComponents() {
        this.saveButton = new JButton();
        this.cancelButton = new JButton();
        this.contentPanel = new JPanel();
        this.scrollPane = new JScrollPane();
        this.descriptionArea = new JTextArea();
        this.positionLabel = new JLabel();
        this.codeField = new JTextField();
        this.codeLabel = new JLabel();
        this.dateLabel = new JLabel();
        this.fromDateField = new JTextField();
        this.untilCheckBox = new JCheckBox();
        this.toDateField = new JTextField();
        this.factorLabel = new JLabel();
        this.priceLabel = new JLabel();
        this.amountLabel = new JLabel();
        this.factorField = new JTextField();
        this.itemComboBox = new JComboBox<>();
        this.priceField = new JTextField();
        this.priceCurrencyLabel = new JLabel();
        this.amountField = new JTextField();
        this.amountCurrencyLabel = new JLabel();

        // Closing the window disposes the dialog, whereas Save, Cancel and Escape only hide it
        // with setVisible(false).
        this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        this.setTitle("Rechnungsposition ändern");

        // Icons are loaded from the classpath root; a missing resource yields a null URL, and
        // ImageIcon then throws a NullPointerException while the dialog is being built.
        this.saveButton.setIcon(new ImageIcon(getClass().getResource("/save 24-24.png")));
        this.saveButton.setText("Speichern");
        this.saveButton.addActionListener(new SaveListener(this));

        this.cancelButton.setIcon(new ImageIcon(getClass().getResource("/cancel_24.png")));
        this.cancelButton.setText("Abbrechen");
        this.cancelButton.addActionListener(new CancelListener(this));

        this.descriptionArea.setColumns(20);
        this.descriptionArea.setFont(UIManager.getFont("TextField.font"));
        this.descriptionArea.setLineWrap(true);
        this.descriptionArea.setRows(2);
        this.descriptionArea.setWrapStyleWord(true);
        this.scrollPane.setViewportView(descriptionArea);

        this.positionLabel.setText("Rechnungsposition:");

        this.codeField.setText("jTextField1");

        this.codeLabel.setText("Kennung:");

        this.dateLabel.setText("Leistungsdatum / ab:");

        this.fromDateField.setText("jTextField5");

        this.untilCheckBox.setText("bis:");

        this.toDateField.setText("jTextField6");

        this.factorLabel.setText("Faktor:");

        this.priceLabel.setText("Preis:");

        this.amountLabel.setText("Betrag:");

        this.factorField.setText("jTextField2");
        // Selecting all on focus lets typed input replace the old number; the key listeners
        // attached to the numeric fields have empty keyPressed bodies.
        this.factorField.addFocusListener(new FactorFocusListener(this));
        this.factorField.addKeyListener(new FactorKeyListener(this));

        // Editable, so the user can type an item that is not in the list.
        this.itemComboBox.setEditable(true);
        this.itemComboBox.setModel(new DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));

        this.priceField.setText("26.566,99");
        this.priceField.addFocusListener(new PriceFocusListener(this));
        this.priceField.addKeyListener(new PriceKeyListener(this));

        this.priceCurrencyLabel.setText("EUR");

        this.amountField.setText("jTextField4");
        this.amountField.addFocusListener(new AmountFocusListener(this));
        this.amountField.addKeyListener(new AmountKeyListener(this));

        this.amountCurrencyLabel.setText("EUR");

        GroupLayout contentPanelLayout = new GroupLayout(this.contentPanel);
        this.contentPanel.setLayout(contentPanelLayout);
        // Horizontal layout: the labels form one right-aligned column; the description scroll pane
        // spans the input area at a preferred 405 px; factor, code and from-date share a 90 px
        // column, the to-date field is fixed at 90 px and the item combo stretches over the rest
        // of its row; price and amount share another 90 px column with their currency labels to
        // the right.
        contentPanelLayout.setHorizontalGroup(
                contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(contentPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addComponent(this.amountLabel)
                                .addComponent(this.priceLabel)
                                .addComponent(this.factorLabel)
                                .addComponent(this.dateLabel)
                                .addComponent(this.positionLabel)
                                .addComponent(this.codeLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(this.scrollPane, GroupLayout.DEFAULT_SIZE, 405, Short.MAX_VALUE)
                                .addGroup(contentPanelLayout.createSequentialGroup()
                                        .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                                .addComponent(this.factorField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 90, Short.MAX_VALUE)
                                                .addComponent(this.codeField, GroupLayout.Alignment.LEADING)
                                                .addComponent(this.fromDateField, GroupLayout.Alignment.LEADING))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addGroup(contentPanelLayout.createSequentialGroup()
                                                        .addComponent(this.untilCheckBox)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                        .addComponent(this.toDateField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                                        .addGap(0, 0, Short.MAX_VALUE))
                                                .addComponent(this.itemComboBox, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                                .addGroup(contentPanelLayout.createSequentialGroup()
                                        .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                .addComponent(this.amountField, GroupLayout.DEFAULT_SIZE, 90, Short.MAX_VALUE)
                                                .addComponent(this.priceField))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(this.priceCurrencyLabel, GroupLayout.Alignment.TRAILING)
                                                .addComponent(this.amountCurrencyLabel, GroupLayout.Alignment.TRAILING))
                                        .addGap(0, 0, Short.MAX_VALUE)))
                        .addContainerGap())
        );
        // Vertical layout: rows run description (fixed 60 px tall), code, dates, factor with item,
        // price and amount; the code, date and factor rows are baseline-aligned, and the closing
        // gap absorbs any extra height.
        contentPanelLayout.setVerticalGroup(
                contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(contentPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(this.positionLabel)
                                .addComponent(this.scrollPane, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(this.codeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(this.codeLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(this.dateLabel)
                                .addComponent(this.fromDateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(this.untilCheckBox)
                                .addComponent(this.toDateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(this.factorLabel)
                                .addComponent(this.factorField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(this.itemComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(this.priceField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.priceCurrencyLabel))
                                .addComponent(this.priceLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(this.amountField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.amountCurrencyLabel))
                                .addComponent(this.amountLabel))
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The outer layout puts the content panel on top and the Save and Cancel buttons, 33 px
        // high, right-aligned beneath it; the stretchable gap between them takes any extra height.
        GroupLayout layout = new GroupLayout(this.getContentPane());
        this.getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(this.saveButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(this.cancelButton)
                        .addContainerGap())
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addComponent(this.contentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(this.saveButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                .addComponent(this.cancelButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
                        .addContainerGap())
        );

        // pack has to run here because the constructor reads the packed width and height to centre
        // the dialog.
        this.pack();
    }

    /**
     * Copies the id, timestamps, position and all inputs into the given row. Column 0 always gets
     * createdAt; column 2 gets createdAt when empty, as on a new row, otherwise the current time.
     * If any amount fails to parse, the error is shown and the method returns with only the id and
     * columns 0, 2 and 3 written.
     */
    private void writeToRow(DataboxZeile row) {
        //data generally
        row.setId(rowId);
        row.set(0, createdAt);

        if (row.get(2).isEmpty()) {
            row.set(2, createdAt);
        } else {
            row.set(2, TmTimestamp.getCurTimeStamp());
        }

        // Appending "" turns the int into its decimal text, so position 3 is stored as "3".
        row.set(3, position + "");

        //data particular
        TmBetrag factor;
        TmBetrag itemPrice;
        TmBetrag amount;
        // All three amounts are parsed before any input column is written, so a parse failure
        // leaves the input columns untouched.
        try {
            factor = TmBetrag.getGuiToTmbetrag(this.controller, this.factorField.getText());
            itemPrice = TmBetrag.getGuiToTmbetrag(this.controller, this.priceField.getText());
            amount = TmBetrag.getGuiToTmbetrag(this.controller, this.amountField.getText());
        } catch (Exception e) {
            this.controller.showUnerwartetenFehler();
            return;
        }

        row.set(5, descriptionArea.getText());
        row.set(6, codeField.getText());
        row.set(9, factor.getTmbetragToDb());
        row.set(10, TmUtils.getComboValue(itemComboBox));
        row.set(8, itemPrice.getTmbetragToDb());
        row.set(14, amount.getTmbetragToDb());
        row.set(16, TmDatum.guiToDb_onheNull(controller, fromDateField.getText()));

        // An unticked checkbox clears column 17, so a to-date that was typed and then unticked is
        // dropped.
        if (untilCheckBox.isSelected()) {
            row.set(17, TmDatum.guiToDb_onheNull(controller, toDateField.getText()));
        } else {
            row.set(17, "");
        }
    }

    /**
     * Checks every field and gathers all errors in one FehlerMeldungController, so the user sees a
     * single message; for example a bad from-date and a bad factor give two entries and a result
     * of false.
     */
    private boolean validateInput() {
        //prepare error controller
        FehlerMeldungController errorController = new FehlerMeldungController(this.controller);

        //date settings
        if (!fromDateField.getText().isEmpty()) {
            // The from-date is optional: only non-empty text is checked, and a null result from
            // guiToDate counts as an error.
            Date date = TmDatum.guiToDate(this.controller, fromDateField.getText());

            if (date == null) {
                errorController.addFehlerInkorrektesFeld(this.controller.s("ab"));
            }
        }

        // With the checkbox ticked the to-date is always checked, including when its text is
        // empty.
        if (this.untilCheckBox.isSelected()) {
            Date date = TmDatum.guiToDate(this.controller, toDateField.getText());

            if (date == null) {
                errorController.addFehlerInkorrektesFeld(this.controller.s("bis"));
            }
        }

        // The three amounts are parsed only to see whether parsing throws; the results are
        // discarded and writeToRow parses them again.
        try {
            TmBetrag factor = TmBetrag.getGuiToTmbetrag(this.controller, this.factorField.getText());
        } catch (Exception e) {
            errorController.addFehlerInkorrektesFeld(this.controller.s("faktor"));
        }

        try {
            TmBetrag itemPrice = TmBetrag.getGuiToTmbetrag(this.controller, this.priceField.getText());
        } catch (Exception e) {
            errorController.addFehlerInkorrektesFeld(this.controller.s("preis"));
        }

        try {
            TmBetrag amount = TmBetrag.getGuiToTmbetrag(this.controller, this.amountField.getText());
        } catch (Exception e) {
            errorController.addFehlerInkorrektesFeld(this.controller.s("betrag"));
        }

        //if error, show message and exit
        if (errorController.istFehlerhaft()) {
            errorController.showFehlermeldung();
            return false;
        }

        return true;
    }

    /**
     * Saves all data to the new or the edited row that was originally given.
     * This action is triggered by the save button and by the enter listeners
     * on the input fields.
     */
    final void save() {
        // When validation fails nothing is written and the dialog stays open.
        if (validateInput()) {
            this.controller.setCursorWait();

            // A new item gets a fresh DTO carrying the id reserved in the constructor; it is
            // filled, added to table 10001 and kept in row, so a later save updates it instead of
            // adding a duplicate.
            if (this.row == null) { //new row
                DataboxZeile newRow = this.controller.newDto();
                newRow.setId(rowId);

                writeToRow(newRow);

                this.controller.getData().add(10001, newRow);

                this.row = newRow;
            } else { //existing row
                // An existing row is changed in place and then passed to updateTabelle for table
                // 10001.
                writeToRow(row);
                this.controller.getData().updateTabelle(10001, row);
            }

            // The wait cursor is reset before the listener receives the saved row and the dialog
            // is hidden, not disposed.
            this.controller.setCursorDefault();

            //close dialog
            this.listener.updateListener(row);
            this.setVisible(false);
        }
    }

    /**
     * Returns formInitialised: false until the constructor finishes and while feldeGeaendert runs,
     * true otherwise.
     */
    @Override
    public final boolean isFormInitialisiert() {
        return this.formInitialised;
    }

    /**
     * Enables the to-date field exactly when the until checkbox is ticked.
     */
    private void updateToDateEnabled() {
        if (untilCheckBox.isSelected()) {
            TmTextEdit.setEnabled(toDateField, true);
        } else {
            TmTextEdit.setEnabled(toDateField, false);
        }
    }

    /**
     * Handles change events by id: 1 and 2 recompute amount as factor × price, 3 recomputes factor
     * as amount ÷ price, 4 syncs the to-date field and 10 saves; for example factor 2 and price 10
     * give amount 20, and then typing amount 30 sets factor to 3. formInitialised is false while
     * this runs and is set back to true when the branch returns.
     */
    @Override
    public final void feldeGeaendert(int listener) {
        this.formInitialised = false;

        if (listener == 1) { //factor field
            // Any exception, such as from unparsable text, is swallowed and leaves amountField as
            // it was.
            try {
                TmBetrag factor = TmBetrag.getGuiToTmbetrag(this.controller, this.factorField.getText());
                TmBetrag itemPrice = TmBetrag.getGuiToTmbetrag(this.controller, this.priceField.getText());
                TmBetrag amount = factor.multiplizieren(itemPrice);

                this.amountField.setText(amount.getTmbetragToGui(this.controller));
            } catch (Exception e) {
                //do nothing
            }
        } else if (listener == 2) { //price field
            try {
                TmBetrag factor = TmBetrag.getGuiToTmbetrag(this.controller, this.factorField.getText());
                TmBetrag itemPrice = TmBetrag.getGuiToTmbetrag(this.controller, this.priceField.getText());
                TmBetrag amount = factor.multiplizieren(itemPrice);

                this.amountField.setText(amount.getTmbetragToGui(this.controller));
            } catch (Exception e) {
                //do nothing
            }
        } else if (listener == 3) { //amount field
            // Here the factor is derived back from the amount; a failure in parsing or in the
            // division leaves factorField unchanged.
            try {
                TmBetrag itemPrice = TmBetrag.getGuiToTmbetrag(this.controller, this.priceField.getText());
                TmBetrag amount = TmBetrag.getGuiToTmbetrag(this.controller, this.amountField.getText());
                TmBetrag factor = amount.dividieren(itemPrice);

                this.factorField.setText(factor.getTmbetragToGui(this.controller));
            } catch (Exception e) {
                //do nothing
            }
        } else if (listener == 4) { //updating "to" date field
            updateToDateEnabled();
        } else if (listener == 10) {
            // save may hide the dialog; the flag below is still set back to true after it returns.
            save();
        }

        this.formInitialised = true;
    }
}
