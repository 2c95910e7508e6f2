/*
 * Runs the billing tab of a full MainFrame against one monthly member. createBilling bills what is
 * due, debit turns the resulting invoice into a SEPA debit, and the SEPA tests write or refuse the
 * XML file. The tests use member number 200 from setUp, through TestSupport.rows, to find invoices
 * in table 10000 (field 28) and debits in table 2553 (field 7).
 */
package pridedex.sepa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pridedex.TestSupport.addRow;
import static pridedex.TestSupport.button;
import static pridedex.TestSupport.find;
import static pridedex.TestSupport.rows;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

import pridedex.TestSupport;
import pridedex.VereController;
import pridedex.dialogs.ExportDirectoryDialog;
import pridedex.ui.MainFrame;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmDatum;

/** The billing tab as MainFrame builds it: billing run, SEPA debits and the SEPA XML files. */
public class BillingTest {

  private VereController vc;
  private BillingPanel billing;
  private DataboxZeile member;
  private final Date today = TmDatum.getCurDatum();

  @Before
  public void setUp() {
    vc = TestSupport.controller();
    // Tariff T1, whose field 8 amount of 20,00 is what each monthly invoice charges.
    DataboxZeile tariff = addRow(vc, 2529, 4, "T1", 5, "Monat", 6, "N", 7, "1", 8, "20,00");
    // Member 200 started a month ago and has its next billing date (field 25) set to today, so one
    // period is due. Its IBAN in field 45 is what the SEPA tests expect in the debit.
    member = addRow(vc, 2500, 4, "200", 7, "Erika Muster", 18, "J", 19, "M-200", 20, db(TmDatum.getDatum_Plus(today, Calendar.MONTH, -1)),
        22, tariff.get(4), 25, db(today), 44, "Erika Muster", 45, "DE02120300000000202051", 46, "BYLADEM1001", 47, "Bank", 48, "MA-1", 49, "01.01.2024");
    billing = new MainFrame(vc, Arrays.asList("de", "en")).getPanelAbr();
  }

  private static String db(Date d) {
    return TmDatum.dateToDb(d);
  }

  /** "Create billing" on the first sub-tab, confirmed. */
  private void createBilling() {
    AvailableBillingPanel first = find(billing, AvailableBillingPanel.class);
    // Reloads before clicking so the list includes what is due at this moment.
    first.reload();
    button(first, vc.s("abrechnungen_erstellen")).doClick();
  }

  @Test
  public void billingAMonthlyTariffMovesTheNextDateOnByOnePeriod() {
    createBilling();
    List<DataboxZeile> invoices = rows(vc, 10000, 28, "200");
    assertEquals(1, invoices.size());
    // One invoice of 20,00 is created, with one item of 20,00 linked by its id in field 3. Field
    // 24 becomes today, field 25 moves on one month, and the balance falls from 0 to -20,00.
    assertEquals("20,00", invoices.get(0).get(45));
    List<DataboxZeile> items = rows(vc, 10001, 3, invoices.get(0).getId() + "");
    assertEquals(1, items.size());
    assertEquals("20,00", items.get(0).get(14));
    assertEquals(db(today), member.get(24));
    assertEquals(db(TmDatum.getDatum_Plus(today, Calendar.MONTH, 1)), member.get(25));
    assertEquals("-20,00", member.get(50)); // balance
    createBilling(); // nothing is due any more
    assertEquals(1, rows(vc, 10000, 28, "200").size());
  }

  @Test
  public void billingTheOnlyYearOfAnAnnualTariffWithAnEndDate() {
    DataboxZeile annual = addRow(vc, 2529, 4, "T2", 5, "Jahr", 6, "J", 7, "4", 8, "120,00");
    // A one-year membership starting today on tariff T2 is billed once for the whole year, 120,00.
    member.set(20, db(today));
    member.set(21, db(TmDatum.getDatum_Plus(today, Calendar.YEAR, 1)));
    member.set(22, annual.get(4));
    // Writes the changed member back through the data layer before billing.
    vc.getData().updateTabelle(2500, member);
    createBilling();
    assertEquals("120,00", rows(vc, 10000, 28, "200").get(0).get(45));
  }

  @Test
  public void billingACourseBookingMarksItBilled() {
    // Without a next billing date the tariff is not billed, so the 50,00 invoice comes from the
    // course booking alone.
    member.set(25, "");
    vc.getData().updateTabelle(2500, member);
    DataboxZeile course = addRow(vc, 2530, 4, "K1", 5, "Yoga", 13, db(TmDatum.getDatum_Plus(today, Calendar.DATE, -7)), 14, db(today), 19, "1", 20, "50,00", 21, "1");
    // Books member 200 into the course, linked by the course id in field 3.
    DataboxZeile booking = addRow(vc, 2532, 3, course.getId() + "", 6, "200", 16, "K1");
    createBilling();
    assertEquals("50,00", rows(vc, 10000, 28, "200").get(0).get(45));
    // The booking gets the "billed" text in field 14 and today's date in field 15.
    assertEquals(vc.s("abgerechnet"), booking.get(14));
    assertEquals(db(today), booking.get(15));
  }

