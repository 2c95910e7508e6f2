package pridedex.tabellen;

import pridedex.VereController;

public final class PaymentMethodTableLoader
{
  /**
   * Sets up the column layout and sort order of payment methods (10030): name.
   */
  public static void load (final VereController controller, int tabNr, int variant)
    {
      // A single text column, which is also the sort column.
      TableLoaderSupport.load (controller, tabNr, variant, "1.01",
          new int[] { 5 },
          new String[] { "bezeichnung" },
          new int[] { 0 });
    }
}
