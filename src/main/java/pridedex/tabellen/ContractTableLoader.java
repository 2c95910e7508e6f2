package pridedex.tabellen;

import pridedex.VereController;

public final class ContractTableLoader
{
  /**
   * Sets up the column layout and sort order of contracts (10011): number, name and the period from/to.
   */
  public static void load (final VereController controller, int tabNr, int variant)
    {
      // The number is type 6 and both dates type 3; the sort follows the number in field 4.
      TableLoaderSupport.load (controller, tabNr, variant, "1.01",
          new int[] { 4, 5, 6, 7 },
          new String[] { "nummer", "bezeichnung", "ab", "bis" },
          new int[] { 6, 0, 3, 3 });
    }
}
