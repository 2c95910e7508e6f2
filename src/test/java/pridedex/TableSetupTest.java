/*
 * Checks what the start writes into a fresh data folder, read back through a newly opened store: a
 * column layout and a sorting for each listed table view, and the default rows of some tables. The
 * second test marks two layouts as version 1.00 and reloads them. It expects the version to be
 * raised and the default rows not to be added twice.
 */
package pridedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import pridedex.tabellen.ReminderTableLoader;
import pridedex.tabellen.ReportTableLoader;
import tmtemplate.Data;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenColumns;

/** The table setup of main on a fresh data folder, read back from the reopened store. */
public class TableSetupTest {

  /**
   * Collects the values of one field over the stored rows of view 0 of a table, in stored order.
   */
  private static List<String> spalte(Data d, int tab, int feld) {
    List<String> l = new ArrayList<String>();
    for (DataboxZeile z : d.getTabelle(tab, 0).getZeilen()) {
      l.add(z.get(feld));
    }
    return l;
  }

  @Test
  public void layoutsAndDefaultRowsAreStored() {
    TestSupport.controller();
    // A new Data reads the folder, so the checks see what was written there.
    Data d = new Data(TmTemplate.DATA_PFAD);
    int[][] views = { { 2500, 100 }, { 2529, 1 }, { 2530, 0 }, { 2540, 1 }, { 2570, 1 }, { 10000, 10 }, { 10005, 1 }, { 10006, 0 },
        { 10007, 1 }, { 10008, 1 }, { 10009, 1 }, { 10010, 1 }, { 10011, 1 }, { 10012, 1 }, { 10016, 1 }, { 10017, 1 }, { 10021, 0 },
        { 10022, 1 }, { 10030, 1 }, { 10031, 1 }, { 10032, 0 }, { 10033, 1 }, { 10040, 1 }, { 1550, 1 } };
    for (int[] v : views) {
      assertNotNull("layout " + v[0] + "/" + v[1], d.getTabellenSpalten().getTabellenColumnNachTabNr(v[0], v[1]));
      assertNotNull("sort " + v[0] + "/" + v[1], d.getTabellenSortierungen().getTabellenSortierungNachTabNr(v[0], v[1]));
    }
    assertEquals(3, d.getTabelle(2540, 0).getZeilen().size());
    // the payment methods editor/ZahlungPanel offers (column 5) and the units of invoice items (column 6, 4 = standard)
    assertEquals("[bar, sepa-lastschrift]", spalte(d, 10009, 5).toString());
    assertEquals("[monat, stueck, stunde]", spalte(d, 10040, 6).toString());
    assertEquals("stueck", d.getTabelle(10040, 0).suchen(4, "J").get(6));
  }

  @Test
  public void newLayoutVersionKeepsTheDefaultRowsSingle() {
    VereController vc = TestSupport.controller();
    for (int tab : new int[] { 10009, 10040 }) {
      // With the stored version set to 1.00, the loaders below find an older layout; the asserts
      // expect it raised to 1.01.
      vc.getData().getTabellenSpalten().set(new TabellenColumns(tab, 0, "1.00"));
    }
    ReminderTableLoader.load(vc, 10009, 0);
    ReportTableLoader.load(vc, 10040, 0);
    Data d = new Data(TmTemplate.DATA_PFAD);
    assertEquals("1.01", d.getTabellenSpalten().getTabellenColumnNachTabNr(10040, 0).getVersion());
    // These are the same counts as in the fresh folder, so reloading did not add the default rows
    // again.
    assertEquals(2, d.getTabelle(10009, 0).getZeilen().size());
    assertEquals(3, d.getTabelle(10040, 0).getZeilen().size());
  }
}
