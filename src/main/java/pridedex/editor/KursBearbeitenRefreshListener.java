/*
 * Finishes an edit started by KursBearbeitenAction in the same steps as the create listener: save
 * the participant record, refresh the course table with the returned row, rewrite the bracketed
 * count and recalculate slot counts for that row's column 3 value.
 */
package pridedex.editor;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.tmUtils.TmZahl;
import pridedex.billing.SlotCounter;

final class KursBearbeitenRefreshListener implements TabellenRefreshListener {
    
    private KursBearbeitenAction bearbeitenAction;
    
    KursBearbeitenRefreshListener(KursBearbeitenAction bearbeitenAction) {
        this.bearbeitenAction = bearbeitenAction;
    }
    
    @Override
    public final void refreshTabelle(DataboxZeile dz) {
        ParticipantRecordPanel interfacePanel_Edit = (ParticipantRecordPanel) bearbeitenAction.panel.editPanel;
        interfacePanel_Edit.save();
        TmTabelle.refreshTabelle(bearbeitenAction.panel.tabellenModell, dz, bearbeitenAction.tabelle);
        if (bearbeitenAction.anzahlLabel != null) {
            bearbeitenAction.anzahlLabel.setText("[" + TmZahl.getZahlToString(bearbeitenAction.panel.controller, bearbeitenAction.tabelle.getRowCount()) + "]");
        }
        // Column 3 is the same value KursLoeschenAction reads as katID before it recalculates
        // counts.
        SlotCounter.updateCounts(bearbeitenAction.panel.controller,dz.get(3));
    }    
}
