/*
 * Drives the members tab over a fresh controller holding one tariff row. Each test opens member
 * tabs, fills the edit panel's sub-tabs by their private field names, saves, and checks the stored
 * rows and the counts the panels show. open selects a new tab and returns its edit panel, subTab
 * finds a sub-tab by class, and newMember uses both to save a member with only a name. Row fields
 * are read by number, so the assertions pin those positions.
 */
package pridedex.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static pridedex.TestSupport.addRow;
import static pridedex.TestSupport.enterText;
import static pridedex.TestSupport.privateField;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.text.JTextComponent;

import org.junit.Before;
import org.junit.Test;

import pridedex.TestSupport;
import pridedex.VereController;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.DialogEinstellung_Edit;

/** The members tab as MainFrame builds it: new ParticipantTabPanel(controller), journal first, one tab per member. */
public class MemberTabTest {

  VereController vc;
  ParticipantTabPanel tabs;

  @Before
  public void setUp() {
    vc = TestSupport.controller();
    // The only tariff row. Its field 4 "T1" is what the creation test expects in the member's
    // field 22 after choosing combo index 1.
    addRow(vc, 2529, 4, "T1", 5, "Monatlich", 6, "N", 7, "1");
    tabs = new ParticipantTabPanel(vc);
  }

  JTabbedPane tabPane() {
    // Assumes the tabbed pane is the panel's first child; otherwise the cast throws a
    // ClassCastException.
    return (JTabbedPane) tabs.getComponent(0);
  }

  /** Opens a member tab (null: a new member) and returns its edit panel. */
  ParticipantRecordPanel open(DataboxZeile row) {
    tabs.openTab(row);
    return (ParticipantRecordPanel) tabPane().getSelectedComponent();
  }

  static <T> T subTab(ParticipantRecordPanel e, Class<T> type) {
    // Read by its private name "tabbedPane", so renaming that field in the edit panel breaks every
    // test that uses subTab.
    JTabbedPane inner = (JTabbedPane) privateField(e, "tabbedPane");
    // Returns the first sub-tab that is an instance of the type, or null when none matches;
    // callers use the result without a check.
    for (int i = 0; i < inner.getTabCount(); i++) {
      if (type.isInstance(inner.getComponentAt(i))) {
        return type.cast(inner.getComponentAt(i));
      }
    }
    return null;
  }

  /** A new member with this name, saved through its edit tab. */
  ParticipantRecordPanel newMember(String name) {
    ParticipantRecordPanel e = open(null);
    enterText(subTab(e, MembershipEditPanel.class), "textField_Name1", name);
    e.save();
    return e;
  }

  @Test
  public void categoryAddedInThePickerIsChosenInTheMemberForm() {
    MembershipEditPanel m = subTab(open(null), MembershipEditPanel.class);
    // what the category picker's list stores on "new", then hands to the form on "uebernehmen"
    DataboxZeile kinder = addRow(vc, 2512, 2, "Kinder");
    // The listener hands the category row to the form, which must add it to the combo and select
    // it; the assertion compares with the plain string "Kinder".
    new ComboUpdateListener(m).updateListener(kinder);
    assertEquals("Kinder", m.combo_Kategorie.getSelectedItem());
  }

  @Test
  public void createMemberWithNumberAndNextBillingDate() {
    ParticipantRecordPanel e = open(null);
    MembershipEditPanel m = subTab(e, MembershipEditPanel.class);
    enterText(m, "textField_Name1", "Muster");
    ((AbstractButton) privateField(m, "checkbox_Mitgliedschaft")).doClick();
    enterText(m, "textField_Beginn", "15.01.2025");
    // Index 1 is expected to be the tariff from setUp, which the assertion on field 22 below
    // checks.
    m.combo_Tarif.setSelectedIndex(1);
    e.save();

    DataboxZeile row = vc.getData().getTabelle(2500, 0).suchen(7, "Muster");
    // For the first member of an empty table, fields 4 and 19 are expected to hold "1". Field 25
    // is one month after the begin date: 15.01.2025 gives 15.02.2025.
    assertEquals("1", row.get(4));
    assertEquals("1", row.get(19));
    assertEquals("T1", row.get(22));
    assertEquals("15.02.2025", row.get(25));
    assertEquals("[1]", ((JournalPanel) tabPane().getComponentAt(0)).countLabel.getText());
  }

  @Test
  public void reopenMemberFromJournalAndChangeIt() {
    ParticipantRecordPanel first = newMember("Alt");
    ((JButton) ((JPanel) tabPane().getTabComponentAt(1)).getComponent(1)).doClick();
    assertEquals(1, tabPane().getTabCount());

    JournalPanel journal = (JournalPanel) tabPane().getComponentAt(0);
    journal.table.setRowSelectionInterval(0, 0);
    // Opening from the journal builds a new edit panel rather than reusing the closed one, as the
    // identity check below confirms.
    journal.openSelected();
    ParticipantRecordPanel e = (ParticipantRecordPanel) tabPane().getSelectedComponent();
    assertTrue(e != first);
    enterText(subTab(e, MembershipEditPanel.class), "textField_Name1", "Neu");
    enterText(subTab(e, NotePanel.class), "textArea", "Notiz");
    e.save();

    DataboxZeile row = vc.getData().getTabelle(2500, 0).getZeilen().get(0);
    // Saving the reopened member updates its row, so the table still holds exactly one.
    assertEquals(1, vc.getData().getTabelle(2500, 0).getZeilen().size());
    assertEquals("Neu", row.get(7));
    assertEquals("Notiz", row.get(43));
    assertEquals("Neu (1)", tabPane().getTitleAt(1));
  }

