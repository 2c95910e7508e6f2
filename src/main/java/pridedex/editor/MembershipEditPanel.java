/*
 * Builds a three-column Swing form for one record row (DataboxZeile), together with a table of
 * linked ID-document rows and an embedded contact-data panel. The constructor builds the
 * components, replaces their texts with localised strings from controller.s, and then does one of
 * two things: it fills every field from the supplied row, or it generates a fresh ID from
 * controller settings when no row is given. The carrier panel later calls isEingabeKorrekt to
 * validate and writeInZeile to copy the fields back by fixed column index, so those two methods
 * and the constructor must agree on every index. Checkbox and tariff changes come back through
 * feldeGeaendert, which generates membership numbers and resolves the tariff key held in tarifid.
 * The static ...ActionPerformed methods receive the panel as an argument and either open
 * dictionary dialogs or print, export or save the ID-document table.
 */
package pridedex.editor;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.util.Date;
import java.util.List;

import javax.swing.BorderFactory;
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
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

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
import tmtemplate.gui.andere.DialogPrintPdf;
import tmtemplate.gui.andere.InterfaceWaitCursor;
import tmtemplate.gui.standard.TmPanelKontaktdaten;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmExportTabelle;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmTextArea;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;
import tmtemplate.tmUtils.TmZahl;
import tmtemplate.tmUtils.TmZeit;
import pridedex.billing.RowLookup;
import pridedex.ui.MembershipRatePanel;

/**
 * Editor panel for a member record with personal data, membership, ID cards,
 * additional fields, guardian, insurance and other data.
 */
