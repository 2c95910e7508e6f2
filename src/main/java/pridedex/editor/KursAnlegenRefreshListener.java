/*
 * Completes a course creation started by KursAnlegenAction: once the dialog hands back the row, it
 * saves the participant record again, refreshes the course table with that row, rewrites the
 * bracketed row count and recalculates slot counts for the row's column 3 value.
 */
package pridedex.editor;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.tmUtils.TmZahl;
import pridedex.billing.SlotCounter;

final class KursAnlegenRefreshListener implements TabellenRefreshListener {

    private KursAnlegenAction anlegenAction;

    KursAnlegenRefreshListener(KursAnlegenAction anlegenAction) {
        this.anlegenAction = anlegenAction;
    }

    @Override
    public final void refreshTabelle(DataboxZeile dz) {
        ParticipantRecordPanel interfacePanel_Edit = (ParticipantRecordPanel) anlegenAction.panel.editPanel;
        interfacePanel_Edit.save();
        TmTabelle.refreshTabelle(anlegenAction.panel.tabellenModell, dz, anlegenAction.tabelle);
        
        // Skipped when the action was built without a count label.
        if (anlegenAction.anzahlLabel != null) {
            anlegenAction.anzahlLabel.setText("[" + TmZahl.getZahlToString(anlegenAction.panel.controller, anlegenAction.tabelle.getRowCount()) + "]");
        }
        SlotCounter.updateCounts(anlegenAction.panel.controller,dz.get(3));
    }
}
