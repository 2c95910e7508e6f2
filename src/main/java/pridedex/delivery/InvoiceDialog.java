/*
 * Modal Swing dialog that creates or edits one invoice row of data table 10000, and shows its item
 * rows from table 10001 in an embedded table. The constructor builds the form, fills it with
 * defaults from stored settings, then replaces those defaults with the columns of the passed row
 * when one is given, and registers field listeners whose codes come back through feldeGeaendert.
 * Saving runs validateInput, copies every field into a DataboxZeile through writeToRow, and adds
 * or updates that row in the data store. Switching to the second tab, printing and PDF export each
 * validate and save first, then pass rowId and the parsed VAT rate to DeliveryNote.
 */
package pridedex.delivery;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.InputMethodEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.Date;
import java.util.List;
import java.util.Calendar;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.ScrollPaneConstants;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;

import org.xhtmlrenderer.simple.XHTMLPanel;

import pridedex.billing.InvoiceNumbers;
import pridedex.billing.RowLookup;
import pridedex.editor.MemberListPanel;
import pridedex.adresse.FooterSettingsPanel;
import pridedex.adresse.InvoiceTextPanel;
import pridedex.adresse.OwnAddressPanel;
import pridedex.adresse.VatRatePanel;
import tmtemplate.Controller;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.PE_TAB_Dict_Combo_Detail;
import tmtemplate.einstellungen.PanelLogos;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.gui.fileDialogs.TmFileDialog;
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
import tmtemplate.vorlagen.TmXhtml;

/**
 * The constructor passes the dialog to TmListeners together with an int code. feldeGeaendert
 * branches on those same codes, 0 and 21 to 24, so a new registration needs a matching branch
 * there.
 */
public final class InvoiceDialog extends JDialog implements TmListenersInterface {

	/**
	 * Source of localized texts through s(key), of settings, of the data store and of cursor
	 * changes. Every method below reaches the application through this reference, so it must be
	 * set before any method other than initComponents runs.
	 */
	Controller controller;
	/**
	 * Receives updateListener(row) after a successful save triggered by Enter or by the save
	 * button, just before the dialog hides, so the caller sees the stored row and not the form.
	 */
	IListener listener;
	/**
	 * Reported by isFormInitialisiert. It is false from construction until the last constructor
	 * step, and again while fillForm rewrites the recipient block. During those phases the fields
	 * hold partial values.
	 */
	boolean formReady = false;
	/**
	 * The invoice being edited, or null for a new invoice. save swaps null for the newly stored
	 * row, so the next save updates that row instead of adding a second copy.
	 */
	DataboxZeile row;
	/**
	 * Id shared by the invoice and its item rows. For a new invoice it comes from a fresh newDto()
	 * before anything is stored, so items can be attached and filtered by it at once. writeToRow
	 * later writes it into whichever row object is saved.
	 */
	int rowId;
	/**
	 * Counter value chosen for a new invoice's number; 0 means there is nothing to persist.
	 * writeToRow writes it once under InvoiceNumbers.numberKey and then resets it to 0, so
	 * repeated saves do not write it again.
	 */
	private int pendingNumber;
	/**
	 * Filter for the item table. The constructor adds a single condition so that only table 10001
	 * rows whose column 3 equals rowId are listed.
	 */
	private PanelEinstellungListe_Filter_BenDef rowFilter;
	/**
	 * Model that TmTabelle.setTabMod builds for itemTable. It is also given to both settings
	 * popups so they act on the same model.
	 */
	TabellenModell tableModel;
	/**
	 * Creation stamp written to column 0 on every save. It defaults to the time the dialog opened
	 * and is replaced by the stored value when an existing row has one.
	 */
	private String createdStamp;
	/**
	 * Change stamp, used only for the labels under the master data. The value written to column 2
	 * is decided in writeToRow, not taken from this field.
	 */
	private String changedStamp;
	/**
	 * Items of the context menu shown from dueDateButton. They are kept as fields but are only
	 * assembled in the constructor.
	 */
	private JMenuItem item14Days, itemImmediate, item30Days;
	/**
	 * One renderer instance kept for the whole dialog life. mainTabsStateChanged refills it and
	 * attaches it to printPanel again each time the preview tab is selected.
	 */
	XHTMLPanel pdfPanel = new XHTMLPanel();
	/**
	 * Logo reference stored in column 12. It starts from the default logo setting, is replaced by
	 * the stored column for existing rows, and becomes the id of the chosen table 10018 row when
	 * the logo combo changes (code 22).
	 */
	String logoPath = "";

