package pridedex.tabellen;

import pridedex.VereController;

public final class DunningTableLoader
{
  /**
   * Sets up the column layout and sort order of dunning letters (10031): number, invoice number, date and amount.
   */
  public static void load (final VereController controller, int tabNr, int variant)
    {
      // The amount is type 7 and gets the amount alignment 4; the sort follows the number in field
      // 4.
      TableLoaderSupport.load (controller, tabNr, variant, "1.01",
          new int[] { 4, 5, 6, 7 },
          new String[] { "nummer", "rechnungsnummer", "datum", "betrag" },
          new int[] { 6, 6, 3, 7 });
    }
}
