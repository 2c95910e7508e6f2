/*
 * Called back after a membership row is edited: it saves the owning ParticipantRecordPanel,
 * rereads the table model into the table and refreshes the count label.
 */
package pridedex.editor;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.tmUtils.TmZahl;

final class EditRowRefreshListener implements TabellenRefreshListener {

    private EditRowListener listener;

    EditRowRefreshListener(EditRowListener listener) {
        super();

        this.listener = listener;
    }

    @Override
    public final void refreshTabelle(DataboxZeile row) {
        // Teilnehmer speichern
        ParticipantRecordPanel panel = (ParticipantRecordPanel) this.listener.panel.parentPanel;
        // The parent must be a ParticipantRecordPanel or the cast fails; save may return without
        // writing when validation fails.
        panel.save();

        // nach jeder Bearbeitung die Tabelle neu einlesen
        TmTabelle.refreshTabelle(this.listener.panel.ausweisTableModel, null, this.listener.table);

        // The label is optional; when present it shows the formatted row count in brackets.
        if (this.listener.label != null) {
            String showRows = "[" + TmZahl.getZahlToString(this.listener.panel.controller, this.listener.table.getRowCount()) + "]";
            this.listener.label.setText(showRows);
        }
    }
}
