package pridedex.editor;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;

/**
 * Tab for the participant's bank account and SEPA mandate, stored in columns 44 to 49 of the
 * participant row (account holder, IBAN, BIC, bank name, mandate reference, signature date).
 */
public final class BankPanel extends JPanel {

    public static String panelTitle;

    // allgemeine Parameter
    private Controller controller;
    private ParticipantRecordPanel parentPanel;
    private DataboxZeile dataRow;
    private int objectId;

    // Felder in der Reihenfolge der Spalten 44 bis 49
    private JTextField[] fields = new JTextField[6];
    /**
     * LABELS[i] and fields[i] belong to column 44 + i, so the order here must match the column
     * order.
     */
    private static final String[] LABELS = { "kontoinhaber", "iban", "bic", "bankname", "mandant", "unterschriftsdatum" };

    public BankPanel(Controller controller, ParticipantRecordPanel parentPanel, DataboxZeile dataRow, int objectId) {
        this.controller = controller;
        this.parentPanel = parentPanel;
        this.dataRow = dataRow;
        this.objectId = objectId;
        // The title is static and shared, and it is overwritten on every construction.
        BankPanel.panelTitle = this.controller.s("bankverbindung");

        // Two columns: the labels, then the fields at a fixed width.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setAutoCreateGaps(true);
        layout.setAutoCreateContainerGaps(true);
        GroupLayout.ParallelGroup labels = layout.createParallelGroup(GroupLayout.Alignment.TRAILING);
        GroupLayout.ParallelGroup felder = layout.createParallelGroup();
        GroupLayout.SequentialGroup zeilen = layout.createSequentialGroup();
        for (int i = 0; i < 6; i++) {
            this.fields[i] = new JTextField();
            JLabel label = new JLabel(this.controller.s(LABELS[i]) + ":");
            labels.addComponent(label);
            // Minimum and maximum are both PREFERRED_SIZE around 300, so every field is fixed at
            // 300 pixels wide.
            felder.addComponent(this.fields[i], GroupLayout.PREFERRED_SIZE, 300, GroupLayout.PREFERRED_SIZE);
            zeilen.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(label)
                .addComponent(this.fields[i], GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE));
        }
        layout.setHorizontalGroup(layout.createSequentialGroup().addGroup(labels).addGroup(felder));
        layout.setVerticalGroup(zeilen);

        if (dataRow != null) {
            this.objectId = dataRow.getId();
            // Indexes 0 to 4 cover columns 44 to 48 as plain text. Column 49 is converted
            // separately below.
            for (int i = 0; i < 5; i++) this.fields[i].setText(dataRow.get(44 + i));
            // Column 49 is a date column and is kept in DB format, as the SEPA export reads it.
            this.fields[5].setText(TmDatum.dbToGui(this.controller, dataRow.get(49)));
        }

        // Typing reports field id 0 to the parent, which enables the save button.
        for (JTextField f : this.fields) TmListeners.initListener(this.parentPanel, f, 0);
    }

    /**
     * Writes columns 44 to 48 as typed and converts the date field back to DB format for column
     * 49. The given row is also kept as dataRow.
     */
    public void writeToRecord(DataboxZeile row) {
        this.dataRow = row;
        for (int i = 0; i < 5; i++) row.set(44 + i, this.fields[i].getText());
        row.set(49, TmDatum.guiToDb_onheNull(this.controller, this.fields[5].getText()));
    }

    /**
     * The signature date is optional; when it is filled in it must parse as a date.
     */
    public boolean isInputValid() {
        FehlerMeldungController fm = new FehlerMeldungController(this.controller);
        String datum = this.fields[5].getText();
        // An empty date passes, and the other five fields are not checked at all.
        if (!datum.isEmpty() && TmDatum.guiToDate(this.controller, datum) == null)
            fm.addFehlerInkorrektesFeld(this.controller.s("unterschriftsdatum"));
        if (fm.istFehlerhaft()) {
            fm.showFehlermeldung();
            return false;
        }
        return true;
    }
}
