package pridedex.tabellen;

import pridedex.VereController;

public final class CountryTableLoader
{
  /**
   * Sets up the column layout and sort order of countries (10017): name and short code.
   */
  public static void load (final VereController controller, int tabNr, int variant)
    {
      // Both columns are text, so the sort follows the name in field 5.
      TableLoaderSupport.load (controller, tabNr, variant, "1.01",
          new int[] { 5, 6 },
          new String[] { "bezeichnung", "kuerzel" },
          new int[] { 0, 0 });
    }
}
