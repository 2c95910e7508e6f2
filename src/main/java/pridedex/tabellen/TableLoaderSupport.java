package pridedex.tabellen;

import pridedex.VereController;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

/**
 * Shared body of the table loaders that PrideDex.main calls: the versioned column layout and sort
 * order of StandardTableSetup, for the table number and variant passed in.
 */
public final class TableLoaderSupport
{
  /**
   * Rebuilds the layout when it is missing or of another version and returns true in that case, so
   * a loader can check its default rows as StandardTableSetup does. felder, namen and typen describe
   * the table's own columns; variant 0 shows the creation date and time in front of them, the
   * picker variants show only them. The sort follows the first own column that is no check box.
   */
  public static boolean load (final VereController controller, int tabNr, int variant, String version,
      int[] felder, String[] namen, int[] typen)
    {
      // Reports only a layout rebuild; a rebuilt sort alone leaves this false.
      boolean neu = false;
      TabellenColumns spalten = controller.getData ().getTabellenSpalten ()
          .getTabellenColumnNachTabNr (tabNr, variant);
      // A layout stored under another version is replaced as a whole, user changes included.
      if (spalten == null || !spalten.getVersion ().equals (version))
        {
          spalten = new TabellenColumns (tabNr, variant, version);
          // In variant 0 positions 0 and 1 hold the creation date and time, so own columns start
          // at 2; picker variants start at 0.
          int pos = variant == 0 ? 2 : 0;
          spalten.addColumn (0, "createdt", variant == 0 ? 0 : -1, 97, 2, 1);
          spalten.addColumn (0, "createtime", variant == 0 ? 1 : -1, 74, 2, 2);
          // The update date and time get position -1 in every variant.
          spalten.addColumn (2, "updatedt", -1, 100, 2, 1);
          spalten.addColumn (2, "updatetime", -1, 100, 2, 2);
          // felder, namen and typen must have the same length. Example: Contract in variant 0
          // places fields 4 to 7 at positions 2 to 5; "bezeichnung" (type 0) is 207 wide with
          // alignment 2, an amount (type 7) is 100 wide with alignment 4.
          for (int i = 0; i < felder.length; i++)
            {
              // Texts get the wide column, amounts (type 7) the alignment 4 of the other tables.
              spalten.addColumn (felder[i], namen[i], pos + i, typen[i] == 0 ? 207 : 100,
                  typen[i] == 7 ? 4 : 2, typen[i]);
            }
          controller.getData ().getTabellenSpalten ().set (spalten);
          neu = true;
        }

      TabellenSortierung sortierung = controller.getData ().getTabellenSortierungen ()
          .getTabellenSortierungNachTabNr (tabNr, variant);
      // The sort is checked separately from the layout, so either can be rebuilt without the
      // other.
      if (sortierung == null || !sortierung.getVersion ().equals (version))
        {
          // Needs at least one column. A leading check box (type 5) is skipped only if another
          // column follows, e.g. {4, 6} with types {5, 0} sorts by field 6.
          int i = typen[0] == 5 && felder.length > 1 ? 1 : 0;
          TabellenSortierungsFeld[] sortFelder = { new TabellenSortierungsFeld (felder[i], typen[i]) };
          sortierung = new TabellenSortierung (tabNr, variant, version, false, sortFelder);
          controller.getData ().getTabellenSortierungen ().set (sortierung);
        }
      return neu;
    }
}