  @Test
  public void addIdCard() {
    MembershipEditPanel m = subTab(newMember("Karte"), MembershipEditPanel.class);
    AusweisEditPanel form = new AusweisEditPanel(vc, m.id, null);
    // what the add button's dialog does: show the form for a new row, then save
    form.setObjToGui(null);
    // Saves into table 2513. The listener chain adds the saved row to the member's card table, so
    // its row count becomes 1.
    DialogEinstellung_Edit.speichern(vc, form, 2513, null, new AddRowRefreshListener(new AddRowListener(m, m.table_Ausweise, null)), null);

    DataboxZeile card = vc.getData().getTabelle(2513, 0).getZeilen().get(0);
    assertEquals(m.id + "", card.get(10));
    assertEquals("1", card.get(4));
    assertEquals(1, m.table_Ausweise.getRowCount());
  }

  @Test
  public void bookMemberIntoCourseUpdatesCounts() {
    // Field 15 holds 10. After one booking the assertions expect 1 in field 16 and 10 - 1 = 9 in
    // field 17.
    DataboxZeile course = addRow(vc, 2530, 4, "K1", 5, "Yoga", 15, "10");
    ParticipantRecordPanel e = newMember("Kursteilnehmer");
    KursListePanel k = subTab(e, KursListePanel.class);
    ParticipantEditPanel form = new ParticipantEditPanel(vc, null, e.getStammdatenValue1(), e.getStammdatenValue2(), e.getStammdatenValue3(),
        e.getStammdatenValue4(), e.getStammdatenValue5(), e.getStammdatenValue6());
    new RowUpdateListener(form).updateListener(course);
    // Saves the booking into table 2532; the refresh chain adds it to the course list k.tabelle.
    DialogEinstellung_Edit.speichern(vc, form, 2532, null, new KursAnlegenRefreshListener(new KursAnlegenAction(k, k.tabelle, null)), null);

    assertEquals("1", course.get(16));
    assertEquals("9", course.get(17));
    assertEquals(1, k.tabelle.getRowCount());
    assertEquals("Kursteilnehmer", vc.getData().getTabelle(2532, 0).getZeilen().get(0).get(9));
    enterText(k, "filterFeld", "yoga"); // the filter searches the course columns the list shows
    assertEquals(1, k.tabelle.getRowCount());
  }

  @Test
  public void memberWithEmptyNameIsRefused() {
    ParticipantRecordPanel e = open(null);
    TestSupport.MESSAGES.clear();
    e.save();
    assertTrue(vc.getData().getTabelle(2500, 0).getZeilen().isEmpty());
    // The refusal message names the empty field, and the panel keeps no row.
    assertTrue(TestSupport.lastMessage().contains("name1"));
    assertNull(e.getObj());
  }

  @Test
  public void addPaymentThroughMemberTabChangesBalance() {
    ParticipantRecordPanel e = newMember("Zahler");
    InvoicePaymentPanel ip = subTab(e, InvoicePaymentPanel.class);
    // what the payment button's dialog does: a payment form for this member, then save
    ZahlungPanel form = new ZahlungPanel(vc, null);
    form.setTeilnehmerToGui(e.getObj());
    enterText(form, "betragField", "25,00");
    DialogEinstellung_Edit.speichern(vc, form, 10000, null, new AddResultListener(new AddActionListener(ip, ip.table, ip.countLabel)), null);

    DataboxZeile payment = vc.getData().getTabelle(10000, 0).getZeilen().get(0);
    // Table 10000 also holds invoices, which the evaluation and billing tests mark with "N" in
    // field 70; "J" marks this row as a payment.
    assertEquals("J", payment.get(70));
    assertEquals("1", payment.get(8));
    assertEquals("1", payment.get(28));
    // The payment brings the member's balance in field 50 to 25,00, and the edit panel's balance
    // field shows the same text.
    assertEquals("25,00", e.getObj().get(50));
    assertEquals("25,00", ((JTextComponent) privateField(e, "balanceField")).getText());
    assertEquals("[1]", ip.countLabel.getText());
  }

  @Test
  public void paymentWithoutAmountIsRefused() {
    ZahlungPanel form = new ZahlungPanel(vc, null);
    form.setTeilnehmerToGui(newMember("Ohne").getObj());
    TestSupport.MESSAGES.clear();
    // speichern returns null when the form refuses, here because no amount was entered.
    assertNull(DialogEinstellung_Edit.speichern(vc, form, 10000, null, null, null));
    assertTrue(TestSupport.lastMessage().contains("betrag"));
    assertTrue(vc.getData().getTabelle(10000, 0).getZeilen().isEmpty());
  }

  @Test
  public void bankDataWithBadSignatureDateIsRefused() {
    ParticipantRecordPanel e = newMember("Bank");
    // The bank sub-tab's private fields array: index 1 is stored in row field 45 and index 5 in
    // field 49.
    JTextComponent[] bank = (JTextComponent[]) privateField(subTab(e, BankPanel.class), "fields");
    bank[1].setText("DE02120300000000202051");
    // 31.02.2025 is no calendar date, so the save keeps none of the bank data and field 45 stays
    // empty.
    bank[5].setText("31.02.2025");
    e.save();
    assertEquals("", e.getObj().get(45));
    bank[5].setText("01.02.2025");
    e.save();
    assertEquals("DE02120300000000202051", e.getObj().get(45));
    assertEquals("01.02.2025", e.getObj().get(49));
  }
}
