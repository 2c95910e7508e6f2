package pridedex.tabellen;

import pridedex.VereController;

public final class NoteTableLoader
{
  /**
   * Sets up the column layout and sort order of notes (10032): date and text.
   */
  public static void load (final VereController controller, int tabNr, int variant)
    {
      // The sort follows the date in field 4 (type 3), not the note text.
      TableLoaderSupport.load (controller, tabNr, variant, "1.01",
          new int[] { 4, 5 },
          new String[] { "datum", "notiz" },
          new int[] { 3, 0 });
    }
}
