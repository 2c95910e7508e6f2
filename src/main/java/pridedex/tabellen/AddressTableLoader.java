package pridedex.tabellen;

import pridedex.VereController;

public final class AddressTableLoader
{
  /**
   * Sets up the column layout and sort order of addresses (10012): names, street, postcode, town and country.
   */
  public static void load (final VereController controller, int tabNr, int variant)
    {
      // All six columns are text (type 0), so the sort follows name1 in field 5.
      TableLoaderSupport.load (controller, tabNr, variant, "1.01",
          new int[] { 5, 6, 7, 8, 9, 10 },
          new String[] { "name1", "name2", "strasse", "plz", "ort", "land" },
          new int[] { 0, 0, 0, 0, 0, 0 });
    }
}
