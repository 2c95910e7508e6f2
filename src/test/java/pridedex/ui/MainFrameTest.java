/*
 * Builds the main window on a test controller, imports a two-row semicolon CSV through the first
 * import entry of a submenu, and checks each row lands in table 2500, kategorie 0, with its name
 * and fields 0 and 2 filled.
 */
package pridedex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.junit.Test;

import pridedex.TestSupport;
import pridedex.VereController;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.gui.menues.MenuFile;

public class MainFrameTest {

  @Test
  public void importOfParticipantsStoresEachRowStampedByTheCallback() throws Exception {
    VereController vc = TestSupport.controller();
    MainFrame frame = new MainFrame(vc, Arrays.asList("de", "en"));
    assertEquals(6, frame.tabs.getTabCount());

    JMenu datei = frame.getJMenuBar().getMenu(0);
    MenuFile.ImportEintrag participants = null;
    // The last submenu whose first item is an import entry wins.
    for (int i = 0; i < datei.getItemCount(); i++) {
      JMenuItem item = datei.getItem(i);
      if (item instanceof JMenu && ((JMenu) item).getItem(0) instanceof MenuFile.ImportEintrag) {
        participants = (MenuFile.ImportEintrag) ((JMenu) item).getItem(0);
      }
    }
    assertNotNull(participants);

    File csv = File.createTempFile("teilnehmer", ".csv");
    Files.write(csv.toPath(), "nummer;name1;name2\n17;Muster;Max\n18;Beispiel;Eva\n".getBytes("UTF-8"));
    // The header line does not count, so two rows give 2.
    assertEquals(2, participants.importieren(csv));

    for (String[] m : new String[][] { { "17", "Muster" }, { "18", "Beispiel" } }) {
      // suchen returns null for a missing number, which fails here with a NullPointerException.
      DataboxZeile row = vc.getData().getTabelle(2500, 0).suchen(4, m[0]);
      assertEquals(m[1], row.get(7));
      assertFalse(row.get(0).isEmpty());
      assertFalse(row.get(2).isEmpty());
    }
    frame.dispose();
  }
}
