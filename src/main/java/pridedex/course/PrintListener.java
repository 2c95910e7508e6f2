/*
 * On each click, builds a DialogPrintPdf for the panel's table under the reservations title,
 * passing the panel as the last argument, and calls drucken on it.
 */
package pridedex.course;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import tmtemplate.gui.andere.DialogPrintPdf;

final class PrintListener implements ActionListener {

    private ReservationPanel panel;

    PrintListener(ReservationPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        DialogPrintPdf dialog = new DialogPrintPdf(panel.controller, panel.tabelle, ReservationPanel.reservationsTitle, panel);
        dialog.drucken();
    }

}