public final class MembershipEditPanel extends JPanel
		implements InterfaceWaitCursor, TmListenersInterface {

	/** Reference to the application controller. */
	Controller controller;

	/** The parent carrier panel. */
	InterfacePanel_Edit parentPanel;

	/** The underlying data row. */
	private DataboxZeile dataRow;

	/** Identifier of the associated record. */
	int id;

	/** Creation timestamp represented as a string. */
	private String createdTs;

	/** Last update timestamp. */
	private String updatedTs;

	/** Custom filter built for the Ausweis (ID document) table. */
	private PanelEinstellungListe_Filter_BenDef ausweisFilter;

	/** Table model used by the Ausweis table. */
	TabellenModell ausweisTableModel;

	/** Setting key for the prefix of generated record IDs. */
	public static String praefixSettingKey = "num.praefix.2500";

	/** Setting key for the counter of generated record IDs. */
	public static String nummerSettingKey = "num.nummer.2500";

	/** Current record ID counter value. */
	private int membershipNoCount;

	/** Setting key for the membership number prefix. */
	private static String SETTING_KEY_MTGL_NO_PREFIX = "num.praefix.2500.mtgl";

	/** Setting key for the membership number counter. */
	private static String SETTING_KEY_MTGL_NO_COUNTER = "num.nummer.2500.mtgl";

	/** Current membership number counter value. */
	private int mtglNoCount;

	/** Title used for printing and exporting the ID documents table. */
	String titelausweise = "";

	private String pendingText = "";

	/** Selected tariff identifier. */
	String tarifid = "";

	/** Indicates whether the panel fields have been initialised. */
	boolean istAufgebaut = false;

	private ButtonGroup buttonGroup1;
	private ButtonGroup buttonGroup2;
	private JButton tarifAuswaehlenButton;
	private JButton pdfButton;
	private JButton kategorieAuswaehlenButton;
	private JButton druckenButton;
	private JButton exportButton;
	private JCheckBox checkbox_Mitgliedschaft;
	/**
	 * Package-visible rather than private; the constructor refills it from table 2512 through
	 * Databox_Combobox.fillComboAusDatabox, and its value goes to column 5.
	 */
	JComboBox combo_Kategorie;
	private JComboBox combo_Anrede;
	private JComboBox combo_Geschlecht;
	private JComboBox combo_AnredeErz;
	/**
	 * Package-visible; filled from table 2529. feldeGeaendert case 22 maps its selected index back
	 * to a row of that same table by position, so item order has to follow row order, with index 0
	 * as the entry that means no tariff.
	 */
	JComboBox combo_Tarif;
	private JButton deleteAusweisButton;
	private JButton editAusweisButton;
	private JButton einstellungenAusweisButton;
	private JButton hinzufuegenAusweisButton;
	private JLabel labelAnzahlAusweise;
	private JLabel label_Anrede;
	private JLabel label_Geburtsdatum;
	private JLabel label_Geburtsort;
	private JLabel label_Geschlecht;
	private JLabel label_letztesAbrechnungsdatum;
	private JLabel label_geaendertDatum;
	private JLabel label_geaendertZeit;
	private JLabel label_AnredeErz;
	private JLabel label_Kategorie;
	private JLabel label_Name1Erz;
	private JLabel label_Name2Erz;
	private JLabel label_id;
	private JLabel label_Name3Erz;
	private JLabel label_Adresse;
	private JLabel label_Telefon;
	private JLabel label_Mitgliedsnummer;
	private JLabel label_Tarif;
	private JLabel label_Konfektionsgroesse;
	private JLabel label_Erkrankungen;
	private JLabel label_Medikamente;
	private JLabel label_Beginn;
	private JLabel label_Ende;
	private JLabel label_angelegt;
	private JLabel label_Zusatzfeld_1;
	private JLabel label_NaechstesAbrechnungsdatum;
	private JLabel label_Krankenkasse;
	private JLabel label_Versicherungsnummer;
	private JLabel label_Bemerkung;
	private JLabel label_Sonstiges;
	private JLabel label_Zusatzfeld_2;
	private JLabel label_EMail;
	private JLabel label_Zusatzfeld_3;
	private JLabel label_Zusatzfeld_4;
	private JLabel label_angelegtDatum;
	private JLabel label_Zusatzfeld_5;
	private JLabel label_geaendert;
	private JLabel label_angelegtZeit;
	private JLabel label_Name1;
	private JLabel label_Name2;
	private JLabel label_Name3;
	private JPanel panel_Sonstiges;
	private JPanel panel_Zusatzfelder;
	private JPanel panel_Spalte3;
	private JPanel panel_Erziehungsberechtigte;
	private JPanel panel_Abrechnung;
	private JPanel panel_Ausweise;
	private JPanel panel_SonstigesTexte;
	private JPanel panel_Erkrankungen;
	private JPanel panel_Medikamente;
	private JPanel panel_SonstigesText;
	private JPanel panel_Allgemein;
	private JPanel panel_Spalte2;
	private JPanel panel_PersoenlicheDaten;
	private JPanel panel_Spalte1;
	private JPanel panel_Mitgliedschaft;
	private JPanel panel_mainPanel;
	private JPanel panel_Versicherung;
	private JPanel panel_Kontaktdaten;
	private JScrollPane scrollPane_Bemerkung;
	private JScrollPane scrollPane_Erkrankungen;
	private JScrollPane scrollPane_Medikamente;
	private JScrollPane scrollPane_Sonstiges;
	private JScrollPane scrollPane_Ausweise;
	/**
	 * Starts with an initial 4x4 model of empty cells from initComponents; the constructor hands
	 * it to TmTabelle.setTabMod for table 2513. The print, export and PDF methods read it
	 * directly, as currently displayed.
	 */
	JTable table_Ausweise;
	private JTextArea textArea_Bemerkung;
	private JTextArea textArea_Erkrankungen;
	private JTextArea textArea_Medikamente;
	private JTextArea textArea_Sonstiges;
	private JTextField textField_Name1;
	private JTextField textField_AdresseErz;
	private JTextField textField_TelefonErz;
	private JTextField textField_EMailErz;
	private JTextField textField_Krankenkasse;
	private JTextField textField_Versicherungsnummer;
	private JTextField textField_Konfektionsgroesse;
	private JTextField textField_Beginn;
	private JTextField textField_Ende;
	private JTextField textField_letztesAbrechnungsdatum;
	/**
	 * Made non-editable in initComponents and left out of aktiviereCheckbox, so its text changes
	 * only through the constructor and setNaechsteAbrechnung; writeInZeile still copies it into
	 * column 25.
	 */
	private JTextField textField_NaechstesAbrechnungsdatum;
	private JTextField textField_id;
	/**
	 * Holds column 19. It is enabled only while the membership checkbox is ticked, and it is
	 * auto-filled from the membership-number counter when the box is ticked while the field is
	 * empty.
	 */
	private JTextField textField_Mitgliedsnummer;
	private JTextField textField_Zusatzfeld_1;
	private JTextField textField_Zusatzfeld_2;
	private JTextField textField_Zusatzfeld_3;
	private JTextField textField_Zusatzfeld_4;
	private JTextField textField_Zusatzfeld_5;
	private JTextField textField_Name2;
	private JTextField textField_Name3;
	private JTextField textField_Geburtsdatum;
	private JTextField textField_Geburtsort;
	private JTextField textField_Name1Erz;
	private JTextField textField_Name2Erz;
	private JTextField textField_Name3Erz;

	/**
	 * Creates a new panel with the supplied context and optionally predefined data.
	 *
	 * @param controller the application controller
	 * @param panel      the carrier panel managing this editor
	 * @param data       the backing data row, may be {@code null}
	 * @param id         identifier of the record
	 */
	public MembershipEditPanel(Controller controller, ParticipantRecordPanel panel, DataboxZeile data, int id) {
		// initComponents has to run first. Every later statement uses the components it creates,
		// and the TitledBorder casts below only succeed because it installed titled borders on
		// those panels.
		initComponents();
		this.controller = controller;
		parentPanel = panel;
		dataRow = data;
		this.id = id;

		// Layout
		titelausweise = controller.s("ausweise");
		((TitledBorder) panel_Allgemein.getBorder()).setTitle(controller.s("allgemein"));
		// The German label texts set in initComponents are overwritten here by the localised
		// string plus a colon. label_id is the exception and keeps its fixed "ID:".
		label_angelegt.setText(controller.s("createdt") + ":");
		label_geaendert.setText(controller.s("geaendert") + ":");
		label_Kategorie.setText(controller.s("kategorie") + ":");
		kategorieAuswaehlenButton.setText(controller.s("auswaehlen..."));

		((TitledBorder) panel_PersoenlicheDaten.getBorder()).setTitle(controller.s("persoenliche_daten"));
		label_Anrede.setText(controller.s("anrede") + ":");
		label_Name1.setText(controller.s("name1") + ":");
		label_Name2.setText(controller.s("name2") + ":");
		label_Name3.setText(controller.s("name3") + ":");
		label_Geburtsdatum.setText(controller.s("geburtsdatum") + ":");
		label_Geburtsort.setText(controller.s("geburtsort") + ":");
		label_Geschlecht.setText(controller.s("geschlecht") + ":");

		((TitledBorder) panel_Mitgliedschaft.getBorder()).setTitle(controller.s("mitgliedsschaft"));
		checkbox_Mitgliedschaft.setText(controller.s("mitgliedschaft_ist_aktiv"));
		label_Mitgliedsnummer.setText(controller.s("mitgliedsnummer") + ":");
		label_Beginn.setText(controller.s("beginn") + ":");
		label_Ende.setText(controller.s("bis") + ":");

		((TitledBorder) panel_Abrechnung.getBorder()).setTitle(controller.s("abrechnung"));
		label_Tarif.setText(controller.s("tarif") + ":");
		tarifAuswaehlenButton.setText(controller.s("auswaehlen..."));
		label_letztesAbrechnungsdatum
				.setText(controller.s("letztes_abrechnungsdatum") + ":");
		label_NaechstesAbrechnungsdatum
				.setText(controller.s("naechstes_abrechnungsdatum") + ":");

		((TitledBorder) panel_Ausweise.getBorder()).setTitle(controller.s("ausweise"));
		((TitledBorder) panel_Zusatzfelder.getBorder()).setTitle(controller.s("zusatzfelder"));
		label_Zusatzfeld_1.setText(controller.s("zusatzfeld_1") + ":");
		label_Zusatzfeld_2.setText(controller.s("zusatzfeld_2") + ":");
		label_Zusatzfeld_3.setText(controller.s("zusatzfeld_3") + ":");
		label_Zusatzfeld_4.setText(controller.s("zusatzfeld_4") + ":");
		label_Zusatzfeld_5.setText(controller.s("zusatzfeld_5") + ":");

		// The print, export, PDF and settings buttons get localised tooltips here. The add, edit
		// and delete buttons start with empty tooltips, and their tooltip strings are passed to
		// TmTabelle.setBE_und_DoppelClick further down.
		druckenButton.setToolTipText(controller.s("tabelle_ausdrucken"));
		exportButton.setToolTipText(controller.s("tabelle_in_csv-format_exportieren"));
		pdfButton.setToolTipText(controller.s("tabelle_als_pdf-datei_abspeichern"));
		einstellungenAusweisButton.setToolTipText(controller.s("tabelleneinstellungen"));

		((TitledBorder) panel_Erziehungsberechtigte.getBorder()).setTitle(controller.s("erziehungsermaechtigte"));
		label_AnredeErz.setText(controller.s("anrede") + ":");
		label_Name1Erz.setText(controller.s("name1") + ":");
		label_Name2Erz.setText(controller.s("name2") + ":");
		label_Name3Erz.setText(controller.s("name3") + ":");
		label_Adresse.setText(controller.s("adresse") + ":");
		label_Telefon.setText(controller.s("telefon") + ":");
		label_EMail.setText(controller.s("e-mail") + ":");

		((TitledBorder) panel_Versicherung.getBorder()).setTitle(controller.s("versicherung"));
		label_Krankenkasse.setText(controller.s("krankenkasse") + ":");
		label_Versicherungsnummer.setText(controller.s("versicherungsnummer") + ":");
		label_Bemerkung.setText(controller.s("bemerkung") + ":");

		((TitledBorder) panel_Sonstiges.getBorder()).setTitle(controller.s("sonstiges"));
		label_Konfektionsgroesse.setText(controller.s("konfektionsgroesse") + ":");
		label_Erkrankungen.setText(controller.s("vorerkrankungen") + ":");
		label_Medikamente.setText(controller.s("medikamente") + ":");
		label_Sonstiges.setText(controller.s("sonstiges") + ":");

		// Hilfsvariablen
		createdTs = TmTimestamp.getCurTimeStamp();
		// Both stamps start as the current time, so a new record shows identical creation and
		// change times. For an existing row they are replaced from columns 0 and 2 when those are
		// non-empty.
		updatedTs = createdTs;

		// Felder leeren und Comboboxen füllen
		this.textField_id.setText(""); // ID
		// fillComboAusDatabox replaces the initial "Item 1"… entries: Kategorie from table 2512,
		// Anrede from table 10015. The guardian's Anrede below is filled from the same table
		// 10015.
		Databox_Combobox.fillComboAusDatabox(controller, combo_Kategorie, 2512, 0, 2); // Kategorie
		Databox_Combobox.fillComboAusDatabox(controller, combo_Anrede, 10015, 0, 2); // Anrede

		this.textField_Name1.setText(""); // Name1
		this.textField_Name2.setText(""); // Name2
		this.textField_Name3.setText(""); // Name3
		// The gender model is rebuilt with an empty first item. removeAllItems clears the
		// selection and the first addItem selects "", so index 0 means no value. The constructor
		// and writeInZeile translate indices 0, 1 and 2 to and from the stored strings "0", "1"
		// and "2".
		this.combo_Geschlecht.removeAllItems(); // Geschlecht
		this.combo_Geschlecht.addItem("");
		this.combo_Geschlecht.addItem(controller.s("maennlich"));
		this.combo_Geschlecht.addItem(controller.s("weiblich"));
		this.textField_Geburtsdatum.setText(""); // Geburtsdatum
		this.textField_Geburtsort.setText(""); // Geburtsort
		this.textField_Zusatzfeld_1.setText(""); // Zusatzfeld_1
		this.textField_Zusatzfeld_2.setText(""); // Zusatzfeld_2
		this.textField_Zusatzfeld_3.setText(""); // Zusatzfeld_3
		this.textField_Zusatzfeld_4.setText(""); // Zusatzfeld_4
		this.textField_Zusatzfeld_5.setText(""); // Zusatzfeld_5
		// An unticked box plus aktiviereCheckbox disables every membership field for a new record.
		// For an existing row both steps are repeated from column 18.
		this.checkbox_Mitgliedschaft.setSelected(false); // MITGLIEDSCHAFT
		aktiviereCheckbox();
		this.textField_Mitgliedsnummer.setText(""); // Mitgliedsnummer
		this.textField_Beginn.setText(""); // Beginn
		this.textField_Ende.setText(""); // Ende

		// The tariff combo comes from table 2529, the same table feldeGeaendert walks to find the
		// key for tarifid.
		Databox_Combobox.fillComboAusDatabox(controller, this.combo_Tarif, 2529, 0, 5); // Tarif

		this.textField_letztesAbrechnungsdatum.setText(""); // Letztes Abrechnungsdatum
		this.textField_NaechstesAbrechnungsdatum.setText(""); // Nächstes Abrechnungsdatum
		Databox_Combobox.fillComboAusDatabox(controller, this.combo_AnredeErz, 10015, 0, 2); // Anrede

		this.textField_Name1Erz.setText(""); // Name1
		this.textField_Name2Erz.setText(""); // Name2
		this.textField_Name3Erz.setText(""); // Name3
		this.textField_AdresseErz.setText(""); // Adresse
		this.textField_TelefonErz.setText(""); // Telefon
		this.textField_EMailErz.setText(""); // E-Mail
		this.textField_Krankenkasse.setText(""); // Krankenkasse
		this.textField_Versicherungsnummer.setText(""); // Versicherungsnummer
		this.textArea_Bemerkung.setText(""); // Bemerkung
		TmTextArea.turnOffTabs(this.textArea_Bemerkung);
		this.textField_Konfektionsgroesse.setText(""); // Konfektionsgroesse
		this.textArea_Erkrankungen.setText(""); // Vorerkrankungen
		TmTextArea.turnOffTabs(this.textArea_Erkrankungen);
		this.textArea_Medikamente.setText(""); // Medikamente
		TmTextArea.turnOffTabs(this.textArea_Medikamente);
		this.textArea_Sonstiges.setText(""); // Sonstiges
		TmTextArea.turnOffTabs(textArea_Sonstiges);

		// The ID is never typed by the user. Its text comes from generation or from column 4, yet
		// isEingabeKorrekt still checks it for emptiness and duplicates.
		textField_id.setEnabled(false);

		// Listener
		TmListeners.initListener(parentPanel, combo_Kategorie, 0);
		// Every editable field, including the disabled ID field, is registered with the carrier
		// panel under code 0 through TmListeners.initListener.
		TmListeners.initListener(parentPanel, combo_Anrede, 0);
		TmListeners.initListener(parentPanel, textField_Name1, 0);
		TmListeners.initListener(parentPanel, textField_id, 0);
		TmListeners.initListener(parentPanel, textField_Name2, 0);
		TmListeners.initListener(parentPanel, textField_Name3, 0);
		TmListeners.initListener(parentPanel, combo_Geschlecht, 0);
		TmListeners.initListener(parentPanel, textField_Geburtsdatum, 0);
		TmListeners.initListener(parentPanel, textField_Geburtsort, 0);
		TmListeners.initListener(parentPanel, textField_Zusatzfeld_1, 0);
		TmListeners.initListener(parentPanel, textField_Zusatzfeld_2, 0);
		TmListeners.initListener(parentPanel, textField_Zusatzfeld_3, 0);
		TmListeners.initListener(parentPanel, textField_Zusatzfeld_4, 0);
		TmListeners.initListener(parentPanel, textField_Zusatzfeld_5, 0);
		TmListeners.initListener(parentPanel, checkbox_Mitgliedschaft, 0);
		TmListeners.initListener(parentPanel, textField_Mitgliedsnummer, 0);
		TmListeners.initListener(parentPanel, textField_Beginn, 0);
		TmListeners.initListener(parentPanel, textField_Ende, 0);
		TmListeners.initListener(parentPanel, combo_Tarif, 0);
		TmListeners.initListener(parentPanel, textField_letztesAbrechnungsdatum, 0);
		TmListeners.initListener(parentPanel, textField_NaechstesAbrechnungsdatum, 0);
		TmListeners.initListener(parentPanel, combo_AnredeErz, 0);
		TmListeners.initListener(parentPanel, textField_Name1Erz, 0);
		TmListeners.initListener(parentPanel, textField_Name2Erz, 0);
		TmListeners.initListener(parentPanel, textField_Name3Erz, 0);
		TmListeners.initListener(parentPanel, textField_AdresseErz, 0);
		TmListeners.initListener(parentPanel, textField_TelefonErz, 0);
		TmListeners.initListener(parentPanel, textField_EMailErz, 0);
		TmListeners.initListener(parentPanel, textField_Krankenkasse, 0);
		TmListeners.initListener(parentPanel, textField_Versicherungsnummer, 0);
		TmListeners.initListener(parentPanel, textArea_Bemerkung, 0);
		TmListeners.initListener(parentPanel, textField_Konfektionsgroesse, 0);
		TmListeners.initListener(parentPanel, textArea_Erkrankungen, 0);
		TmListeners.initListener(parentPanel, textArea_Medikamente, 0);
		TmListeners.initListener(parentPanel, textArea_Sonstiges, 0);

		// LISTENER FÜR ÄNDERUNGEN EINFÜGEN (21 = Mitgliedschaft, 22 = Tarif)
		TmListeners.initListener(this, checkbox_Mitgliedschaft, 21);
		// The checkbox (code 21, line above) and the tariff combo (code 22) report to this panel,
		// so feldeGeaendert here reacts to them. They are also registered with the carrier under
		// code 0.
		TmListeners.initListener(this, combo_Tarif, 22);
		// Beginn, Ende and the last billing date are registered a second time with the carrier
		// under code 122. feldeGeaendert sends the same code after a tariff change, so date edits
		// and tariff changes reach the carrier the same way.
		TmListeners.initListener(parentPanel, textField_Beginn, 122); // wegen Prüfungen
		TmListeners.initListener(parentPanel, textField_Ende, 122); // wegen Prüfungen
		TmListeners.initListener(parentPanel, textField_letztesAbrechnungsdatum, 122); // wegen Prüfungen

		// LISTENER FÜR AUSWEISTABELLE EINFÜGEN
		JTable tableA = this.table_Ausweise;
		// Local aliases for the ID-document table, its four buttons, their localised tooltip
		// strings and the count label, handed to the row listeners and to TmTabelle below.
		JButton fhDisplay = this.hinzufuegenAusweisButton;
		String toolText1 = controller.s("hinzufuegen");
		JButton fDisplay = this.deleteAusweisButton;
		String toolText2 = controller.s("loeschen");
		JButton fDisplay2 = this.editAusweisButton;
		String toolText3 = controller.s("aendern");
		JButton fDisplay3 = this.einstellungenAusweisButton;
		String toolText4 = controller.s("einstellungen");
		JLabel labeldisplay = this.labelAnzahlAusweise;
		this.ausweisFilter = new PanelEinstellungListe_Filter_BenDef(this.controller);
		// The filter gets a condition with key 10 and the record id as text. this.id is still the
		// constructor argument at this point; the override from data.getId() happens further down,
		// after the table is set up.
		this.ausweisFilter.addBedingung(10, this.id + "");
		// setTabMod builds the model for table 2513 on table_Ausweise with that filter. The
		// returned model is kept in ausweisTableModel so that both settings popups below work on
		// the same model.
		this.ausweisTableModel = TmTabelle.setTabMod(this.controller, 2513, 0, tableA, this.ausweisFilter);

		// Shows the filtered row count in square brackets, formatted by TmZahl; three matching
		// rows read "[3]". It is set once here, and the add, delete and edit listeners receive the
		// same label.
		if (labeldisplay != null) {
			labeldisplay.setText("[" + TmZahl.getZahlToString(this.controller, tableA.getRowCount()) + "]");
		}

		// Each row listener gets the panel, the table and the count label, so all three work on
		// the same table instance and label.
		fhDisplay.addActionListener(new AddRowListener(this, tableA, labeldisplay));
		fDisplay.addActionListener(new DeleteRowsListener(this, tableA, labeldisplay));
		fDisplay2.addActionListener(new EditRowListener(this, tableA, labeldisplay));
		// initEinstPopup is called twice for table 2513. The first call binds it to the settings
		// button; the second passes no button, and its result goes to setBE_und_DoppelClick
		// together with the four buttons and their tooltip texts.
		TmTabelle.initEinstPopup(this.controller, fDisplay3, 2513, 0, this.ausweisTableModel, tableA);
		TmTabelle.setBE_und_DoppelClick(tableA,
				TmTabelle.initEinstPopup(this.controller, null, 2513, 0, this.ausweisTableModel, tableA),
				fhDisplay, toolText1, fDisplay,
				toolText2, fDisplay2, toolText3,
				fDisplay3, toolText4);

		// *************	Felder füllen *****************
		// Gibt es schon eine Zeile?  --> neue Zeile und Nummer berechnen ....
		if (data == null) {
			// With no row supplied, a new ID is generated. It is the prefix from praefixSettingKey
			// (empty when that setting is null) followed by the stored counter plus one, raised
			// further while isIdTaken finds the candidate on another row. Example: prefix "M",
			// counter 41 and an existing "M42" give "M43", and 43 is stored.
			String buffer;
			if ((buffer = this.controller.getEinstellung(praefixSettingKey)) == null)
				buffer = "";
			membershipNoCount = this.controller.getEinstellungInt(nummerSettingKey) + 1;
			// wenn die Zahl schon vorhanden ist, nochmal +1
			while (isIdTaken(buffer + membershipNoCount))
				membershipNoCount++;
			// The advanced counter is written back during construction, before the user saves or
			// cancels, and the next generated ID starts from it.
			this.controller.setEinstellung(nummerSettingKey, "" + membershipNoCount);
			this.textField_id.setText(buffer + membershipNoCount);
		} else {

			// An existing row supplies its own id, replacing the constructor argument. From here
			// on, isIdTaken and isMitgliedsnummerTaken skip this row, so it is not reported as a
			// duplicate of itself.
			this.id = data.getId();
			// createstamp und updatestamp, wenn vorhanden
			if (!data.get(0).isEmpty())
				createdTs = data.get(0);
			// An empty column 0 or 2 keeps the current time assigned above, so a row without
			// stamps displays the moment the editor opened.
			if (!data.get(2).isEmpty())
				updatedTs = data.get(2);
		}

		// Each stamp is split into a GUI date via TmDatum and a long-format time via TmZeit for
		// the labels beside createdt and geaendert.
		label_angelegtDatum.setText(TmDatum.getGuiDatumAusTS(controller, createdTs));
		label_angelegtZeit.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), createdTs));
		label_geaendertDatum.setText(TmDatum.getGuiDatumAusTS(controller, updatedTs));
		label_geaendertZeit.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), updatedTs));

		// Fields are filled by fixed column index, the same indices writeInZeile writes. Columns
		// 1, 3 and 26 to 28 are neither read here nor written there.
		if (data != null) {
			this.textField_id.setText(data.get(4));
			TmUtils.setComboItem(data.get(5), this.combo_Kategorie);
			TmUtils.setComboItem(data.get(6), this.combo_Anrede);

			this.textField_Name1.setText(data.get(7));
			this.textField_Name2.setText(data.get(8));
			this.textField_Name3.setText(data.get(9));
			// Column 10 maps "0" or empty to the blank item, and "1" and "2" to the next two
			// items. Any other value leaves the blank item that was selected when the combo was
			// rebuilt.
			if (data.get(10).isEmpty() || (data.get(10).equals("0")))
				this.combo_Geschlecht.setSelectedIndex(0);
			else if (data.get(10).equals("1"))
				this.combo_Geschlecht.setSelectedIndex(1);
			else if (data.get(10).equals("2"))
				this.combo_Geschlecht.setSelectedIndex(2);

			// Dates are stored in database form and converted for display with TmDatum.dbToGui;
			// writeInZeile converts them back with guiToDb_onheNull.
			this.textField_Geburtsdatum.setText(TmDatum.dbToGui(controller, data.get(11)));
			this.textField_Geburtsort.setText(data.get(12));
			this.textField_Zusatzfeld_1.setText(data.get(13));
			this.textField_Zusatzfeld_2.setText(data.get(14));
			this.textField_Zusatzfeld_3.setText(data.get(15));
			this.textField_Zusatzfeld_4.setText(data.get(16));
			this.textField_Zusatzfeld_5.setText(data.get(17));
			// Column 18 sets the checkbox, then aktiviereCheckbox enables or disables the
			// membership fields to match.
			TmUtils.setCheckboxItem(data.get(18), this.checkbox_Mitgliedschaft);
			aktiviereCheckbox();
			this.textField_Mitgliedsnummer.setText(data.get(19));
			this.textField_Beginn.setText(TmDatum.dbToGui(controller, data.get(20)));
			this.textField_Ende.setText(TmDatum.dbToGui(controller, data.get(21)));
			// Column 22 holds the tariff key kept in tarifid, and column 23 the value shown in the
			// tariff combo. tarifid is assigned before the combo item is set.
			this.tarifid = data.get(22);
			TmUtils.setComboItem(data.get(23), this.combo_Tarif);
			this.textField_letztesAbrechnungsdatum.setText(TmDatum.dbToGui(controller, data.get(24)));
			this.textField_NaechstesAbrechnungsdatum.setText(TmDatum.dbToGui(controller, data.get(25)));
			// Columns 29 to 35 hold the guardian block, 36 and 37 the insurance fields, 38 the
			// remark, and 39 to 42 the size and the three free texts.
			TmUtils.setComboItem(data.get(29), this.combo_AnredeErz);
			this.textField_Name1Erz.setText(data.get(30));
			this.textField_Name2Erz.setText(data.get(31));
			this.textField_Name3Erz.setText(data.get(32));
			this.textField_AdresseErz.setText(data.get(33));
			this.textField_TelefonErz.setText(data.get(34));
			this.textField_EMailErz.setText(data.get(35));
			this.textField_Krankenkasse.setText(data.get(36));
			this.textField_Versicherungsnummer.setText(data.get(37));
			this.textArea_Bemerkung.setText(data.get(38));
			this.textField_Konfektionsgroesse.setText(data.get(39));
			this.textArea_Erkrankungen.setText(data.get(40));
			this.textArea_Medikamente.setText(data.get(41));
			this.textArea_Sonstiges.setText(data.get(42));
		}

		// Kontaktdaten als Panel integrieren
		TmPanelKontaktdaten p = new TmPanelKontaktdaten(this.controller, id,
				2506, 0,
				2507, 0,
				2508, 0);
		// The bare id in the call above is the constructor parameter, not the field, so the
		// contact panel is keyed by the caller's value even when data.getId() replaced this.id.
		// integrateIn places it into the empty panel_Kontaktdaten of column one.
		p.integrateIn(panel_Kontaktdaten);

		// Set last, so isFormInitialisiert reports false for the whole of construction, while
		// fields are filled and registered listeners may already react.
		istAufgebaut = true;
	}

	/**
	 * Copies the form data into the supplied {@link DataboxZeile}.
	 *
	 * @param zeile the row that should receive the data
	 */
	public final void writeInZeile(DataboxZeile zeile) {
		// The target row becomes the panel's dataRow. Only the columns the constructor reads are
		// written; columns 1, 3 and 26 to 28 keep their previous values.
		dataRow = zeile;
		// Column 0 always receives createdTs: the loaded creation stamp, or the moment the editor
		// opened for a new record.
		zeile.set(0, createdTs);

		// An empty column 2 gets the creation stamp, and a filled one gets the current time.
		// Example: a new row opened at T1 and first saved at T2 stores T1 in both columns,
		// provided its column 2 is empty; a later save stores the time of that save in column 2.
		if (zeile.get(2).isEmpty())
			zeile.set(2, createdTs);
		else
			zeile.set(2, TmTimestamp.getCurTimeStamp());

		zeile.set(4, this.textField_id.getText());
		// The ID field is disabled again after every save, matching its state from the
		// constructor.
		this.textField_id.setEnabled(false);
		zeile.set(5, TmUtils.getComboValue(this.combo_Kategorie));
		zeile.set(6, TmUtils.getComboValue(this.combo_Anrede));
		zeile.set(7, this.textField_Name1.getText());
		zeile.set(8, this.textField_Name2.getText());
		zeile.set(9, this.textField_Name3.getText());
		// Selected indices 0, 1 and 2 become "0", "1" and "2". Any other index leaves column 10
		// untouched.
		if (this.combo_Geschlecht.getSelectedIndex() == 0)
			zeile.set(10, "0");
		else if (this.combo_Geschlecht.getSelectedIndex() == 1)
			zeile.set(10, "1");
		else if (this.combo_Geschlecht.getSelectedIndex() == 2)
			zeile.set(10, "2");

		// guiToDb_onheNull converts the displayed date into database form, and the begin, end and
		// billing dates below use the same call.
		zeile.set(11, TmDatum.guiToDb_onheNull(controller, this.textField_Geburtsdatum.getText()));
		zeile.set(12, this.textField_Geburtsort.getText());
		zeile.set(13, this.textField_Zusatzfeld_1.getText());
		zeile.set(14, this.textField_Zusatzfeld_2.getText());
		zeile.set(15, this.textField_Zusatzfeld_3.getText());
		zeile.set(16, this.textField_Zusatzfeld_4.getText());
		zeile.set(17, this.textField_Zusatzfeld_5.getText());
		// beim Ankreuzen das Datum prüfen
		if (this.checkbox_Mitgliedschaft.isSelected()) {
			// Before column 18 is written, an active membership whose Ende parses to a date not
			// after TmDatum.getCurDatum() is unticked and its fields disabled, so the row stores
			// it as inactive and the form shows it unticked. Example: Ende set to yesterday saves
			// as inactive. When guiToDate returns null, the checkbox stays as it is.
			Date tmpd = TmDatum.guiToDate(controller, this.textField_Ende.getText());
			Date curD = TmDatum.getCurDatum();
			if (tmpd != null) {
				// Prüfen, ob das Ende nicht nach heute liegt ...
				if (!tmpd.after(curD)) {
					this.checkbox_Mitgliedschaft.setSelected(false);
					aktiviereCheckbox();
				}
			}
		}

		zeile.set(18, TmUtils.getCheckboxValue(this.checkbox_Mitgliedschaft));
		zeile.set(19, this.textField_Mitgliedsnummer.getText());
		zeile.set(20, TmDatum.guiToDb_onheNull(controller, this.textField_Beginn.getText()));
		zeile.set(21, TmDatum.guiToDb_onheNull(controller, this.textField_Ende.getText()));
		// Column 22 comes from tarifid, not from the combo. tarifid changes only when the loaded
		// row sets it or feldeGeaendert case 22 runs.
		zeile.set(22, this.tarifid);
		zeile.set(23, TmUtils.getComboValue(this.combo_Tarif));
		zeile.set(24, TmDatum.guiToDb_onheNull(controller, this.textField_letztesAbrechnungsdatum.getText()));
		zeile.set(25, TmDatum.guiToDb_onheNull(controller, this.textField_NaechstesAbrechnungsdatum.getText()));
		zeile.set(29, TmUtils.getComboValue(this.combo_AnredeErz));

		zeile.set(30, this.textField_Name1Erz.getText());
		zeile.set(31, this.textField_Name2Erz.getText());
		zeile.set(32, this.textField_Name3Erz.getText());
		zeile.set(33, this.textField_AdresseErz.getText());
		zeile.set(34, this.textField_TelefonErz.getText());
		zeile.set(35, this.textField_EMailErz.getText());
		zeile.set(36, this.textField_Krankenkasse.getText());
		zeile.set(37, this.textField_Versicherungsnummer.getText());
		zeile.set(38, this.textArea_Bemerkung.getText());
		zeile.set(39, this.textField_Konfektionsgroesse.getText());
		zeile.set(40, this.textArea_Erkrankungen.getText());
		zeile.set(41, this.textArea_Medikamente.getText());
		zeile.set(42, this.textArea_Sonstiges.getText());
	}

	/**
	 * Validates user input and prompts the user when issues are detected.
	 *
	 * @return {@code true} when the form contains valid data
	 */
	public final boolean isEingabeKorrekt() {
		// Every check adds to one FehlerMeldungController, so all problems appear in a single
		// message. The method shows that message and returns false when any error was added, true
		// otherwise.
		FehlerMeldungController mel = new FehlerMeldungController(controller);
		// An empty ID is reported as an empty field; only a non-empty ID is tested for a duplicate
		// among the other rows of table 2500.
		if (this.textField_id.getText().isEmpty())
			mel.addFehlerLeeresFeld("ID");
		// ID darf noch nicht existieren
		else if (isIdTaken(this.textField_id.getText()))
			mel.addFehlerNummerVorhanden();
		// Name1 is the only personal field that must be non-empty.
		if (this.textField_Name1.getText().isEmpty())
			mel.addFehlerLeeresFeld(controller.s("name1"));
		// Geburtsdatum may stay empty, but non-empty text must parse with TmDatum.guiToDate.
		if (!this.textField_Geburtsdatum.getText().isEmpty())
			if (TmDatum.guiToDate(controller, this.textField_Geburtsdatum.getText()) == null)
				mel.addFehlerInkorrektesFeld(controller.s("geburtsdatum"));

		// Fehlerbehandlung für die Mitgliedschaft
		if (this.checkbox_Mitgliedschaft.isSelected()) {
			// The membership checks run only while the checkbox is ticked, so values left in
			// disabled membership fields are not validated.
			if (this.textField_Mitgliedsnummer.getText().isEmpty()) {
				mel.addFehlerLeeresFeld(controller.s("nummer"));
				//  die Nummer darf nur einmal vorkommen
			} else if (isMitgliedsnummerTaken(this.textField_Mitgliedsnummer.getText())) {
				mel.addFehlerInkorrektesFeld(controller.s("nummer"));
			}

			Date tmpd = null;
			Date tmpd_bis = null;
			// Beginn has no emptiness guard, unlike Ende and the billing dates, so its text has to
			// parse to a date for the form to pass.
			tmpd = TmDatum.guiToDate(controller, this.textField_Beginn.getText());
			if (tmpd == null)
				mel.addFehlerInkorrektesFeld(controller.s("beginn"));
			// Ende may stay empty, meaning an open-ended membership; non-empty text must parse.
			if (!this.textField_Ende.getText().isEmpty()) {
				tmpd_bis = TmDatum.guiToDate(controller, this.textField_Ende.getText());
				if (tmpd_bis == null)
					mel.addFehlerInkorrektesFeld(controller.s("ende"));
			}
			// When both dates parse, Beginn must lie strictly before Ende, so equal dates are
			// rejected. Example: Beginn and Ende on the same day add an error for ende.
			if (tmpd != null && tmpd_bis != null) {
				if (!tmpd.before(tmpd_bis))
					mel.addFehler(controller.s("ende"));
			}
			// The tariff key is required, not the combo selection. It is empty after the blank
			// combo entry is chosen or when case 22 found no row for the selected index.
			if (this.tarifid.isEmpty())
				mel.addFehlerLeeresFeld(controller.s("mitgliedstarif"));

			// Both billing dates are optional; non-empty text must parse. tmpd is reused here
			// because the begin/end comparison is already done.
			if (!this.textField_letztesAbrechnungsdatum.getText().isEmpty()) {
				tmpd = TmDatum.guiToDate(controller, this.textField_letztesAbrechnungsdatum.getText());
				if (tmpd == null)
					mel.addFehlerInkorrektesFeld("last");
			}

			if (!this.textField_NaechstesAbrechnungsdatum.getText().isEmpty()) {
				tmpd = TmDatum.guiToDate(controller, this.textField_NaechstesAbrechnungsdatum.getText());
				if (tmpd == null)
					mel.addFehlerInkorrektesFeld("next");
			}
		}

		if (mel.istFehlerhaft()) {
			mel.showFehlermeldung();
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Checks whether the supplied ID is already used by another record.
	 *
	 * @param id the potential ID to inspect
	 * @return {@code true} if the ID is already in use
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private boolean isIdTaken(String id) {
		// Scans every row of table 2500 linearly. The double cast through the raw List turns
		// whatever element type getZeilen declares into DataboxZeile, which is why the warnings
		// are suppressed.
		for (DataboxZeile row : (List<DataboxZeile>) (List) this.controller.getData().getTabelle(2500, 0).getZeilen()) {
			// A clash needs column 4 to equal the candidate exactly (String.equals,
			// case-sensitive) and the row's id to differ from this.id, so the edited record never
			// clashes with itself. The first clash ends the scan.
			if (row.get(4).equals(id))
				if (row.getId() != this.id)
					return true;
		}
		// No rows, or no other row with that ID, means the ID is free.
		return false;
	}

	/**
	 * Determines whether the provided membership number is already assigned to another record.
	 *
	 * @param mitgliedsnummer candidate membership number
	 * @return {@code true} if the number is taken
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private boolean isMitgliedsnummerTaken(String mitgliedsnummer) {
		// Same scan as isIdTaken, but against column 19. An empty table or no matching other row
		// returns false.
		for (DataboxZeile row : (List<DataboxZeile>) (List) this.controller.getData().getTabelle(2500, 0).getZeilen()) {
			if (row.get(19).equals(mitgliedsnummer))
				if (row.getId() != this.id)
					return true;
		}
		return false;
	}

	/**
	 * Builds all Swing components and their layouts.
	 */
	private void initComponents() {

		// Every component is created before any layout is built, because the GroupLayout
		// definitions below reference components from several panels.
		buttonGroup1 = new ButtonGroup();
		buttonGroup2 = new ButtonGroup();
		panel_mainPanel = new JPanel();
		panel_Spalte1 = new JPanel();
		panel_Allgemein = new JPanel();
		label_angelegt = new JLabel();
		label_geaendert = new JLabel();
		label_id = new JLabel();
		label_Kategorie = new JLabel();
		label_angelegtDatum = new JLabel();
		label_angelegtZeit = new JLabel();
		label_geaendertDatum = new JLabel();
		label_geaendertZeit = new JLabel();
		textField_id = new JTextField();
		combo_Kategorie = new JComboBox();
		kategorieAuswaehlenButton = new JButton();
		panel_PersoenlicheDaten = new JPanel();
		label_Anrede = new JLabel();
		label_Name1 = new JLabel();
		label_Name2 = new JLabel();
		label_Name3 = new JLabel();
		label_Geburtsdatum = new JLabel();
		label_Geburtsort = new JLabel();
		combo_Anrede = new JComboBox();
		textField_Name1 = new JTextField();
		textField_Name2 = new JTextField();
		textField_Name3 = new JTextField();
		textField_Geburtsdatum = new JTextField();
		textField_Geburtsort = new JTextField();
		label_Geschlecht = new JLabel();
		combo_Geschlecht = new JComboBox();
		panel_Kontaktdaten = new JPanel();
		panel_Spalte2 = new JPanel();
		panel_Mitgliedschaft = new JPanel();
		checkbox_Mitgliedschaft = new JCheckBox();
		label_Beginn = new JLabel();
		label_Ende = new JLabel();
		textField_Beginn = new JTextField();
		textField_Ende = new JTextField();
		panel_Abrechnung = new JPanel();
		label_Tarif = new JLabel();
		combo_Tarif = new JComboBox();
		tarifAuswaehlenButton = new JButton();
		label_letztesAbrechnungsdatum = new JLabel();
		textField_letztesAbrechnungsdatum = new JTextField();
		label_NaechstesAbrechnungsdatum = new JLabel();
		textField_NaechstesAbrechnungsdatum = new JTextField();
		label_Mitgliedsnummer = new JLabel();
		textField_Mitgliedsnummer = new JTextField();
		panel_Ausweise = new JPanel();
		hinzufuegenAusweisButton = new JButton();
		editAusweisButton = new JButton();
		deleteAusweisButton = new JButton();
		druckenButton = new JButton();
		exportButton = new JButton();
		pdfButton = new JButton();
		einstellungenAusweisButton = new JButton();
		labelAnzahlAusweise = new JLabel();
		scrollPane_Ausweise = new JScrollPane();
		table_Ausweise = new JTable();
		panel_Zusatzfelder = new JPanel();
		label_Zusatzfeld_1 = new JLabel();
		label_Zusatzfeld_2 = new JLabel();
		label_Zusatzfeld_3 = new JLabel();
		label_Zusatzfeld_4 = new JLabel();
		label_Zusatzfeld_5 = new JLabel();
		textField_Zusatzfeld_1 = new JTextField();
		textField_Zusatzfeld_2 = new JTextField();
		textField_Zusatzfeld_3 = new JTextField();
		textField_Zusatzfeld_4 = new JTextField();
		textField_Zusatzfeld_5 = new JTextField();
		panel_Spalte3 = new JPanel();
		panel_Versicherung = new JPanel();
		label_Krankenkasse = new JLabel();
		label_Versicherungsnummer = new JLabel();
		label_Bemerkung = new JLabel();
		textField_Krankenkasse = new JTextField();
		textField_Versicherungsnummer = new JTextField();
		scrollPane_Bemerkung = new JScrollPane();
		textArea_Bemerkung = new JTextArea();
		panel_Sonstiges = new JPanel();
		label_Konfektionsgroesse = new JLabel();
		textField_Konfektionsgroesse = new JTextField();
		panel_SonstigesTexte = new JPanel();
		panel_Erkrankungen = new JPanel();
		label_Erkrankungen = new JLabel();
		scrollPane_Erkrankungen = new JScrollPane();
		textArea_Erkrankungen = new JTextArea();
		panel_Medikamente = new JPanel();
		label_Medikamente = new JLabel();
		scrollPane_Medikamente = new JScrollPane();
		textArea_Medikamente = new JTextArea();
		panel_SonstigesText = new JPanel();
		label_Sonstiges = new JLabel();
		scrollPane_Sonstiges = new JScrollPane();
		textArea_Sonstiges = new JTextArea();
		panel_Erziehungsberechtigte = new JPanel();
		label_AnredeErz = new JLabel();
		label_Name1Erz = new JLabel();
		label_Name2Erz = new JLabel();
		label_Name3Erz = new JLabel();
		label_Adresse = new JLabel();
		label_Telefon = new JLabel();
		combo_AnredeErz = new JComboBox();
		textField_Name1Erz = new JTextField();
		textField_Name2Erz = new JTextField();
		textField_Name3Erz = new JTextField();
		textField_AdresseErz = new JTextField();
		textField_TelefonErz = new JTextField();
		label_EMail = new JLabel();
		textField_EMailErz = new JTextField();

		// The main panel has three equal columns. The first holds general and personal data above
		// the contact host; the second holds membership (with billing and ID documents nested)
		// above the extra fields; the third holds guardian, insurance and miscellaneous.
		panel_mainPanel.setLayout(new GridLayout(1, 3));

		// Block für allgemeine Informationen
		panel_Allgemein.setBorder(BorderFactory.createTitledBorder("Allgemein"));

		label_angelegt.setText("createdt:");

		label_geaendert.setText("updatedt:");

		label_id.setText("ID:");

		label_Kategorie.setText("Kategorie:");

		// Texts such as "jLabel4" and "jTextField2" set in this method are replaced by the
		// constructor with timestamps, localised labels or empty strings.
		label_angelegtDatum.setText("jLabel4");

		label_angelegtZeit.setText("jLabel6");

		label_geaendertDatum.setText("jLabel14");

		label_geaendertZeit.setText("jLabel15");

		textField_id.setText("jTextField2");

		// Up to 20 categories are visible in the open list before it scrolls.
		combo_Kategorie.setMaximumRowCount(20);
		combo_Kategorie.setModel(new DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

		kategorieAuswaehlenButton.setText("auswählen...");
		kategorieAuswaehlenButton.addActionListener(new CategorySelectListener(this));

		GroupLayout panel_AllgemeinLayout = new GroupLayout(panel_Allgemein);
		panel_Allgemein.setLayout(panel_AllgemeinLayout);
		// Labels sit right-aligned in one column and the inputs left-aligned in a second column.
		// The category combo stretches and keeps its select button beside it, while the ID field
		// is fixed at 115 pixels.
		panel_AllgemeinLayout.setHorizontalGroup(
				panel_AllgemeinLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(panel_AllgemeinLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(panel_AllgemeinLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
								.addComponent(label_Kategorie)
								.addComponent(label_id)
								.addComponent(label_geaendert)
								.addComponent(label_angelegt))
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addGroup(panel_AllgemeinLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(panel_AllgemeinLayout.createSequentialGroup()
										.addComponent(combo_Kategorie, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(kategorieAuswaehlenButton))
								.addGroup(panel_AllgemeinLayout.createSequentialGroup()
										.addGroup(panel_AllgemeinLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
												.addGroup(panel_AllgemeinLayout.createSequentialGroup()
														.addComponent(label_angelegtDatum)
														.addGap(18, 18, 18)
														.addComponent(label_angelegtZeit))
												.addGroup(panel_AllgemeinLayout.createSequentialGroup()
														.addComponent(label_geaendertDatum)
														.addGap(18, 18, 18)
														.addComponent(label_geaendertZeit))
												.addComponent(textField_id, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE))
										.addGap(0, 0, Short.MAX_VALUE)))
						.addContainerGap())
		);
		panel_AllgemeinLayout.setVerticalGroup(
				panel_AllgemeinLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(panel_AllgemeinLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(panel_AllgemeinLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(panel_AllgemeinLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
										.addComponent(label_angelegtDatum)
										.addComponent(label_angelegtZeit))
								.addComponent(label_angelegt))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(panel_AllgemeinLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(panel_AllgemeinLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
										.addComponent(label_geaendertDatum)
										.addComponent(label_geaendertZeit))
								.addComponent(label_geaendert))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(panel_AllgemeinLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(label_id)
								.addComponent(textField_id, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(panel_AllgemeinLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(combo_Kategorie, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(kategorieAuswaehlenButton)
								.addComponent(label_Kategorie))
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		panel_PersoenlicheDaten.setBorder(BorderFactory.createTitledBorder("Persönliche Daten"));

		label_Anrede.setText("Anrede:");

		label_Name1.setText("Name1:");

		label_Name2.setText("Name2:");

		label_Name3.setText("Name3:");

		label_Geburtsdatum.setText("Geburtsdatum:");

		label_Geburtsort.setText("Geburtsort:");

		// Both Anrede combos are editable, so a salutation not offered by table 10015 can be typed
		// in.
		combo_Anrede.setEditable(true);
		combo_Anrede.setModel(new DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

		textField_Name1.setText("jTextField1");

		textField_Name2.setText("jTextField3");

		textField_Name3.setText("jTextField4");

		textField_Geburtsdatum.setText("jTextField5");

		textField_Geburtsort.setText("jTextField6");

		label_Geschlecht.setText("Geschlecht:");

		// These two initial items are discarded by the constructor, which rebuilds the model with
		// a blank first entry.
		combo_Geschlecht.setModel(new DefaultComboBoxModel(new String[] { "Männlich", "Weiblich" }));

		GroupLayout panel_PersoenlicheDatenLayout = new GroupLayout(panel_PersoenlicheDaten);
		panel_PersoenlicheDaten.setLayout(panel_PersoenlicheDatenLayout);
		// Geburtsdatum is fixed at 90 pixels and shares its row with the gender label and combo;
		// the combo may grow from a preferred width of 97.
		panel_PersoenlicheDatenLayout.setHorizontalGroup(
				panel_PersoenlicheDatenLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(panel_PersoenlicheDatenLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(panel_PersoenlicheDatenLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
								.addComponent(label_Geburtsort)
								.addComponent(label_Geburtsdatum)
								.addComponent(label_Name3)
								.addComponent(label_Name2)
								.addComponent(label_Name1)
								.addComponent(label_Anrede))
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addGroup(panel_PersoenlicheDatenLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(combo_Anrede, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addComponent(textField_Name1)
								.addComponent(textField_Name2)
								.addComponent(textField_Name3)
								.addGroup(panel_PersoenlicheDatenLayout.createSequentialGroup()
										.addComponent(textField_Geburtsdatum, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
										.addGap(18, 18, 18)
										.addComponent(label_Geschlecht)
										.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
										.addComponent(combo_Geschlecht, 0, 97, Short.MAX_VALUE))
								.addComponent(textField_Geburtsort))
						.addContainerGap())
		);
		panel_PersoenlicheDatenLayout.setVerticalGroup(
				panel_PersoenlicheDatenLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(panel_PersoenlicheDatenLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(panel_PersoenlicheDatenLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(label_Anrede)
								.addComponent(combo_Anrede, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(panel_PersoenlicheDatenLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(label_Name1)
								.addComponent(textField_Name1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(panel_PersoenlicheDatenLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(label_Name2)
								.addComponent(textField_Name2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(panel_PersoenlicheDatenLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(label_Name3)
								.addComponent(textField_Name3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(panel_PersoenlicheDatenLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(label_Geburtsdatum)
								.addComponent(textField_Geburtsdatum, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(label_Geschlecht)
								.addComponent(combo_Geschlecht, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(panel_PersoenlicheDatenLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(label_Geburtsort)
								.addComponent(textField_Geburtsort, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		// Platzhalter für die Kontaktdaten
		GroupLayout panel_KontaktdatenLayout = new GroupLayout(panel_Kontaktdaten);
		// The contact host has no components of its own, only gaps with a preferred height of 404.
		// The constructor fills it by integrating a TmPanelKontaktdaten.
		panel_Kontaktdaten.setLayout(panel_KontaktdatenLayout);
		panel_KontaktdatenLayout.setHorizontalGroup(
				panel_KontaktdatenLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGap(0, 0, Short.MAX_VALUE));
		panel_KontaktdatenLayout.setVerticalGroup(
				panel_KontaktdatenLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGap(0, 404, Short.MAX_VALUE));

		GroupLayout panel_Spalte1Layout = new GroupLayout(panel_Spalte1);
		panel_Spalte1.setLayout(panel_Spalte1Layout);
		// Column one stretches the general and personal panels to the full width inside container
		// gaps, and the contact host spans the width without gaps.
		panel_Spalte1Layout.setHorizontalGroup(
				panel_Spalte1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING, panel_Spalte1Layout.createSequentialGroup()
						.addContainerGap()
						.addGroup(panel_Spalte1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
								.addComponent(panel_PersoenlicheDaten, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addComponent(panel_Allgemein, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
						.addContainerGap())
				.addComponent(panel_Kontaktdaten, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		);
		panel_Spalte1Layout.setVerticalGroup(
				panel_Spalte1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(panel_Spalte1Layout.createSequentialGroup()
						.addContainerGap()
						.addComponent(panel_Allgemein, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(panel_PersoenlicheDaten, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(panel_Kontaktdaten, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addContainerGap())
		);

		// Added first, so it occupies the leftmost cell of the 1x3 grid.
		panel_mainPanel.add(panel_Spalte1);

		// Mitgliedschaft
		panel_Mitgliedschaft.setBorder(BorderFactory.createTitledBorder("Mitgliedschaft"));

		checkbox_Mitgliedschaft.setText("Mitgliedschaft ist aktiv");

		label_Beginn.setText("Beginn:");

		label_Ende.setText("Ende:");

		textField_Beginn.setText("jTextField16");

		textField_Ende.setText("jTextField17");

		// Abrechnung
		panel_Abrechnung.setBorder(BorderFactory.createTitledBorder("Abrechnung"));

		label_Tarif.setText("Tarif:");

		combo_Tarif.setModel(new DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
		// Besides the code-22 registration made later by the constructor, the tariff combo also
		// gets a TariffComboListener holding this panel.
		combo_Tarif.addActionListener(new TariffComboListener(this));

		tarifAuswaehlenButton.setText("auswählen...");
		tarifAuswaehlenButton.addActionListener(new TariffSelectListener(this));

		label_letztesAbrechnungsdatum.setText("Letztes Abrechnungsdatum:");

		textField_letztesAbrechnungsdatum.setText("jTextField18");

		label_NaechstesAbrechnungsdatum.setText("Nächstes Abrechnungsdatum:");

		// The next billing date is display-only; setNaechsteAbrechnung and the loaded row are its
		// sources.
		textField_NaechstesAbrechnungsdatum.setEditable(false);
		textField_NaechstesAbrechnungsdatum.setText("jTextField19");

		GroupLayout panel_AbrechnungLayout = new GroupLayout(panel_Abrechnung);
		panel_Abrechnung.setLayout(panel_AbrechnungLayout);
		panel_AbrechnungLayout.setHorizontalGroup(
				panel_AbrechnungLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(panel_AbrechnungLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(panel_AbrechnungLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(panel_AbrechnungLayout.createSequentialGroup()
										.addComponent(label_Tarif)
										.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
										.addComponent(combo_Tarif, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(tarifAuswaehlenButton))
								.addGroup(panel_AbrechnungLayout.createSequentialGroup()
										.addGroup(panel_AbrechnungLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
												.addComponent(label_NaechstesAbrechnungsdatum)
												.addComponent(label_letztesAbrechnungsdatum))
										.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
										.addGroup(panel_AbrechnungLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
												.addComponent(textField_letztesAbrechnungsdatum)
												.addComponent(textField_NaechstesAbrechnungsdatum))
										.addGap(0, 0, Short.MAX_VALUE)))
						.addContainerGap())
		);
		panel_AbrechnungLayout.setVerticalGroup(
				panel_AbrechnungLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(panel_AbrechnungLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(panel_AbrechnungLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(label_Tarif)
								.addComponent(combo_Tarif, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(tarifAuswaehlenButton))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(panel_AbrechnungLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(label_letztesAbrechnungsdatum)
								.addComponent(textField_letztesAbrechnungsdatum, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(panel_AbrechnungLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(label_NaechstesAbrechnungsdatum)
								.addComponent(textField_NaechstesAbrechnungsdatum, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		label_Mitgliedsnummer.setText("Mitgliedsnummer:");

		textField_Mitgliedsnummer.setText("jTextField20");

		// Ausweise
		panel_Ausweise.setBorder(BorderFactory.createTitledBorder("Ausweise"));

		// Icons load from the classpath root. getResource returns null for a missing file, and
		// ImageIcon's URL constructor then throws a NullPointerException, so every named image has
		// to be on the classpath for the panel to build.
		hinzufuegenAusweisButton.setIcon(new ImageIcon(getClass().getResource("/add 24-24.png")));
		hinzufuegenAusweisButton.setToolTipText("");

		editAusweisButton.setIcon(new ImageIcon(getClass().getResource("/Edit 24-24.png")));
		editAusweisButton.setToolTipText("");
		editAusweisButton.addActionListener(new EditButtonListener(this));

		deleteAusweisButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png")));
		deleteAusweisButton.setToolTipText("");
		deleteAusweisButton.addActionListener(new DeleteButtonListener(this));

		druckenButton.setIcon(new ImageIcon(getClass().getResource("/print 24-24.png")));
		druckenButton.setToolTipText("Drucken");
		druckenButton.setFocusPainted(false);
		// The print button is pinned to 57x33 through minimum, maximum and preferred size, while
		// the other table buttons get their widths from the layout below.
		druckenButton.setMaximumSize(new Dimension(57, 33));
		druckenButton.setMinimumSize(new Dimension(57, 33));
		druckenButton.setPreferredSize(new Dimension(57, 33));
		druckenButton.addActionListener(new PrintListener(this));

		exportButton.setIcon(new ImageIcon(getClass().getResource("/export_24.png")));
		exportButton.setToolTipText("Exportieren");
		exportButton.setFocusPainted(false);
		exportButton.addActionListener(new ExportListener(this));

		pdfButton.setIcon(new ImageIcon(getClass().getResource("/pdf_24.png")));
		pdfButton.setToolTipText("Als pdf-Datei speichern");
		pdfButton.setFocusPainted(false);
		pdfButton.addActionListener(new PdfListener(this));

		einstellungenAusweisButton.setIcon(new ImageIcon(getClass().getResource("/einst24.png")));
		einstellungenAusweisButton.setToolTipText("");
		einstellungenAusweisButton.addActionListener(new SettingsButtonListener(this));

		labelAnzahlAusweise.setText("[0]");

		// An initial model with four empty rows and columns, used until the constructor's
		// TmTabelle.setTabMod call for table 2513.
		table_Ausweise.setModel(new DefaultTableModel(
				new Object[][] { { null, null, null, null },
						{ null, null, null, null },
						{ null, null, null, null },
						{ null, null, null, null } }, new String[] {
						"Title 1", "Title 2", "Title 3", "Title 4" }));
		table_Ausweise.setRowHeight(20);
		scrollPane_Ausweise.setViewportView(table_Ausweise);

		GroupLayout panel_AusweiseLayout = new GroupLayout(panel_Ausweise);
		panel_Ausweise.setLayout(panel_AusweiseLayout);
		// The six action buttons sit left with fixed widths of 31 to 33 pixels. A stretchable gap
		// of at least 86 pushes the count label and the settings button to the right edge.
		panel_AusweiseLayout.setHorizontalGroup(
				panel_AusweiseLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(panel_AusweiseLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(panel_AusweiseLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(scrollPane_Ausweise, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
								.addGroup(panel_AusweiseLayout.createSequentialGroup()
										.addComponent(hinzufuegenAusweisButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(editAusweisButton, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(deleteAusweisButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(druckenButton, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(exportButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(pdfButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 86, Short.MAX_VALUE)
										.addComponent(labelAnzahlAusweise)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(einstellungenAusweisButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)))
						.addContainerGap())
		);
		// All buttons are 33 pixels tall. The count label is offset 5 pixels to line up with the
		// settings button, and the table below prefers 193 pixels and takes any spare height.
		panel_AusweiseLayout.setVerticalGroup(
				panel_AusweiseLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(panel_AusweiseLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(panel_AusweiseLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(panel_AusweiseLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
										.addComponent(einstellungenAusweisButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
										.addGroup(panel_AusweiseLayout.createSequentialGroup()
												.addGap(5, 5, 5)
												.addComponent(labelAnzahlAusweise)))
								.addGroup(panel_AusweiseLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
										.addComponent(editAusweisButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
										.addComponent(deleteAusweisButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
										.addComponent(hinzufuegenAusweisButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
										.addComponent(druckenButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
										.addGroup(GroupLayout.Alignment.TRAILING, panel_AusweiseLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
												.addComponent(pdfButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
												.addComponent(exportButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(scrollPane_Ausweise, GroupLayout.DEFAULT_SIZE, 193, Short.MAX_VALUE)
						.addContainerGap())
		);

		// The billing and ID-document panels are nested inside the membership panel, below the
		// checkbox, the number and the two date fields. Number and Beginn are fixed at 90 pixels.
		GroupLayout panel_MitgliedschaftLayout = new GroupLayout(panel_Mitgliedschaft);
		panel_Mitgliedschaft.setLayout(panel_MitgliedschaftLayout);
		panel_MitgliedschaftLayout.setHorizontalGroup(
				panel_MitgliedschaftLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(panel_MitgliedschaftLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(panel_MitgliedschaftLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(panel_Abrechnung, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addGroup(panel_MitgliedschaftLayout.createSequentialGroup()
										.addGroup(panel_MitgliedschaftLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
												.addComponent(checkbox_Mitgliedschaft)
												.addGroup(panel_MitgliedschaftLayout.createSequentialGroup()
														.addGroup(panel_MitgliedschaftLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
																.addComponent(label_Mitgliedsnummer)
																.addComponent(label_Beginn, GroupLayout.Alignment.TRAILING)
																.addComponent(label_Ende, GroupLayout.Alignment.TRAILING))
														.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
														.addGroup(panel_MitgliedschaftLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
																.addGroup(panel_MitgliedschaftLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
																		.addComponent(textField_Ende, GroupLayout.Alignment.LEADING)
																		.addComponent(textField_Beginn, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
																.addComponent(textField_Mitgliedsnummer, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))))
										.addGap(0, 0, Short.MAX_VALUE))
								.addComponent(panel_Ausweise, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
						.addContainerGap())
		);
		// Vertically the ID-document panel is the only growing part, so extra height in column two
		// goes to the table.
		panel_MitgliedschaftLayout.setVerticalGroup(
				panel_MitgliedschaftLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(panel_MitgliedschaftLayout.createSequentialGroup()
						.addContainerGap()
						.addComponent(checkbox_Mitgliedschaft)
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addGroup(panel_MitgliedschaftLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(label_Mitgliedsnummer)
								.addComponent(textField_Mitgliedsnummer, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(panel_MitgliedschaftLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(textField_Beginn, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(label_Beginn))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(panel_MitgliedschaftLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(textField_Ende, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(label_Ende))
						.addGap(18, 18, 18)
						.addComponent(panel_Abrechnung, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(panel_Ausweise, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		// Zusatzfelder
		panel_Zusatzfelder.setBorder(BorderFactory.createTitledBorder("Zusatzfelder"));

		label_Zusatzfeld_1.setText("Zusatzfeld 1:");

		label_Zusatzfeld_2.setText("Zusatzfeld 2:");

		label_Zusatzfeld_3.setText("Zusatzfeld 3:");

		label_Zusatzfeld_4.setText("Zusatzfeld 4:");

		label_Zusatzfeld_5.setText("Zusatzfeld 5:");

		textField_Zusatzfeld_1.setText("jTextField21");

		textField_Zusatzfeld_2.setText("jTextField22");

		textField_Zusatzfeld_3.setText("jTextField23");

		textField_Zusatzfeld_4.setText("jTextField24");

		textField_Zusatzfeld_5.setText("jTextField25");

		GroupLayout panel_ZusatzfelderLayout = new GroupLayout(panel_Zusatzfelder);
		panel_Zusatzfelder.setLayout(panel_ZusatzfelderLayout);
		// Extra-field labels start 19 pixels from the edge and align right, and the five text
		// fields share the remaining width.
		panel_ZusatzfelderLayout.setHorizontalGroup(
				panel_ZusatzfelderLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(panel_ZusatzfelderLayout.createSequentialGroup()
						.addGap(19, 19, 19)
						.addGroup(panel_ZusatzfelderLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
								.addComponent(label_Zusatzfeld_5)
								.addComponent(label_Zusatzfeld_4)
								.addComponent(label_Zusatzfeld_3)
								.addComponent(label_Zusatzfeld_2)
								.addComponent(label_Zusatzfeld_1))
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addGroup(panel_ZusatzfelderLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(textField_Zusatzfeld_1)
								.addComponent(textField_Zusatzfeld_2)
								.addComponent(textField_Zusatzfeld_3)
								.addComponent(textField_Zusatzfeld_4)
								.addComponent(textField_Zusatzfeld_5))
						.addContainerGap())
		);
		panel_ZusatzfelderLayout.setVerticalGroup(
				panel_ZusatzfelderLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(panel_ZusatzfelderLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(panel_ZusatzfelderLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(label_Zusatzfeld_1)
								.addComponent(textField_Zusatzfeld_1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(panel_ZusatzfelderLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(label_Zusatzfeld_2)
								.addComponent(textField_Zusatzfeld_2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(panel_ZusatzfelderLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(label_Zusatzfeld_3)
								.addComponent(textField_Zusatzfeld_3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(panel_ZusatzfelderLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(label_Zusatzfeld_4)
								.addComponent(textField_Zusatzfeld_4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(panel_ZusatzfelderLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(label_Zusatzfeld_5)
								.addComponent(textField_Zusatzfeld_5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		// Column two places the membership panel above the extra fields; only the membership panel
		// grows vertically.
		GroupLayout panel_Spalte2Layout = new GroupLayout(panel_Spalte2);
		panel_Spalte2.setLayout(panel_Spalte2Layout);
		panel_Spalte2Layout.setHorizontalGroup(
				panel_Spalte2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(panel_Mitgliedschaft, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addComponent(panel_Zusatzfelder, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		);
		panel_Spalte2Layout.setVerticalGroup(
				panel_Spalte2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(panel_Spalte2Layout.createSequentialGroup()
						.addContainerGap()
						.addComponent(panel_Mitgliedschaft, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(panel_Zusatzfelder, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addContainerGap())
		);

		// Added second, so it occupies the middle grid cell.
		panel_mainPanel.add(panel_Spalte2);

		// Versicherung
		panel_Versicherung.setBorder(BorderFactory.createTitledBorder("Versicherung"));

		label_Krankenkasse.setText("Krankenkasse:");

		label_Versicherungsnummer.setText("Versicherungsnummer:");

		label_Bemerkung.setText("Bemerkung:");

		textField_Krankenkasse.setText("jTextField13");

		textField_Versicherungsnummer.setText("jTextField14");

		textArea_Bemerkung.setColumns(20);
		// Bemerkung uses a fixed 16-point Arial Unicode MS font, while the other three text areas
		// take the look-and-feel's TextField font.
		textArea_Bemerkung.setFont(new Font("Arial Unicode MS", 0, 16)); // NOI18N
		textArea_Bemerkung.setLineWrap(true);
		textArea_Bemerkung.setRows(1);
		// All four text areas wrap at word boundaries, start one row high and use a tab size of 1.
		textArea_Bemerkung.setTabSize(1);
		textArea_Bemerkung.setWrapStyleWord(true);
		scrollPane_Bemerkung.setViewportView(textArea_Bemerkung);

		GroupLayout panel_VersicherungLayout = new GroupLayout(panel_Versicherung);
		panel_Versicherung.setLayout(panel_VersicherungLayout);
		panel_VersicherungLayout.setHorizontalGroup(
				panel_VersicherungLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(panel_VersicherungLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(panel_VersicherungLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
								.addComponent(label_Bemerkung)
								.addComponent(label_Versicherungsnummer)
								.addComponent(label_Krankenkasse))
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addGroup(panel_VersicherungLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(scrollPane_Bemerkung, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
								.addComponent(textField_Krankenkasse)
								.addComponent(textField_Versicherungsnummer))
						.addContainerGap())
		);
		panel_VersicherungLayout.setVerticalGroup(
				panel_VersicherungLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(panel_VersicherungLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(panel_VersicherungLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(label_Krankenkasse)
								.addComponent(textField_Krankenkasse, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(panel_VersicherungLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(label_Versicherungsnummer)
								.addComponent(textField_Versicherungsnummer, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(panel_VersicherungLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(label_Bemerkung)
								.addComponent(scrollPane_Bemerkung, GroupLayout.PREFERRED_SIZE, 55, GroupLayout.PREFERRED_SIZE))
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		// Sonstiges
		panel_Sonstiges.setBorder(BorderFactory.createTitledBorder("Sonstiges"));

		label_Konfektionsgroesse.setText("Konflektionsgröße:");

		textField_Konfektionsgroesse.setText("jTextField15");

		// The three text blocks share a 3x1 grid, so each gets an equal third of the height
		// available to panel_SonstigesTexte.
		panel_SonstigesTexte.setLayout(new GridLayout(3, 1));

		label_Erkrankungen.setText("Erkrankungen:");

		textArea_Erkrankungen.setColumns(20);
		textArea_Erkrankungen.setFont(UIManager.getFont("TextField.font")); // NOI18N
		textArea_Erkrankungen.setLineWrap(true);
		textArea_Erkrankungen.setRows(1);
		textArea_Erkrankungen.setTabSize(1);
		textArea_Erkrankungen.setWrapStyleWord(true);
		scrollPane_Erkrankungen.setViewportView(textArea_Erkrankungen);

		GroupLayout panel_ErkrankungenLayout = new GroupLayout(panel_Erkrankungen);
		panel_Erkrankungen.setLayout(panel_ErkrankungenLayout);
		// Each text block puts its label above a scroll pane that prefers 392x62 pixels and grows
		// in both directions; the same pattern repeats for Medikamente and Sonstiges.
		panel_ErkrankungenLayout.setHorizontalGroup(
				panel_ErkrankungenLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(panel_ErkrankungenLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(panel_ErkrankungenLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(panel_ErkrankungenLayout.createSequentialGroup()
										.addComponent(label_Erkrankungen)
										.addGap(0, 0, Short.MAX_VALUE))
								.addComponent(scrollPane_Erkrankungen, GroupLayout.DEFAULT_SIZE, 392, Short.MAX_VALUE))
						.addContainerGap())
		);
		panel_ErkrankungenLayout.setVerticalGroup(
				panel_ErkrankungenLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(panel_ErkrankungenLayout.createSequentialGroup()
						.addContainerGap()
						.addComponent(label_Erkrankungen)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(scrollPane_Erkrankungen, GroupLayout.DEFAULT_SIZE, 62, Short.MAX_VALUE))
		);

		panel_SonstigesTexte.add(panel_Erkrankungen);

		label_Medikamente.setText("Medikamente:");

		textArea_Medikamente.setColumns(20);
		textArea_Medikamente.setFont(UIManager.getFont("TextField.font")); // NOI18N
		textArea_Medikamente.setLineWrap(true);
		textArea_Medikamente.setRows(1);
		textArea_Medikamente.setTabSize(1);
		textArea_Medikamente.setWrapStyleWord(true);
		scrollPane_Medikamente.setViewportView(textArea_Medikamente);

		GroupLayout panel_MedikamenteLayout = new GroupLayout(panel_Medikamente);
		panel_Medikamente.setLayout(panel_MedikamenteLayout);
		panel_MedikamenteLayout.setHorizontalGroup(
				panel_MedikamenteLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(panel_MedikamenteLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(panel_MedikamenteLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(panel_MedikamenteLayout.createSequentialGroup()
										.addComponent(label_Medikamente)
										.addGap(0, 0, Short.MAX_VALUE))
								.addComponent(scrollPane_Medikamente, GroupLayout.DEFAULT_SIZE, 392, Short.MAX_VALUE))
						.addContainerGap())
		);
		panel_MedikamenteLayout.setVerticalGroup(
				panel_MedikamenteLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(panel_MedikamenteLayout.createSequentialGroup()
						.addContainerGap()
						.addComponent(label_Medikamente)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(scrollPane_Medikamente, GroupLayout.DEFAULT_SIZE, 62, Short.MAX_VALUE))
		);

		panel_SonstigesTexte.add(panel_Medikamente);

		label_Sonstiges.setText("Sonstiges:");

		textArea_Sonstiges.setColumns(20);
		textArea_Sonstiges.setFont(UIManager.getFont("TextField.font")); // NOI18N
		textArea_Sonstiges.setLineWrap(true);
		textArea_Sonstiges.setRows(1);
		textArea_Sonstiges.setTabSize(1);
		textArea_Sonstiges.setWrapStyleWord(true);
		scrollPane_Sonstiges.setViewportView(textArea_Sonstiges);

		GroupLayout panel_SonstigesTextLayout = new GroupLayout(panel_SonstigesText);
		panel_SonstigesText.setLayout(panel_SonstigesTextLayout);
		panel_SonstigesTextLayout.setHorizontalGroup(
				panel_SonstigesTextLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(panel_SonstigesTextLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(panel_SonstigesTextLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(panel_SonstigesTextLayout.createSequentialGroup()
										.addComponent(label_Sonstiges)
										.addGap(0, 0, Short.MAX_VALUE))
								.addComponent(scrollPane_Sonstiges, GroupLayout.DEFAULT_SIZE, 392, Short.MAX_VALUE))
						.addContainerGap())
		);
		panel_SonstigesTextLayout.setVerticalGroup(
				panel_SonstigesTextLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(panel_SonstigesTextLayout.createSequentialGroup()
						.addContainerGap()
						.addComponent(label_Sonstiges)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(scrollPane_Sonstiges, GroupLayout.DEFAULT_SIZE, 62, Short.MAX_VALUE))
		);

		panel_SonstigesTexte.add(panel_SonstigesText);

		GroupLayout panel_SonstigesLayout = new GroupLayout(panel_Sonstiges);
		panel_Sonstiges.setLayout(panel_SonstigesLayout);
		panel_SonstigesLayout.setHorizontalGroup(
				panel_SonstigesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING, panel_SonstigesLayout.createSequentialGroup()
						.addContainerGap()
						.addComponent(label_Konfektionsgroesse)
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(textField_Konfektionsgroesse)
						.addContainerGap())
				.addComponent(panel_SonstigesTexte, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		);
		// The size field stays at preferred height, and the grid of text blocks takes the rest,
		// preferring 295 pixels.
		panel_SonstigesLayout.setVerticalGroup(
				panel_SonstigesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(panel_SonstigesLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(panel_SonstigesLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(label_Konfektionsgroesse)
								.addComponent(textField_Konfektionsgroesse, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(panel_SonstigesTexte, GroupLayout.DEFAULT_SIZE, 295, Short.MAX_VALUE))
		);

		// Erziehungsberechtigte
		panel_Erziehungsberechtigte.setBorder(BorderFactory.createTitledBorder("Erziehungsermächtigte"));

		label_AnredeErz.setText("Anrede:");

		label_Name1Erz.setText("Name1:");

		label_Name2Erz.setText("Name2:");

		label_Name3Erz.setText("Name3:");

		label_Adresse.setText("Adresse:");

		label_Telefon.setText("Telefon:");

		combo_AnredeErz.setEditable(true);
		combo_AnredeErz.setModel(new DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

		textField_Name1Erz.setText("jTextField7");

		textField_Name2Erz.setText("jTextField8");

		textField_Name3Erz.setText("jTextField9");

		textField_AdresseErz.setText("jTextField10");

		textField_TelefonErz.setText("jTextField11");

		label_EMail.setText("E-Mail:");

		textField_EMailErz.setText("jTextField12");

		GroupLayout panel_ErziehungsberechtigteLayout = new GroupLayout(panel_Erziehungsberechtigte);
		panel_Erziehungsberechtigte.setLayout(panel_ErziehungsberechtigteLayout);
		// Guardian inputs share one column, and email sits below telephone, matching the vertical
		// order further down.
		panel_ErziehungsberechtigteLayout.setHorizontalGroup(
				panel_ErziehungsberechtigteLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(panel_ErziehungsberechtigteLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(panel_ErziehungsberechtigteLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
								.addComponent(label_EMail)
								.addComponent(label_Telefon)
								.addComponent(label_Adresse)
								.addComponent(label_Name3Erz)
								.addComponent(label_Name2Erz)
								.addComponent(label_Name1Erz)
								.addComponent(label_AnredeErz))
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addGroup(panel_ErziehungsberechtigteLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(combo_AnredeErz, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addComponent(textField_Name1Erz)
								.addComponent(textField_Name2Erz)
								.addComponent(textField_Name3Erz)
								.addComponent(textField_TelefonErz)
								.addComponent(textField_EMailErz)
								.addComponent(textField_AdresseErz))
						.addContainerGap())
		);
		panel_ErziehungsberechtigteLayout.setVerticalGroup(
				panel_ErziehungsberechtigteLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(panel_ErziehungsberechtigteLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(panel_ErziehungsberechtigteLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(label_AnredeErz)
								.addComponent(combo_AnredeErz, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(panel_ErziehungsberechtigteLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(label_Name1Erz)
								.addComponent(textField_Name1Erz, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(panel_ErziehungsberechtigteLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(label_Name2Erz)
								.addComponent(textField_Name2Erz, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(panel_ErziehungsberechtigteLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(label_Name3Erz)
								.addComponent(textField_Name3Erz, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(panel_ErziehungsberechtigteLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(label_Adresse)
								.addComponent(textField_AdresseErz, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(panel_ErziehungsberechtigteLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(label_Telefon)
								.addComponent(textField_TelefonErz, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(panel_ErziehungsberechtigteLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(label_EMail)
								.addComponent(textField_EMailErz, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		GroupLayout panel_Spalte3Layout = new GroupLayout(panel_Spalte3);
		panel_Spalte3.setLayout(panel_Spalte3Layout);
		// Column three stacks guardian, insurance and miscellaneous panels at equal width. Only
		// the miscellaneous panel grows vertically.
		panel_Spalte3Layout.setHorizontalGroup(
				panel_Spalte3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(panel_Spalte3Layout.createSequentialGroup()
						.addContainerGap()
						.addGroup(panel_Spalte3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(panel_Erziehungsberechtigte, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addComponent(panel_Versicherung, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addComponent(panel_Sonstiges, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
		);
		panel_Spalte3Layout.setVerticalGroup(
				panel_Spalte3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(panel_Spalte3Layout.createSequentialGroup()
						.addContainerGap()
						.addComponent(panel_Erziehungsberechtigte, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(panel_Versicherung, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(panel_Sonstiges, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addContainerGap())
		);

		// Added third, so it occupies the rightmost grid cell.
		panel_mainPanel.add(panel_Spalte3);

		// The root layout fixes the main panel at 1322 pixels wide, followed by a gap that prefers
		// 81 pixels and can grow. Vertically the main panel fills the whole height.
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addComponent(panel_mainPanel, GroupLayout.PREFERRED_SIZE, 1322, GroupLayout.PREFERRED_SIZE)
						.addGap(0, 81, Short.MAX_VALUE))
		);
		layout.setVerticalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(panel_mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		);
	}

	/**
	 * Returns the display label used by the parent panel.
	 *
	 * @return formatted display name
	 */
	public final String getDisplayName() {
		// Example: Name1 "Alpha" and ID "M42" give "Alpha (M42)". Both texts are read from the
		// fields at call time, so unsaved edits appear too.
		return textField_Name1.getText() + " (" + textField_id.getText() + ")";
	}

	/**
	 * Indicates whether the panel has been fully initialised.
	 *
	 * @return {@code true} if the initialisation is complete
	 */
	public final boolean isFormInitialisiert() {
		return istAufgebaut;
	}

	/**
	 * Handles field change events.
	 *
	 * @param whichListener identifier of the triggering listener
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public final void feldeGeaendert(int whichListener) {
		// Dispatches on the code given at registration: 21 from the membership checkbox and 22
		// from the tariff combo. Any other code changes nothing.
		switch (whichListener) {
		case 9:
			break;
		case 21: // Mitgliedschaft geändert
			// Enablement is refreshed first. Unticking therefore only disables the membership
			// fields and keeps their values.
			aktiviereCheckbox();
			// Checkbox wurde "angeklickt"
			if (this.checkbox_Mitgliedschaft.isSelected()) {
				// bei leerer Nummer: automatisch generieren
				if (this.textField_Mitgliedsnummer.getText().isEmpty()) {
					// With the box ticked and no number entered, a number is generated the same
					// way as the record ID, but from the two mtgl setting keys. Example: empty
					// prefix, stored counter 7 and an existing "8" give "9", and 9 is stored.
					String buffer = this.controller.getEinstellung(SETTING_KEY_MTGL_NO_PREFIX);
					if (buffer == null)
						buffer = "";
					this.mtglNoCount = this.controller.getEinstellungInt(SETTING_KEY_MTGL_NO_COUNTER) + 1;
					// wenn die Zahl schon vorhanden ist, nochmal +1
					while (isMitgliedsnummerTaken(buffer + this.mtglNoCount))
						this.mtglNoCount++;
					// The counter is stored as soon as a number is generated, even if the record
					// is never saved afterwards.
					this.controller.setEinstellung(SETTING_KEY_MTGL_NO_COUNTER, "" + this.mtglNoCount);
					this.textField_Mitgliedsnummer.setText(buffer + this.mtglNoCount);
				}
				// leeren Beginn mit dem heutigen Datum vorbelegen
				if (this.textField_Beginn.getText().isEmpty()) {
					// Only an empty Beginn is prefilled, with today's date as GUI text; an
					// existing begin date stays.
					this.textField_Beginn.setText(TmDatum.getCurDatum(controller));
				}
			}
			break;
		case 22: // Tarif geändert
			// The combo index selects the tariff row by position, counting from 1, because index 0
			// is the blank entry. Example: index 2 takes column 4 of the second row of table 2529
			// as tarifid.
			int i = this.combo_Tarif.getSelectedIndex();
			// The blank entry clears tarifid without notifying the carrier.
			if (i == 0) this.tarifid = "";
			else {
				// Clearing first means an index past the last row, or -1 when nothing is selected,
				// leaves tarifid empty; the carrier is still sent 122 in those cases.
				this.tarifid = "";
				int ct = 1;
				for (DataboxZeile row : (List<DataboxZeile>) (List) controller.getData().getTabelle(2529, 0).getZeilen()) {
					if (ct == i) {
						this.tarifid = row.get(4);
						break;
					}
					ct++;
				}
				// Elternpanel über die Tarifänderung informieren
				parentPanel.feldeGeaendert(122);
			}
			break;
		}
	}

	public final void setCursorWait() {
	}

	public final void setCursorDefault() {
	}

	/** Enables the membership fields only while the membership is active. */
	private void aktiviereCheckbox() {
		// Mirrors the checkbox onto the number, both dates, the tariff combo and button, and the
		// last billing date. The next billing date is not in this list and stays non-editable
		// regardless.
		boolean b = false;
		if (this.checkbox_Mitgliedschaft.isSelected()) b = true;
		this.textField_Mitgliedsnummer.setEnabled(b);
		this.textField_Beginn.setEnabled(b);
		this.textField_Ende.setEnabled(b);
		this.combo_Tarif.setEnabled(b);
		this.tarifAuswaehlenButton.setEnabled(b);
		this.textField_letztesAbrechnungsdatum.setEnabled(b);
	}

	/**
	 * Returns the raw GUI text, not a parsed or database-form date; empty when no begin was
	 * entered.
	 */
	public final String getBeginn() {
		return this.textField_Beginn.getText();
	}


	/**
	 * Raw GUI text of Ende; empty means no end date was entered.
	 */
	public final String getEnde() {
		return this.textField_Ende.getText();
	}


	/**
	 * Looks up the row for tarifid through RowLookup.findRowByLabel and returns true only when its
	 * column 6 holds exactly "J". An empty tarifid or a failed lookup gives false.
	 */
	public final boolean isEinmaliges() {
		if (this.tarifid.isEmpty()) return false;
		DataboxZeile zeile = RowLookup.findRowByLabel(this.controller, this.tarifid);
		if (zeile == null) return false;
		if (zeile.get(6).equals("J"))
			return true;
		return false;
	}


	/**
	 * Reads column 7 of the same tariff row through TmUtils.pars with fallback -1. -1 also comes
	 * back when tarifid is empty or no row matches, so one value covers every failure case.
	 */
	public final int getZeitraum() {
		if (this.tarifid.isEmpty()) return -1;
		DataboxZeile zeile = RowLookup.findRowByLabel(this.controller, this.tarifid);
		if (zeile == null) return -1;
		return TmUtils.pars(zeile.get(7), -1);
	}


	/**
	 * Raw GUI text of the last billing date, in the same form writeInZeile later converts into
	 * column 24.
	 */
	public final String getLetzteAbrechnung() {
		return this.textField_letztesAbrechnungsdatum.getText();
	}

	/**
	 * Package-visible way to set the otherwise read-only next billing date. The text is shown as
	 * given and converted into database form for column 25 by writeInZeile.
	 */
	final void setNaechsteAbrechnung(String weiter) {
		this.textField_NaechstesAbrechnungsdatum.setText(weiter);
	}


	/**
	 * Returns the text of the ID field (column 4), not the numeric row id kept in the id field.
	 */
	public final String getId() {
		return this.textField_id.getText();
	}


	/**
	 * Returns the same ID-field text as getId.
	 */
	public final String getNummer() {
		return this.textField_id.getText();
	}


	/**
	 * Raw text of the membership number field, readable even while that field is disabled.
	 */
	public final String getMitgliedsnummer() {
		return this.textField_Mitgliedsnummer.getText();
	}


	/**
	 * Reads the salutation through TmUtils.getComboValue, the same call writeInZeile uses for
	 * column 6.
	 */
	public final String getAnrede() {
		return TmUtils.getComboValue(this.combo_Anrede);
	}


	public final String getName1() {
		return this.textField_Name1.getText();
	}
	public final String getName2() {
		return this.textField_Name2.getText();
	}
	public final String getName3() {
		return this.textField_Name3.getText();
	}

	/** Opens the dictionary dialog for the categories. */
	static void kategorieButtonActionPerformed(MembershipEditPanel panel, ActionEvent event) {
		// Builds the dictionary detail for table 2512 under the localised title "kategorie". A
		// ComboUpdateListener holding the panel goes to the dialog.
		PE_TAB_Dict_Combo_Detail detail = new PE_TAB_Dict_Combo_Detail(panel.controller,
				panel.controller.s("kategorie"), 2512, 0, null);
		// The cast requires PE_TAB_Dict_Combo_Detail to implement
		// InterfacePanelEinstellungen_Detail. The detail pane is hidden and the dialog size set to
		// 550x600 before the dialog is created.
		PanelEinstellungListeConfig config = ((InterfacePanelEinstellungen_Detail) detail).getConfig();
		config.setPanelDetailHide(true);
		config.setDialogSize(new Dimension(550, 600));
		DialogEinstellungenDict dict = new DialogEinstellungenDict(panel.controller,
				new PE_TAB(panel.controller, detail, null), new ComboUpdateListener(panel));
		dict.setVisible(true);
	}

	static void tarifComboActionPerformed(MembershipEditPanel panel, ActionEvent event) {
	}

	/** Opens the settings dialog for the tariffs. */
	static void tarifButtonActionPerformed(MembershipEditPanel panel, ActionEvent event) {
		// Same pattern as the category dialog, but with MembershipRatePanel as detail, table
		// variant 1, and a TypeUpdateListener holding the panel.
		MembershipRatePanel detail = new MembershipRatePanel(panel.controller);
		PanelEinstellungListeConfig config = ((InterfacePanelEinstellungen_Detail) detail).getConfig();
		config.setPanelDetailHide(true);
		config.setTabellenVariante(1);
		config.setDialogSize(new Dimension(550, 600));
		DialogEinstellungenDict dict = new DialogEinstellungenDict(panel.controller,
				new PE_TAB(panel.controller, detail, null), new TypeUpdateListener(panel));
		dict.setVisible(true);
	}

	static void editButtonActionPerformed(MembershipEditPanel panel, ActionEvent event) {
	}

	static void deleteButtonActionPerformed(MembershipEditPanel panel, ActionEvent event) {
	}

	/**
	 * Printing, PDF saving and export all use table_Ausweise as currently shown, with
	 * titelausweise (the localised "ausweise" text) as title.
	 */
	static void druckenButtonActionPerformed(MembershipEditPanel panel, ActionEvent event) {
		String titel = panel.titelausweise;
		DialogPrintPdf pdf = new DialogPrintPdf(panel.controller, panel.table_Ausweise, titel, panel);
		pdf.drucken();
	}

	static void exportButtonActionPerformed(MembershipEditPanel panel, ActionEvent event) {
		String titel = panel.titelausweise;
		// The export file name is the title, a space, and the current date in GUI form from
		// TmDatum.getCurDatum.
		String dateiname = titel + " " + TmDatum.getCurDatum(panel.controller);
		TmExportTabelle.export(panel.controller, panel.table_Ausweise, dateiname);
	}

	static void pdfButtonActionPerformed(MembershipEditPanel panel, ActionEvent event) {
		String titel = panel.titelausweise;
		DialogPrintPdf pdf = new DialogPrintPdf(panel.controller, panel.table_Ausweise, titel, panel);
		// Same DialogPrintPdf setup as printing, but calls speichernAlsPdf instead of drucken.
		pdf.speichernAlsPdf();
	}

	static void einstellungenButtonActionPerformed(MembershipEditPanel panel, ActionEvent event) {
	}
}
