/*
 * Shows one participant's invoices and payments in a table limited to rows whose column 28 equals
 * the given filter value, with add, delete and settings buttons above it. The constructor builds
 * the toolbar, loads the table model through the library, then wires each button to a listener
 * class of this package. Those listeners work on this panel's package-private fields. refreshTable
 * reloads the model and the count label; refreshDetails ties the delete button to the current
 * selection.
 */
package pridedex.editor;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.gui.andere.InterfaceWaitCursor;
import tmtemplate.tmUtils.TmZahl;

/**
 * Sub-tab with the participant's invoices and payments (table 10000, variant 1, column 28 = the
 * participant's ID). The listeners of this package read the fields directly.
 */
public final class InvoicePaymentPanel extends JPanel implements InterfaceWaitCursor {

    /**
     * Static, so each new instance overwrites it with the combined invoices/payments caption.
     */
    public static String title;

    Controller controller;
    InterfacePanel_Edit editPanel;
    DataboxZeile selectedRow;
    private PanelEinstellungListe_Filter_BenDef filter;
    TabellenModell tableModel;
    JTable table = new JTable();
    JLabel countLabel = new JLabel("[0]");
    private JButton deleteButton;

    public InvoicePaymentPanel(Controller controller, ParticipantRecordPanel editPanel, DataboxZeile selectedRow, int objectId, String filterValue) {
        this.controller = controller;
        this.editPanel = editPanel;
        this.selectedRow = selectedRow;
        InvoicePaymentPanel.title = controller.s("rechnungen") + "/" + controller.s("zahlungen");

        // Reuses the journal's icon helper; both add buttons carry the same tool tip and differ
        // only in their text.
        JButton invoiceButton = JournalPanel.button("/add 24-24.png", controller.s("hinzufuegen"));
        invoiceButton.setText(controller.s("rechnung"));
        JButton paymentButton = JournalPanel.button("/add 24-24.png", controller.s("hinzufuegen"));
        paymentButton.setText(controller.s("zahlung"));
        deleteButton = JournalPanel.button("/delete_24-24.png", controller.s("loeschen"));
        JButton settingsButton = JournalPanel.button("/einst24.png", controller.s("tabelleneinstellungen"));

        JPanel toolbar = new JPanel(new FlowLayout(FlowLayout.LEFT));
        toolbar.add(invoiceButton);
        toolbar.add(paymentButton);
        toolbar.add(deleteButton);
        toolbar.add(countLabel);
        toolbar.add(settingsButton);
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        table.setRowHeight(20);
        setLayout(new BorderLayout());
        add(toolbar, BorderLayout.NORTH);
        add(new JScrollPane(table), BorderLayout.CENTER);

        filter = new PanelEinstellungListe_Filter_BenDef(controller);
        // Restricts the list to this participant by keeping only rows whose column 28 matches
        // filterValue; the condition is added before setTabMod builds the model from the filter.
        filter.addBedingung(28, filterValue);
        tableModel = TmTabelle.setTabMod(controller, 10000, 1, table, filter);
        countLabel.setText("[" + TmZahl.getZahlToString(controller, table.getRowCount()) + "]");

        // Each listener receives this panel so it can reach the table, model and count label
        // through the package-private fields.
        invoiceButton.addActionListener(new SaveActionListener(this));
        paymentButton.addActionListener(new AddActionListener(this, table, countLabel));
        deleteButton.addActionListener(new DeleteActionListener(this, table));
        table.getSelectionModel().addListSelectionListener(new SelectionRefreshListener(this));
        TmTabelle.initEinstPopup(controller, settingsButton, 10000, 1, tableModel, table);
        // Runs once at the end so the delete button's state matches the initial, empty selection.
        refreshDetails();
    }

    void refreshTable() {
        TmTabelle.refreshTabelle(tableModel, null, table);
        countLabel.setText("[" + TmZahl.getZahlToString(controller, table.getRowCount()) + "]");
    }

    /** Removing is offered only while a row is selected. */
    void refreshDetails() {
        deleteButton.setEnabled(table.getSelectedRowCount() > 0);
    }

    @Override
    public void setCursorWait() {
        controller.setCursorWait();
    }

    @Override
    public void setCursorDefault() {
        controller.setCursorDefault();
    }
}
