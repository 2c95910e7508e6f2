/*
 * Drives the invoice dialog in code. One controller and one member row are shared by all tests.
 * Each test builds its own invoice through newInvoice or the constructor, then reads the stored
 * head and item rows back by the dialog's rowId. Messages are read from the fixture's watcher,
 * which closes the dialogs the code shows.
 */
package pridedex.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static pridedex.TestSupport.addRow;
import static pridedex.TestSupport.button;
import static pridedex.TestSupport.find;

import javax.swing.JTable;

import org.junit.BeforeClass;
import org.junit.Test;

import pridedex.TestSupport;
import pridedex.VereController;
import tmtemplate.databox.DataboxZeile;

/** The invoice dialog: recipient, items and totals, preview, print/PDF behind the trial check, checks. */
public class InvoiceDialogTest {

  private static VereController vc;
  private static DataboxZeile member;

  @BeforeClass
  public static void setUp() {
    // Set up once for the class, so invoices from earlier tests stay stored in the same data.
    vc = TestSupport.controller();
    member = addRow(vc, 2500, 4, "100", 6, "herr", 7, "Max Muster", 19, "M-100");
  }

  /** A new invoice for the member with items of the given prices (factor 1), added as the add button does. */
  static InvoiceDialog newInvoice(String... prices) {
    InvoiceDialog d = new InvoiceDialog(vc, o -> { }, null);
    new RowDetailListener(d).updateListener(member); // the recipient picker's callback
    TableDialogOpener opener = new TableDialogOpener(d, find(d, JTable.class), null);
    for (String price : prices) {
      // Each item dialog is tied to the head row id and refreshes the invoice's table through the
      // opener when saved; the totals asserted below depend on that refresh.
      InvoiceItemDialog item = new InvoiceItemDialog(vc, null, new TableRefreshListener(opener), d.rowId);
      item.priceField.setText(price);
      item.save();
    }
    return d;
  }

  private static DataboxZeile stored(int id) {
    return vc.getData().getTabelle(10000, 0).getObjById(id + "");
  }

  @Test
  public void createInvoiceWithTwoItems() {
    InvoiceDialog d = newInvoice("10,00", "5,50");
    assertEquals("15,50", d.bruttoField.getText());
    button(d, vc.s("speichern")).doClick();
    DataboxZeile head = stored(d.rowId);
    // Fields 28 and 67 carry the member's fields 4 and 19.
    assertEquals("100", head.get(28));
    assertEquals("M-100", head.get(67));
    // Worked example: 10,00 + 5,50 = 15,50 gross; 15,50 / 1,19 = 13,025, which rounds to 13,03
    // net, and the difference 2,47 is the tax.
    assertEquals("15,50", head.get(45));
    assertEquals("13,03", head.get(44)); // 19 % VAT included
    assertEquals("2,47", head.get(69));
    int items = 0;
    for (DataboxZeile z : vc.getData().getTabelle(10001, 0).getZeilen()) {
      if (z.get(3).equals(d.rowId + "")) {
        items++;
        assertTrue(z.get(14).equals("10,00") || z.get(14).equals("5,50"));
      }
    }
    assertEquals(2, items);
  }

  @Test
  public void previewTabRendersTheStoredInvoice() {
    InvoiceDialog d = newInvoice("7,00");
    // Compared by count, because earlier tests leave messages in the shared list.
    int before = TestSupport.MESSAGES.size();
    d.mainTabs.setSelectedIndex(1);
    assertEquals(before, TestSupport.MESSAGES.size()); // no error box
    String text = d.pdfPanel.getDocument().getDocumentElement().getTextContent();
    assertTrue(text.contains(stored(d.rowId).get(8))); // the preview saves first
    assertTrue(text.contains("7,00"));
    assertTrue(text.contains(vc.s("datum") + ":" + stored(d.rowId).get(66))); // the invoice date, not the service date
  }

  @Test
  public void printAndPdfShowTheTestVersionMessage() {
    InvoiceDialog d = newInvoice("3,00");
    for (String key : new String[] { "ausdrucken", "als_pdf_speichern" }) {
      // Cleared for each button, so lastMessage, which waits up to two seconds for a message,
      // returns the one this click produced.
      TestSupport.MESSAGES.clear();
      button(d, vc.s(key)).doClick();
      assertTrue(TestSupport.lastMessage().contains(vc.s("in_der_testversion_nicht_moeglich")));
    }
  }

  @Test
  public void editUpdatesTheStoredRow() {
    InvoiceDialog d = newInvoice("4,00");
    // feldeGeaendert(0) stores the new invoice, so stored finds it before the edit dialog opens
    // it.
    d.feldeGeaendert(0);
    InvoiceDialog edit = new InvoiceDialog(vc, o -> { }, stored(d.rowId));
    assertEquals("4,00", edit.bruttoField.getText());
    edit.ustRateField.setText("7,00");
    edit.ustRateField.postActionEvent(); // Enter saves
    assertEquals("7,00", stored(d.rowId).get(68));
    // Editing updates the row in place: exactly one head row carries the id.
    assertEquals(1, vc.getData().getTabelle(10000, 0).getZeilen().stream().filter(z -> z.getId() == d.rowId).count());
  }

  /** validateInput has no recipient rule: an invoice without one is stored; a number another invoice holds is refused. */
  @Test
  public void validateInputRefusesATakenNumberButNotAMissingRecipient() {
    InvoiceDialog d = new InvoiceDialog(vc, o -> { }, null);
    // The invoice is stored with its recipient field left empty.
    d.feldeGeaendert(0);
    assertEquals("", stored(d.rowId).get(28));
    InvoiceDialog other = new InvoiceDialog(vc, o -> { }, null);
    other.feldeGeaendert(0);
    DataboxZeile taken = stored(other.rowId);
    // The other invoice now holds d's number, so saving d must be refused with a message.
    taken.set(8, stored(d.rowId).get(8));
    vc.getData().updateTabelle(10000, taken);
    TestSupport.MESSAGES.clear();
    assertFalse(d.save());
    assertNotNull(TestSupport.lastMessage());
  }
}
