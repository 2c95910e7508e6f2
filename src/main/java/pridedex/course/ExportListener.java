/*
 * Exports the panel's table through TmExportTabelle under a name built from the reservations
 * title, one space, and the current date as TmDatum formats it for the controller.
 */
package pridedex.course;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmExportTabelle;

final class ExportListener implements ActionListener {

    private ReservationPanel panel;

    ExportListener(ReservationPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        String dateString = ReservationPanel.reservationsTitle + " " + TmDatum.getCurDatum(panel.controller);
        TmExportTabelle.export(panel.controller, panel.tabelle, dateString);
    }

}
