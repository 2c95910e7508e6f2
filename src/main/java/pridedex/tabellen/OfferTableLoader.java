package pridedex.tabellen;

import pridedex.VereController;

public final class OfferTableLoader
{
  /**
   * Sets up the column layout and sort order of offers (10006): number, name, date and amount.
   */
  public static void load (final VereController controller, int tabNr, int variant)
    {
      // Field 7 is left out of the layout; the amount in field 8 is type 7, and the sort follows
      // the number.
      TableLoaderSupport.load (controller, tabNr, variant, "1.01",
          new int[] { 4, 5, 6, 8 },
          new String[] { "nummer", "bezeichnung", "datum", "betrag" },
          new int[] { 6, 0, 3, 7 });
    }
}
