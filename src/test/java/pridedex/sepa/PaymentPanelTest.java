/*
 * Saves, edits and deletes one payment of member 7 through the payments list, checking table 10000
 * and the count label after each step.
 */
package pridedex.sepa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pridedex.TestSupport.addRow;
import static pridedex.TestSupport.enterText;

import org.junit.Test;

import pridedex.TestSupport;
import pridedex.VereController;
import pridedex.editor.ZahlungPanel;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.DialogEinstellung_Edit;

/** The payments list of the billing tab: new PaymentPanel(controller), 10000 variant 2. */
public class PaymentPanelTest {

  @Test
  public void editAndDeletePayment() {
    VereController vc = TestSupport.controller();
    DataboxZeile member = addRow(vc, 2500, 4, "7", 7, "Muster");
    PaymentPanel panel = new PaymentPanel(vc);

    // what the new and the edit buttons' dialogs do on save
    ZahlungPanel form = new ZahlungPanel(vc, null);
    form.setTeilnehmerToGui(member);
    enterText(form, "betragField", "10,00");
    // speichern returns the saved row, which the edit step passes back as the row to change.
    DataboxZeile payment = DialogEinstellung_Edit.speichern(vc, form, 10000, null, new NewPaymentRefreshListener(new NewPaymentDialogListener(panel)), null);
    assertEquals("[1]", panel.countLabel.getText());

    panel.table.setRowSelectionInterval(0, 0);
    // The edit form starts from the listed row, and passing payment to speichern updates that row
    // instead of adding one.
    form = new ZahlungPanel(vc, panel.tableModel.getObjNachIndex(0));
    enterText(form, "betragField", "12,50");
    DialogEinstellung_Edit.speichern(vc, form, 10000, payment, new EditPaymentRefreshListener(new EditPaymentDialogListener(panel, panel.table)), null);
    assertEquals("12,50", vc.getData().getTabelle(10000, 0).getZeilen().get(0).get(71));
    // After the edit, the only row holds 12,50 in field 71 and keeps member number 7 in field 28.
    assertEquals("7", payment.get(28));

    // delete, answering the question with yes
    TestSupport.answer = 0;
    panel.table.setRowSelectionInterval(0, 0);
    // Calls the delete button's listener directly, with no event.
    new DeleteConfirmListener(panel, panel.table, panel.countLabel).actionPerformed(null);
    assertTrue(vc.getData().getTabelle(10000, 0).getZeilen().isEmpty());
    assertEquals("[0]", panel.countLabel.getText());
  }
}
