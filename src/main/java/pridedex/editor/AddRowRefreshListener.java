package pridedex.editor;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.tmUtils.TmZahl;

/**
 * After the entry dialog saves, saves the participant as well, then reloads the table and its row
 * count.
 */
final class AddRowRefreshListener implements TabellenRefreshListener {

    private AddRowListener listener;

    AddRowRefreshListener(AddRowListener listener) {
        super();

        this.listener = listener;
    }

    @Override
    public final void refreshTabelle(DataboxZeile row) {
        // Teilnehmer speichern, dann die Tabelle neu einlesen
        ParticipantRecordPanel panel = (ParticipantRecordPanel) this.listener.panel.parentPanel;
        // Assumes the membership panel's parent is always a ParticipantRecordPanel; any other
        // parent fails the cast.
        panel.save();

		TmTabelle.refreshTabelle(this.listener.panel.ausweisTableModel, null, this.listener.table);

        if (this.listener.label != null) {
            // Row count label, e.g. "[3]" for three rows.
            String showRows = "[" + TmZahl.getZahlToString(this.listener.panel.controller, this.listener.table.getRowCount()) + "]";
            this.listener.label.setText(showRows);
        }
    }
}
