/*
 * Exercises the invoice list on its own and through the MainFrame menu. newInvoice saves an
 * unedited invoice dialog with Enter and returns the row the refresh listener appended last. The
 * tests check the count label, the not-paid checkbox and deletion.
 */
package pridedex.sepa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pridedex.TestSupport.button;
import static pridedex.TestSupport.find;

import java.util.Arrays;

import javax.swing.JCheckBox;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;

import org.junit.Before;
import org.junit.Test;

import pridedex.TestSupport;
import pridedex.VereController;
import pridedex.delivery.InvoiceDialog;
import pridedex.ui.MainFrame;
import tmtemplate.databox.DataboxZeile;

/** The invoices list of the billing tab: new invoices appear, the "not paid" filter, delete. */
public class DebitPanelTest {

  private VereController vc;
  private DebitPanel list;

  @Before
  public void setUp() {
    vc = TestSupport.controller();
    list = new DebitPanel(vc);
  }

  /** A new invoice saved with Enter, reported back to the list as openNewDialog does. */
  private DataboxZeile newInvoice() {
    new InvoiceDialog(vc, new DebitRefreshListener(list), null).feldeGeaendert(0);
    // The new invoice is the model's last row.
    return list.tableModel.getObjNachIndex(list.table.getRowCount() - 1);
  }

  @Test
  public void newInvoicesAreListedAndDeleted() {
    newInvoice();
    DataboxZeile second = newInvoice();
    assertEquals("[2]", list.countLabel.getText());
    list.table.setRowSelectionInterval(0, 0);
    button(list, vc.s("loeschen")).doClick(); // confirmed
    assertEquals("[1]", list.countLabel.getText());
    // Deleting the first row leaves only the second invoice, both in the list and in table 10000.
    assertEquals(second.getId(), list.tableModel.getObjNachIndex(0).getId());
    assertEquals(1, vc.getData().getTabelle(10000, 0).getZeilen().size());
  }

  @Test
  public void notPaidFilterHidesPaidInvoices() {
    DataboxZeile paid = newInvoice();
    newInvoice();
    paid.set(9, "J");
    // Marks the first invoice paid in field 9 and stores it. The checkbox then hides it, and shows
    // it again when cleared.
    vc.getData().updateTabelle(10000, paid);
    JCheckBox notPaid = find(list, JCheckBox.class);
    notPaid.doClick();
    assertEquals(1, list.table.getRowCount());
    notPaid.doClick();
    assertEquals(2, list.table.getRowCount());
  }

  @Test
  public void createInvoiceMenuOpensTheListWithANewInvoice() {
    MainFrame mf = new MainFrame(vc, Arrays.asList("de", "en"));
    // Stays null if no menu has the "anlegen" text, and the loop below then throws.
    JMenu create = null;
    for (int i = 0; i < mf.getJMenuBar().getMenuCount(); i++) {
      if (vc.s("anlegen").equals(mf.getJMenuBar().getMenu(i).getText())) {
        create = mf.getJMenuBar().getMenu(i);
      }
    }
    TestSupport.MESSAGES.clear();
    for (int i = 0; i < create.getItemCount(); i++) {
      JMenuItem item = create.getItem(i);
      if (vc.s("rechnung").equals(item.getText())) {
        item.doClick(); // F6
      }
    }
    // The menu item selects the invoices sub-tab of the billing panel.
    assertTrue(find(mf.getPanelAbr(), JTabbedPane.class).getSelectedComponent() instanceof DebitPanel);
    assertTrue(TestSupport.lastMessage().contains(vc.s("rechnungsnummer"))); // the new invoice dialog showed
  }
}
