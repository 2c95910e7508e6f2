package pridedex.tabellen.customerrole;

import pridedex.VereController;
import pridedex.tabellen.TableLoaderSupport;

public final class CustomerRoleTableLoader
{
  /**
   * Sets up the column layout and sort order of the customer roles (1550): name and role, the role
   * being a value of combo table 1551 (buyer, seller).
   */
  public static void load (final VereController controller, int tabNr, int variant)
    {
      TableLoaderSupport.load (controller, tabNr, variant, "1.01",
          new int[] { 5, 6 },
          new String[] { "bezeichnung", "rolle" },
          new int[] { 0, 0 });
    }
}
