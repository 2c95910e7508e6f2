package pridedex.tabellen;

import pridedex.VereController;

public final class BankTableLoader
{
  /**
   * Sets up the column layout and sort order of bank accounts (10016): bank name, IBAN and BIC.
   */
  public static void load (final VereController controller, int tabNr, int variant)
    {
      // All three columns are text, so the sort follows the bank name in field 5.
      TableLoaderSupport.load (controller, tabNr, variant, "1.01",
          new int[] { 5, 6, 7 },
          new String[] { "bankname", "iban", "bic" },
          new int[] { 0, 0, 0 });
    }
}
