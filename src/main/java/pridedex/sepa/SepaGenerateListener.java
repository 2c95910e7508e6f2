/*
 * Generates SEPA files for all four sequence types in one pass. The String passed to
 * updateListener is the target directory. Each row at the stored indices is sorted by column 16
 * into an OOFF, FRST, RCUR or FNAL list, flagged, saved to table 2553, and paired with a new
 * payment added to 10000, built the same way as in the single-type export. Each non-empty list is
 * then written to directory/reference-TYPE.xml under one shared reference. The owner's table is
 * refreshed, and its lazily created errorDialog lists every written path with its sum.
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
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmTimestamp;

/**
 * sepa generator, if a directory is selected one xml file per sequence type is generated
 */
public final class SepaGenerateListener implements IListener {
    /**
     * Indices into owner.tableModel, captured at construction and resolved only when
     * updateListener runs.
     */
    private int[]      rowIndices;
    private SepaPanel owner;

    /**
     * construct a listener to generate the sepa xml files
     *
     * @param owner the owner panel
     * @param rowIndices indices of entries to export
     */
    SepaGenerateListener(SepaPanel owner, int[] rowIndices) {
        this.owner = owner;
        this.rowIndices = rowIndices;
    }

    @Override
    public final void updateListener(Object o) {
        String                fileName;
        String                referenz;
        List<DataboxZeile> ooff;
        List<DataboxZeile> frst;
        List<DataboxZeile> rcur;
        List<DataboxZeile> fnal;

        // The argument must be a String or null; any other type makes this cast throw
        // ClassCastException before any row is touched.
        fileName = (String) o;
        // One reference serves all four files, so reference R gives R-OOFF.xml, R-FRST.xml,
        // R-RCUR.xml and R-FNAL.xml.
        referenz = SepaPanel.createReferenceName();
        ooff = new ArrayList<DataboxZeile>();
        frst = new ArrayList<DataboxZeile>();
        rcur = new ArrayList<DataboxZeile>();
        fnal = new ArrayList<DataboxZeile>();
        for (int i = 0; i < rowIndices.length; i++) {
            int                               index;
            index = rowIndices[i];
            DataboxZeile  debit = owner.tableModel.getObjNachIndex(index);
            // Column 16 holds the sequence type. Rows with any other value are written to no file
            // and are skipped, so they are neither marked nor get a payment.
            if (debit.get(16).equals("OOFF")) {
                ooff.add(debit);
                // Column 20 stores only the file name without the directory, unlike the
                // single-type export, which stores the full path.
                debit.set(20, referenz + "-OOFF.xml");
            } else if (debit.get(16).equals("FRST")) {
                frst.add(debit);
                debit.set(20, referenz + "-FRST.xml");
            } else if (debit.get(16).equals("RCUR")) {
                rcur.add(debit);
                debit.set(20, referenz + "-RCUR.xml");
            } else if (debit.get(16).equals("FNAL")) {
                fnal.add(debit);
                debit.set(20, referenz + "-FNAL.xml");
            } else {
                continue;
            }
            // Every row with a known sequence type is flagged J and saved.
            debit.set(19, "J");
            owner.controller.getData().updateTabelle(2553, debit);
            // Payment fields copy the debit: column 7 goes to 28, column 8 to 67, the amount in
            // column 14 to 71, and columns 21 to 24 to 73 to 76.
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
            // The amount is parsed from the debit's stored form and written back in TmBetrag's
            // database format.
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
        // Collects one line per written file in the fixed order OOFF, FRST, RCUR, FNAL; if no row
        // had a known type it stays empty, and the dialog is still shown.
        String                ausgabe = "";
        if (!ooff.isEmpty()) {
            // The path joins the directory and file name with the platform separator: directory
            // "out" and reference R give "out" + separator + "R-OOFF.xml".
            String                pfadAddedExtension = fileName + File.separator + referenz + "-OOFF.xml";
            ausgabe += pfadAddedExtension + " (" + SepaXmlWriter.calculateSum(owner.controller, ooff) + " EUR)\n";
            SepaXmlWriter.writeXml(owner.controller, ooff, pfadAddedExtension, referenz, "OOFF");
        }
        if (!frst.isEmpty()) {
            String                pfadAddedExtension = fileName + File.separator + referenz + "-FRST.xml";
            ausgabe += pfadAddedExtension + " (" + SepaXmlWriter.calculateSum(owner.controller, frst) + " EUR)\n";
            SepaXmlWriter.writeXml(owner.controller, frst, pfadAddedExtension, referenz, "FRST");
        }
        if (!rcur.isEmpty()) {
            String                pfadAddedExtension = fileName + File.separator + referenz + "-RCUR.xml";
            ausgabe += pfadAddedExtension + " (" + SepaXmlWriter.calculateSum(owner.controller, rcur) + " EUR)\n";
            SepaXmlWriter.writeXml(owner.controller, rcur, pfadAddedExtension, referenz, "RCUR");
        }
        if (!fnal.isEmpty()) {
            String                pfadAddedExtension = fileName + File.separator + referenz + "-FNAL.xml";
            ausgabe += pfadAddedExtension + " (" + SepaXmlWriter.calculateSum(owner.controller, fnal) + " EUR)\n";
            SepaXmlWriter.writeXml(owner.controller, fnal, pfadAddedExtension, referenz, "FNAL");
        }
        // table
        owner.refreshTable();
        // The dialog is created on first use and kept on the owner for reuse by later runs.
        if (owner.errorDialog == null) {
            owner.errorDialog = new ErrorDialog(owner.controller);
        }
        // The reports follow the file writes and the table refresh, so the listed paths are for
        // files that have already been written.
        owner.errorDialog.showErrors(owner.controller.s("bestaetigung"), owner.controller.s("zahlungen_sind_in_folgenden_dateien_generiert") + ":", ausgabe);
        owner.errorDialog.setVisible(true);
    }
}
