/*
 * A modal dialog that asks for a billing date, which defaults to today, and runs the whole billing
 * inside save. Cancel and Escape only hide the dialog and write nothing.
 */
package pridedex.course.billing;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.KeyEvent;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import pridedex.billing.InvoiceCreator;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmDatum;

/**
 * "Termin abrechnen": bills one appointment (table 2531) of a course. Every participant of the
 * course (table 2532, column 3) gets an invoice; the appointment then gets the billing date in
 * column 24 and the listener is told.
 */
public class BillingDialog extends JDialog {

    private Controller controller;
    /**
     * Compared as a decimal string with column 3 of each participant row.
     */
    private int kursId;
    private DataboxZeile termin;
    private IListener listener;
    private JTextField datumField = new JTextField(10);

    public BillingDialog(Controller controller, int kursId, DataboxZeile termin, IListener listener) {
        super(controller.getGui(), true);
        this.controller = controller;
        this.kursId = kursId;
        this.termin = termin;
        this.listener = listener;
        setTitle(controller.s("termin_abrechnen"));
        datumField.setText(TmDatum.dateToGui(controller, TmDatum.getCurDatum()));
        JPanel formPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        // Identifies the appointment by column 4 and by column 6, converted from database format
        // for display.
        formPanel.add(new JLabel(controller.s("termin") + ": " + termin.get(4) + "  " + TmDatum.dbToGui(controller, termin.get(6))));
        formPanel.add(new JLabel(controller.s("datum") + ":"));
        formPanel.add(datumField);
        JButton okButton = new JButton(controller.s("termin_abrechnen"));
        okButton.addActionListener(evt -> save());
        JButton cancelButton = new JButton(controller.s("abbrechen"));
        cancelButton.addActionListener(evt -> setVisible(false));
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttonPanel.add(okButton);
        buttonPanel.add(cancelButton);
        getContentPane().add(formPanel, BorderLayout.CENTER);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        // ESC schliesst den Dialog ohne Abrechnung
        getRootPane().registerKeyboardAction(evt -> setVisible(false), KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
        pack();
        setLocationRelativeTo(getOwner());
    }

    /**
     * Nothing is billed unless the date parses. Afterwards the dialog hides and the listener gets
     * the billed appointment row.
     */
    public final void save() {
        // An empty or unparsable field returns null and ends in the error message below.
        Date datum = TmDatum.guiToDate(controller, datumField.getText());
        if (datum == null) {
            FehlerMeldungController fehler = new FehlerMeldungController(controller);
            fehler.addFehlerInkorrektesFeld(controller.s("datum"));
            fehler.showFehlermeldung();
            return;
        }
        // Example: kursId 17 matches a column 3 value of "17", but not "017" or " 17". Each
        // matching row gets one invoice.
        for (DataboxZeile teilnehmer : controller.getData().getTabelle(2532, 0).getZeilen()) {
            if (teilnehmer.get(3).equals(kursId + "")) {
                InvoiceCreator.createInvoice(controller, termin, teilnehmer);
            }
        }
        // The invoices are created before this step, so createInvoice still sees the row with its
        // former column 24. The date is then stored in database format and the row is written back
        // to 2531.
        termin.set(24, TmDatum.dateToDb(datum));
        controller.getData().updateTabelle(2531, termin);
        setVisible(false);
        // The listener receives the same row object that was just updated.
        listener.updateListener(termin);
    }
}
