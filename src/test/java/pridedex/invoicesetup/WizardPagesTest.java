/*
 * Saves the first-start wizard's pages on a fresh controller and reads the invoice settings back.
 */
package pridedex.invoicesetup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static pridedex.TestSupport.find;

import java.util.List;

import javax.swing.JTextField;

import org.junit.Test;

import pridedex.TestSupport;
import pridedex.VereController;
import tmtemplate.Data;
import tmtemplate.TmTemplate;
import tmtemplate.gui.wizard.InterfaceWizardPanel;
import tmtemplate.tmUtils.TmBetrag;

/** The first-start wizard's pages as VereController hands them to the wizard. */
public class WizardPagesTest {

  @Test
  public void savingThePagesStoresTheInvoiceSettings() {
    VereController vc = TestSupport.controller();
    List pages = vc.getWizardPanels(false);
    assertTrue(pages.get(0) instanceof WizardIntroPanel);
    // Saving every page without any input stores each page's defaults.
    for (Object p : pages) {
      ((InterfaceWizardPanel) p).save();
    }
    // A new Data over the data path reads back what the saves persisted.
    Data d = new Data(TmTemplate.DATA_PFAD);
    // Four invoice footer lines are stored, the fourth starting with "bankverbindung".
    assertEquals("4", d.getDBEinstellungen().getEinstellung("rechnung.fus.anz"));
    assertTrue(d.getDBEinstellungen().getEinstellung("rechnung.fus.4").startsWith("bankverbindung"));
    // no rate stored yet: the page offers the default for German, 19
    assertEquals(new TmBetrag(19L).getTmbetragToDb(), d.getDBEinstellungen().getEinstellung("rechnung.ustsatz"));
  }

  @Test
  public void anUnreadableRateIsNotStored() {
    VereController vc = TestSupport.controller();
    InterfaceWizardPanel page = (InterfaceWizardPanel) vc.getWizardPanels(false).get(2);
    // Page 2 holds the rate field. "abc" is no amount, so the save leaves the setting unset.
    find(page.getPanel(), JTextField.class).setText("abc");
    page.save();
    assertNull(vc.getDBEinstellung("rechnung.ustsatz"));
  }
}
