/*
 * Starts the application. main sets a template field, parses the arguments and picks the UI
 * language. It then builds the start window and a single VereController, and runs initData,
 * showGui and checkTestVersion on it in that order. initData brings each table's column layout,
 * sort order and combo lists up to the versions the code expects, and registers the output
 * templates. It then sets field 18 of table 2500 from J to N on rows whose date in field 21 has
 * been reached. showGui opens either the first-start wizard or the main frame, and
 * checkTestVersion stores or compares a first-run timestamp kept as a database setting and can end
 * the process.
 */
package pridedex;

import java.awt.Image;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.JOptionPane;

import pridedex.ui.MainFrame;
import pridedex.tabellen.customerrole.CustomerRoleTableLoader;
import pridedex.tabellen.StandardTableSetup;
import pridedex.tabellen.OfferTableLoader;
import pridedex.tabellen.BankTableLoader;
import pridedex.tabellen.CountryTableLoader;
import pridedex.tabellen.StatusTableLoader;
import pridedex.tabellen.MandateTableLoader;
import pridedex.tabellen.PaymentMethodTableLoader;
import pridedex.tabellen.DunningTableLoader;
import pridedex.tabellen.NoteTableLoader;
import pridedex.tabellen.DocumentTypeTableLoader;
import pridedex.tabellen.ReportTableLoader;

import tmtemplate.Data;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;
import tmtemplate.gui.wizard.DialogWizard;
import tmtemplate.startfenster.ImagePanel;
import tmtemplate.startfenster.StartBild;
import tmtemplate.startfenster.StartFenster;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmLog;
import tmtemplate.tmUtils.TmString;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.vorlagen.VorlagenFactoryGlobal;

public class PrideDex {

  
  private static final String dataSubPath      = "Vendorsoft" + File.separator + "vere";
  /**
   * Arrays.asList gives a fixed-size list, so calling add or remove on it, here or in any code it
   * is handed to, throws UnsupportedOperationException.
   */
  private static final List   languageCodes    = Arrays.asList(new String[] { "id", "cs", "dk", "de", "et", "en", "es", "fr", "hr", "it", "lv",
      "lt", "hu", "nl", "no", "pl", "pt", "ro", "sk", "sl", "fi", "se", "vi", "tr", "el", "bg", "ru", "sr", "uk", "th", "zh", "ja", "ko", "hi",
      "zt", "ms", "ca", "eu", "gl", "sq", "mk", "bs", "be", "is", "ga", "cy", "af", "hy", "ka", "uz", "bn", "ta", "te", "mr", "gu", "kn", "ml",
      "pa", "ne", "si", "or", "tl", "km", "lo", "my", "jv", "ceb", "kk", "ky", "tg", "tk", "mn", "az", "tt", "sw", "am", "ha", "yo", "ig", "zu",
      "xh", "so", "rw", "mg", "sn", "st", "lb", "mt", "fo", "eo", "gd", "br", "fy", "co", "ast", "la", "ku", "ht", "qu", "mi", "ar", "ur", "fa",
      "he"                                                                                                                                   });


  public static void main(final String[] args) {
    // This is set before parseArgs and initStandard run, so anything those calls read from this
    // static field already sees the new value.
    TmTemplate.DEMO_PRO = "demo";

    // java.util.Date counts years from 1900, so 114 is the year 2014; the result is not used
    final Date checkDate = new Date();
    checkDate.after(new Date(114, 8, 15));

    // The data sub-path is built with File.separator, so the same relative folder string fits the
    // path rules of each operating system.
    TmTemplate.parseArgs(args, dataSubPath);
    TmTemplate.initStandard("vere");

    List languages = languageCodes;
    // The macOS and UWP branches make the same one-argument selectLang call; every other start
    // uses the two-argument form with true.
    if (VereController.isMacOs()) {
      TmTemplate.selectLang(languages);
    }
    else if (TmTemplate.isUwpStart()) { 
      TmTemplate.selectLang(languages);
    }
    else {
      TmTemplate.selectLang(languages, true);
    }

    // The start image is loaded relative to PrideDex.class and wrapped in the ImagePanel that the
    // start window displays.
    final Image img = StartBild.laden(PrideDex.class, "tm15_vere");
    final ImagePanel containerImagePanel = new ImagePanel(img);
    String versionsjahr = "V2.01.19";

    // Start Fenster erzeugen
    final StartFenster startFenster = new StartFenster(versionsjahr, containerImagePanel);

    // Controller erzeugen
    final VereController vereController = new VereController("tm15_vere", versionsjahr);
    final VereController mainVereController = vereController;
    // initData runs before showGui, so the controller handed to MainFrame already holds the table
    // definitions and templates set up there; checkTestVersion runs last, after the wizard or the
    // main frame has been made visible.
    initData(mainVereController);
    showGui(mainVereController, startFenster, languages);
    checkTestVersion(mainVereController);
  }

