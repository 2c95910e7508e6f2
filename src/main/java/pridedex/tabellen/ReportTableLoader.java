package pridedex.tabellen;

import pridedex.VereController;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmTimestamp;

public final class ReportTableLoader
{
  /**
   * Sets up table 10040, the units of invoice items, in the shape of table 10005: column 4
   * "standard" (the row delivery/InvoiceItemDialog preselects), column 5 the key and column 6 the
   * unit shown. On a rebuild the default units are made sure to exist; the translation of column 6
   * runs on every call.
   */
  public static void load (final VereController controller, int tabNr, int variant)
    {
      // On a rebuild each default unit is looked up by its key in column 5 and added only if
      // absent, so existing rows stay untouched.
      if (TableLoaderSupport.load (controller, tabNr, variant, "1.01",
          new int[] { 4, 6 }, new String[] { "standard", "bezeichnung" }, new int[] { 5, 0 }))
        {
          for (String key : new String[] { "stueck", "stunde", "monat" })
            {
              if (controller.getData ().getTabelle (tabNr, variant).suchen (5, key) == null)
                {
                  DataboxZeile dto = controller.newDto ();
                  dto.set (0, TmTimestamp.getCurTimeStamp ());
                  dto.set (2, TmTimestamp.getCurTimeStamp ());
                  // Only "stueck" is marked as the standard unit.
                  dto.set (4, key.equals ("stueck") ? "J" : "N");
                  dto.set (5, key);
                  controller.getData ().add (tabNr, dto);
                }
            }
        }
      // Outside the rebuild branch, so column 6 is filled from the key in column 5 on every call,
      // also for user-added rows.
      TmTemplate.translateDataboxTabelle (controller, tabNr, variant, 5, 6);
    }
}
