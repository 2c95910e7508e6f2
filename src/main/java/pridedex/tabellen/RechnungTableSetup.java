/*
 * Builds and stores, in the controller's data store, the column layout and the sort order for
 * table number 10000 in one of the variants 0, 1, 2 or 10. initTables looks up the stored
 * TabellenColumns for that table and variant. It rebuilds the layout from scratch only when none
 * exists or its version string differs from the one in the code, and the new object then replaces
 * the stored one. The sort order goes through the same check against its own, separate version
 * string. After a call, the store holds definitions whose versions match the strings written here.
 */
package pridedex.tabellen;

import pridedex.VereController;
import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

/**
 * Has no fields, so every call works only on the data store reached through the controller it is
 * given.
 */
public final class RechnungTableSetup
{
  /**
   * The variant picks which column list and sort order are built. A variant other than 0, 1, 2 or
   * 10 still gets a TabellenColumns object stored when the version check fails, but with no
   * columns added.
   */
  public static void initTables(final VereController controller, int type, int variant)
  {
    // The lookup goes through the controller typed as Controller. The later writes call controller
    // directly, which is the same object.
    Controller ct = controller;
    // A null result, meaning nothing is stored yet for table 10000 and this variant, is handled
    // below the same way as an outdated version.
    TabellenColumns spalten =
        ct.getData().getTabellenSpalten().getTabellenColumnNachTabNr(10000, variant);
    // Stored layouts carry this string. Any edit to a column list below must come with a new value
    // here, because a stored layout whose version equals it is kept unchanged and the edited list
    // is never built for existing data.
    String version = "1.14";

    // Null is tested first, so getVersion is only called on an existing object. Any stored version
    // that is not exactly "1.14", older or newer, triggers a rebuild.
    if (spalten == null || !spalten.getVersion().equals(version))
    {
      // A fresh object is built rather than the stored one edited, so columns dropped from a list
      // also vanish from the stored layout once the version changes.
      spalten = new TabellenColumns(10000, variant, version);
      if (variant == 0)
      {
        // Field 0 is registered twice, as "createtime" and "createdt", with last arguments 2 and
        // 1. Field 2 repeats this pattern with "updatetime" and "updatedt". In this variant only
        // "createdt" of the four has a third argument other than -1.
        spalten.addColumn(0, "createtime", -1, 200, 2, 2);
        spalten.addColumn(0, "createdt", 0, 113, 2, 1);
        spalten.addColumn(2, "updatetime", -1, 200, 2, 2);
        spalten.addColumn(2, "updatedt", -1, 200, 2, 1);
        // Most columns pass -1 as third argument. The rest get distinct numbers, here 0 to 12:
        // createdt 0, datum 1, nummer 2, bezeichnung 3, teilnehmer 4, name1 5, netto 6, brutto 7,
        // zahlungsmethode 8, geldkonto 9, bezahlt 10, bezahlt_am 11, zu_zahlen_bis 12.
        spalten.addColumn(4, "bezeichnung", 3, 240, 2, 0);
        spalten.addColumn(5, "adresse_kurz", -1, 100, 2, 0);
        // Field 66 is added between fields 5 and 7 here, and field 27 only at the very end, so the
        // calls do not follow field numbers.
        spalten.addColumn(66, "datum", 1, 100, 2, 3);
        spalten.addColumn(7, "externe_nummer", -1, 100, 2, 6);
        spalten.addColumn(8, "nummer", 2, 68, 2, 6);
        spalten.addColumn(9, "bezahlt", 10, 90, 2, 5);
        spalten.addColumn(10, "zu_zahlen_bis", 12, 100, 2, 3);
        spalten.addColumn(11, "bezahlt_am", 11, 100, 2, 3);
        spalten.addColumn(13, "logo", -1, 100, 2, 0);
        spalten.addColumn(15, "adressbezeichnung", -1, 100, 2, 0);
        spalten.addColumn(16, "zeile_1", -1, 100, 2, 0);
        spalten.addColumn(17, "zeile_2", -1, 100, 2, 0);
        spalten.addColumn(18, "zeile_3", -1, 100, 2, 0);
        spalten.addColumn(19, "zeile_4", -1, 100, 2, 0);
        spalten.addColumn(20, "zeile_5", -1, 100, 2, 0);
        spalten.addColumn(21, "zeile_6", -1, 100, 2, 0);
        spalten.addColumn(22, "zeile_7", -1, 100, 2, 0);
        spalten.addColumn(23, "zeile_8", -1, 100, 2, 0);
        spalten.addColumn(24, "zeile_9", -1, 100, 2, 0);
        spalten.addColumn(25, "zeile_10", -1, 100, 2, 0);
        spalten.addColumn(26, "interne_notiz", -1, 100, 2, 0);
        spalten.addColumn(28, "teilnehmer", 4, 131, 2, 6);
        spalten.addColumn(29, "name1", 5, 293, 2, 0);
        spalten.addColumn(30, "name2", -1, 100, 2, 0);
        spalten.addColumn(31, "strasse,_hausnummer", -1, 100, 2, 0);
        spalten.addColumn(32, "postleitzahl", -1, 100, 2, 6);
        spalten.addColumn(33, "ort", -1, 100, 2, 0);
        spalten.addColumn(34, "land", -1, 100, 2, 0);
        spalten.addColumn(35, "anrede", -1, 100, 2, 0);
        spalten.addColumn(36, "ansprechpartner", -1, 100, 2, 0);
        spalten.addColumn(37, "e-mail", -1, 100, 2, 0);
        spalten.addColumn(38, "telefon", -1, 100, 2, 0);
        spalten.addColumn(41, "textvorlage", -1, 100, 2, 0);
        spalten.addColumn(42, "textblock_1", -1, 100, 2, 0);
        spalten.addColumn(43, "textblock_2", -1, 100, 2, 0);
        // Only netto and brutto in this variant pass 4 and 7 as the last two arguments; every
        // other column passes 2 as fifth argument.
        spalten.addColumn(44, "netto", 6, 100, 4, 7);
        spalten.addColumn(45, "brutto", 7, 100, 4, 7);
        spalten.addColumn(47, "zahlungsmethode", 8, 170, 2, 0);
        spalten.addColumn(49, "kontobezeichnung", -1, 100, 2, 0);
        spalten.addColumn(50, "kontoinhaber", -1, 100, 2, 0);
        spalten.addColumn(51, "iban", -1, 100, 2, 0);
        spalten.addColumn(52, "bic", -1, 100, 2, 0);
        spalten.addColumn(53, "bankname", -1, 100, 2, 0);
        spalten.addColumn(55, "fusszeilenbezeichnung", -1, 100, 2, 0);
        spalten.addColumn(56, "spaltenanzahl", -1, 100, 2, 6);
        spalten.addColumn(57, "spalte_1", -1, 100, 2, 0);
        spalten.addColumn(58, "spalte_2", -1, 100, 2, 0);
        spalten.addColumn(59, "spalte_3", -1, 100, 2, 0);
        spalten.addColumn(60, "spalte_4", -1, 100, 2, 0);
        spalten.addColumn(62, "geldkonto", 9, 217, 2, 0);
        spalten.addColumn(65, "verwendungszweck", -1, 100, 2, 0);
        // status, field 27, comes last in variant 0, while variants 1, 2 and 10 add it between
        // fields 26 and 28.
        spalten.addColumn(27, "status", -1, 100, 2, 0);
      }
      else if (variant == 1)
      {
        // Variant 1 has the fields of variant 0 plus field 71, names field 45 "rechnung" instead
        // of "brutto", and sets -1 as third argument on most of the columns that carry a number in
        // variant 0.
        spalten.addColumn(0, "createtime", -1, 200, 2, 2);
        spalten.addColumn(0, "createdt", 0, 113, 2, 1);
        spalten.addColumn(2, "updatetime", -1, 200, 2, 2);
        spalten.addColumn(2, "updatedt", -1, 200, 2, 1);
        spalten.addColumn(4, "bezeichnung", 3, 240, 2, 0);
        spalten.addColumn(5, "adresse_kurz", -1, 100, 2, 0);
        spalten.addColumn(7, "externe_nummer", -1, 100, 2, 6);
        spalten.addColumn(8, "nummer", 2, 68, 2, 6);
        // bezahlt gets 6 here instead of 10. The non -1 third arguments of this variant run 0 to
        // 7, each used once: createdt 0, datum 1, nummer 2, bezeichnung 3, rechnung 4, zahlung 5,
        // bezahlt 6, zahlungsmethode 7.
        spalten.addColumn(9, "bezahlt", 6, 90, 2, 5);
        spalten.addColumn(10, "zu_zahlen_bis", -1, 100, 2, 3);
        spalten.addColumn(11, "bezahlt_am", -1, 100, 2, 3);

        spalten.addColumn(13, "logo", -1, 100, 2, 0);
        spalten.addColumn(15, "adressbezeichnung", -1, 100, 2, 0);
        spalten.addColumn(16, "zeile_1", -1, 100, 2, 0);
        spalten.addColumn(17, "zeile_2", -1, 100, 2, 0);
        spalten.addColumn(18, "zeile_3", -1, 100, 2, 0);
        spalten.addColumn(19, "zeile_4", -1, 100, 2, 0);
        spalten.addColumn(20, "zeile_5", -1, 100, 2, 0);
        spalten.addColumn(21, "zeile_6", -1, 100, 2, 0);
        spalten.addColumn(22, "zeile_7", -1, 100, 2, 0);
        spalten.addColumn(23, "zeile_8", -1, 100, 2, 0);
        spalten.addColumn(24, "zeile_9", -1, 100, 2, 0);
        spalten.addColumn(25, "zeile_10", -1, 100, 2, 0);
        spalten.addColumn(26, "interne_notiz", -1, 100, 2, 0);

        spalten.addColumn(27, "status", -1, 100, 2, 0);
        spalten.addColumn(28, "teilnehmer", -1, 131, 2, 6);
        spalten.addColumn(29, "name1", -1, 293, 2, 0);
        spalten.addColumn(30, "name2", -1, 100, 2, 0);
        spalten.addColumn(31, "strasse,_hausnummer", -1, 100, 2, 0);
        spalten.addColumn(32, "postleitzahl", -1, 100, 2, 6);
        spalten.addColumn(33, "ort", -1, 100, 2, 0);
        spalten.addColumn(34, "land", -1, 100, 2, 0);
        spalten.addColumn(35, "anrede", -1, 100, 2, 0);
        spalten.addColumn(36, "ansprechpartner", -1, 100, 2, 0);
        spalten.addColumn(37, "e-mail", -1, 100, 2, 0);
        spalten.addColumn(38, "telefon", -1, 100, 2, 0);
        spalten.addColumn(41, "textvorlage", -1, 100, 2, 0);
        spalten.addColumn(42, "textblock_1", -1, 100, 2, 0);
        spalten.addColumn(43, "textblock_2", -1, 100, 2, 0);
        spalten.addColumn(44, "netto", -1, 100, 4, 7);
        // Field 45 carries the name "rechnung" in variants 1 and 2 and "brutto" in variants 0 and
        // 10.
        spalten.addColumn(45, "rechnung", 4, 100, 4, 7);
        spalten.addColumn(47, "zahlungsmethode", 7, 170, 2, 0);
        spalten.addColumn(49, "kontobezeichnung", -1, 100, 2, 0);
        spalten.addColumn(50, "kontoinhaber", -1, 100, 2, 0);
        spalten.addColumn(51, "iban", -1, 100, 2, 0);
        spalten.addColumn(52, "bic", -1, 100, 2, 0);
        spalten.addColumn(53, "bankname", -1, 100, 2, 0);
        spalten.addColumn(55, "fusszeilenbezeichnung", -1, 100, 2, 0);
        spalten.addColumn(56, "spaltenanzahl", -1, 100, 2, 6);
        spalten.addColumn(57, "spalte_1", -1, 100, 2, 0);
        spalten.addColumn(58, "spalte_2", -1, 100, 2, 0);
        spalten.addColumn(59, "spalte_3", -1, 100, 2, 0);
        spalten.addColumn(60, "spalte_4", -1, 100, 2, 0);
        spalten.addColumn(62, "geldkonto", -1, 217, 2, 0);
        spalten.addColumn(65, "verwendungszweck", -1, 100, 2, 0);
        spalten.addColumn(66, "datum", 1, 100, 2, 3);
        // Field 71 appears only in variants 1 and 2 and, like netto and field 45, passes 4 and 7
        // as its last two arguments.
        spalten.addColumn(71, "zahlung", 5, 100, 4, 7);

      }
      else if (variant == 2)
      {
        // In variant 2, createdt passes -1, so none of the four timestamp columns carries a
        // number. The non -1 values are 0 to 10: datum 0, nummer 1, bezeichnung 2, zahlung 3,
        // zahlungsmethode 4, referenz 5, teilnehmer 6, ID 7, then fields 73, 74 and 75 with 8, 9
        // and 10.
        spalten.addColumn(0, "createtime", -1, 200, 2, 2);
        spalten.addColumn(0, "createdt", -1, 113, 2, 1);
        spalten.addColumn(2, "updatetime", -1, 200, 2, 2);
        spalten.addColumn(2, "updatedt", -1, 200, 2, 1);
        // bezeichnung passes 125 here against 240 in the other variants, and teilnehmer below
        // passes 85 instead of 131.
        spalten.addColumn(4, "bezeichnung", 2, 125, 2, 0);
        spalten.addColumn(5, "adresse_kurz", -1, 100, 2, 0);
        spalten.addColumn(7, "externe_nummer", -1, 100, 2, 6);
        spalten.addColumn(8, "nummer", 1, 68, 2, 6);
        spalten.addColumn(9, "bezahlt", -1, 90, 2, 5);
        spalten.addColumn(10, "zu_zahlen_bis", -1, 100, 2, 3);
        spalten.addColumn(11, "bezahlt_am", -1, 100, 2, 3);
        spalten.addColumn(13, "logo", -1, 100, 2, 0);
        spalten.addColumn(15, "adressbezeichnung", -1, 100, 2, 0);
        spalten.addColumn(16, "zeile_1", -1, 100, 2, 0);
        spalten.addColumn(17, "zeile_2", -1, 100, 2, 0);
        spalten.addColumn(18, "zeile_3", -1, 100, 2, 0);
        spalten.addColumn(19, "zeile_4", -1, 100, 2, 0);
        spalten.addColumn(20, "zeile_5", -1, 100, 2, 0);
        spalten.addColumn(21, "zeile_6", -1, 100, 2, 0);
        spalten.addColumn(22, "zeile_7", -1, 100, 2, 0);
        spalten.addColumn(23, "zeile_8", -1, 100, 2, 0);
        spalten.addColumn(24, "zeile_9", -1, 100, 2, 0);
        spalten.addColumn(25, "zeile_10", -1, 100, 2, 0);
        spalten.addColumn(26, "interne_notiz", -1, 100, 2, 0);
        spalten.addColumn(27, "status", -1, 100, 2, 0);
        spalten.addColumn(28, "teilnehmer", 6, 85, 2, 6);
        spalten.addColumn(29, "name1", -1, 293, 2, 0);
        spalten.addColumn(30, "name2", -1, 100, 2, 0);
        spalten.addColumn(31, "strasse,_hausnummer", -1, 100, 2, 0);
        spalten.addColumn(32, "postleitzahl", -1, 100, 2, 6);
        spalten.addColumn(33, "ort", -1, 100, 2, 0);
        spalten.addColumn(34, "land", -1, 100, 2, 0);
        spalten.addColumn(35, "anrede", -1, 100, 2, 0);
        spalten.addColumn(36, "ansprechpartner", -1, 100, 2, 0);
        spalten.addColumn(37, "e-mail", -1, 100, 2, 0);
        spalten.addColumn(38, "telefon", -1, 100, 2, 0);
        spalten.addColumn(41, "textvorlage", -1, 100, 2, 0);
        spalten.addColumn(42, "textblock_1", -1, 100, 2, 0);
        spalten.addColumn(43, "textblock_2", -1, 100, 2, 0);
        spalten.addColumn(44, "netto", -1, 100, 4, 7);
        spalten.addColumn(45, "rechnung", -1, 100, 4, 7);
        spalten.addColumn(47, "zahlungsmethode", 4, 170, 2, 0);
        spalten.addColumn(49, "kontobezeichnung", -1, 100, 2, 0);
        spalten.addColumn(50, "kontoinhaber", -1, 100, 2, 0);
        spalten.addColumn(51, "iban", -1, 100, 2, 0);
        spalten.addColumn(52, "bic", -1, 100, 2, 0);
        spalten.addColumn(53, "bankname", -1, 100, 2, 0);
        spalten.addColumn(55, "fusszeilenbezeichnung", -1, 100, 2, 0);
        spalten.addColumn(56, "spaltenanzahl", -1, 100, 2, 6);
        spalten.addColumn(57, "spalte_1", -1, 100, 2, 0);
        spalten.addColumn(58, "spalte_2", -1, 100, 2, 0);
        spalten.addColumn(59, "spalte_3", -1, 100, 2, 0);
        spalten.addColumn(60, "spalte_4", -1, 100, 2, 0);
        spalten.addColumn(62, "geldkonto", -1, 217, 2, 0);
        spalten.addColumn(65, "verwendungszweck", -1, 100, 2, 0);
        spalten.addColumn(66, "datum", 0, 100, 2, 3);
        // This is the only call with a seventh argument, true, so it goes through the addColumn
        // overload with a trailing boolean.
        spalten.addColumn(67, "ID", 7, 75, 2, 6, true);
        spalten.addColumn(71, "zahlung", 3, 100, 4, 7);
        spalten.addColumn(72, "referenz", 5, 144, 2, 0);
        // Fields 73 to 76 are added only in variant 2. Two of them reuse names already given in
        // this list, "anrede" for field 35 and "name1" for field 29, so here a column name does
        // not identify a single field.
        spalten.addColumn(73, "anrede", 8, 100, 2, 0);
        spalten.addColumn(74, "name1", 9, 100, 2, 0);
        spalten.addColumn(75, "name2", 10, 100, 2, 0);
        spalten.addColumn(76, "name3", -1, 100, 2, 0);

      }
      else if (variant == 10)
      {
        // Variant 10 lists field 66, the invoice date, as "rechnungsdatum" and uses field 8 under
        // the name "rechnungsnummer" and field 28 under the name "kundennummer".
        spalten.addColumn(0, "createtime", -1, 200, 2, 2);
        // As in variant 2, createdt passes -1. The numbered columns run 0 to 6: rechnungsdatum 0,
        // rechnungsnummer 1, bezeichnung 2, kundennummer 3, name1 4, netto 5, brutto 6.
        spalten.addColumn(0, "createdt", -1, 113, 2, 1);
        spalten.addColumn(2, "updatetime", -1, 200, 2, 2);
        spalten.addColumn(2, "updatedt", -1, 200, 2, 1);
        spalten.addColumn(4, "bezeichnung", 2, 240, 2, 0);
        spalten.addColumn(5, "adresse_kurz", -1, 100, 2, 0);
        spalten.addColumn(66, "rechnungsdatum", 0, 100, 2, 3);
        spalten.addColumn(7, "externe_nummer", -1, 100, 2, 6);
        spalten.addColumn(8, "rechnungsnummer", 1, 68, 2, 6);
        spalten.addColumn(9, "bezahlt", -1, 90, 2, 5);
        spalten.addColumn(10, "zu_zahlen_bis", -1, 100, 2, 3);
        spalten.addColumn(11, "bezahlt_am", -1, 100, 2, 3);
        spalten.addColumn(13, "logo", -1, 100, 2, 0);
        spalten.addColumn(15, "adressbezeichnung", -1, 100, 2, 0);
        spalten.addColumn(16, "zeile_1", -1, 100, 2, 0);
        spalten.addColumn(17, "zeile_2", -1, 100, 2, 0);
        spalten.addColumn(18, "zeile_3", -1, 100, 2, 0);
        spalten.addColumn(19, "zeile_4", -1, 100, 2, 0);
        spalten.addColumn(20, "zeile_5", -1, 100, 2, 0);
        spalten.addColumn(21, "zeile_6", -1, 100, 2, 0);
        spalten.addColumn(22, "zeile_7", -1, 100, 2, 0);
        spalten.addColumn(23, "zeile_8", -1, 100, 2, 0);
        spalten.addColumn(24, "zeile_9", -1, 100, 2, 0);
        spalten.addColumn(25, "zeile_10", -1, 100, 2, 0);
        spalten.addColumn(26, "interne_notiz", -1, 100, 2, 0);
        spalten.addColumn(27, "status", -1, 100, 2, 0);
        spalten.addColumn(28, "kundennummer", 3, 131, 2, 6);
        spalten.addColumn(29, "name1", 4, 293, 2, 0);
        spalten.addColumn(30, "name2", -1, 100, 2, 0);
        spalten.addColumn(31, "strasse,_hausnummer", -1, 100, 2, 0);
        spalten.addColumn(32, "postleitzahl", -1, 100, 2, 6);
        spalten.addColumn(33, "ort", -1, 100, 2, 0);
        spalten.addColumn(34, "land", -1, 100, 2, 0);
        spalten.addColumn(35, "anrede", -1, 100, 2, 0);
        spalten.addColumn(36, "ansprechpartner", -1, 100, 2, 0);
        spalten.addColumn(37, "e-mail", -1, 100, 2, 0);
        spalten.addColumn(38, "telefon", -1, 100, 2, 0);
        spalten.addColumn(41, "textvorlage", -1, 100, 2, 0);
        spalten.addColumn(42, "textblock_1", -1, 100, 2, 0);
        spalten.addColumn(43, "textblock_2", -1, 100, 2, 0);
        spalten.addColumn(44, "netto", 5, 100, 4, 7);
        spalten.addColumn(45, "brutto", 6, 100, 4, 7);
        // zahlungsmethode keeps 170 but gets -1 here, whereas variants 0, 1 and 2 give it a
        // number.
        spalten.addColumn(47, "zahlungsmethode", -1, 170, 2, 0);
        spalten.addColumn(49, "kontobezeichnung", -1, 100, 2, 0);
        spalten.addColumn(50, "kontoinhaber", -1, 100, 2, 0);
        spalten.addColumn(51, "iban", -1, 100, 2, 0);
        spalten.addColumn(52, "bic", -1, 100, 2, 0);
        spalten.addColumn(53, "bankname", -1, 100, 2, 0);
        spalten.addColumn(55, "fusszeilenbezeichnung", -1, 100, 2, 0);
        spalten.addColumn(56, "spaltenanzahl", -1, 100, 2, 6);
        spalten.addColumn(57, "spalte_1", -1, 100, 2, 0);
        spalten.addColumn(58, "spalte_2", -1, 100, 2, 0);
        spalten.addColumn(59, "spalte_3", -1, 100, 2, 0);
        spalten.addColumn(60, "spalte_4", -1, 100, 2, 0);
        spalten.addColumn(62, "geldkonto", -1, 217, 2, 0);
        // Variant 10 ends at field 65 and adds none of fields 67 and 71 to 76.
        spalten.addColumn(65, "verwendungszweck", -1, 100, 2, 0);

      }

      // The write happens only inside the rebuild branch, so a stored layout that is already at
      // the current version is never overwritten. The object passed carries table 10000 and the
      // variant from its constructor.
      controller.getData().getTabellenSpalten().set(spalten);
    }

    // The sort order is versioned on its own, so a new column version does not reset a stored sort
    // order, and a new sort version does not rebuild the columns.
    TabellenSortierung sortierung =
        controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(10000,
            variant);
    version = "1.05";
    // A stored sort order at "1.05" is kept as it is, even if the code below changes without a new
    // version string.
    if (sortierung == null || !sortierung.getVersion().equals(version))
    {
      if (variant == 0)
      {
        // Variants 0, 1 and 2 build the same one-entry sort: field 0 with second argument 1, and
        // false as fourth constructor argument.
        TabellenSortierungsFeld[] felder = new TabellenSortierungsFeld[1];
        felder[0] = new TabellenSortierungsFeld(0, 1);
        sortierung = new TabellenSortierung(10000, variant, version, false, felder);
      }
      else if (variant == 1)
      {
        TabellenSortierungsFeld[] felder = new TabellenSortierungsFeld[1];
        felder[0] = new TabellenSortierungsFeld(0, 1);
        sortierung = new TabellenSortierung(10000, variant, version, false, felder);
      }
      else if (variant == 2)
      {
        TabellenSortierungsFeld[] felder = new TabellenSortierungsFeld[1];
        felder[0] = new TabellenSortierungsFeld(0, 1);
        sortierung = new TabellenSortierung(10000, variant, version, false, felder);
      }
      else if (variant == 10)
      {
        TabellenSortierungsFeld[] felder = new TabellenSortierungsFeld[1];
        // Variant 10 sorts by field 66, its "rechnungsdatum" column, with second argument 3
        // instead of 1.
        felder[0] = new TabellenSortierungsFeld(66, 3);
        sortierung = new TabellenSortierung(10000, variant, version, false, felder);
      }
      // As with the columns, the write happens only when no sort order was found or its version
      // differed.
      controller.getData().getTabellenSortierungen().set(sortierung);
    }
  }
}