  /** The data part of the start: table setup, templates and membership status. */
  static void initData(final VereController vereController) {
    // Every local controller name in this method (mainVereController, dataVereController, ts, vc,
    // cc, vorlagenController, ctrl) holds the same reference passed in, so which name a call uses
    // makes no difference.
    final VereController mainVereController = vereController;

    // table 2500
    MemberTableInitializer.ensureMemberTables(vereController, 2500, 0);
    // Table 2500 is prepared for categories 0, 1 and 100. Most tables below get 0 and 1, some only
    // 0, table 2550 gets 0 and 12, and table 10000 gets 0, 1, 2 and 10.
    MemberTableInitializer.ensureMemberTables(mainVereController, 2500, 1);
    MemberTableInitializer.ensureMemberTables(mainVereController, 2500, 100);

    // table 2512
    Databox_Combobox.initTabelleCombo(mainVereController, 2512, 0, "1.02", null);

    final VereController dataVereController = mainVereController;
    final VereController ts = dataVereController;
    // table 2513
    final int kursKategorieNr = 0;
    // Tables 2513, 2553, 10001 and 10020 follow the same pattern: fetch the stored column
    // definition for table and category, and rebuild it only when it is missing or its version
    // differs from the constant. Changing a column without raising the constant leaves
    // installations that already store that version untouched.
    TabellenColumns tc_kurse = ts.getData().getTabellenSpalten().getTabellenColumnNachTabNr(
        2513, kursKategorieNr);
    final String VERSION_COLUMNS_KURSE = "1.03";
    // A stored definition at version 1.02 fails the equals test against 1.03, so the full column
    // set below is rebuilt; a stored 1.03 skips the block entirely.
    if (tc_kurse == null || !tc_kurse.getVersion().equals(VERSION_COLUMNS_KURSE)) {
      tc_kurse = new TabellenColumns(2513, kursKategorieNr,
          VERSION_COLUMNS_KURSE);
      tc_kurse.addColumn(0, "createdt", -1, 97, 2, 1);
      tc_kurse.addColumn(0, "createtime", -1, 74, 2, 2);
      tc_kurse.addColumn(2, "updatetime", -1, 100, 2, 2);
      tc_kurse.addColumn(2, "updatedt", -1, 100, 2, 1);
      tc_kurse.addColumn(4, "nummer", 0, 75, 2, 6);
      tc_kurse.addColumn(5, "bezeichnung", -1, 207, 2, 0);
      tc_kurse.addColumn(7, "ab", 1, 90, 2, 3);
      tc_kurse.addColumn(8, "bis", 2, 90, 2, 3);
      tc_kurse.addColumn(9, "bemerkung", -1, 207, 2, 0);

      // The rebuilt definition reaches the shared column store only through this set call; the
      // local object alone changes nothing stored.
      ts.getData().getTabellenSpalten().set(tc_kurse);
    }
    // The sort order carries its own version, checked separately from the column version, so
    // either one can be raised without forcing the other to be rebuilt.
    TabellenSortierung ts_kurse = ts.getData().getTabellenSortierungen()
        .getTabellenSortierungNachTabNr(2513, kursKategorieNr);
    final String VERSION_SORT_KURSE = "1.04";
    if (ts_kurse == null || !ts_kurse.getVersion().equals(VERSION_SORT_KURSE)) {
      TabellenSortierungsFeld felder[] = new TabellenSortierungsFeld[1];
      TabellenSortierungsFeld sf = new TabellenSortierungsFeld(4, 6);
      felder[0] = sf;
      ts_kurse = new TabellenSortierung(2513, kursKategorieNr,
          VERSION_SORT_KURSE, false, felder);
      ts.getData().getTabellenSortierungen().set(ts_kurse);
    }

    // table 2529
    ProductTableInitializer.ensureProductTables(mainVereController, 2529, 0);
    ProductTableInitializer.ensureProductTables(dataVereController, 2529, 1);

    // table 2530
    RoomTableInitializer.ensureRoomTables(mainVereController, 2530, 0);
    RoomTableInitializer.ensureRoomTables(dataVereController, 2530, 1);

    // table 2531
    CourseScheduleTableInitializer.ensureCourseScheduleTables(mainVereController, 2531, 0);
    CourseScheduleTableInitializer.ensureCourseScheduleTables(dataVereController, 2531, 1);

    // table 2532
    MitgliedsTabellenSetup.initMitgliedsTabellen(vereController, 2532, 0);
    MitgliedsTabellenSetup.initMitgliedsTabellen(dataVereController, 2532, 1);

    // table 2533
    Databox_Combobox.initTabelleCombo(dataVereController, 2533, 0, "1.02", null);

    // table 2540
    RaumTabellenSetup.initRaumTabelle(vereController, 2540, 0);
    RaumTabellenSetup.initRaumTabelle(dataVereController, 2540, 1);
    // table 2570
    PersonTabellenSetup.initPersonTabelle(vereController, 2570, 0);
    PersonTabellenSetup.initPersonTabelle(dataVereController, 2570, 1);

    // table 2550
    PreisTabellenSetup.initPreisTabelle(vereController, 2550, 0);
    PreisTabellenSetup.initPreisTabelle(dataVereController, 2550, 12);

    // table 2553
    final int rechnungKategorieNr = 0;
    TabellenColumns tc_rechnungen = ts.getData().getTabellenSpalten().getTabellenColumnNachTabNr(
        2553, rechnungKategorieNr);
    final String VERSION_COLUMNS_RECHNUNG = "1.03";
    // This uses the same check as table 2513 with its own constants. VERSION_COLUMNS_RECHNUNG has
    // to change whenever a column below is added, removed or altered, or stored 1.03 definitions
    // stay as they are.
    if (tc_rechnungen == null || !tc_rechnungen.getVersion().equals(VERSION_COLUMNS_RECHNUNG)) {
      tc_rechnungen = new TabellenColumns(2553, rechnungKategorieNr,
          VERSION_COLUMNS_RECHNUNG);
      tc_rechnungen.addColumn(0, "createdt", 0, 97, 2, 1);
      tc_rechnungen.addColumn(0, "createtime", 1, 74, 2, 2);
      tc_rechnungen.addColumn(2, "updatetime", -1, 100, 2, 2);
      tc_rechnungen.addColumn(2, "updatedt", -1, 100, 2, 1);
      tc_rechnungen.addColumn(5, "nummer", 2, 153, 2, 0);
      tc_rechnungen.addColumn(6, "rechnungsnummer", 5, 119, 2, 6);
      tc_rechnungen.addColumn(7, "teilnehmer", 4, 84, 2, 6);
      tc_rechnungen.addColumn(8, "mitgliedsnummer", -1, 100, 2, 6);
      tc_rechnungen.addColumn(9, "mandant", 3, 100, 2, 0);
      tc_rechnungen.addColumn(10, "kontoinhaber", -1, 100, 2, 0);
      tc_rechnungen.addColumn(11, "iban", -1, 100, 2, 0);
      tc_rechnungen.addColumn(12, "bic", -1, 100, 2, 0);
      tc_rechnungen.addColumn(13, "bankname", -1, 100, 2, 0);
      tc_rechnungen.addColumn(14, "betrag", 7, 76, 4, 7);
      tc_rechnungen.addColumn(15, "waehrung", 8, 69, 2, 0);
      tc_rechnungen.addColumn(16, "sequenz", 6, 74, 2, 0);
      tc_rechnungen.addColumn(17, "unterschriftsdatum", -1, 100, 2, 3);
      tc_rechnungen.addColumn(18, "verwendungszweck", -1, 100, 2, 0);
      tc_rechnungen.addColumn(19, "zahlung_ist_bereits_generiert", 9, 61, 2, 5);
      tc_rechnungen.addColumn(20, "dateiname", 10, 431, 2, 0);
      tc_rechnungen.addColumn(21, "anrede", -1, 100, 2, 0);
      tc_rechnungen.addColumn(22, "name1", -1, 100, 2, 0);
      tc_rechnungen.addColumn(23, "name2", -1, 100, 2, 0);
      tc_rechnungen.addColumn(24, "name3", -1, 100, 2, 0);

      ts.getData().getTabellenSpalten().set(tc_rechnungen);
    }
    TabellenSortierung ts_rechnungen = ts.getData().getTabellenSortierungen()
        .getTabellenSortierungNachTabNr(2553, rechnungKategorieNr);
    final String VERSION_SORT_RECHNUNG = "1.04";
    if (ts_rechnungen == null || !ts_rechnungen.getVersion().equals(VERSION_SORT_RECHNUNG)) {
      TabellenSortierungsFeld felder[] = new TabellenSortierungsFeld[1];
      TabellenSortierungsFeld sf = new TabellenSortierungsFeld(5, 6);
      felder[0] = sf;
      ts_rechnungen = new TabellenSortierung(2553, rechnungKategorieNr,
          VERSION_SORT_RECHNUNG, false, felder);
      ts.getData().getTabellenSortierungen().set(ts_rechnungen);
    }

    // From here on, the combo tables get explicit key lists, each with version 1.02 except table
    // 1551 further down, which uses 1.11.
    Databox_Combobox.initTabelleCombo(dataVereController, 1014,
        0, "1.02", Arrays.asList(
            new String[] { "internet", "internetseite", "telefon" }));

    Databox_Combobox.initTabelleCombo(dataVereController, 1040,
        0, "1.02", Arrays.asList(new String[] { "arabisch", "deutsch",
            "englisch", "spanisch", "franzoesisch", "italienisch", "indisch",
            "japanisch", "koreanisch", "polnisch", "portugiesisch",
            "russisch", "chinesisch" }));

    Databox_Combobox.initTabelleCombo(dataVereController, 10014,
        0, "1.02", Arrays.asList(new String[] { "deutschland",
            "oesterreich", "schweiz", "russland", "frankreich", "polen", "china",
            "england", "spanien" }));

    Databox_Combobox.initTabelleCombo(dataVereController, 10015,
        0, "1.02", Arrays.asList(new String[] { "herr", "frau" }));

    Databox_Combobox.initTabelleCombo(dataVereController, 10034,
        0, "1.02", Arrays.asList(new String[] { "nicht_bezahlt" }));

    Databox_Combobox.initTabelleCombo(dataVereController, 10035,
        0,
        "1.02", Arrays.asList(new String[] { "bar", "sepa-lastschrift" }));

    final VereController vc = dataVereController;
    

    // table 10000
    pridedex.tabellen.RechnungTableSetup.initTables(dataVereController, 10000,
        0);
    pridedex.tabellen.RechnungTableSetup.initTables(vc, 10000,
        1);
    pridedex.tabellen.RechnungTableSetup.initTables(vc,
        10000,
        2);
    pridedex.tabellen.RechnungTableSetup.initTables(vc,
        10000,
        10);

    // table 10001
    final int mitgliedKategorieNr = 0;
    TabellenColumns tc_mitglied = ts.getData().getTabellenSpalten().getTabellenColumnNachTabNr(
        10001, mitgliedKategorieNr);
    final String VERSION_COLUMNS_MITGLIED = "1.12";
    if (tc_mitglied == null || !tc_mitglied.getVersion().equals(VERSION_COLUMNS_MITGLIED)) {
      tc_mitglied = new TabellenColumns(10001, mitgliedKategorieNr,
          VERSION_COLUMNS_MITGLIED);
      tc_mitglied.addColumn(0, "createdt", -1, 113, 2, 1);
      tc_mitglied.addColumn(0, "createtime", -1, 200, 2, 2);
      tc_mitglied.addColumn(2, "updatedt", -1, 200, 2, 1);
      tc_mitglied.addColumn(2, "updatetime", -1, 200, 2, 2);

      tc_mitglied.addColumn(5, "bezeichnung", 0, 294, 2, 0);
      tc_mitglied.addColumn(6, "kennung", 7, 129, 2, 6);
      tc_mitglied.addColumn(8, "preis", 1, 105, 4, 7);
      tc_mitglied.addColumn(9, "anzahl", 2, 63, 2, 7);
      tc_mitglied.addColumn(10, "einheit", 3, 136, 2, 0);
      tc_mitglied.addColumn(14, "brutto", 4, 99, 4, 7);
      tc_mitglied.addColumn(16, "ab", 5, 100, 2, 3);
      tc_mitglied.addColumn(17, "bis", 6, 100, 2, 3);

      ts.getData().getTabellenSpalten().set(tc_mitglied);
    }
    TabellenSortierung ts_mitglied = ts.getData().getTabellenSortierungen()
        .getTabellenSortierungNachTabNr(10001, mitgliedKategorieNr);
    final String VERSION_SORT_MITGLIED = "1.03";
    if (ts_mitglied == null || !ts_mitglied.getVersion().equals(VERSION_SORT_MITGLIED)) {
      TabellenSortierungsFeld felder[] = new TabellenSortierungsFeld[1];
      TabellenSortierungsFeld sf = new TabellenSortierungsFeld(5, 0);
      felder[0] = sf;
      // This is the only sort built here with true as its fourth argument; the sorts for tables
      // 2513, 2553 and 10020 pass false.
      ts_mitglied = new TabellenSortierung(10001, mitgliedKategorieNr,
          VERSION_SORT_MITGLIED, true, felder);
      ts.getData().getTabellenSortierungen().set(ts_mitglied);
    }

    // table 10005
    StandardTableSetup.initTables(vc, 10005,
        0);
    StandardTableSetup.initTables(vc, 10005,
        1);

    // table 10006
    OfferTableLoader.load(vc, 10006,
        0);

    // table 10007
    pridedex.tabellen.ServiceTableLoader.load(vc, 10007,
        0);
    pridedex.tabellen.ServiceTableLoader.load(vc, 10007,
        1);

    // table 10008
    pridedex.tabellen.TariffTableLoader.load(vc, 10008,
        0);
    pridedex.tabellen.TariffTableLoader.load(vc, 10008,
        1);

    // table 10009
    pridedex.tabellen.ReminderTableLoader.load(vc, 10009,
        0);
    pridedex.tabellen.ReminderTableLoader.load(vc, 10009,
        1);

    // table 10010
    pridedex.tabellen.ProductTableLoader.load(vc, 10010, 0);
    pridedex.tabellen.ProductTableLoader.load(vc, 10010,
        1);

    // table 10011
    pridedex.tabellen.ContractTableLoader.load(vc, 10011,
        0);
    pridedex.tabellen.ContractTableLoader.load(vc, 10011,
        1);

    // table 10012
    pridedex.tabellen.AddressTableLoader.load(vc, 10012, 0);
    pridedex.tabellen.AddressTableLoader.load(vc, 10012,
        1);

    // table 10016
    BankTableLoader.load(vc, 10016, 0);
    BankTableLoader.load(vc, 10016, 1);

    // table 10017
    CountryTableLoader.load(vc, 10017, 0);
    CountryTableLoader.load(vc, 10017, 1);

    // table 10020
    final int statusKategorieNummer = 0;
    TabellenColumns tc_stat = ts.getData().getTabellenSpalten().getTabellenColumnNachTabNr(
        10020, statusKategorieNummer);
    final String VERSION_COLUMNS_STATUS = "1.08";
    if (tc_stat == null || !tc_stat.getVersion().equals(VERSION_COLUMNS_STATUS)) {
      tc_stat = new TabellenColumns(10020, statusKategorieNummer,
          VERSION_COLUMNS_STATUS);
      // Here createtime is added before createdt, the reverse of the other tables' order; both
      // share first argument 0.
      tc_stat.addColumn(0, "createtime", -1, 200, 2, 2);
      tc_stat.addColumn(0, "createdt", -1, 113, 2, 1);
      tc_stat.addColumn(2, "updatetime", -1, 200, 2, 2);
      tc_stat.addColumn(2, "updatedt", -1, 200, 2, 1);
      
      tc_stat.addColumn(4, "datum", 0, 118, 2, 3);
      
      tc_stat.addColumn(5, "status", 3, 259, 2, 0);
      tc_stat.addColumn(6, "nummer", 2, 144, 2, 6);
      tc_stat.addColumn(7, "tabelle_anzeigen", -1, 266, 2, 5);
      
      tc_stat.addColumn(8, "document", 1, 261, 2, 0);
      
      tc_stat.addColumn(9, "textblock_1", -1, 90, 2, 0);
      tc_stat.addColumn(10, "textblock_2", -1, 100, 2, 0);

      ts.getData().getTabellenSpalten().set(tc_stat);
    }
    TabellenSortierung ts_stat = ts.getData().getTabellenSortierungen()
        .getTabellenSortierungNachTabNr(10020,
            statusKategorieNummer);
    final String VERSION_SORT_STATUS = "1.04";
    if (ts_stat == null || !ts_stat.getVersion().equals(VERSION_SORT_STATUS)) {
      TabellenSortierungsFeld felder[] = new TabellenSortierungsFeld[1];
      TabellenSortierungsFeld sf = new TabellenSortierungsFeld(0, 1);
      felder[0] = sf;
      ts_stat = new TabellenSortierung(10020,
          statusKategorieNummer,
          VERSION_SORT_STATUS, false, felder);
      ts.getData().getTabellenSortierungen().set(ts_stat);
    }
    // Table 10021 is loaded right after the 10020 definitions and only for category 0.
    StatusTableLoader.load(vc, 10021, 0);

    // table 10022
    MandateTableLoader.load(vc, 10022, 0);
    MandateTableLoader.load(vc, 10022, 1);

    // table 10030
    PaymentMethodTableLoader.load(vc, 10030,
        0);
    PaymentMethodTableLoader.load(vc, 10030,
        1);

    // table 10031
    DunningTableLoader.load(vc, 10031, 0);
    DunningTableLoader.load(vc, 10031, 1);

    // table 10032
    NoteTableLoader.load(vc, 10032, 0);

    // table 10033
    DocumentTypeTableLoader.load(vc, 10033, 0);
    DocumentTypeTableLoader.load(vc, 10033, 1);

    // table 10040
    ReportTableLoader.load(vc, 10040, 0);
    ReportTableLoader.load(vc, 10040, 1);

    final VereController cc = dataVereController;
    // table 1551
    Databox_Combobox.initTabelleCombo(dataVereController, 1551,
        0, "1.11", Arrays.asList(new String[] {"kaeufer", "verkaeufer"}));
    // table 1550
    CustomerRoleTableLoader.load(cc, 1550, 0);
    CustomerRoleTableLoader.load(cc, 1550, 1);

    final VereController vorlagenController = mainVereController;

    TmLog.log("setDataVorlagen");
    // The font file name and the resource folder are handed to Data together with this class
    // before any template is registered; the two log lines bracket that call.
    Data.kopieDatei_nach_DataVerz(PrideDex.class, "/start/nach_data/", "ARIALUNI.TTF");
    TmLog.log("setDataVorlagen updated.");
    // Each TmString pairs a template name with the content returned by VorlagenFactoryGlobal;
    // initVorlagen receives all three entries in one call.
    List vorlagenLs = new ArrayList();
    vorlagenLs.add(new TmString("delivery", VorlagenFactoryGlobal
        .getVorlage_delivery_xhtml()));
    vorlagenLs.add(new TmString("delivery_screen",
        VorlagenFactoryGlobal.getVorlage_delivery_screen_css()));
    vorlagenLs.add(new TmString("delivery_file",
        VorlagenFactoryGlobal.getVorlage_delivery_file_css()));
    vorlagenController.getData().getDataVorlagen().initVorlagen(vorlagenController,
        vorlagenLs);

    TmLog.log("Update MitglStat Beg.");
    // Rows of table 2500 marked "J" in field 18 whose date in field 21 has been reached are set to "N"
    final VereController ctrl = mainVereController;
    // Matching rows are collected first and changed only after the scan finishes, so updateTabelle
    // never runs while liste is being walked.
    List mitgliedListe = new ArrayList();
    // Only getTabelle(2500, 0) is scanned, the same table and category pair prepared first above;
    // the pairs with 1 and 100 are not read here.
    List liste = ctrl.getData().getTabelle(2500, 0).getZeilen();
    DataboxZeile z;
    String enabled, start;
    for (int i = 0, anz = liste.size(); i < anz; i++) {
      z = (DataboxZeile) liste.get(i);
      enabled = z.get(18);
      // Only a value of exactly J in field 18 is considered; N or any other text leaves the row
      // alone.
      if (enabled.equals("J")) {
        start = z.get(21);
        final Date startDatum = TmDatum.dbToDate(start);
        // When dbToDate returns null for field 21, the row is skipped and keeps its J.
        if (startDatum != null) {
          Date curDatum = TmDatum.getCurDatum();
          // A false result from curDatum.before(startDatum) means today is on or after the start
          // date. A start date of day N is collected on day N and on day N+1, but not on day N-1.
          if (!curDatum.before(startDatum)) {
            mitgliedListe.add(z);
          }
        }
      }
    }
    // Liste jetzt komplett, Stati ändern
    for (int i = 0, anz = mitgliedListe.size(); i < anz; i++) {
      z = (DataboxZeile) mitgliedListe.get(i);
      // Each collected row gets N in field 18 and is written back to table 2500 through
      // updateTabelle, one row per call.
      z.set(18, "N");
      ctrl.getData().updateTabelle(2500, z);
    }
    TmLog.log("Update MitglStat End.");

  }

