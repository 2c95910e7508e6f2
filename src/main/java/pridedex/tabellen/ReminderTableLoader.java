package pridedex.tabellen;

import pridedex.VereController;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmTimestamp;

public final class ReminderTableLoader
{
  /**
   * Sets up table 10009, the payment methods that editor/ZahlungPanel offers: column 5 is the name
   * shown in its combo (variant 0) and in its picker list (variant 1). When the layout is rebuilt
   * and the table is empty, it gets the payment methods of combo table 10035.
   */
  public static void load (final VereController controller, int tabNr, int variant)
    {
      // Default rows are added only when the layout was just rebuilt and the table is empty, so a
      // table emptied later stays empty until the version changes.
      if (TableLoaderSupport.load (controller, tabNr, variant, "1.01",
          new int[] { 5 }, new String[] { "zahlungsmethode" }, new int[] { 0 })
          && controller.getData ().getTabelle (tabNr, variant).getZeilen ().isEmpty ())
        {
          // The keys are translation keys; rows are added in this order.
          for (String key : new String[] { "bar", "sepa-lastschrift" })
            {
              DataboxZeile dto = controller.newDto ();
              // Fields 0 and 2 are createdt and updatedt of the layout, both set to the moment of
              // creation.
              dto.set (0, TmTimestamp.getCurTimeStamp ());
              dto.set (2, TmTimestamp.getCurTimeStamp ());
              // The SEPA export writes controller.s("sepa-lastschrift") into its payments, so the
              // stored name is the translated text.
              dto.set (5, controller.s (key));
              controller.getData ().add (tabNr, dto);
            }
        }
    }
}
