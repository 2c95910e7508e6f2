package pridedex.tabellen;

import pridedex.VereController;

public final class StatusTableLoader
{
  /**
   * Sets up the column layout and sort order of status entries (10021): date and status, as in table 10020.
   */
  public static void load (final VereController controller, int tabNr, int variant)
    {
      TableLoaderSupport.load (controller, tabNr, variant, "1.01",
          new int[] { 4, 5 },
          new String[] { "datum", "status" },
          new int[] { 3, 0 });
    }
}