  /**
   * Builds the main frame on the prepared controller, then shows either the setup wizard or that
   * frame depending on the installation's start count, hiding the start window in both branches.
   */
  private static void showGui(final VereController mainVereController, final StartFenster startFenster, final List languages) {
    MainFrame mainFrame = null;
    try {
      mainFrame = new MainFrame(mainVereController, languages);
    }
    catch (Exception e) {
      mainVereController.showFehler(e);
      TmLog.log("MainFrame Exception!!! " + e);
    }
    // A start count of exactly 1 opens the wizard; any other count, including 0, shows the main
    // frame.
    if (mainVereController.getData().getInstallation().getInstallation().getStarts() == 1) {
      DialogWizard wizard = new DialogWizard(mainVereController, true);
      // In the wizard branch the start window is hidden before the wizard becomes visible; in the
      // other branch the frame is shown first and the start window hidden afterwards.
      startFenster.hideStartFenster();
      wizard.setVisible(true);
    }
    else {
      mainFrame.setVisible(true);
      startFenster.hideStartFenster();
    }

    TmLog.log("Start created.");
  }

  /** The trial check of the start; it ends the program a month after the data folder's first start. */
  static void checkTestVersion(final VereController vereController) {
    final VereController mainVereController = vereController;
    // Nothing in this method runs unless istTestVersion reports a test version for this
    // controller.
    if (TmTemplate.istTestVersion(mainVereController)) {
      String name = "es_dt";
      String zeit = vereController.getDBEinstellung(name);
      // A null setting means no timestamp has been stored yet: the current time is saved under
      // that name and the program keeps running.
      if (zeit == null) {
        Calendar cal = Calendar.getInstance();
        // The same yyyy.MM.dd HH:mm:ss pattern parses the value back below, so the two patterns
        // have to stay identical for the stored text to be read.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        vereController.setDBEinstellung(name, sdf.format(cal.getTime()));
      }
      else {
        Date d = TmTimestamp.getDateFromTimeStamp(zeit, "yyyy.MM.dd HH:mm:ss");
        Date dAbAlp = new Date();
        // getDatum_Plus shifts the current date by the given arguments. When that shifted date
        // lies after the stored timestamp, the error dialog is shown and the process ends.
        dAbAlp = TmDatum.getDatum_Plus(dAbAlp, 2, -1);
        if (dAbAlp.after(d)) {
          JOptionPane.showMessageDialog(vereController.getGui(), vereController.s("demo_v") + ":"
              + "\n\nhttp://vendorsoft.example", vereController.s("fehler"), JOptionPane.ERROR_MESSAGE);
          // The exit status is 0, and it is reached only after the modal message dialog has been
          // closed.
          System.exit(0);
        }
      }
    }

  }

}