	/**
	 * The steps run in a fixed order: build the components, localize the captions, write default
	 * values, pick a new or edit branch for the id, number and stamps, copy the stored columns
	 * over the defaults, set up the filtered item table, register listeners, and finally mark the
	 * form ready. Moving a step earlier than initComponents would touch null fields.
	 */
	public InvoiceDialog(Controller controller, IListener listener, DataboxZeile row) {
		// The dialog is modal to the main window, so setVisible(true) by the caller blocks until
		// the dialog is hidden.
		super(controller.getGui(), true);
		Toolkit tool = Toolkit.getDefaultToolkit();
		Dimension screenSize = tool.getScreenSize();
		
		// All component fields are null until this call, which also packs the dialog. The width
		// read on the next line is therefore the packed width.
		initComponents();
		
		// Preferred height is the screen height less 110 pixels. On a 1080-pixel screen that gives
		// 970.
		this.setPreferredSize(new Dimension(mainTabs.getWidth(), screenSize.height - 110));
		this.controller  = controller;
		this.listener    = listener;
		this.row         = row;
		
		// Binds the Escape key (key code 27, no modifiers) on the root pane with
		// WHEN_IN_FOCUSED_WINDOW, so it fires whichever child component has focus.
		CloseDialogAction closeAction = new CloseDialogAction(this);
		KeyStroke          escape     = KeyStroke.getKeyStroke(27, 0);
		this.getRootPane().registerKeyboardAction(closeAction, escape, JComponent.WHEN_IN_FOCUSED_WINDOW);
		
		tool           = Toolkit.getDefaultToolkit();
		screenSize     = tool.getScreenSize();           // Bildschirmgröße abfragen
		// Centers the dialog using the current packed size. Example: a 1920-pixel-wide screen and
		// a 1400-pixel dialog give posH = (1920 - 1400) / 2 = 260.
		final int posH = ( screenSize.width  - this.getWidth()  ) / 2;
		final int posV = ( screenSize.height - this.getHeight() ) / 2;
		this.setLocation(posH, posV);
		
		// Sets one mouse-wheel or arrow step in the preview scroll pane to 24 pixels instead of
		// the small default.
		generalScroll.getVerticalScrollBar().setUnitIncrement(24);
		
		// Beschriftungen der Felder auf den Tabs setzen
		mainTabs.setTitleAt(0, this.controller.s("eingabefelder"));
		// The indices given to setTitleAt must match the order of addTab calls in initComponents.
		// Index 1 of mainTabs is the print view, which mainTabsStateChanged tests for.
		mainTabs.setTitleAt(1, this.controller.s("druckansicht"));
		
		generalTabs.setTitleAt(0, this.controller.s("allgemein"));
		
		((TitledBorder)masterDataPanel.getBorder()).setTitle(this.controller.s("stammdaten"));
		createdLabel.setText(this.controller.s("createdt") + ":");
		changedLabel.setText(this.controller.s("geaendert") + ":");
		invoiceDateLabel.setText(this.controller.s("rechnungsdatum") + ":");
		invoiceNumberLabel.setText(this.controller.s("rechnungsnummer") + ":");
		serviceDateLabel.setText(this.controller.s("leistungsdatum_/_ab") + ":");
		dueDateCheckBox.setText(this.controller.s("bis") + ":");
		
		((TitledBorder)statusPanel.getBorder()).setTitle(this.controller.s("status"));
		statusLabel.setText(this.controller.s("zahlungsstatus") + ":");
		paidRadio.setText(this.controller.s("bezahlt_am"));
		dueDateLabel.setText(this.controller.s("faellig_bis"));
		
		((TitledBorder)amountPanel.getBorder()).setTitle(this.controller.s("rechnungsbetrag"));
		ustRateLabel.setText(this.controller.s("ust-satz") + ":");
		ustLabel.setText(this.controller.s("ust") + ":");
		ustCurrencyLabel.setText(this.controller.getWaehrungszeichen());
		nettoLabel.setText(this.controller.s("netto") + ":");
		bruttoLabel.setText(this.controller.s("brutto") + ":");
		nettoCurrencyLabel.setText(this.controller.getWaehrungszeichen());
		bruttoCurrencyLabel.setText(this.controller.getWaehrungszeichen());
		
		((TitledBorder)recipientPanel.getBorder()).setTitle(this.controller.s("rechnungsempfaenger"));
		recipientChooseButton.setText(this.controller.s("auswaehlen..."));
		memberNumberLabel.setText(this.controller.s("mitgliedsnummer") + ":");
		recipientLabel.setText(this.controller.s("empfaenger") + ":");
		careOfLabel.setText(this.controller.s("empfaenger2") + ":");
		streetLabel.setText(this.controller.s("strasse") + ":");
		zipLabel.setText(this.controller.s("plz") + ":");
		cityLabel.setText(this.controller.s("ort") + ":");
		countryLabel.setText(this.controller.s("land") + ":");
		
		((TitledBorder)contactPanel.getBorder()).setTitle(this.controller.s("ansprechpartner"));
		contactNameLabel.setText(this.controller.s("name") + ":");
		contactMailLabel.setText(this.controller.s("e-mail") + ":");
		contactPhoneLabel.setText(this.controller.s("telefon") + ":");
		
		generalTabs.setTitleAt(1, this.controller.s("interne_notiz"));
		generalTabs.setTitleAt(2, this.controller.s("textblock_1"));
		generalTabs.setTitleAt(3, this.controller.s("textblock_2"));
		generalTabs.setTitleAt(4, this.controller.s("logo"));
		logoLabel.setText(this.controller.s("logo") + ":");
		logoChooseButton.setText(this.controller.s("auswaehlen..."));
		
		generalTabs.setTitleAt(5, this.controller.s("eigene_adresse"));
		addressLine1Label.setText(this.controller.s("zeile_1") + ":");
		addressLine2Label.setText(this.controller.s("zeile_2") + ":");
		addressLine3Label.setText(this.controller.s("zeile_3") + ":");
		addressLine4Label.setText(this.controller.s("zeile_4") + ":");
		addressLine5Label.setText(this.controller.s("zeile_5") + ":");
		addressLine6Label.setText(this.controller.s("zeile_6") + ":");
		addressLine7Label.setText(this.controller.s("zeile_7") + ":");
		addressLine8Label.setText(this.controller.s("zeile_8") + ":");
		addressLine9Label.setText(this.controller.s("zeile_9") + ":");
		addressLine10Label.setText(this.controller.s("zeile_10") + ":");
		envelopeLineLabel.setText(this.controller.s("zeile_im_briefumschlag") + ":");
		
		generalTabs.setTitleAt(6, this.controller.s("fusszeile"));
		columnCountLabel.setText(this.controller.s("spaltenanzahl") + ":");
		((TitledBorder)column1Panel.getBorder()).setTitle(this.controller.s("spalte_1"));
		((TitledBorder)column2Panel.getBorder()).setTitle(this.controller.s("spalte_2"));
		((TitledBorder)column3Panel.getBorder()).setTitle(this.controller.s("spalte_3"));
		((TitledBorder)column4Panel.getBorder()).setTitle(this.controller.s("spalte_4"));
		
		addButton.setText(this.controller.s("rechnungsposition"));
		addButton.setToolTipText(this.controller.s("hinzufuegen"));
		editButton.setToolTipText(this.controller.s("aendern"));
		deleteButton.setToolTipText(this.controller.s("loeschen"));
		settingsButton.setToolTipText(this.controller.s("tabelleneinstellungen"));
		
		printButton.setText(this.controller.s("ausdrucken"));
		pdfButton.setText(this.controller.s("als_pdf_speichern"));
		saveButton.setText(this.controller.s("speichern"));
		cancelButton.setText(this.controller.s("abbrechen"));
		
		// Vorbelegung der Felder
		this.createdStamp = TmTimestamp.getCurTimeStamp();
		// Both stamps start as the opening time. The edit branch below replaces them only with
		// non-empty stored values.
		this.changedStamp = createdStamp;
		// Defaults for the own-address block and the envelope line come from the saved settings.
		// For an existing invoice they are overwritten further down by columns 5 and 16 to 25.
		envelopeLineField.setText(OwnAddressPanel.readEnvelopeLine(this.controller));
		
		serviceDateField.setText("");
		dueDateField.setText("");
		// The checkbox starts unchecked here, so this disables dueDateField. The call is repeated
		// after the stored columns are applied.
		updateDueDateEnabled();
		invoiceNumberField.setText("");
		final Date today   = TmDatum.getCurDatum();
		// The default due date adds 14 to the Calendar.DATE field of today, so a month end is
		// crossed by the calendar arithmetic, not by plain day numbers.
		final Date payDate = TmDatum.getDatum_Plus(today, Calendar.DATE, 14);
		dueDateInputField.setText(TmDatum.dateToGui(this.controller, payDate));
		paidDateField.setText("");
		addressLine1Field.setText(OwnAddressPanel.readAddressLine1(this.controller));
		addressLine2Field.setText(OwnAddressPanel.readAddressLine2(this.controller));
		addressLine3Field.setText(OwnAddressPanel.readAddressLine3(this.controller));
		addressLine4Field.setText(OwnAddressPanel.readAddressLine4(this.controller));
		addressLine5Field.setText(OwnAddressPanel.readAddressLine5(this.controller));
		addressLine6Field.setText(OwnAddressPanel.readAddressLine6(this.controller));
		addressLine7Field.setText(OwnAddressPanel.readAddressLine7(this.controller));
		addressLine8Field.setText(OwnAddressPanel.readAddressLine8(this.controller));
		addressLine9Field.setText(OwnAddressPanel.readAddressLine9(this.controller));
		addressLine10Field.setText(OwnAddressPanel.readAddressLine10(this.controller));
		internalNoteArea.setText("");
		TmTextArea.turnOffTabs(internalNoteArea);
		// The status combo is filled from data table 10034, and its entry matching the localized
		// "nicht_bezahlt" text is then preselected.
		Databox_Combobox.fillComboAusDatabox(this.controller, statusCombo, 10034, 0, 2);
		TmUtils.setComboItem(this.controller.s("nicht_bezahlt"), statusCombo);
		idField.setText("");
		recipientField.setText("");
		careOfField.setText("");
		streetField.setText("");
		zipField.setText("");
		cityField.setText("");
		Databox_Combobox.fillComboAusDatabox(this.controller, countryCombo, 10014, 0, 2);
		// Reads the country that writeToRow stored on the previous save. The value is null before
		// any invoice was saved, and the combo then keeps the item chosen when it was filled.
		final String saveCountry = this.controller.getDBEinstellung("last.land");
		if (saveCountry != null) {
			TmUtils.setComboItem(saveCountry, countryCombo);
		}
		Databox_Combobox.fillComboAusDatabox(this.controller, contactCombo, 10015, 0, 2);
		contactNameField.setText("");
		contactMailField.setText("");
		contactPhoneField.setText("");
		textBlock1Area.setText(InvoiceTextPanel.getInvoiceText1(this.controller));
		TmTextArea.turnOffTabs(textBlock1Area);
		textBlock2Area.setText(InvoiceTextPanel.getInvoiceText2(this.controller));
		TmTextArea.turnOffTabs(textBlock2Area);
		// Amount fields start at zero in the GUI format. An existing row replaces them from
		// columns 44, 45 and 69.
		nettoField.setText(new TmBetrag(0L).getTmbetragToGui(this.controller));
		bruttoField.setText(new TmBetrag(0L).getTmbetragToGui(this.controller));
		Databox_Combobox.fillComboAusDatabox(this.controller, paymentCombo, 10035, 0, 2);
		// The footer column count comes from settings. updateFooterEnabled then enables exactly
		// that many footer areas; for example "2" enables areas 1 and 2.
		String columns = FooterSettingsPanel.loadColumnCount(this.controller);
		TmUtils.setComboItem(columns, footerColumnsCombo);
		updateFooterEnabled();
		footerLine1Area.setText(FooterSettingsPanel.loadFooterText1(this.controller));
		TmTextArea.turnOffTabs(footerLine1Area);
		footerLine2Area.setText(FooterSettingsPanel.loadFooterText2(this.controller));
		TmTextArea.turnOffTabs(footerLine2Area);
		footerLine3Area.setText(FooterSettingsPanel.loadFooterText3(this.controller));
		TmTextArea.turnOffTabs(footerLine3Area);
		footerLine4Area.setText(FooterSettingsPanel.loadFooterText4(this.controller));
		TmTextArea.turnOffTabs(footerLine4Area);
		invoiceDateField.setText(TmDatum.getCurDatum(this.controller));
		memberNumberField.setText("");
		// The VAT rate default comes from the settings panel, formatted for display. validateInput
		// later parses this field with the throwing parser.
		ustRateField.setText(VatRatePanel.getVatRate(this.controller).getTmbetragToGui(this.controller));
		ustField.setText(new TmBetrag(0L).getTmbetragToGui(this.controller));
		// The logo combo is filled from table 10018 (the only fill call here with 4 as its last
		// argument). Then the default logo name is selected and the default logo path is loaded.
		Databox_Combobox.fillComboAusDatabox(this.controller, logoCombo, 10018, 0, 4);
		TmUtils.setComboItem(PanelLogos.getLogoName_Default(this.controller), logoCombo);
		logoPath = PanelLogos.getLogoPfad_Default(this.controller);
		
		// Net, gross and VAT amounts are not edited by hand. They are loaded from the row or
		// computed by updateTotals.
		TmTextEdit.setEnabled(nettoField, false);
		TmTextEdit.setEnabled(bruttoField, false);
		TmTextEdit.setEnabled(ustField, false);
		
		// paidOnDueRadio is the default in initComponents, so this enables the due-date controls
		// and empties the paid date.
		updatePaymentEnabled();
		
		// A new invoice gets its id and a proposed number. An existing one keeps its own id and
		// stamps.
		if (row == null) {
			// The id is taken now, before anything is stored, so the item table filter and any
			// items added before the first save already carry it. save later creates another
			// newDto but copies this id into it.
			rowId = this.controller.newDto().getId();  // neue unbenutzte ID vom Controller holen
			String prefix = this.controller.getEinstellung(InvoiceNumbers.prefixKey);
			// A missing prefix setting becomes "", so the number is then the plain counter.
			if (prefix == null) {
				prefix = "";
			}
			// Starts one above the stored counter and steps up until InvoiceNumbers reports no
			// duplicate. Example: prefix "RE-" and counter 41 try "RE-42", and if that number is
			// taken, "RE-43". The id -1 is passed here because this invoice is not stored yet;
			// validateInput passes rowId in the same place.
			int curNum   = this.controller.getEinstellungInt(InvoiceNumbers.numberKey);
			pendingNumber = curNum;  // nächste freie Rechnungsnummer suchen
			pendingNumber ++;
			String saveNumber = prefix + pendingNumber;
			while (InvoiceNumbers.hasDuplicateNumber(this.controller, -1, saveNumber)) {
				pendingNumber ++;
				saveNumber = prefix + pendingNumber;
			}
			// Only the text is proposed. pendingNumber is persisted to the counter setting on the
			// first successful save.
			invoiceNumberField.setText(saveNumber);
		}
		else {
			// Existing invoice: its own id is reused. pendingNumber stays 0, so saving never moves
			// the counter.
			rowId = row.getId();  // falls eine Zeile übergeben wurde, die ID der Zeile verwenden
			// Stored stamps replace the opening time only when present; an empty column keeps the
			// opening time.
			if (!row.get(0).isEmpty()) {
				createdStamp = row.get(0);
			}
			if (!row.get(2).isEmpty()) {
				changedStamp = row.get(2);
			}
		}
		
		// Date and time for each stamp are formatted separately from the same timestamp string,
		// with the long time format.
		createdDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, createdStamp));
		createdTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), createdStamp));
		changedDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, changedStamp));
		changedTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), changedStamp));
		
		//Detaildaten in die Eingabefelder übertragen, falls ein Eintrag übergeben wurde
		if (row != null) {
			// Runs after all defaults, so every stored column overwrites the value taken from
			// settings. This block uses the same column numbers that writeToRow writes.
			envelopeLineField.setText(row.get(5));
			serviceDateField.setText(row.get(6));
			dueDateField.setText(row.get(7));
			// The end date checkbox is restored as checked only when column 7 holds text, because
			// writeToRow stores "" there when it is unchecked.
			if (!row.get(7).isEmpty()) {
				dueDateCheckBox.setSelected(true);
			}
			updateDueDateEnabled();
			invoiceNumberField.setText(row.get(8));
			// Column 9 holds "J" for paid, as written by writeToRow. Any other value leaves
			// paidOnDueRadio selected.
			if (row.get(9).equals("J")) {
				paidRadio.setSelected(true);
			}
			// This must run before columns 10 and 11 are applied. It empties the paid date for
			// unpaid invoices or fills in today's date for paid ones, and the stored dates on the
			// next two lines then overwrite that.
			updatePaymentEnabled();
			dueDateInputField.setText(row.get(10));
			paidDateField.setText(row.get(11));
			// Path and displayed name of the logo are restored from separate columns (12 and 13),
			// so the combo selection alone does not determine logoPath here.
			logoPath = row.get(12);
			TmUtils.setComboItem(row.get(13), logoCombo);
			addressLine1Field.setText(row.get(16));
			addressLine2Field.setText(row.get(17));
			addressLine3Field.setText(row.get(18));
			addressLine4Field.setText(row.get(19));
			addressLine5Field.setText(row.get(20));
			addressLine6Field.setText(row.get(21));
			addressLine7Field.setText(row.get(22));
			addressLine8Field.setText(row.get(23));
			addressLine9Field.setText(row.get(24));
			addressLine10Field.setText(row.get(25));
			internalNoteArea.setText(row.get(26));
			TmUtils.setComboItem(row.get(27), statusCombo);
			idField.setText(row.get(28));
			recipientField.setText(row.get(29));
			careOfField.setText(row.get(30));
			streetField.setText(row.get(31));
			zipField.setText(row.get(32));
			cityField.setText(row.get(33));
			TmUtils.setComboItem(row.get(34), countryCombo);
			TmUtils.setComboItem(row.get(35), contactCombo);
			contactNameField.setText(row.get(36));
			contactMailField.setText(row.get(37));
			contactPhoneField.setText(row.get(38));
			textBlock1Area.setText(row.get(42));
			textBlock2Area.setText(row.get(43));
			// Amounts are stored in the database format and converted for display. writeToRow
			// converts them back with the lenient GUI parser.
			nettoField.setText(TmBetrag.dbToGui(controller, row.get(44)));
			bruttoField.setText(TmBetrag.dbToGui(controller, row.get(45)));
			TmUtils.setComboItem(row.get(47), paymentCombo);
			// The column count is applied before updateFooterEnabled so the enabled areas match
			// the stored count rather than the settings default.
			TmUtils.setComboItem(row.get(56), footerColumnsCombo);
			updateFooterEnabled();
			footerLine1Area.setText(row.get(57));
			footerLine2Area.setText(row.get(58));
			footerLine3Area.setText(row.get(59));
			footerLine4Area.setText(row.get(60));
			invoiceDateField.setText(row.get(66));
			memberNumberField.setText(row.get(67));
			// The stored rate and VAT amount replace the settings defaults set earlier in the
			// constructor.
			ustRateField.setText(TmBetrag.dbToGui(controller, row.get(68)));
			ustField.setText(TmBetrag.dbToGui(controller, row.get(69)));
		}

		// Title shows the new-invoice text, or the localized "rechnung" text followed by the
		// stored invoice number from column 8.
		if (row == null) {
			this.setTitle(controller.s("neue_rechnung"));
		}
		else {
			this.setTitle(controller.s("rechnung") + " " + row.get(8));
		}
	//  zur Filterung der Tabelle
       rowFilter = new PanelEinstellungListe_Filter_BenDef(this.controller);
       // The condition compares column 3 with rowId as text. For example, rowId 57 keeps only item
       // rows whose column 3 is "57".
       rowFilter.addBedingung(3, rowId + "");
	//  Tabelle einlesen
       tableModel = TmTabelle.setTabMod(this.controller,   10001, 0, itemTable, rowFilter);  //typ, unterTyp, table, filter
       // Shows the filtered row count in brackets, for example "[3]", formatted by TmZahl.
       if (rowCountLabel != null) {
	          rowCountLabel.setText("["+TmZahl.getZahlToString(this.controller, itemTable.getRowCount())+"]");
       }
       // Each handler receives the table and the count label, so the bracketed count can be kept
       // in step with the rows.
       addButton.addActionListener(new TableDialogOpener(this, itemTable, rowCountLabel));
       deleteButton.addActionListener(new DeleteRowsListener(this, itemTable, rowCountLabel));
       editButton.addActionListener(new EditRowListener(this, itemTable, rowCountLabel));
	//  Tabelleneinstellungs-Menü dem Toolbar-Button hinzufügen :
       TmTabelle.initEinstPopup(this.controller, settingsButton, 10001, 0, tableModel, itemTable);
       TmTabelle.setBE_und_DoppelClick(itemTable, TmTabelle.initEinstPopup(this.controller, null, 10001, 0, tableModel, itemTable),
			addButton,      this.controller.s("hinzufuegen"),
			deleteButton,   this.controller.s("loeschen"),
			editButton,     this.controller.s("aendern"),
			settingsButton, this.controller.s("einstellungen"));
		
		// All these fields report code 0. feldeGeaendert treats that like the save button:
		// validate, save, notify the listener and hide.
		TmListeners.initEnterListener(this, envelopeLineField, 0);
		TmListeners.initEnterListener(this, serviceDateField, 0);
		TmListeners.initEnterListener(this, dueDateField, 0);
		TmListeners.initEnterListener(this, invoiceNumberField, 0);
		TmListeners.initEnterListener(this, dueDateInputField, 0);
		TmListeners.initEnterListener(this, paidDateField, 0);
		TmListeners.initEnterListener(this, addressLine1Field, 0);
		TmListeners.initEnterListener(this, addressLine2Field, 0);
		TmListeners.initEnterListener(this, addressLine3Field, 0);
		TmListeners.initEnterListener(this, addressLine4Field, 0);
		TmListeners.initEnterListener(this, addressLine5Field, 0);
		TmListeners.initEnterListener(this, addressLine6Field, 0);
		TmListeners.initEnterListener(this, addressLine7Field, 0);
		TmListeners.initEnterListener(this, addressLine8Field, 0);
		TmListeners.initEnterListener(this, addressLine9Field, 0);
		TmListeners.initEnterListener(this, addressLine10Field, 0);
		TmListeners.initEnterListener(this, statusCombo, 0);
		TmListeners.initEnterListener(this, idField, 0);
		TmListeners.initEnterListener(this, recipientField, 0);
		TmListeners.initEnterListener(this, careOfField, 0);
		TmListeners.initEnterListener(this, streetField, 0);
		TmListeners.initEnterListener(this, zipField, 0);
		TmListeners.initEnterListener(this, cityField, 0);
		TmListeners.initEnterListener(this, countryCombo, 0);
		TmListeners.initEnterListener(this, contactCombo, 0);
		TmListeners.initEnterListener(this, contactNameField, 0);
		TmListeners.initEnterListener(this, contactMailField, 0);
		TmListeners.initEnterListener(this, contactPhoneField, 0);
		TmListeners.initEnterListener(this, nettoField, 0);
		TmListeners.initEnterListener(this, bruttoField, 0);
		TmListeners.initEnterListener(this, paymentCombo, 0);
		TmListeners.initEnterListener(this, invoiceDateField, 0);
		TmListeners.initEnterListener(this, memberNumberField, 0);
		TmListeners.initEnterListener(this, ustRateField, 0);
		TmListeners.initEnterListener(this, ustField, 0);
		
		// Codes 21 to 24 drive the enable rules: the footer column count, the logo path, the end
		// date checkbox and the payment radios. Both radios share 24, because either one changing
		// affects the same controls.
		TmListeners.initListener(this, footerColumnsCombo, 21);
		TmListeners.initListener(this, logoCombo, 22);
		TmListeners.initListener(this, dueDateCheckBox, 23);
		TmListeners.initListener(this, paidOnDueRadio, 24);
		TmListeners.initListener(this, paidRadio, 24);
		
		final JPopupMenu contextMenu = new JPopupMenu();
		
		// Builds a popup with three items captioned by the keys "14_tage", "sofort" and "30_tage".
		// Each item's action is created with this dialog.
		item14Days = new JMenuItem(new SetDateAction(this, controller.s("14_tage")));
		contextMenu.add(item14Days);
		
		itemImmediate = new JMenuItem(new DateLabelAction(this, controller.s("sofort")));
		contextMenu.add(itemImmediate);
		
		item30Days = new JMenuItem(new DueDateAction(this, controller.s("30_tage")));
		contextMenu.add(item30Days);
		
		contextMenu.setAlignmentX(Component.LEFT_ALIGNMENT);
		// The popup is opened through a mouse adapter on dueDateButton rather than through an
		// action listener.
		dueDateButton.addMouseListener(new PopupMenuMouseAdapter(this, contextMenu));
		
		// Set only after every field, table and listener is in place. isFormInitialisiert reports
		// false throughout construction.
		formReady = true;
	}

	
	/**
	 * Copies the form into row by fixed column index. It is the inverse of the constructor's edit
	 * block, so a column number changed in one place must change in the other. Columns not set
	 * here keep what the row already held. It also has side effects on settings: the last country,
	 * and for new invoices the number counter.
	 */
	private void writeToRow(DataboxZeile row) {
		// Remembers the chosen country. The constructor of the next new invoice preselects it.
		controller.setDBEinstellung("last.land", TmUtils.getComboValue(countryCombo));
		// Persists the counter only once. Resetting to 0 keeps a second save from writing it
		// again.
		if (pendingNumber > 0) {
			 controller.setEinstellung(InvoiceNumbers.numberKey, pendingNumber + "");
			 pendingNumber = 0;
		}
		// Gives a fresh row from save the id already used by the item rows and by DeliveryNote.
		row.setId(rowId);
		row.set(0, createdStamp);
		// A row with no change stamp yet gets the creation stamp, so the first save has identical
		// stamps. Any later save writes the current time.
		if (row.get(2).isEmpty()) {  //changed
			row.set(2, createdStamp);
		}
		else {
			row.set(2, TmTimestamp.getCurTimeStamp());
		}
		// Column 4 receives the localized "rechnung" text on every save, not a user-entered value.
		row.set(4, controller.s("rechnung"));
		row.set(5, envelopeLineField.getText());
		row.set(6, serviceDateField.getText());
		// The end date is stored only while the checkbox is ticked; otherwise it is stored as "".
		// The constructor relies on that empty value to leave the checkbox off.
		if (dueDateCheckBox.isSelected()) {
			row.set(7, dueDateField.getText());
		}
		else {
			row.set(7, "");
		}
		row.set(8, invoiceNumberField.getText());
		// The paid flag is stored as "J" or "N". The constructor only tests for "J".
		if (paidRadio.isSelected()) {
			row.set(9, "J");
		}
		else {
			row.set(9, "N");
		}
		row.set(10, dueDateInputField.getText());
		row.set(11, paidDateField.getText());
		// The logo reference and the logo combo text are written separately. See logoPath for how
		// the reference is chosen.
		row.set(12, logoPath);
		row.set(13, TmUtils.getComboValue(logoCombo));
		row.set(16, addressLine1Field.getText());
		row.set(17, addressLine2Field.getText());
		row.set(18, addressLine3Field.getText());
		row.set(19, addressLine4Field.getText());
		row.set(20, addressLine5Field.getText());
		row.set(21, addressLine6Field.getText());
		row.set(22, addressLine7Field.getText());
		row.set(23, addressLine8Field.getText());
		row.set(24, addressLine9Field.getText());
		row.set(25, addressLine10Field.getText());
		row.set(26, internalNoteArea.getText());
		row.set(27, TmUtils.getComboValue(statusCombo));
		row.set(28, idField.getText());
		row.set(29, recipientField.getText());
		row.set(30, careOfField.getText());
		row.set(31, streetField.getText());
		row.set(32, zipField.getText());
		row.set(33, cityField.getText());
		row.set(34, TmUtils.getComboValue(countryCombo));
		row.set(35, TmUtils.getComboValue(contactCombo));
		row.set(36, contactNameField.getText());
		row.set(37, contactMailField.getText());
		row.set(38, contactPhoneField.getText());
		row.set(42, textBlock1Area.getText());
		row.set(43, textBlock2Area.getText());
		// Amounts go through the lenient parse variant and then to the database format.
		// validateInput checks only the rate field with the throwing variant.
		row.set(44, TmBetrag.parseGuiToTmbetrag_OhneException(controller, nettoField.getText()).getTmbetragToDb());
		row.set(45, TmBetrag.parseGuiToTmbetrag_OhneException(controller, bruttoField.getText()).getTmbetragToDb());
		row.set(47, TmUtils.getComboValue(paymentCombo));
		// The footer column count is saved with the footer texts, including texts of areas
		// updateFooterEnabled disabled.
		row.set(56, TmUtils.getComboValue(footerColumnsCombo));
		row.set(57, footerLine1Area.getText());
		row.set(58, footerLine2Area.getText());
		row.set(59, footerLine3Area.getText());
		row.set(60, footerLine4Area.getText());
		row.set(66, invoiceDateField.getText());
		row.set(67, memberNumberField.getText());
		// Rate and VAT amount are stored in database format. The constructor reads them back in
		// the same columns 68 and 69.
		row.set(68, TmBetrag.parseGuiToTmbetrag_OhneException(controller, ustRateField.getText()).getTmbetragToDb());
		row.set(69, TmBetrag.parseGuiToTmbetrag_OhneException(controller, ustField.getText()).getTmbetragToDb());
	}  // writeToRow
	
	
	/**
	 * Collects every problem into one error controller and shows them together. It returns false
	 * if any problem was added. Callers save only on true, and save itself calls this method
	 * again.
	 */
	final boolean validateInput() {
		
		final FehlerMeldungController fmc = new FehlerMeldungController(controller);
		
		// The invoice date is required and must parse; an empty or unreadable text adds an
		// incorrect-field error.
		Date testDate = TmDatum.guiToDate(controller, invoiceDateField.getText());
		if (testDate == null) {
			fmc.addFehlerInkorrektesFeld(controller.s("rechnungsdatum"));
		}
		// An empty number adds an empty-field error. Otherwise InvoiceNumbers checks for a
		// duplicate, passing rowId so that this invoice's own stored number is handled by that
		// lookup.
		if (invoiceNumberField.getText().isEmpty()) {
			fmc.addFehlerLeeresFeld(controller.s("rechnungsnummer"));
		}
		else {
			if (InvoiceNumbers.hasDuplicateNumber(controller, rowId, invoiceNumberField.getText())) {
				fmc.addFehlerNummerVorhanden();
			}
		}
		// Only the parse result matters. Any exception from the strict parser is reported as an
		// incorrect rate, and the value itself is discarded.
		try {
			TmBetrag.getGuiToTmbetrag(controller, ustRateField.getText());
		}
		catch (Exception ee) {
			fmc.addFehlerInkorrektesFeld(controller.s("umsatzsteuersatz"));
		}
		// With payment on due, the due date may be empty but must parse when given.
		if (paidOnDueRadio.isSelected()) {
			if (!dueDateInputField.getText().isEmpty()) {
				testDate = TmDatum.guiToDate(controller, dueDateInputField.getText());
				if (testDate == null) {
					fmc.addFehlerInkorrektesFeld(controller.s("faellig_bis"));
				}
			}
		}
		// A paid invoice needs a parseable paid date. updatePaymentEnabled fills in today's date
		// when that radio is chosen with an empty field.
		if (paidRadio.isSelected()) {
			testDate = TmDatum.guiToDate(controller, paidDateField.getText());
			if (testDate == null) {
				fmc.addFehlerInkorrektesFeld(controller.s("bezahlt_am"));
			}
		}
		// The service start date is optional but must parse when given.
		if (!serviceDateField.getText().isEmpty()) {
			testDate = TmDatum.guiToDate(controller, serviceDateField.getText());
			if (testDate == null) {
				fmc.addFehlerInkorrektesFeld(controller.s("leistungsdatum_/_ab"));
			}
		}
		// The end date becomes mandatory once the checkbox is ticked.
		if (dueDateCheckBox.isSelected()) {
			testDate = TmDatum.guiToDate(controller, dueDateField.getText());
			if (testDate == null) {
				fmc.addFehlerInkorrektesFeld(controller.s("bis"));
			}
		}
		
		// Errors are shown once, after all checks, so the user sees every problem together.
		if (fmc.istFehlerhaft()) {
			fmc.showFehlermeldung();
			return false;
		}
		else {
			return true;
		}
	}  // validateInput

	
	/**
	 * This method is called from within the constructor to initialize
	 * the form.
	 */
	private void initComponents() {

		// Creates every component first, then configures each group and builds nested GroupLayouts
		// from the inside out, and finally packs. Texts set here are defaults that the constructor
		// replaces with localized captions and real values.
		paymentGroup = new ButtonGroup();
		cancelButton = new JButton();
		saveButton = new JButton();
		mainTabs = new JTabbedPane();
		inputTab = new JPanel();
		tableButtonPanel = new JPanel();
		addButton = new JButton();
		tableScroll = new JScrollPane();
		itemTable = new JTable();
		editButton = new JButton();
		deleteButton = new JButton();
		rowCountLabel = new JLabel();
		settingsButton = new JButton();
		generalTabs = new JTabbedPane();
		generalTab = new JPanel();
		generalPanel = new JPanel();
		masterDataPanel = new JPanel();
		serviceDateLabel = new JLabel();
		serviceDateField = new JTextField();
		dueDateCheckBox = new JCheckBox();
		dueDateField = new JTextField();
		invoiceNumberField = new JTextField();
		invoiceNumberLabel = new JLabel();
		invoiceDateLabel = new JLabel();
		invoiceDateField = new JTextField();
		createdLabel = new JLabel();
		changedLabel = new JLabel();
		createdDateLabel = new JLabel();
		changedDateLabel = new JLabel();
		createdTimeLabel = new JLabel();
		changedTimeLabel = new JLabel();
		statusPanel = new JPanel();
		statusLabel = new JLabel();
		paidOnDueRadio = new JRadioButton();
		statusCombo = new JComboBox<>();
		dueDateLabel = new JLabel();
		dueDateInputField = new JTextField();
		dueDateButton = new JButton();
		paidDateField = new JTextField();
		paidRadio = new JRadioButton();
		paymentCombo = new JComboBox<>();
		amountPanel = new JPanel();
		ustPanel = new JPanel();
		ustRateLabel = new JLabel();
		percentLabel = new JLabel();
		ustLabel = new JLabel();
		ustField = new JTextField();
		ustCurrencyLabel = new JLabel();
		ustRateField = new JTextField();
		nettoPanel = new JPanel();
		bruttoLabel = new JLabel();
		bruttoField = new JTextField();
		nettoField = new JTextField();
		nettoLabel = new JLabel();
		nettoCurrencyLabel = new JLabel();
		bruttoCurrencyLabel = new JLabel();
		recipientContactPanel = new JPanel();
		recipientPanel = new JPanel();
		idLabel = new JLabel();
		memberNumberLabel = new JLabel();
		idField = new JTextField();
		memberNumberField = new JTextField();
		recipientLabel = new JLabel();
		careOfLabel = new JLabel();
		streetLabel = new JLabel();
		recipientField = new JTextField();
		careOfField = new JTextField();
		streetField = new JTextField();
		zipLabel = new JLabel();
		zipField = new JTextField();
		cityField = new JTextField();
		cityLabel = new JLabel();
		recipientChooseButton = new JButton();
		countryLabel = new JLabel();
		countryCombo = new JComboBox<>();
		contactPanel = new JPanel();
		contactNameLabel = new JLabel();
		contactMailLabel = new JLabel();
		contactPhoneLabel = new JLabel();
		contactCombo = new JComboBox<>();
		contactNameField = new JTextField();
		contactMailField = new JTextField();
		contactPhoneField = new JTextField();
		internalNoteTab = new JPanel();
		internalNoteScroll = new JScrollPane();
		internalNoteArea = new JTextArea();
		textBlock1Tab = new JPanel();
		textBlock1Scroll = new JScrollPane();
		textBlock1Area = new JTextArea();
		textBlock2Tab = new JPanel();
		textBlock2Scroll = new JScrollPane();
		textBlock2Area = new JTextArea();
		logoTab = new JPanel();
		logoContentPanel = new JPanel();
		logoLabel = new JLabel();
		logoCombo = new JComboBox<>();
		logoChooseButton = new JButton();
		logoPreviewPanel = new JPanel();
		ownAddressTab = new JPanel();
		ownAddressPanel = new JPanel();
		addressLine1Label = new JLabel();
		addressLine2Label = new JLabel();
		addressLine3Label = new JLabel();
		addressLine4Label = new JLabel();
		addressLine5Label = new JLabel();
		addressLine6Label = new JLabel();
		addressLine7Label = new JLabel();
		addressLine8Label = new JLabel();
		addressLine9Label = new JLabel();
		addressLine10Label = new JLabel();
		envelopeLineLabel = new JLabel();
		addressLine1Field = new JTextField();
		addressLine2Field = new JTextField();
		addressLine3Field = new JTextField();
		addressLine4Field = new JTextField();
		addressLine5Field = new JTextField();
		addressLine6Field = new JTextField();
		addressLine7Field = new JTextField();
		addressLine8Field = new JTextField();
		addressLine9Field = new JTextField();
		addressLine10Field = new JTextField();
		envelopeLineField = new JTextField();
		footerTab = new JPanel();
		columnCountLabel = new JLabel();
		footerColumnsCombo = new JComboBox<>();
		columnsPanel = new JPanel();
		column1Panel = new JPanel();
		column1Scroll = new JScrollPane();
		footerLine1Area = new JTextArea();
		column2Panel = new JPanel();
		column2Scroll = new JScrollPane();
		footerLine2Area = new JTextArea();
		column3Panel = new JPanel();
		column3Scroll = new JScrollPane();
		footerLine3Area = new JTextArea();
		column4Panel = new JPanel();
		column4Scroll = new JScrollPane();
		footerLine4Area = new JTextArea();
		printTab = new JPanel();
		printPreviewPanel = new JPanel();
		generalScroll = new JScrollPane();
		printPanel = new JPanel();
		printButton = new JButton();
		pdfButton = new JButton();

		// The window close button disposes the dialog. Cancel, save and Enter only hide it.
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

		// Icons are loaded from the classpath root by the exact names given here, spaces included.
		cancelButton.setIcon(new ImageIcon(getClass().getResource("/cancel_24.png"))); // NOI18N
		cancelButton.setText("Abbrechen");
		// The listener objects receive the dialog itself, so they can reach its package-private
		// handler methods.
		cancelButton.addActionListener(new ForwardActionListener(this));

		saveButton.setIcon(new ImageIcon(getClass().getResource("/save 24-24.png"))); // NOI18N
		saveButton.setText("Speichern");
		saveButton.addActionListener(new SaveActionForwarder(this));

		// The tab change listener lets mainTabsStateChanged react when the print view is selected.
		mainTabs.addChangeListener(new ForwardChangeListener(this));
		mainTabs.addInputMethodListener(new ForwardInputMethodListener(this));

		addButton.setIcon(new ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
		addButton.setText("Rechnungsposition");
		addButton.setToolTipText("");

		// The four-by-four placeholder model is replaced in the constructor by the model from
		// TmTabelle.setTabMod.
		itemTable.setModel(new javax.swing.table.DefaultTableModel(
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
		// Fixed row height of 20 pixels for the item table.
		itemTable.setRowHeight(20);
		tableScroll.setViewportView(itemTable);

		editButton.setIcon(new ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
		editButton.setToolTipText("");
		editButton.addActionListener(new EditActionForwarder(this));

		deleteButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
		deleteButton.setToolTipText("");
		deleteButton.addActionListener(new DateSettingsOkListener(this));

		rowCountLabel.setText("[0]");

		settingsButton.setIcon(new ImageIcon(getClass().getResource("/einst24.png"))); // NOI18N
		settingsButton.setToolTipText("");
		settingsButton.addActionListener(new DateSettingsCancelListener(this));

		// Buttons form the top row, and a stretchable gap pushes rowCountLabel and settingsButton
		// to the right edge. The table scroll pane below takes the remaining height, at least 180
		// pixels by default.
		GroupLayout tableButtonLayout = new GroupLayout(tableButtonPanel);
		tableButtonPanel.setLayout(tableButtonLayout);
		tableButtonLayout.setHorizontalGroup(
			tableButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(tableButtonLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(tableButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(tableButtonLayout.createSequentialGroup()
						.addComponent(addButton)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(editButton, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addComponent(rowCountLabel)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(settingsButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE))
					.addComponent(tableScroll))
				.addContainerGap())
		);
		tableButtonLayout.setVerticalGroup(
			tableButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(tableButtonLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(tableButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(tableButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
						.addComponent(settingsButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addGroup(tableButtonLayout.createSequentialGroup()
							.addGap(5, 5, 5)
							.addComponent(rowCountLabel)))
					.addComponent(editButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
					.addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
					.addComponent(addButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(tableScroll, GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE))
		);

		// Two equal columns: generalPanel is added first (left) and recipientContactPanel second
		// (right).
		generalTab.setLayout(new GridLayout(1, 2));

		masterDataPanel.setBorder(BorderFactory.createTitledBorder("Stammdaten"));

		serviceDateLabel.setText("Leistungsdatum / ab:");

		// Placeholder texts such as this are overwritten in the constructor before the dialog is
		// shown.
		serviceDateField.setText("jTextField10");

		dueDateCheckBox.setText("bis:");

		dueDateField.setText("jTextField11");

		invoiceNumberField.setText("jTextField2");

		invoiceNumberLabel.setText("Rechnungsnummer:");

		invoiceDateLabel.setText("Rechnungsdatum:");

		invoiceDateField.setText("jTextField1");

		createdLabel.setText("createdt:");

		changedLabel.setText("updatedt:");

		createdDateLabel.setText("jLabel3");

		changedDateLabel.setText("jLabel5");

		createdTimeLabel.setText("jLabel4");

		changedTimeLabel.setText("jLabel6");

		// Labels share one right-aligned column, and fields start after an unrelated gap. The
		// service date row also carries the end checkbox and its field.
		GroupLayout masterDataLayout = new GroupLayout(masterDataPanel);
		masterDataPanel.setLayout(masterDataLayout);
		masterDataLayout.setHorizontalGroup(
			masterDataLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(masterDataLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(masterDataLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
					.addComponent(serviceDateLabel)
					.addComponent(invoiceNumberLabel)
					.addComponent(invoiceDateLabel)
					.addComponent(changedLabel)
					.addComponent(createdLabel))
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addGroup(masterDataLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(masterDataLayout.createSequentialGroup()
						.addComponent(createdDateLabel)
						.addGap(18, 18, 18)
						.addComponent(createdTimeLabel))
					.addGroup(masterDataLayout.createSequentialGroup()
						.addComponent(changedDateLabel)
						.addGap(18, 18, 18)
						.addComponent(changedTimeLabel))
					.addComponent(invoiceDateField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
					.addGroup(masterDataLayout.createSequentialGroup()
						.addGroup(masterDataLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
							.addComponent(serviceDateField, GroupLayout.Alignment.LEADING)
							.addComponent(invoiceNumberField, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
						.addGap(18, 18, 18)
						.addComponent(dueDateCheckBox)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(dueDateField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)))
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		masterDataLayout.setVerticalGroup(
			masterDataLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(masterDataLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(masterDataLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(createdLabel)
					.addComponent(createdDateLabel)
					.addComponent(createdTimeLabel))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(masterDataLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(changedLabel)
					.addComponent(changedDateLabel)
					.addComponent(changedTimeLabel))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(masterDataLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(invoiceDateLabel)
					.addComponent(invoiceDateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(masterDataLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(invoiceNumberLabel)
					.addComponent(invoiceNumberField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(masterDataLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(serviceDateLabel)
					.addComponent(serviceDateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addComponent(dueDateCheckBox)
					.addComponent(dueDateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		statusPanel.setBorder(BorderFactory.createTitledBorder("Status"));

		statusLabel.setText("Zahlungsstatus:");

		// The group makes the two payment radios mutually exclusive, with paidOnDueRadio selected
		// by default. updatePaymentEnabled and validateInput depend on exactly one of them being
		// set.
		paymentGroup.add(paidOnDueRadio);
		paidOnDueRadio.setSelected(true);

		// Placeholder model; the constructor refills it from table 10034.
		statusCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "aaa" }));

		dueDateLabel.setText("F\u00e4llig bis");

		dueDateInputField.setText("jTextField12");

		dueDateButton.setIcon(new ImageIcon(getClass().getResource("/circle_grey20-14.png"))); // NOI18N
		dueDateButton.addActionListener(new DueDateButtonForwarder(this));

		paidDateField.setText("jTextField13");

		paymentGroup.add(paidRadio);
		paidRadio.setText("Bezahlt am");

		// Placeholder model; the constructor refills it from table 10035.
		paymentCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

		GroupLayout statusLayout = new GroupLayout(statusPanel);
		statusPanel.setLayout(statusLayout);
		statusLayout.setHorizontalGroup(
			statusLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(statusLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(statusLabel)
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addGroup(statusLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(statusLayout.createSequentialGroup()
						.addComponent(paidOnDueRadio)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(statusCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(dueDateLabel)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(dueDateInputField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(dueDateButton, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
						.addGap(0, 0, Short.MAX_VALUE))
					.addGroup(statusLayout.createSequentialGroup()
						.addComponent(paidRadio)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(paidDateField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(paymentCombo, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
				.addContainerGap())
		);
		statusLayout.setVerticalGroup(
			statusLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(statusLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(statusLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(statusLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(statusLabel)
						.addComponent(paidOnDueRadio)
						.addComponent(statusCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addComponent(dueDateLabel)
						.addComponent(dueDateInputField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addComponent(dueDateButton, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(statusLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(paidRadio)
					.addComponent(paidDateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addComponent(paymentCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		amountPanel.setBorder(BorderFactory.createTitledBorder("Rechnungsbetrag"));
		// Two equal cells: ustPanel is added first (left) and nettoPanel second (right).
		amountPanel.setLayout(new GridLayout(1, 2));

		ustRateLabel.setText("USt-Satz:");

		percentLabel.setText("%");

		ustLabel.setText("Umsatzsteuer:");

		// The computed amount fields are made read-only here. The constructor additionally passes
		// them to TmTextEdit.setEnabled(false).
		ustField.setEditable(false);
		ustField.setText("jTextField19");
		ustField.setPreferredSize(new Dimension(100, 26));

		ustCurrencyLabel.setText("EUR");

		ustRateField.setText("jTextField31");
		ustRateField.setPreferredSize(new Dimension(100, 26));

		GroupLayout ustLayout = new GroupLayout(ustPanel);
		ustPanel.setLayout(ustLayout);
		ustLayout.setHorizontalGroup(
			ustLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(ustLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(ustLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
					.addComponent(ustLabel)
					.addComponent(ustRateLabel))
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addGroup(ustLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
					.addComponent(ustField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(ustRateField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(ustLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addComponent(ustCurrencyLabel)
					.addComponent(percentLabel))
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		ustLayout.setVerticalGroup(
			ustLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(ustLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(ustLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(ustRateLabel)
					.addComponent(percentLabel)
					.addComponent(ustRateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(ustLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(ustLabel)
					.addComponent(ustField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addComponent(ustCurrencyLabel))
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		// Order of add calls decides the cell in the grid.
		amountPanel.add(ustPanel);

		bruttoLabel.setText("Brutto:");

		bruttoField.setEditable(false);
		bruttoField.setText("jTextField18");
		bruttoField.setPreferredSize(new Dimension(100, 26));

		nettoField.setEditable(false);
		nettoField.setText("jTextField17");
		nettoField.setPreferredSize(new Dimension(100, 26));

		nettoLabel.setText("Netto:");

		nettoCurrencyLabel.setText("EUR");

		bruttoCurrencyLabel.setText("EUR");

		GroupLayout nettoLayout = new GroupLayout(nettoPanel);
		nettoPanel.setLayout(nettoLayout);
		nettoLayout.setHorizontalGroup(
			nettoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(nettoLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(nettoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addComponent(nettoLabel, GroupLayout.Alignment.TRAILING)
					.addComponent(bruttoLabel, GroupLayout.Alignment.TRAILING))
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addGroup(nettoLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
					.addComponent(bruttoField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(nettoField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(nettoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addComponent(nettoCurrencyLabel)
					.addComponent(bruttoCurrencyLabel))
				.addContainerGap(88, Short.MAX_VALUE))
		);
		nettoLayout.setVerticalGroup(
			nettoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(nettoLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(nettoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(nettoField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addComponent(nettoLabel)
					.addComponent(nettoCurrencyLabel))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(nettoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(bruttoField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addComponent(bruttoLabel)
					.addComponent(bruttoCurrencyLabel))
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		amountPanel.add(nettoPanel);

		GroupLayout generalLayout = new GroupLayout(generalPanel);
		generalPanel.setLayout(generalLayout);
		generalLayout.setHorizontalGroup(
			generalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(generalLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(generalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addComponent(masterDataPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(statusPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(amountPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.addContainerGap())
		);
		generalLayout.setVerticalGroup(
			generalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(generalLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(masterDataPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(statusPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(amountPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
		);

		// generalPanel is added before recipientContactPanel, so it takes the left cell of
		// generalTab's grid.
		generalTab.add(generalPanel);

		recipientPanel.setBorder(BorderFactory.createTitledBorder("Rechnungsempf\u00e4nger"));

		idLabel.setText("ID:");

		memberNumberLabel.setText("Mitgliedsnummer:");

		// Id and member number are not typed in. fillForm sets them from the selected member row,
		// and writeToRow stores them in columns 28 and 67.
		idField.setEditable(false);
		idField.setText("jTextField3");

		memberNumberField.setEditable(false);
		memberNumberField.setText("jTextField4");

		recipientLabel.setText("Empf\u00e4nger:");

		careOfLabel.setText("c/o:");

		streetLabel.setText("Stra\u00dfe:");

		recipientField.setText("jTextField5");

		careOfField.setText("jTextField6");

		streetField.setText("jTextField7");

		zipLabel.setText("PLZ:");

		zipField.setText("jTextField8");

		cityField.setText("jTextField9");

		cityLabel.setText("Ort:");

		recipientChooseButton.setText("ausw\u00e4hlen...");
		recipientChooseButton.addActionListener(new RecipientChooseForwarder(this));

		countryLabel.setText("Land:");

		// The editable combo accepts free text as well as list entries. writeToRow reads whatever
		// getComboValue returns.
		countryCombo.setEditable(true);
		countryCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

		GroupLayout recipientLayout = new GroupLayout(recipientPanel);
		recipientPanel.setLayout(recipientLayout);
		recipientLayout.setHorizontalGroup(
			recipientLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(recipientLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(recipientLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
					.addComponent(countryLabel)
					.addComponent(zipLabel)
					.addComponent(streetLabel)
					.addComponent(careOfLabel)
					.addComponent(recipientLabel)
					.addComponent(memberNumberLabel)
					.addComponent(idLabel))
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addGroup(recipientLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addComponent(recipientField)
					.addComponent(careOfField)
					.addComponent(streetField)
					.addGroup(recipientLayout.createSequentialGroup()
						.addComponent(zipField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
						.addGap(18, 18, 18)
						.addComponent(cityLabel)
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(cityField, GroupLayout.DEFAULT_SIZE, 281, Short.MAX_VALUE))
					.addGroup(recipientLayout.createSequentialGroup()
						.addGroup(recipientLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
							.addComponent(idField)
							.addComponent(memberNumberField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(recipientChooseButton)
						.addGap(0, 0, Short.MAX_VALUE))
					.addComponent(countryCombo, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.addContainerGap())
		);
		recipientLayout.setVerticalGroup(
			recipientLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(recipientLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(recipientLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(idLabel)
					.addComponent(idField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addComponent(recipientChooseButton))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(recipientLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(memberNumberLabel)
					.addComponent(memberNumberField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(recipientLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(recipientLabel)
					.addComponent(recipientField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(recipientLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(careOfLabel)
					.addComponent(careOfField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(recipientLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(streetLabel)
					.addComponent(streetField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(recipientLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(zipLabel)
					.addComponent(zipField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addComponent(cityField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addComponent(cityLabel))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(recipientLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(countryLabel)
					.addComponent(countryCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		contactPanel.setBorder(BorderFactory.createTitledBorder("Ansprechpartner"));

		contactNameLabel.setText("Name:");

		contactMailLabel.setText("E-Mail:");

		contactPhoneLabel.setText("Telefon:");

		// Editable like the country combo, so a contact not in table 10015 can still be entered.
		contactCombo.setEditable(true);
		contactCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

		contactNameField.setText("jTextField14");

		contactMailField.setText("jTextField15");

		contactPhoneField.setText("jTextField16");

		GroupLayout contactLayout = new GroupLayout(contactPanel);
		contactPanel.setLayout(contactLayout);
		contactLayout.setHorizontalGroup(
			contactLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(contactLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(contactLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
					.addComponent(contactPhoneLabel)
					.addComponent(contactMailLabel)
					.addComponent(contactNameLabel))
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addGroup(contactLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(contactLayout.createSequentialGroup()
						.addComponent(contactCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(contactNameField))
					.addComponent(contactMailField)
					.addComponent(contactPhoneField))
				.addContainerGap())
		);
		contactLayout.setVerticalGroup(
			contactLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(contactLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(contactLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(contactNameLabel)
					.addComponent(contactCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addComponent(contactNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(contactLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(contactMailLabel)
					.addComponent(contactMailField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(contactLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(contactPhoneLabel)
					.addComponent(contactPhoneField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addContainerGap(31, Short.MAX_VALUE))
		);

		GroupLayout recipientContactLayout = new GroupLayout(recipientContactPanel);
		recipientContactPanel.setLayout(recipientContactLayout);
		recipientContactLayout.setHorizontalGroup(
			recipientContactLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(recipientContactLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(recipientContactLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addComponent(recipientPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(contactPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.addContainerGap())
		);
		recipientContactLayout.setVerticalGroup(
			recipientContactLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(recipientContactLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(recipientPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(contactPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
		);

		// Second grid cell of generalTab.
		generalTab.add(recipientContactPanel);

		// Tabs are added in the order Allgemein, Interne Notiz, Textblock 1, Textblock 2, Logo,
		// Eigene Adresse, Fußzeile. That order gives indices 0 to 6, which the constructor's
		// setTitleAt calls use.
		generalTabs.addTab("Allgemein", generalTab);

		internalNoteArea.setColumns(20);
		// The multi-line areas take the look-and-feel font of single-line text fields, so they
		// match the rest of the form.
		internalNoteArea.setFont(UIManager.getFont("TextField.font"));
		internalNoteArea.setLineWrap(true);
		internalNoteArea.setRows(5);
		internalNoteArea.setWrapStyleWord(true);
		internalNoteScroll.setViewportView(internalNoteArea);

		GroupLayout internalNoteLayout = new GroupLayout(internalNoteTab);
		internalNoteTab.setLayout(internalNoteLayout);
		internalNoteLayout.setHorizontalGroup(
			internalNoteLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(internalNoteLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(internalNoteScroll, GroupLayout.DEFAULT_SIZE, 1267, Short.MAX_VALUE)
				.addContainerGap())
		);
		internalNoteLayout.setVerticalGroup(
			internalNoteLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(internalNoteLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(internalNoteScroll, GroupLayout.DEFAULT_SIZE, 406, Short.MAX_VALUE)
				.addContainerGap())
		);

		// Index 1 of generalTabs.
		generalTabs.addTab("Interne Notiz", internalNoteTab);

		textBlock1Area.setColumns(20);
		textBlock1Area.setFont(UIManager.getFont("TextField.font"));
		textBlock1Area.setLineWrap(true);
		textBlock1Area.setRows(5);
		textBlock1Area.setWrapStyleWord(true);
		textBlock1Scroll.setViewportView(textBlock1Area);

		GroupLayout textBlock1Layout = new GroupLayout(textBlock1Tab);
		textBlock1Tab.setLayout(textBlock1Layout);
		textBlock1Layout.setHorizontalGroup(
			textBlock1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(textBlock1Layout.createSequentialGroup()
				.addContainerGap()
				.addComponent(textBlock1Scroll, GroupLayout.DEFAULT_SIZE, 1267, Short.MAX_VALUE)
				.addContainerGap())
		);
		textBlock1Layout.setVerticalGroup(
			textBlock1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(textBlock1Layout.createSequentialGroup()
				.addContainerGap()
				.addComponent(textBlock1Scroll, GroupLayout.DEFAULT_SIZE, 406, Short.MAX_VALUE)
				.addContainerGap())
		);

		generalTabs.addTab("Textblock 1", textBlock1Tab);

		textBlock2Area.setColumns(20);
		textBlock2Area.setFont(UIManager.getFont("TextField.font"));
		textBlock2Area.setLineWrap(true);
		textBlock2Area.setRows(5);
		textBlock2Area.setWrapStyleWord(true);
		textBlock2Scroll.setViewportView(textBlock2Area);

		GroupLayout textBlock2Layout = new GroupLayout(textBlock2Tab);
		textBlock2Tab.setLayout(textBlock2Layout);
		textBlock2Layout.setHorizontalGroup(
			textBlock2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(textBlock2Layout.createSequentialGroup()
				.addContainerGap()
				.addComponent(textBlock2Scroll, GroupLayout.DEFAULT_SIZE, 1267, Short.MAX_VALUE)
				.addContainerGap())
		);
		textBlock2Layout.setVerticalGroup(
			textBlock2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(textBlock2Layout.createSequentialGroup()
				.addContainerGap()
				.addComponent(textBlock2Scroll, GroupLayout.DEFAULT_SIZE, 406, Short.MAX_VALUE)
				.addContainerGap())
		);

		generalTabs.addTab("Textblock 2", textBlock2Tab);

		logoLabel.setText("Logo:");

		logoCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
		// Besides this action listener, the constructor registers the combo with TmListeners under
		// code 22, which updates logoPath.
		logoCombo.addActionListener(new LogoComboForwarder(this));

		logoChooseButton.setText("ausw\u00e4hlen...");
		// Opens the logo list through logoChooseActionPerformed's configured dialog.
		logoChooseButton.addActionListener(new LogoChooseForwarder(this));

		// Empty preview area, with a minimum height of 125 pixels.
		GroupLayout logoPreviewLayout = new GroupLayout(logoPreviewPanel);
		logoPreviewPanel.setLayout(logoPreviewLayout);
		logoPreviewLayout.setHorizontalGroup(
			logoPreviewLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGap(0, 0, Short.MAX_VALUE)
		);
		logoPreviewLayout.setVerticalGroup(
			logoPreviewLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGap(0, 125, Short.MAX_VALUE)
		);

		GroupLayout logoLayout = new GroupLayout(logoContentPanel);
		logoContentPanel.setLayout(logoLayout);
		logoLayout.setHorizontalGroup(
			logoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(logoLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(logoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addComponent(logoPreviewPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addGroup(logoLayout.createSequentialGroup()
						.addComponent(logoLabel)
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(logoCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(logoChooseButton)
						.addGap(0, 471, Short.MAX_VALUE)))
				.addContainerGap())
		);
		logoLayout.setVerticalGroup(
			logoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(logoLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(logoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(logoLabel)
					.addComponent(logoCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addComponent(logoChooseButton))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(logoPreviewPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addContainerGap(189, Short.MAX_VALUE))
		);

		GroupLayout logoTabLayout = new GroupLayout(logoTab);
		logoTab.setLayout(logoTabLayout);
		logoTabLayout.setHorizontalGroup(
			logoTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(logoTabLayout.createSequentialGroup()
				.addComponent(logoContentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addGap(0, 532, Short.MAX_VALUE))
		);
		logoTabLayout.setVerticalGroup(
			logoTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(logoTabLayout.createSequentialGroup()
				.addComponent(logoContentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addGap(0, 73, Short.MAX_VALUE))
		);

		generalTabs.addTab("Logo", logoTab);

		addressLine1Label.setText("Zeile 1:");

		addressLine2Label.setText("Zeile 2:");

		addressLine3Label.setText("Zeile 3:");

		addressLine4Label.setText("Zeile 4:");

		addressLine5Label.setText("Zeile 5:");

		addressLine6Label.setText("Zeile 6:");

		addressLine7Label.setText("Zeile 7:");

		addressLine8Label.setText("Zeile 8:");

		addressLine9Label.setText("Zeile 9:");

		addressLine10Label.setText("Zeile 10:");

		envelopeLineLabel.setText("Zeile im Brifumschlag:");

		addressLine1Field.setText("jTextField20");

		addressLine2Field.setText("jTextField21");

		addressLine3Field.setText("jTextField22");

		addressLine4Field.setText("jTextField23");

		addressLine5Field.setText("jTextField24");

		addressLine6Field.setText("jTextField25");

		addressLine7Field.setText("jTextField26");

		addressLine8Field.setText("jTextField27");

		addressLine9Field.setText("jTextField28");

		addressLine10Field.setText("jTextField29");

		envelopeLineField.setText("jTextField30");

		GroupLayout ownAddressLayout = new GroupLayout(ownAddressPanel);
		ownAddressPanel.setLayout(ownAddressLayout);
		ownAddressLayout.setHorizontalGroup(
			ownAddressLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(ownAddressLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(ownAddressLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
					.addComponent(envelopeLineLabel)
					.addComponent(addressLine10Label)
					.addComponent(addressLine9Label)
					.addComponent(addressLine8Label)
					.addComponent(addressLine7Label)
					.addComponent(addressLine6Label)
					.addComponent(addressLine5Label)
					.addComponent(addressLine4Label)
					.addComponent(addressLine3Label)
					.addComponent(addressLine2Label)
					.addComponent(addressLine1Label))
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addGroup(ownAddressLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addComponent(addressLine1Field, GroupLayout.DEFAULT_SIZE, 272, Short.MAX_VALUE)
					.addComponent(addressLine2Field)
					.addComponent(addressLine3Field)
					.addComponent(addressLine4Field)
					.addComponent(addressLine5Field)
					.addComponent(addressLine6Field)
					.addComponent(addressLine7Field)
					.addComponent(addressLine8Field)
					.addComponent(addressLine9Field)
					.addComponent(addressLine10Field)
					.addComponent(envelopeLineField))
				.addContainerGap())
		);
		ownAddressLayout.setVerticalGroup(
			ownAddressLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(ownAddressLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(ownAddressLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(addressLine1Label)
					.addComponent(addressLine1Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(ownAddressLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(addressLine2Label)
					.addComponent(addressLine2Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(ownAddressLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(addressLine3Label)
					.addComponent(addressLine3Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(ownAddressLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(addressLine4Label)
					.addComponent(addressLine4Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(ownAddressLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(addressLine5Label)
					.addComponent(addressLine5Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(ownAddressLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(addressLine6Label)
					.addComponent(addressLine6Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(ownAddressLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(addressLine7Label)
					.addComponent(addressLine7Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(ownAddressLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(addressLine8Label)
					.addComponent(addressLine8Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(ownAddressLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(addressLine9Label)
					.addComponent(addressLine9Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(ownAddressLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(addressLine10Label)
					.addComponent(addressLine10Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(ownAddressLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(envelopeLineLabel)
					.addComponent(envelopeLineField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		GroupLayout ownAddressTabLayout = new GroupLayout(ownAddressTab);
		ownAddressTab.setLayout(ownAddressTabLayout);
		ownAddressTabLayout.setHorizontalGroup(
			ownAddressTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(ownAddressTabLayout.createSequentialGroup()
				.addComponent(ownAddressPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addGap(0, 822, Short.MAX_VALUE))
		);
		ownAddressTabLayout.setVerticalGroup(
			ownAddressTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(ownAddressTabLayout.createSequentialGroup()
				.addComponent(ownAddressPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addGap(0, 94, Short.MAX_VALUE))
		);

		generalTabs.addTab("Eigene Adresse", ownAddressTab);

		columnCountLabel.setText("Spaltenanzahl:");

		// The four entries are exactly the strings updateFooterEnabled compares against.
		footerColumnsCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "1", "2", "3", "4" }));

		// One row of four equal cells, filled in column order 1 to 4.
		columnsPanel.setLayout(new GridLayout(1, 4));

		column1Panel.setBorder(BorderFactory.createTitledBorder("Spalte 1"));

		footerLine1Area.setColumns(20);
		// Footer areas use a fixed font at size 16, start with one visible row, and use a tab
		// width of one character.
		footerLine1Area.setFont(new Font("Arial Unicode MS", 0, 16));
		footerLine1Area.setLineWrap(true);
		footerLine1Area.setRows(1);
		// Tab width of one column keeps any tab that is typed narrow.
		footerLine1Area.setTabSize(1);
		footerLine1Area.setWrapStyleWord(true);
		column1Scroll.setViewportView(footerLine1Area);

		GroupLayout column1Layout = new GroupLayout(column1Panel);
		column1Panel.setLayout(column1Layout);
		column1Layout.setHorizontalGroup(
			column1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(column1Layout.createSequentialGroup()
				.addContainerGap()
				.addComponent(column1Scroll, GroupLayout.DEFAULT_SIZE, 274, Short.MAX_VALUE)
				.addContainerGap())
		);
		column1Layout.setVerticalGroup(
			column1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(column1Layout.createSequentialGroup()
				.addContainerGap()
				.addComponent(column1Scroll, GroupLayout.DEFAULT_SIZE, 96, Short.MAX_VALUE)
				.addContainerGap())
		);

		columnsPanel.add(column1Panel);

		column2Panel.setBorder(BorderFactory.createTitledBorder("Spalte 2"));

		footerLine2Area.setColumns(20);
		footerLine2Area.setFont(new Font("Arial Unicode MS", 0, 16));
		footerLine2Area.setLineWrap(true);
		footerLine2Area.setRows(1);
		footerLine2Area.setTabSize(1);
		footerLine2Area.setWrapStyleWord(true);
		column2Scroll.setViewportView(footerLine2Area);

		GroupLayout column2Layout = new GroupLayout(column2Panel);
		column2Panel.setLayout(column2Layout);
		column2Layout.setHorizontalGroup(
			column2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(column2Layout.createSequentialGroup()
				.addContainerGap()
				.addComponent(column2Scroll, GroupLayout.DEFAULT_SIZE, 274, Short.MAX_VALUE)
				.addContainerGap())
		);
		column2Layout.setVerticalGroup(
			column2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(column2Layout.createSequentialGroup()
				.addContainerGap()
				.addComponent(column2Scroll, GroupLayout.DEFAULT_SIZE, 96, Short.MAX_VALUE)
				.addContainerGap())
		);

		columnsPanel.add(column2Panel);

		column3Panel.setBorder(BorderFactory.createTitledBorder("Spalte 3"));

		footerLine3Area.setColumns(20);
		footerLine3Area.setFont(new Font("Arial Unicode MS", 0, 16));
		footerLine3Area.setLineWrap(true);
		footerLine3Area.setRows(1);
		footerLine3Area.setTabSize(1);
		footerLine3Area.setWrapStyleWord(true);
		column3Scroll.setViewportView(footerLine3Area);

		GroupLayout column3Layout = new GroupLayout(column3Panel);
		column3Panel.setLayout(column3Layout);
		column3Layout.setHorizontalGroup(
			column3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(column3Layout.createSequentialGroup()
				.addContainerGap()
				.addComponent(column3Scroll, GroupLayout.DEFAULT_SIZE, 274, Short.MAX_VALUE)
				.addContainerGap())
		);
		column3Layout.setVerticalGroup(
			column3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(column3Layout.createSequentialGroup()
				.addContainerGap()
				.addComponent(column3Scroll, GroupLayout.DEFAULT_SIZE, 96, Short.MAX_VALUE)
				.addContainerGap())
		);

		columnsPanel.add(column3Panel);

		column4Panel.setBorder(BorderFactory.createTitledBorder("Spalte 4"));

		footerLine4Area.setColumns(20);
		footerLine4Area.setFont(new Font("Arial Unicode MS", 0, 16));
		footerLine4Area.setLineWrap(true);
		footerLine4Area.setRows(1);
		footerLine4Area.setTabSize(1);
		footerLine4Area.setWrapStyleWord(true);
		column4Scroll.setViewportView(footerLine4Area);

		GroupLayout column4Layout = new GroupLayout(column4Panel);
		column4Panel.setLayout(column4Layout);
		column4Layout.setHorizontalGroup(
			column4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(column4Layout.createSequentialGroup()
				.addContainerGap()
				.addComponent(column4Scroll, GroupLayout.DEFAULT_SIZE, 274, Short.MAX_VALUE)
				.addContainerGap())
		);
		column4Layout.setVerticalGroup(
			column4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(column4Layout.createSequentialGroup()
				.addContainerGap()
				.addComponent(column4Scroll, GroupLayout.DEFAULT_SIZE, 96, Short.MAX_VALUE)
				.addContainerGap())
		);

		columnsPanel.add(column4Panel);

		GroupLayout footerLayout = new GroupLayout(footerTab);
		footerTab.setLayout(footerLayout);
		footerLayout.setHorizontalGroup(
			footerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(footerLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(footerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addComponent(columnsPanel, GroupLayout.DEFAULT_SIZE, 1267, Short.MAX_VALUE)
					.addGroup(footerLayout.createSequentialGroup()
						.addComponent(columnCountLabel)
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(footerColumnsCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addGap(0, 0, Short.MAX_VALUE)))
				.addContainerGap())
		);
		footerLayout.setVerticalGroup(
			footerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(footerLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(footerLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(columnCountLabel)
					.addComponent(footerColumnsCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(columnsPanel, GroupLayout.PREFERRED_SIZE, 147, GroupLayout.PREFERRED_SIZE)
				.addContainerGap(243, Short.MAX_VALUE))
		);

		// Index 6 of generalTabs.
		generalTabs.addTab("Fu\u00dfzeile", footerTab);

		GroupLayout inputTabLayout = new GroupLayout(inputTab);
		inputTab.setLayout(inputTabLayout);
		inputTabLayout.setHorizontalGroup(
			inputTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(GroupLayout.Alignment.TRAILING, inputTabLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(generalTabs)
				.addContainerGap())
			.addComponent(tableButtonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		);
		inputTabLayout.setVerticalGroup(
			inputTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(GroupLayout.Alignment.TRAILING, inputTabLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(generalTabs, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(tableButtonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		// Index 0 of mainTabs.
		mainTabs.addTab("Eingabefelder", inputTab);

		printPreviewPanel.setBorder(BorderFactory.createEtchedBorder());

		// The preview scrolls only vertically, and its vertical bar is always visible.
		generalScroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		generalScroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

		GroupLayout printPanelLayout = new GroupLayout(printPanel);
		printPanel.setLayout(printPanelLayout);
		// Placeholder size until mainTabsStateChanged gives printPanel a BorderLayout with the
		// rendered panel.
		printPanelLayout.setHorizontalGroup(
			printPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGap(0, 1475, Short.MAX_VALUE)
		);
		printPanelLayout.setVerticalGroup(
			printPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGap(0, 775, Short.MAX_VALUE)
		);

		generalScroll.setViewportView(printPanel);

		GroupLayout printPreviewLayout = new GroupLayout(printPreviewPanel);
		printPreviewPanel.setLayout(printPreviewLayout);
		printPreviewLayout.setHorizontalGroup(
			printPreviewLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addComponent(generalScroll, GroupLayout.DEFAULT_SIZE, 1328, Short.MAX_VALUE)
		);
		printPreviewLayout.setVerticalGroup(
			printPreviewLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addComponent(generalScroll, GroupLayout.DEFAULT_SIZE, 711, Short.MAX_VALUE)
		);

		GroupLayout printTabLayout = new GroupLayout(printTab);
		printTab.setLayout(printTabLayout);
		printTabLayout.setHorizontalGroup(
			printTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addComponent(printPreviewPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		);
		printTabLayout.setVerticalGroup(
			printTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addComponent(printPreviewPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		);

		// Index 1 of mainTabs, the index mainTabsStateChanged reacts to.
		mainTabs.addTab("Druckansicht", printTab);

		printButton.setIcon(new ImageIcon(getClass().getResource("/print 24-24.png"))); // NOI18N
		printButton.setText("Ausdrucken");
		printButton.addActionListener(new PrintButtonForwarder(this));

		pdfButton.setIcon(new ImageIcon(getClass().getResource("/pdf_24.png"))); // NOI18N
		pdfButton.setText("Als PDF speichern");
		pdfButton.addActionListener(new PdfButtonForwarder(this));

		// The tabbed pane fills the dialog above one button row. Print and PDF sit on the left,
		// and a stretchable gap pushes save and cancel to the right.
		GroupLayout contentLayout = new GroupLayout(getContentPane());
		getContentPane().setLayout(contentLayout);
		contentLayout.setHorizontalGroup(
			contentLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(contentLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(printButton)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(pdfButton)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addComponent(saveButton)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(cancelButton)
				.addContainerGap())
			.addComponent(mainTabs)
		);
		contentLayout.setVerticalGroup(
			contentLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(contentLayout.createSequentialGroup()
				.addComponent(mainTabs)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(contentLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
					.addComponent(saveButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
					.addComponent(printButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
					.addComponent(pdfButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
				.addContainerGap())
		);

		// Sizes the dialog to its preferred layout. The constructor's centering uses the size
		// computed here.
		pack();
	}

	
	/**
	 * Takes a member row, in its own column layout, and fills the recipient and contact block.
	 * Address, mail and phone are looked up separately by the member's id, and each lookup may
	 * return null.
	 */
	public final void fillForm(DataboxZeile row) {

		// All three lookups run before formReady is cleared, so only the field updates happen
		// during the not-ready phase.
		DataboxZeile addressRow = RowLookup.findActiveByNumber(controller, row.getId());
		DataboxZeile contactMail = RowLookup.findEmailContact(controller, row.getId());
		DataboxZeile contactPhone = RowLookup.findPhoneContact(controller, row.getId());
		
		// Marks the form not ready while several related fields change one after another.
		formReady = false;
		
		// Member column 4 goes to the id field and column 19 to the member number. Contact combo
		// and name come from columns 6 and 7.
		idField.setText(row.get(4));
		memberNumberField.setText(row.get(19));
		TmUtils.setComboItem(row.get(6), contactCombo);
		contactNameField.setText(row.get(7));
		
		// With an address row, the recipient, care-of, street, zip, city and country are copied.
		// Without one, every field of that block is emptied so no value from an earlier member
		// remains.
		if (addressRow != null) {
			recipientField.setText(addressRow.get(4));
			careOfField.setText(addressRow.get(5));
			// The street is two columns joined by one space. For example, "Main Street" and "12"
			// give "Main Street 12"; an empty number leaves a trailing space.
			final String strasse = addressRow.get(6) + " " + addressRow.get(7);
			streetField.setText(strasse);
			zipField.setText(addressRow.get(8));
			cityField.setText(addressRow.get(9));
			TmUtils.setComboItem(addressRow.get(11), countryCombo);
		}
		else {
			recipientField.setText("");
			careOfField.setText("");
			streetField.setText("");
			zipField.setText("");
			cityField.setText("");
			TmUtils.setComboItem("", countryCombo);
		}
		// Mail and phone come from separate contact lookups, and each is emptied when its lookup
		// finds nothing.
		if (contactMail != null) {
			contactMailField.setText(contactMail.get(4));
		}
		else {
			contactMailField.setText("");
		}
		if (contactPhone != null) {
			contactPhoneField.setText(contactPhone.get(4));
		}
		else {
			contactPhoneField.setText("");
		}
		
		// Ready again only after all recipient fields are consistent.
		formReady = true;
	}
	
	
	/**
	 * Returns the ready flag described at formReady: false during construction and while fillForm
	 * runs.
	 */
	public final boolean isFormInitialisiert() {
		 return formReady;
	}
	
	/**
	 * Enables the first n footer areas and disables the rest, where n is the selected column
	 * count. For example, "3" enables areas 1 to 3 and disables 4. A value other than "1" to "4"
	 * changes nothing.
	 */
	private void updateFooterEnabled() {
		if (TmUtils.getComboValue(footerColumnsCombo).equals("4")) {
			TmTextArea.setEnabled(footerLine1Area, true);
			TmTextArea.setEnabled(footerLine2Area, true);
			TmTextArea.setEnabled(footerLine3Area, true);
			TmTextArea.setEnabled(footerLine4Area, true);
		}
		else if (TmUtils.getComboValue(footerColumnsCombo).equals("3")) {
			TmTextArea.setEnabled(footerLine1Area, true);
			TmTextArea.setEnabled(footerLine2Area, true);
			TmTextArea.setEnabled(footerLine3Area, true);
			TmTextArea.setEnabled(footerLine4Area, false);
		}
		else if (TmUtils.getComboValue(footerColumnsCombo).equals("2")) {
			TmTextArea.setEnabled(footerLine1Area, true);
			TmTextArea.setEnabled(footerLine2Area, true);
			TmTextArea.setEnabled(footerLine3Area, false);
			TmTextArea.setEnabled(footerLine4Area, false);
		}
		else if (TmUtils.getComboValue(footerColumnsCombo).equals("1")) {
			TmTextArea.setEnabled(footerLine1Area, true);
			TmTextArea.setEnabled(footerLine2Area, false);
			TmTextArea.setEnabled(footerLine3Area, false);
			TmTextArea.setEnabled(footerLine4Area, false);
		}
	}  // updateFooterEnabled
	
	/**
	 * Ties the end date field to the checkbox. It runs at startup, after a stored row is applied,
	 * and on code 23.
	 */
	private void updateDueDateEnabled() {
		if (dueDateCheckBox.isSelected()) {
			TmTextEdit.setEnabled(dueDateField, true);
		}
		else {
			TmTextEdit.setEnabled(dueDateField, false);
		}
	}  // updateDueDateEnabled
	
	/**
	 * Switches between the two payment states. Payment on due enables the status combo, the due
	 * date and its button. Paid enables the paid date and the payment combo instead.
	 */
	private void updatePaymentEnabled() {
		if (paidOnDueRadio.isSelected()) {
			statusCombo.setEnabled(true);
			TmTextEdit.setEnabled(dueDateInputField, true);
			dueDateButton.setEnabled(true);
			TmTextEdit.setEnabled(paidDateField, false);
			paymentCombo.setEnabled(false);
			// Leaving the paid state empties the paid date, so writeToRow stores none for an
			// unpaid invoice.
			paidDateField.setText("");
		}
		else {
			statusCombo.setEnabled(false);
			TmTextEdit.setEnabled(dueDateInputField, false);
			dueDateButton.setEnabled(false);
			TmTextEdit.setEnabled(paidDateField, true);
			paymentCombo.setEnabled(true);
			// Entering the paid state proposes today's date only when none is present, keeping a
			// date already typed or loaded.
			if (paidDateField.getText().isEmpty()) {
				paidDateField.setText(TmDatum.getCurDatum(controller));
			}
		}
	}  // updatePaymentEnabled

	
	/**
	 * Dispatches field events by the codes registered in the constructor. Code 0 validates, saves,
	 * notifies the listener and hides; 21 to 24 refresh enable states or the logo path. Any other
	 * code does nothing.
	 */
	public final void feldeGeaendert(int Feld) {

		if (Feld == 0) {
			if (save()) {
				listener.updateListener(row);
				this.setVisible(false);
			}
		}
		else if (Feld == 21) {
			// Code 21 is the footer column combo.
			updateFooterEnabled();
		}
		else if (Feld == 22) {
			// die ID des gewählten Logos aus der Logo-Tabelle ermitteln
			final int selectedIndex = logoCombo.getSelectedIndex();
			// Matches the combo's selected index against table 10018 rows counted from 1, so combo
			// entry k maps to the k-th table row. For example, index 2 gives the second row's id
			// as text. Index 0, -1 or an index past the rows leaves logoPath empty.
			logoPath = "";
			int index = 1;
			// The raw double cast only changes the static element type so the loop variable can be
			// typed as DataboxZeile.
			for (DataboxZeile comboRow : (List<DataboxZeile>) (List) controller.getData().getTabelle(10018, 0).getZeilen()) {
				if (index == selectedIndex) {
					logoPath = comboRow.getId() + "";
					break;
				}
				index++;
			}
		}
		else if (Feld == 23) {
			updateDueDateEnabled();
		}
		else if (Feld == 24) {
			updatePaymentEnabled();
		}
	}  // feldeGeaendert

	
	/**
	 * Returns false without touching data when validation fails. A new invoice is added as a fresh
	 * row and then kept in row. An existing one is written back in place through updateTabelle.
	 */
	final boolean save() {

		// Each caller gets full validation here, even callers that already validated.
		if (!validateInput()) {
			return false;
		}
		
		// The wait cursor covers only the data store write and is reset before returning.
		controller.setCursorWait();
		
		// First save of a new invoice: the fresh row receives rowId in writeToRow and becomes row.
		// Later saves take the update branch.
		if (row == null) {
			DataboxZeile newRow = controller.newDto();
			writeToRow(newRow);
			controller.getData().add(10000, newRow);
			row = newRow;
		}
		else {
			// Existing row: the same object is filled again and passed to updateTabelle for table
			// 10000.
			writeToRow(row);
			controller.getData().updateTabelle(10000, row);
		}
		
		controller.setCursorDefault();
		return true;
	}  // save
	

	/**
	 * Fills the recipient block from a member row, then locks the chooser button and every
	 * recipient and contact field. The combos are made both non-editable and disabled.
	 */
	public final void setReadOnly(DataboxZeile row) {
		fillForm(row);
		recipientChooseButton.setEnabled(false);
		TmTextEdit.setEnabled(recipientField, false);
		TmTextEdit.setEnabled(careOfField, false);
		TmTextEdit.setEnabled(streetField, false);
		TmTextEdit.setEnabled(zipField, false);
		TmTextEdit.setEnabled(cityField, false);
		TmTextEdit.setEnabled(contactNameField, false);
		TmTextEdit.setEnabled(contactMailField, false);
		TmTextEdit.setEnabled(contactPhoneField, false);
		// setEditable(false) removes the free-text editor, and setEnabled(false) blocks choosing
		// from the list as well.
		countryCombo.setEditable(false);
		contactCombo.setEditable(false);
		countryCombo.setEnabled(false);
		contactCombo.setEnabled(false);
	}  // setReadOnly

	
	/**
	 * Hides without saving or notifying the listener. Values written into settings by an earlier
	 * save in this dialog stay.
	 */
	void cancelActionPerformed(ActionEvent event) {
		this.setVisible(false);
	}

	/**
	 * Same sequence as code 0 in feldeGeaendert: save, report the stored row to the listener, and
	 * hide only on success.
	 */
	void saveActionPerformed(ActionEvent event) {
		if (save()) {
			listener.updateListener(row);
			this.setVisible(false);
		}
	}

	/**
	 * Rebuilds the preview each time the print tab becomes selected. If validation fails, the
	 * error is shown, nothing is saved, and the tab still shows the previous preview content.
	 */
	void mainTabsStateChanged(ChangeEvent event) {
		// beim Wechsel auf die Druckansicht speichern und die Vorschau neu aufbauen
		if (mainTabs.getSelectedIndex() == 1) {
			// The preview is built from stored data by rowId, so the current form must be saved
			// first.
			if (validateInput()) {
				save();
				// The rate is parsed with the lenient variant. It has already passed the strict
				// check in validateInput.
				TmBetrag ustRate = TmBetrag.parseGuiToTmbetrag_OhneException(controller, ustRateField.getText());
				DeliveryNote.show(controller, pdfPanel, rowId, ustRate);
				// The layout becomes BorderLayout so the single rendered panel fills printPanel.
				// removeAll drops the panel attached by the previous preview before it is added
				// again.
				printPanel.setLayout(new BorderLayout());
				printPanel.removeAll();
				printPanel.add(pdfPanel);
				System.out.println("width: " + pdfPanel.getWidth());
				TmXhtml.setStyle(pdfPanel);
				printPanel.repaint();
				printPanel.updateUI();
				// Forces an immediate repaint of printPanel and its children with the panel's
				// current Graphics.
				printPanel.paintAll(printPanel.getGraphics());
			}
		}
	}

	void mainTabsInputMethodChanged(InputMethodEvent event) {
	}

	void editActionPerformed(ActionEvent event) {
	}

	void deleteActionPerformed(ActionEvent event) {
	}

	void settingsActionPerformed(ActionEvent event) {
	}

	void dueDateButtonActionPerformed(ActionEvent event) {
	}

	/**
	 * Opens the member list as a picker with detail panel, editing buttons and the second filter
	 * hidden, in an 800 by 700 dialog. A RowDetailListener built with this dialog receives the
	 * outcome. The call blocks if DialogEinstellungenDict is modal.
	 */
	void recipientChooseActionPerformed(ActionEvent event) {
		MemberListPanel memberPanel = new MemberListPanel(controller);
		// The configuration is reached through the detail interface that MemberListPanel is cast
		// to.
		PanelEinstellungListeConfig config = ((InterfacePanelEinstellungen_Detail) memberPanel).getConfig();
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
		// The member panel is wrapped in a PE_TAB before it is given to the dialog.
		DialogEinstellungenDict dialog = new DialogEinstellungenDict(controller, new PE_TAB(controller, memberPanel, null), new RowDetailListener(this));
		dialog.setVisible(true);
	}

	void logoComboActionPerformed(ActionEvent event) {
	}

	/**
	 * Opens the logo list of table 10018 as a picker with its editing and output buttons hidden,
	 * in a 550 by 600 dialog. The result goes to a ComboRowListener built with this dialog.
	 */
	void logoChooseActionPerformed(ActionEvent event) {
		PE_TAB_Dict_Combo_Detail detail = new PE_TAB_Dict_Combo_Detail(controller, controller.s("logo"), 10018, 0, null);
		PanelEinstellungListeConfig config = ((InterfacePanelEinstellungen_Detail) detail).getConfig();
		config.setPanelDetailHide(true);
		config.setButtonCreateHide(true);
		config.setButtonEditHide(true);
		config.setButtonDeleteHide(true);
		config.setButtonDublHide(true);
		config.setButtonPDFHide(true);
		config.setButtonPrintHide(true);
		config.setButtonExportHide(true);
		config.setDialogSize(new Dimension(550, 600));
		// Unlike the member picker, the refresh button and the second filter stay visible here.
		DialogEinstellungenDict dialog = new DialogEinstellungenDict(controller, new PE_TAB(controller, detail, null), new ComboRowListener(this));
		dialog.setVisible(true);
	}

	/**
	 * Validates and saves, then prints the stored invoice by rowId. In a test version the invoice
	 * is still saved, but printing is refused with a message.
	 */
	void printActionPerformed(ActionEvent event) {
		if (validateInput()) {
			save();
			// The check comes after save, so refusing output does not discard the user's edits.
			if (TmTemplate.istTestVersion(controller)) {
				TmTemplate.showTestVersionFehlermeldung(controller);
				return;
			}
			// The wait cursor surrounds only the print call itself.
			controller.setCursorWait();
			TmBetrag ustRate = TmBetrag.parseGuiToTmbetrag_OhneException(controller, ustRateField.getText());
			DeliveryNote.print(controller, rowId, ustRate);
			controller.setCursorDefault();
		}
	}

	/**
	 * Validates and saves, asks for a target file, lets DeliveryNote create a PDF, and copies it
	 * to the chosen path. Any exception inside the try is shown through showFehler, and the cursor
	 * is then reset.
	 */
	void pdfActionPerformed(ActionEvent event) {
		if (validateInput()) {
			save();
			if (TmTemplate.istTestVersion(controller)) {
				TmTemplate.showTestVersionFehlermeldung(controller);
				return;
			}
			controller.setCursorWait();
			try {
				// Looks up the just-saved invoice in table 10000 by rowId to build the default
				// file name. If no row matches, the empty DataboxZeile remains.
				DataboxZeile invoiceRow = new DataboxZeile();
				for (DataboxZeile tableRow : (List<DataboxZeile>) (List) controller.getData().getTabelle(10000, 0).getZeilen()) {
					if (tableRow.getId() == rowId) {
						invoiceRow = tableRow;
						break;
					}
				}
				// Default name is the localized "rechnung" text, a space, and the invoice number
				// from column 8.
				String fileName = controller.s("rechnung") + " " + invoiceRow.get(8);
				// The last used PDF folder is kept in the "verz.save.pdf" setting and offered as
				// the starting folder.
				String lastDir = controller.getData().getEinstellungen().getEinstellung("verz.save.pdf");
				File file = TmFileDialog.dialogVerz(controller, 1, 0, lastDir, fileName, true, false, false);
				// A cancelled dialog yields null, and nothing is written.
				if (file != null) {
					String parent = file.getParent();
					if (parent != null) {
						controller.getData().getEinstellungen().setEinstellung("verz.save.pdf", parent);
					}
					// Only the chosen folder is remembered for next time, not the file name.
					String target = file.toString();
					// außer unter macOS die Endung .pdf ergänzen, falls sie fehlt
					if (!Controller.isMacOs()) {
						// Outside macOS, ".pdf" is appended unless the last four characters
						// already equal it, ignoring case. For example, "Rechnung 42" becomes
						// "Rechnung 42.pdf", "x.PDF" stays, and a name of four characters or fewer
						// always gets the suffix.
						if (target.length() > 4) {
							String extension = target.substring(target.length() - 4);
							if (!extension.equalsIgnoreCase(".pdf")) {
								target = target + ".pdf";
							}
						}
						else {
							target = target + ".pdf";
						}
					}
					TmBetrag ustRate = TmBetrag.parseGuiToTmbetrag_OhneException(controller, ustRateField.getText());
					// createPdf returns the path of the generated file, which is then copied byte
					// for byte to the target through FileChannel.transferTo.
					String source = DeliveryNote.createPdf(controller, rowId, ustRate);
					FileChannel sourceChannel = new FileInputStream(new File(source)).getChannel();
					FileChannel targetChannel = new FileOutputStream(new File(target)).getChannel();
					// One transferTo call covers the whole size reported by the source channel,
					// starting at offset 0.
					sourceChannel.transferTo(0L, sourceChannel.size(), targetChannel);
					if (sourceChannel != null) {
						sourceChannel.close();
					}
					if (targetChannel != null) {
						targetChannel.close();
					}
				}
			}
			catch (Exception e) {
				// Errors from PDF creation, file access or copying are reported in one place. The
				// cursor reset below runs after the catch.
				controller.showFehler(e);
			}
			// Runs whether the copy succeeded or failed, since exceptions are caught above.
			controller.setCursorDefault();
		}
	}

	/**
	 * Recomputes the three amount fields from the item rows. The gross total is the sum of column
	 * 14 over every table 10001 row belonging to this invoice; net and VAT are then derived by
	 * TmBetrag from the rate field.
	 */
	void updateTotals() {
		// Summe der Rechnungspositionen dieser Rechnung bilden
		TmBetrag brutto = new TmBetrag();
		// Scans the whole item table directly, not the filtered table model.
		for (DataboxZeile positionRow : (List<DataboxZeile>) (List) controller.getData().getTabelle(10001, 0).getZeilen()) {
			// Rows are matched by comparing column 3 with rowId as text, the same condition the
			// table filter uses.
			if (positionRow.get(3).equals(rowId + "")) {
				// Column 14 is parsed from the database format with the lenient variant.
				TmBetrag amount = TmBetrag.parseDbToTmbetrag_OhneException(positionRow.get(14));
				// If adding one amount throws, that amount is skipped and the running sum keeps
				// its previous value. For example, items 119.00 and 238.00 give a gross of 357.00.
				try {
					brutto = brutto.plus(amount);
				}
				catch (Exception e) {
				}
			}
		}
		// The rate comes from the form field, not from the stored column 68, so an unsaved edit of
		// the rate affects the result.
		TmBetrag ustRate = TmBetrag.parseGuiToTmbetrag_OhneException(controller, ustRateField.getText());
		// getNetto derives net from the rate and gross. getUst then takes both amounts, so VAT
		// follows from net and gross rather than from the rate again.
		TmBetrag netto = TmBetrag.getNetto(ustRate, brutto);
		TmBetrag ust = TmBetrag.getUst(netto, brutto);
		// The three results are shown in the GUI format; writeToRow later stores them back in
		// database format.
		nettoField.setText(netto.getTmbetragToGui(controller));
		bruttoField.setText(brutto.getTmbetragToGui(controller));
		ustField.setText(ust.getTmbetragToGui(controller));
	}

	
	// Variables declaration
	private javax.swing.ButtonGroup paymentGroup;
	private javax.swing.JButton cancelButton;
	private javax.swing.JButton dueDateButton;
	private javax.swing.JButton saveButton;
	private javax.swing.JButton recipientChooseButton;
	private javax.swing.JButton logoChooseButton;
	private javax.swing.JButton printButton;
	private javax.swing.JButton pdfButton;
	private javax.swing.JCheckBox dueDateCheckBox;
	private javax.swing.JComboBox countryCombo;
	private javax.swing.JComboBox statusCombo;
	private javax.swing.JComboBox contactCombo;
	/**
	 * Package-private unlike most components, so any class in pridedex.delivery can read the logo
	 * selection.
	 */
	JComboBox logoCombo;
	private javax.swing.JComboBox footerColumnsCombo;
	private javax.swing.JComboBox paymentCombo;
	private javax.swing.JButton deleteButton;
	private javax.swing.JButton editButton;
	private javax.swing.JButton settingsButton;
	private javax.swing.JButton addButton;
	private javax.swing.JLabel rowCountLabel;
	private javax.swing.JLabel createdLabel;
	private javax.swing.JLabel idLabel;
	private javax.swing.JLabel memberNumberLabel;
	private javax.swing.JLabel recipientLabel;
	private javax.swing.JLabel careOfLabel;
	private javax.swing.JLabel streetLabel;
	private javax.swing.JLabel zipLabel;
	private javax.swing.JLabel cityLabel;
	private javax.swing.JLabel countryLabel;
	private javax.swing.JLabel statusLabel;
	private javax.swing.JLabel dueDateLabel;
	private javax.swing.JLabel changedLabel;
	private javax.swing.JLabel contactNameLabel;
	private javax.swing.JLabel contactMailLabel;
	private javax.swing.JLabel contactPhoneLabel;
	private javax.swing.JLabel nettoLabel;
	private javax.swing.JLabel bruttoLabel;
	private javax.swing.JLabel nettoCurrencyLabel;
	private javax.swing.JLabel bruttoCurrencyLabel;
	private javax.swing.JLabel ustRateLabel;
	private javax.swing.JLabel percentLabel;
	private javax.swing.JLabel ustLabel;
	private javax.swing.JLabel createdDateLabel;
	private javax.swing.JLabel ustCurrencyLabel;
	private javax.swing.JLabel columnCountLabel;
	private javax.swing.JLabel addressLine1Label;
	private javax.swing.JLabel addressLine2Label;
	private javax.swing.JLabel addressLine3Label;
	private javax.swing.JLabel addressLine4Label;
	private javax.swing.JLabel addressLine5Label;
	private javax.swing.JLabel addressLine6Label;
	private javax.swing.JLabel addressLine7Label;
	private javax.swing.JLabel addressLine8Label;
	private javax.swing.JLabel createdTimeLabel;
	private javax.swing.JLabel addressLine9Label;
	private javax.swing.JLabel addressLine10Label;
	private javax.swing.JLabel envelopeLineLabel;
	private javax.swing.JLabel logoLabel;
	private javax.swing.JLabel changedDateLabel;
	private javax.swing.JLabel changedTimeLabel;
	private javax.swing.JLabel invoiceDateLabel;
	private javax.swing.JLabel invoiceNumberLabel;
	private javax.swing.JLabel serviceDateLabel;
	private javax.swing.JPanel inputTab;
	private javax.swing.JPanel generalPanel;
	private javax.swing.JPanel masterDataPanel;
	private javax.swing.JPanel statusPanel;
	private javax.swing.JPanel recipientPanel;
	private javax.swing.JPanel contactPanel;
	private javax.swing.JPanel amountPanel;
	private javax.swing.JPanel nettoPanel;
	private javax.swing.JPanel ustPanel;
	private javax.swing.JPanel ownAddressTab;
	private javax.swing.JPanel footerTab;
	private javax.swing.JPanel tableButtonPanel;
	private javax.swing.JPanel internalNoteTab;
	private javax.swing.JPanel columnsPanel;
	private javax.swing.JPanel column4Panel;
	private javax.swing.JPanel column1Panel;
	private javax.swing.JPanel column2Panel;
	private javax.swing.JPanel column3Panel;
	private javax.swing.JPanel ownAddressPanel;
	private javax.swing.JPanel logoTab;
	private javax.swing.JPanel logoContentPanel;
	private javax.swing.JPanel generalTab;
	private javax.swing.JPanel textBlock1Tab;
	private javax.swing.JPanel textBlock2Tab;
	private javax.swing.JPanel printTab;
	private javax.swing.JPanel printPreviewPanel;
	/**
	 * Package-private so classes in this package can reach the preview container.
	 * mainTabsStateChanged swaps its content on each preview.
	 */
	JPanel printPanel;
	private javax.swing.JPanel recipientContactPanel;
	private javax.swing.JPanel logoPreviewPanel;
	private javax.swing.JRadioButton paidOnDueRadio;
	private javax.swing.JRadioButton paidRadio;
	private javax.swing.JScrollPane generalScroll;
	private javax.swing.JScrollPane textBlock1Scroll;
	private javax.swing.JScrollPane textBlock2Scroll;
	private javax.swing.JScrollPane internalNoteScroll;
	private javax.swing.JScrollPane tableScroll;
	private javax.swing.JScrollPane column1Scroll;
	private javax.swing.JScrollPane column2Scroll;
	private javax.swing.JScrollPane column3Scroll;
	private javax.swing.JScrollPane column4Scroll;
	private javax.swing.JTabbedPane generalTabs;
	/**
	 * Package-private. Index 0 holds the input tab and index 1 the print view, in addTab order.
	 */
	JTabbedPane mainTabs;
	private javax.swing.JTable itemTable;
	private javax.swing.JTextArea textBlock1Area;
	private javax.swing.JTextArea textBlock2Area;
	private javax.swing.JTextArea internalNoteArea;
	private javax.swing.JTextArea footerLine1Area;
	private javax.swing.JTextArea footerLine2Area;
	private javax.swing.JTextArea footerLine3Area;
	private javax.swing.JTextArea footerLine4Area;
	private javax.swing.JTextField invoiceDateField;
	private javax.swing.JTextField serviceDateField;
	private javax.swing.JTextField dueDateField;
	/**
	 * Package-private due date field, enabled only while paidOnDueRadio is selected.
	 */
	JTextField dueDateInputField;
	private javax.swing.JTextField paidDateField;
	private javax.swing.JTextField contactNameField;
	private javax.swing.JTextField contactMailField;
	private javax.swing.JTextField contactPhoneField;
	/**
	 * Package-private amount fields, set from stored columns or by updateTotals and never typed
	 * into.
	 */
	JTextField nettoField;
	JTextField bruttoField;
	JTextField ustField;
	private javax.swing.JTextField invoiceNumberField;
	private javax.swing.JTextField addressLine1Field;
	private javax.swing.JTextField addressLine2Field;
	private javax.swing.JTextField addressLine3Field;
	private javax.swing.JTextField addressLine4Field;
	private javax.swing.JTextField addressLine5Field;
	private javax.swing.JTextField addressLine6Field;
	private javax.swing.JTextField addressLine7Field;
	private javax.swing.JTextField addressLine8Field;
	private javax.swing.JTextField addressLine9Field;
	private javax.swing.JTextField addressLine10Field;
	private javax.swing.JTextField idField;
	private javax.swing.JTextField envelopeLineField;
	/**
	 * Package-private rate field. It is parsed strictly in validateInput and leniently for saving,
	 * preview, print, PDF and totals.
	 */
	JTextField ustRateField;
	private javax.swing.JTextField memberNumberField;
	private javax.swing.JTextField recipientField;
	private javax.swing.JTextField careOfField;
	private javax.swing.JTextField streetField;
	private javax.swing.JTextField zipField;
	private javax.swing.JTextField cityField;
	// End of variables declaration
}
