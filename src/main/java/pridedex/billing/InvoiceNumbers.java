/*
 * Checks and creates invoice numbers from column 8 of table 10000, where each customer's numbers
 * take the form customer number, a dot and a running count.
 */
package pridedex.billing;

import java.util.List;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmUtils;

public final class InvoiceNumbers {
    public static String prefixKey = "num.praefix.10000";
    public static String numberKey = "num.nummer.10000";

    /**
     * Returns true when a row with a different id already has this number, ignoring rows whose
     * column 70 is "J".
     */
    public static boolean hasDuplicateNumber(Controller controller, int id, String rechnungsnummer) {
        for (DataboxZeile zeile : (List<DataboxZeile>) (List) controller.getData().getTabelle(10000, 0).getZeilen()) {
            if (zeile.get(8).equals(rechnungsnummer) && zeile.getId() != id && !zeile.get(70).equals("J")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes the largest running count among the customer's existing numbers, stripping one leading
     * zero before TmUtils.pars, and adds one; counts below 10 get a leading zero. Example: "K7.02"
     * and "K7.09" give "K7.10", and no numbers yet give "K7.01".
     */
    public static String nextNumber(Controller controller, String kundennummer) {
        String prefix = kundennummer + ".";
        int maxNumerischerwert = 0;
        for (DataboxZeile zeile : (List<DataboxZeile>) (List) controller.getData().getTabelle(10000, 0).getZeilen()) {
            String[] stelle = zeile.get(8).split(prefix);
            if (stelle.length == 2 && stelle[0].isEmpty()) {
                String wert = stelle[1];
                if (!wert.isEmpty()) {
                    if (wert.substring(0, 1).equals("0")) {
                        wert = wert.substring(1);
                    }
                    int numerischerwert = TmUtils.pars(wert, 0);
                    if (numerischerwert > maxNumerischerwert) {
                        maxNumerischerwert = numerischerwert;
                    }
                }
            }
        }
        maxNumerischerwert++;
        if (maxNumerischerwert < 10) {
            return kundennummer + ".0" + maxNumerischerwert;
        } else {
            return kundennummer + "." + maxNumerischerwert;
        }
    }
}
