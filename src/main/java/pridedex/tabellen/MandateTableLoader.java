package pridedex.tabellen;

import pridedex.VereController;

public final class MandateTableLoader
{
  /**
   * Sets up the column layout and sort order of SEPA mandates (10022): mandate, account holder, IBAN, BIC and signature date, as in table 2553.
   */
  public static void load (final VereController controller, int tabNr, int variant)
    {
      // Only the signature date is typed (3); the rest is text, and the sort follows the mandate
      // in field 4.
      TableLoaderSupport.load (controller, tabNr, variant, "1.01",
          new int[] { 4, 5, 6, 7, 8 },
          new String[] { "mandant", "kontoinhaber", "iban", "bic", "unterschriftsdatum" },
          new int[] { 0, 0, 0, 0, 3 });
    }
}
