package pridedex.course;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Date;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import pridedex.termin.TerminEditPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

/**
 * Dialog for one appointment of table 2531: the appointment form of the course tab, plus the course
 * it belongs to, given by its number (code). Save hands the row (a new one for null) to the listener,
 * which stores it; closing stores nothing.
 */
final class CourseDialog extends JDialog {

    private Controller controller;
    private IListener listener;
    private DataboxZeile zeile;
    private TerminEditPanel formular;
    private JTextField codeTextField = new JTextField(10);
    private JLabel kursLabel = new JLabel();

    /** False while the dialog fills its fields itself. */
    boolean maskeInitialisiert = false;

    CourseDialog(Controller controller, IListener listener, DataboxZeile zeile) {
        // The dialog is modal over the main window; the constructor builds it but does not show
        // it.
        super(controller.getGui(), true);
        this.controller = controller;
        this.listener = listener;
        this.zeile = zeile;
        setTitle(controller.s("termin"));
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        // Column 3 holds the course id that saving writes. Missing or unparsable values, and a new
        // row, give 0.
        formular = new TerminEditPanel(controller, zeile == null ? 0 : TmUtils.pars(zeile.get(3), 0), null, false);
        formular.setObjToGui(zeile);
        // Enter in the form saves like the save button, with a null event.
        formular.setEnterKeyListener(o -> resultButtonActionPerformed(null));

        JButton refreshButton = new JButton(new ImageIcon(getClass().getResource("/refresh_24.png")));
        refreshButton.setToolTipText(controller.s("aktualisieren"));
        refreshButton.addActionListener(new RefreshButtonListener(this));
        codeTextField.addActionListener(new CodeFieldListener(this));
        JPanel kursPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        kursPanel.add(new JLabel(controller.s("kursnummer") + ":"));
        kursPanel.add(codeTextField);
        kursPanel.add(refreshButton);
        kursPanel.add(kursLabel);

        JButton resultButton = new JButton(controller.s("speichern"));
        resultButton.addActionListener(new ResultButtonListener(this));
        JButton closeButton = new JButton(controller.s("abbrechen"));
        closeButton.addActionListener(new CloseButtonListener(this));
        JPanel knoepfe = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        knoepfe.add(resultButton);
        knoepfe.add(closeButton);
        getRootPane().registerKeyboardAction(new EditDialogCloseListener(this),
                KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);

        getContentPane().add(kursPanel, BorderLayout.NORTH);
        getContentPane().add(formular, BorderLayout.CENTER);
        getContentPane().add(knoepfe, BorderLayout.SOUTH);
        // Columns 30 and 31 hold the course number and name that saving copies from the course.
        if (zeile != null) {
            codeTextField.setText(zeile.get(30));
            kursLabel.setText(zeile.get(31));
        }
        pack();
        setLocationRelativeTo(getOwner());
        // Set last, after every field has been filled.
        maskeInitialisiert = true;
    }

    /** Start of the appointment: the clicked day and time. */
    void setDateAndTime(Date datum, String hh, String mm) {
        formular.setDateTime(false, datum, hh, mm);
    }

    /** End of the appointment at the clicked time; the clicked day is also the start day. */
    void applyDateAndTime(Date datum, String hh, String mm) {
        // The start day is set first with an empty time, then the end day and the clicked time.
        formular.setDateTime(false, datum, "", "");
        formular.setDateTime(true, datum, hh, mm);
    }

    private DataboxZeile findKurs() {
        // Searches column 4 of table 2530 for the trimmed code, so surrounding spaces still match.
        return controller.getData().getTabelle(2530, 0).suchen(4, codeTextField.getText().trim());
    }

    /** Shows the course of the entered number and takes over its room and leader. */
    void refreshButtonActionPerformed(ActionEvent e) {
        DataboxZeile kurs = findKurs();
        kursLabel.setText(kurs == null ? controller.s("das_objekt_ist_nicht_gefunden.") : kurs.get(5));
        // An unknown number only shows the message; room and leader keep their values.
        if (kurs == null) return;
        // The course holds the room id in column 6 and the leader id in column 8. A missing row
        // leaves that part of the form unchanged.
        DataboxZeile raum = controller.getData().getTabelle(2540, 0).getObjById(kurs.get(6));
        if (raum != null) new EditDialogUpdateListener(this).updateListener(raum);
        DataboxZeile leiter = controller.getData().getTabelle(2570, 0).getObjById(kurs.get(8));
        if (leiter != null) new EditDialogRefreshListener(this).updateListener(leiter);
    }

    void codeTextFieldActionPerformed(ActionEvent e) {
        refreshButtonActionPerformed(e);
    }

    void closeButtonActionPerformed(ActionEvent e) {
        dispose();
    }

    /** Checks the form, writes it into the row with the course of the entered number and hands it on. */
    void resultButtonActionPerformed(ActionEvent e) {
        if (!formular.sindEingabenKorrekt()) return;
        // A dialog opened without a row saves into a new one.
        DataboxZeile z = zeile == null ? controller.newDto() : zeile;
        formular.setGuiToObj(z);
        DataboxZeile kurs = findKurs();
        // If no course matches, the course columns keep whatever the row already had.
        if (kurs != null) {
            z.set(3, "" + kurs.getId());
            z.set(30, kurs.get(4));
            z.set(31, kurs.get(5));
            z.set(32, kurs.get(22));
        }
        // The dialog is disposed before the listener gets the row, so its handling runs with the
        // dialog already closed.
        dispose();
        listener.updateListener(z);
    }

    void showLeader(DataboxZeile leiter) {
        formular.applyLeader(leiter);
    }

    void showSchein(DataboxZeile raum) {
        formular.applyRoom(raum);
    }
}
