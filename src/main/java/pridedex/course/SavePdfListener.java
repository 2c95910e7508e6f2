/*
 * Builds the same DialogPrintPdf as PrintListener, for the panel's table under the reservations
 * title, but calls speichernAlsPdf instead of drucken on each click.
 */
package pridedex.course;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import tmtemplate.gui.andere.DialogPrintPdf;

final class SavePdfListener implements ActionListener {

    private ReservationPanel panel;

    SavePdfListener(ReservationPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        DialogPrintPdf dialog = new DialogPrintPdf(panel.controller, panel.tabelle, ReservationPanel.reservationsTitle, panel);
        dialog.speichernAlsPdf();
    }

}
