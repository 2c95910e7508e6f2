/*
 * Deletes the selected course rows after a yes/no confirmation that lists each row's column 17
 * value on its own line. Each confirmed row is removed from data table 2532 and slot counts are
 * recalculated for its column 3 value; the course list is refreshed once at the end. Unlike create
 * and edit, it neither checks nor saves the participant record.
 */
package pridedex.editor;

import java.util.ArrayList;
import java.util.List;

import tmtemplate.databox.DataboxZeile;
import pridedex.billing.SlotCounter;

final class KursLoeschenAction implements java.awt.event.ActionListener{
    
    private javax.swing.JTable tabelle;
    private KursListePanel panel;
    
    KursLoeschenAction(KursListePanel panel, javax.swing.JTable tabelle){
        this.panel = panel;
        this.tabelle = tabelle;
    }
    
    @Override
    public final void actionPerformed(java.awt.event.ActionEvent evt){
        // es können mehrere Elemente ausgewählt sein:
        int rowList[] = tabelle.getSelectedRows();
        
        // die ausgewählten Objekte:
        List<DataboxZeile> dataList = new ArrayList<>();
        
        String frage = "";
        for (int i = 0; i < rowList.length; i++) {
            int row = rowList[i];
            DataboxZeile dz = panel.tabellenModell.getObjNachIndex(row);
            // Indexes with no row behind them are left out of both the deletion list and the
            // question.
            if (dz != null) {
                dataList.add(dz);
                // zur Anzeige in der Bestätigungsanfrage:
                frage = frage + "\n" + dz.get(17);
            }
        }
        
        // Bestätigung einholen:
        frage = panel.controller.s("wollen_sie_wirklich_folgende_objekte_loeschen") + "\n" + frage;
        int option = javax.swing.JOptionPane.showConfirmDialog(null, frage, panel.controller.s("bestaetigung"), javax.swing.JOptionPane.YES_NO_OPTION);
        // With nothing selected the question lists no rows and a yes deletes nothing; closing the
        // dialog returns a value other than YES_OPTION and cancels like no.
        if (option != javax.swing.JOptionPane.YES_OPTION) {
            return;
        }
        
        for (DataboxZeile data : dataList) {
            // Column 3 is read before the row is removed; two deleted rows with the same value
            // trigger two recalculations.
            String katID = data.get(3);
            panel.controller.getData().remove(2532, data);

            SlotCounter.updateCounts(panel.controller,katID);
        }
        panel.refreshKurse();
    }
}
