/*
 * Exports one sequence type, named by the String passed to updateListener. A save dialog proposes
 * a file name built from a fresh reference, and the chosen directory is remembered in the setting
 * "sepa.out.verz". Each row at the stored indices whose column 16 equals that type is flagged,
 * given the output path, saved to table 2553 and paired with a new payment record added to 10000.
 * The matching rows are then written by SepaXmlWriter. The owner's table is refreshed, and its
 * shared errorDialog reports the file and the sum.
 */
package pridedex.sepa;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pridedex.dialogs.ErrorDialog;
import pridedex.billing.SepaXmlWriter;
import pridedex.editor.ZahlungPanel;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.gui.fileDialogs.TmFileDialog;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmTimestamp;

/**
 * sepa export of one sequence type: if a filename is selected the xml file is generated
 */
final class SepaExportListener implements IListener {
    /**
     * Indices into owner.tableModel, fixed at construction but resolved only when updateListener
     * runs, so they must still address the intended rows at that moment.
     */
    private int[]      rowIndices;
    private SepaPanel owner;

    /**
     * construct a listener to generate a sepa xml file
     *
     * @param owner     the owner panel
     * @param rowIndices indices of entries to export
     */
    SepaExportListener(SepaPanel owner, int[] rowIndices) {
        this.owner = owner;
        this.rowIndices = rowIndices;
    }

    @Override
    public final void updateListener(Object o) {
        String                referenz;
        String                vorschlag;
        File                  file;
        String                art;
        List<DataboxZeile> ooff;
        String                dbEinstellung;

        // A non-String argument leaves art empty, so the proposed name ends in "-.xml" and only
        // rows whose column 16 equals that empty value would match.
        art = "";
        if (o instanceof String) {
            art = (String) o;
        }
        referenz = SepaPanel.createReferenceName();
        vorschlag = referenz + "-" + art + ".xml";
        // dir
        dbEinstellung = owner.controller.getDBEinstellung("sepa.out.verz");
        // The dialog opens in the last remembered directory; a null result means nothing was
        // chosen, and the method then changes nothing.
        if ((file = TmFileDialog.dialogVerz(owner.controller, 1, 0, dbEinstellung, vorschlag, false, false, false)) != null) {
            String                str;
            // The directory is saved only when the chosen file has a parent part, so the next
            // export starts there.
            if ((str = file.getParent()) != null) { // speichere das aktuelle Verzeichnis
                owner.controller.setDBEinstellung("sepa.out.verz", str);
            }
            str = file.toString();
            ooff = new ArrayList<DataboxZeile>();
            for (int i = 0; i < rowIndices.length; i++) {
                int                               index;
                index = rowIndices[i];
                DataboxZeile  debit = owner.tableModel.getObjNachIndex(index);
                // The comparison is exact and case-sensitive; rows of other types are neither
                // marked nor given a payment.
                if (debit.get(16).equals(art)) {
                    ooff.add(debit);
                    // Column 20 receives the full path of the chosen file, and both values are set
                    // before the row is saved so the stored row records this export.
                    debit.set(19, "J");
                    debit.set(20, str);
                    owner.controller.getData().updateTabelle(2553, debit);
                    // Each matching debit yields one payment: column 7 goes to 28, column 8 to 67,
                    // the amount in column 14 to 71, and columns 21 to 24 to 73 to 76.
                    DataboxZeile  zahlung = owner.controller.newDto();
                    zahlung.set(0, TmTimestamp.getCurTimeStamp());
                    zahlung.set(2, TmTimestamp.getCurTimeStamp());
                    zahlung.set(8, ZahlungPanel.naechsteNummer(owner.controller));
                    zahlung.set(26, "");
                    zahlung.set(28, debit.get(7));
                    zahlung.set(46, "");
                    zahlung.set(47, owner.controller.s("sepa-lastschrift"));
                    zahlung.set(66, TmDatum.getCurDatumToDb());
                    zahlung.set(67, debit.get(8));
                    zahlung.set(71, TmBetrag.parseDbToTmbetrag_OhneException(debit.get(14)).getTmbetragToDb());
                    zahlung.set(72, TmDatum.getCurDatum(owner.controller) + ":\n" + owner.controller.s("sepa-lastschrift") + " " + debit.get(5));
                    zahlung.set(73, debit.get(21));
                    zahlung.set(74, debit.get(22));
                    zahlung.set(75, debit.get(23));
                    zahlung.set(76, debit.get(24));
                    zahlung.set(4, owner.controller.s("zahlung"));
                    zahlung.set(9, "J");
                    zahlung.set(70, "J");
                    owner.controller.getData().add(10000, zahlung);
                }
            }
            // The loop adds only matching rows, so an empty list means no row was updated and no
            // payment was made; the error is shown and no file is written.
            if (ooff.isEmpty()) {
                owner.controller.showFehler(owner.controller.s("keine_daten_sind_gefunden."));
                return;
            }
            // Each report line has the form "path (sum EUR)" followed by a newline.
            String                ausgabe = str + " (" + SepaXmlWriter.calculateSum(owner.controller, ooff) + " EUR)\n";
            SepaXmlWriter.writeXml(owner.controller, ooff, str, referenz, art);
            // table
            owner.refreshTable();
            // The dialog is created on first use and kept on the owner, so later exports reuse the
            // same instance.
            if (owner.errorDialog == null) {
                owner.errorDialog = new ErrorDialog(owner.controller);
            }
            owner.errorDialog.showErrors(owner.controller.s("bestaetigung"), owner.controller.s("zahlungen_sind_in_folgenden_dateien_generiert") + ":", ausgabe);
            owner.errorDialog.setVisible(true);
        }
    }
}
