package pridedex.tabellen;

import pridedex.VereController;

public final class DocumentTypeTableLoader
{
  /**
   * Sets up the column layout and sort order of document types (10033): the default flag and name, as in table 10005.
   */
  public static void load (final VereController controller, int tabNr, int variant)
    {
      // Field 4 is a check box (type 5), so the sort skips it and follows the name in field 6.
      TableLoaderSupport.load (controller, tabNr, variant, "1.01",
          new int[] { 4, 6 },
          new String[] { "standard", "bezeichnung" },
          new int[] { 5, 0 });
    }
}
