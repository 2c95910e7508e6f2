package pridedex.tabellen;

import pridedex.VereController;

public final class TariffTableLoader
{
  /**
   * Sets up the column layout and sort order of tariffs (10008): number, name and price.
   */
  public static void load (final VereController controller, int tabNr, int variant)
    {
      TableLoaderSupport.load (controller, tabNr, variant, "1.01",
          new int[] { 4, 5, 8 },
          new String[] { "nummer", "bezeichnung", "preis" },
          new int[] { 6, 0, 7 });
    }
}
