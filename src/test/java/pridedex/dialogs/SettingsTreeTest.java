/*
 * Builds the settings tree with two languages and collects every settings page from its tree by
 * title. The tests then fill pages and list forms as a user would and save them. Each test reopens
 * the data folder to check the stored settings, rows and number counter.
 */
package pridedex.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static pridedex.TestSupport.button;
import static pridedex.TestSupport.find;

import java.awt.Window;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Before;
import org.junit.Test;

import pridedex.TestSupport;
import pridedex.VereController;
import tmtemplate.Data;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.DialogEinstellung_Edit;
import tmtemplate.einstellungen.InterfaceEinstellungPanel;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.tmUtils.TmBetrag;

/** The settings tab as MainFrame builds it; its pages store values and rows. */
public class SettingsTreeTest {

  private VereController vc;
  /**
   * Filled in setUp by a preorder walk, so when two pages share a title the later one wins.
   */
  private final Map<String, InterfaceEinstellungPanel> pages = new HashMap<String, InterfaceEinstellungPanel>();

  @Before
  public void setUp() {
    vc = TestSupport.controller();
    SettingsTree tree = new SettingsTree(vc, null, Arrays.asList("de", "en"));
    for (Enumeration<?> e = ((DefaultMutableTreeNode) find(tree, JTree.class, 0).getModel().getRoot()).preorderEnumeration(); e.hasMoreElements();) {
      Object page = ((DefaultMutableTreeNode) e.nextElement()).getUserObject();
      if (page instanceof InterfaceEinstellungPanel) {
        pages.put(((InterfaceEinstellungPanel) page).getTitle(), (InterfaceEinstellungPanel) page);
      }
    }
  }

  /** The edit form of a list page for a new row, as its New button opens it. */
  private InterfacePanel_Edit newForm(String page) {
    InterfacePanel_Edit form = ((InterfacePanelEinstellungen_Detail) pages.get(page).getDetailPanel()).getPanelEinstellung_Edit();
    // A null row empties the form, so the following save stores a new row.
    form.setObjToGui(null);
    return form;
  }

  private DataboxZeile save(String page, InterfacePanel_Edit form, int tab) {
    return DialogEinstellung_Edit.speichern(vc, form, tab, null, ((PE_TAB) pages.get(page)).getListe(), null);
  }

  @Test
  public void vatRateAndANumberedRoomAreStored() throws Exception {
    final InterfaceEinstellungPanel vat = pages.get("umsatzsteuersatz");
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        find(vat.getPanel(), JTextField.class, 0).setText("7");
        button(vat.getPanel(), "speichern").doClick();
      }
    });
    // Worked example: prefix R and counter 7 give the next room number R8; the stored counter
    // becomes 8 and the room's field 5 reads "raum R8".
    vc.setEinstellung("num.praefix.2540", "R");
    vc.setEinstellung("num.nummer.2540", "7");
    save("raum", newForm("raum"), 2540);

    Data d = new Data(TmTemplate.DATA_PFAD);
    // Compared in TmBetrag's store format rather than as the typed text.
    assertEquals(new TmBetrag(7L).getTmbetragToDb(), d.getDBEinstellungen().getEinstellung("rechnung.ustsatz"));
    assertEquals("raum R8", d.getTabelle(2540, 0).suchen(4, "R8").get(5));
    assertEquals("8", d.getEinstellungen().getEinstellung("num.nummer.2540"));
  }

  @Test
  public void aCourseLeaderIsCreatedWithAContact() throws Exception {
    InterfacePanel_Edit form = newForm("kursleiter");
    // The text field at index 1 takes the name, which is read back from field 6.
    find(form.getPanel(), JTextField.class, 1).setText("Berger");
    // the New button of the leader's contact list, and the contact dialog filled and saved by the user
    final PE_TAB contacts = find(form.getPanel(), PE_TAB.class, 1);
    // Both runnables are queued in order: neu opens a modal dialog whose event loop then runs the
    // second runnable, which fills the dialog's second combo box and saves it.
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        contacts.getListe().neu();
      }
    });
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        for (Window w : Window.getWindows()) {
          if (w instanceof JDialog && w.isShowing()) {
            find(w, JComboBox.class, 1).setSelectedItem("089 123");
            button(w, "speichern").doClick();
          }
        }
      }
    });
    // An empty task queued behind the two waits until both have run, so the contact exists before
    // the leader is saved.
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
      }
    });
    DataboxZeile leader = save("kursleiter", form, 2570);

    Data d = new Data(TmTemplate.DATA_PFAD);
    assertEquals("Berger", d.getTabelle(2570, 0).getObjById("" + leader.getId()).get(6));
    // The contact row is found by its field 0 holding the leader's id.
    DataboxZeile contact = d.getTabelle(2576, 0).suchen(0, "" + leader.getId());
    assertNotNull(contact);
    assertEquals("089 123", contact.get(4));
  }
}