  /** Bills the member, then makes a SEPA debit of the invoice with the list's SEPA button. */
  private DataboxZeile debit() {
    createBilling();
    DebitPanel list = find(billing, DebitPanel.class);
    list.refreshTable();
    list.table.setRowSelectionInterval(0, 0);
    // Uses the SEPA button on the first listed invoice; the new debit is found by member number in
    // field 7.
    button(list, vc.s("sepa-lastschrift")).doClick();
    return rows(vc, 2553, 7, "200").get(0);
  }

  @Test
  public void sepaDebitFromAnInvoice() {
    DataboxZeile sepa = debit();
    assertEquals("DE02120300000000202051", sepa.get(11));
    assertEquals("20,00", sepa.get(14));
    // FRST is the SEPA sequence type for a first debit under a mandate.
    assertEquals("FRST", sepa.get(16));
    DataboxZeile invoice = rows(vc, 10000, 28, "200").get(0);
    // The debited invoice counts as paid and records the SEPA debit as its payment method.
    assertEquals("J", invoice.get(9));
    assertEquals(vc.s("sepa-lastschrift"), invoice.get(47));
  }

  @Test
  public void editADebitWithTheMemberPicker() {
    DataboxZeile sepa = debit();
    DataboxZeile other = addRow(vc, 2500, 4, "300", 7, "Otto Normal", 45, "DE75512108001245126199", 48, "MA-2");
    SepaPanel panel = find(billing, SepaPanel.class);
    SepaDebitDialog dialog = new SepaDebitDialog(vc, sepa, new EditRefreshListener(new EditRowListener(panel, panel.table)));
    new DialogRowListener(dialog).updateListener(other); // the picker's callback
    dialog.feldeGeaendert(0); // Enter saves
    // The debit now carries the other member's number, IBAN and field 48 value.
    assertEquals("300", sepa.get(7));
    assertEquals("DE75512108001245126199", sepa.get(11));
    assertEquals("MA-2", sepa.get(9));
  }

  @Test
  public void generateXmlIntoAFolder() throws Exception {
    DataboxZeile sepa = debit();
    for (int i = 1; i <= 4; i++) {
      // Stores the club's own bank data in settings sepa.1 to sepa.4; the last test shows that no
      // file is written without it.
      vc.setDBEinstellung("sepa." + i, new String[] { "Verein Grün", "DE89370400440532013000", "COBADEFFXXX", "DE98ZZZ09999999999" }[i - 1]);
    }
    SepaPanel panel = find(billing, SepaPanel.class);
    panel.refreshTable();
    panel.table.setRowSelectionInterval(0, 0);
    File dir = Files.createTempDirectory("sepa").toFile();
    // The chooser's listener receives the rows selected at this point.
    ExportDirectoryDialog chooser = new ExportDirectoryDialog(vc, new SepaGenerateListener(panel, panel.table.getSelectedRows()));
    find(chooser, JTextField.class).setText(dir.getPath());
    button(chooser, vc.s("weiter")).doClick(); // Continue hands the folder to the listener
    File[] files = dir.listFiles();
    assertEquals(1, files.length);
    String xml = new String(Files.readAllBytes(files[0].toPath()), "UTF-8");
    assertTrue(xml.contains("pain.008"));
    assertTrue(xml.contains("Verein Grün")); // UTF-8 as declared, whatever the platform charset
    assertTrue(xml.contains("<IBAN>DE02120300000000202051</IBAN>"));
    // The amount "20,00" is written with a dot as the XML decimal.
    assertTrue(xml.contains(">20.00</InstdAmt>"));
    // After the file is written, the debit is flagged in field 19 and names the file in field 20,
    // and a payment of 20,00 is recorded.
    assertEquals("J", sepa.get(19));
    assertEquals(files[0].getName(), sepa.get(20));
    List<DataboxZeile> payments = rows(vc, 10000, 70, "J");
    assertEquals(1, payments.size());
    assertEquals("20,00", payments.get(0).get(71));
    panel.errorDialog.dispose();
  }

  @Test
  public void noFileWithoutOwnBankData() throws Exception {
    DataboxZeile sepa = debit();
    File dir = Files.createTempDirectory("sepa").toFile();
    // Here the output folder comes from the setting, but settings sepa.1 to sepa.4 are not set.
    vc.setDBEinstellung("sepa.out.verz", dir.getPath());
    SepaPanel panel = find(billing, SepaPanel.class);
    panel.refreshTable();
    panel.table.setRowSelectionInterval(0, 0);
    TestSupport.MESSAGES.clear();
    panel.generateButton.doClick();
    // Generation stops at the question about the club's own bank data: no file is written and the
    // debit stays unflagged.
    assertTrue(TestSupport.MESSAGES.get(0).contains(vc.s("ihre_eigenen_bankdaten_sind_noch_nicht_eingegeben._wollen_sie_diese_jetzt_eingeben")));
    assertEquals(0, dir.listFiles().length);
    assertEquals("N", sepa.get(19));
  }
}
