/*
 * Prepares table 10005 for variant 0 or 1. When the stored column layout is missing or not at
 * version "1.05", it is rebuilt and stored, and a row with "rechnung" in field 5 is added if the
 * table holds none. The sort order is checked and rebuilt the same way.
 * TmTemplate.translateDataboxTabelle then runs for fields 5 and 6 on every call.
 */
package pridedex.tabellen;

import pridedex.VereController;
import tmtemplate.Controller;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxTabelle;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;
import tmtemplate.tmUtils.TmTimestamp;

public final class StandardTableSetup
{
  public static void initTables (final VereController controller, int type, int variant)
    {
      Controller ct = (Controller) controller;
      TabellenColumns spalten = ct.getData ().getTabellenSpalten ().getTabellenColumnNachTabNr (
          10005, variant);
      String version = "1.05";
  
      if (spalten == null || !spalten.getVersion ().equals (version))
        {
          spalten = new TabellenColumns (10005, variant, version);
          if (variant == 0)
            {
              spalten.addColumn (0, "createdt", 0, 110,
                  2, 1);
              spalten.addColumn (0, "createtime", 1, 105,
                  2, 2);
              spalten.addColumn (2, "updatetime", -1, 200,
                  2, 2);
              spalten.addColumn (2, "updatedt", -1, 200, 2,
                  1);
              spalten.addColumn (4, "standard", 2, 160, 2,
                  5);
              spalten.addColumn (6, "bezeichnung", 3, 400,
                  2, 0);
            }
          else if (variant == 1)
            {
              spalten.addColumn (6, "bezeichnung", 0, 300,
                  2, 0);
            }
          controller.getData ().getTabellenSpalten ().set (spalten);
          // make sure the default entry exists
          DataboxTabelle dbTab = controller.getData ().getTabelle (10005,
              variant);
          // The row check runs only when the layout was just rebuilt, so calls with a current
          // layout never re-add a deleted row. The search on field 5 keeps a version change from
          // adding a second "rechnung" row.
          if (dbTab.suchen (5, "rechnung") == null)
            {
              DataboxZeile dto = controller.newDto ();
              // Fields 0 and 2 get the current timestamp, the fields the createdt/createtime and
              // updatedt/updatetime columns read. Field 4, shown by the "standard" column, is set
              // to "J".
              dto.set (0, TmTimestamp.getCurTimeStamp ());
              dto.set (2, TmTimestamp.getCurTimeStamp ());
              dto.set (4, "J");
              dto.set (5, "rechnung");
              controller.getData ().add (10005, dto);
            }
        }
  
      TabellenSortierung sortierung = controller.getData ().getTabellenSortierungen ()
          .getTabellenSortierungNachTabNr (10005, variant);
      version = "1.05";
      if (sortierung == null || !sortierung.getVersion ().equals (version))
        {
          if (variant == 0)
            {
              TabellenSortierungsFeld[] felder = new TabellenSortierungsFeld[1];
              // Both variants sort on field 6, the "bezeichnung" column, with second argument 0,
              // and pass true where table 10000 passes false.
              felder[0] = new TabellenSortierungsFeld (6, 0);
              sortierung = new TabellenSortierung (10005, variant, version, true,
                  felder);
            }
          else if (variant == 1)
            {
              TabellenSortierungsFeld[] felder = new TabellenSortierungsFeld[1];
              felder[0] = new TabellenSortierungsFeld (6, 0);
              sortierung = new TabellenSortierung (10005, variant, version, true,
                  felder);
            }
          controller.getData ().getTabellenSortierungen ().set (sortierung);
        }
      // This call sits outside both version checks, so it runs on every call, whether or not
      // anything was rebuilt.
      TmTemplate.translateDataboxTabelle (controller, 10005, variant,
          5, 6);
    }
}
