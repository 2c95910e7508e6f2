/*
 * Lists all participants from table 2500 with a toolbar for new, open, delete, refresh and table
 * settings, plus a text field that narrows the list as the user types. Opening and deleting hand
 * rows to the tab host, which opens a member tab or drops the GUI of a removed one. Typing in the
 * field reaches feldeGeaendert through the library's listener. That method calls refreshTable only
 * once the constructor has finished, so no refresh runs against a half-built panel. The static
 * button helper is also used by the member tab's other list panels.
 */
package pridedex.editor;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmZahl;

/**
 * Journal: the list of all participants (table 2500, variant 0) with a search filter. New, open
 * (button or double-click) and delete go through the tab host.
 */
public final class JournalPanel extends JPanel implements TmListenersInterface {

    private Controller controller;
    private ParticipantTabPanel host;
    /**
     * Stays false until the last line of the constructor; feldeGeaendert and isFormInitialisiert
     * read it to ignore field events fired during setup.
     */
    private boolean formInitialisiert = false;

    // Tabelle:
    private PanelEinstellungListe_Filter_BenDef filter;
    TabellenModell tableModel;
    JTable table = new JTable();
    JLabel countLabel = new JLabel("[0]");
    private JTextField filterFeld = new JTextField(20);

    public JournalPanel(Controller controller, ParticipantTabPanel host) {
        this.controller = controller;
        this.host = host;

        JButton newButton = button("/add 24-24.png", controller.s("anlegen"));
        newButton.setText(controller.s("teilnehmer"));
        JButton editButton = button("/Edit 24-24.png", controller.s("aendern"));
        JButton deleteButton = button("/delete_24-24.png", controller.s("loeschen"));
        JButton refreshButton = button("/refresh_24.png", controller.s("aktualisieren"));
        JButton settingsButton = button("/einst24.png", controller.s("tabelleneinstellungen"));

        JPanel toolbar = new JPanel(new FlowLayout(FlowLayout.LEFT));
        toolbar.add(newButton);
        toolbar.add(editButton);
        toolbar.add(deleteButton);
        toolbar.add(refreshButton);
        toolbar.add(new JLabel(controller.s("filterbegriff") + ":"));
        toolbar.add(filterFeld);
        toolbar.add(countLabel);
        toolbar.add(settingsButton);
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        table.setRowHeight(20);
        setLayout(new BorderLayout());
        add(toolbar, BorderLayout.NORTH);
        add(new JScrollPane(table), BorderLayout.CENTER);

        filter = new PanelEinstellungListe_Filter_BenDef(controller);
        tableModel = TmTabelle.setTabMod(controller, 2500, 0, table, filter);
        countLabel.setText("[" + TmZahl.getZahlToString(controller, table.getRowCount()) + "]");

        // A null row asks the host for a tab without an existing record.
        newButton.addActionListener(e -> this.host.openTab(null));
        editButton.addActionListener(e -> openSelected());
        deleteButton.addActionListener(e -> deleteSelected());
        refreshButton.addActionListener(e -> refreshTable());
        TmTabelle.initEinstPopup(controller, settingsButton, 2500, 0, tableModel, table);
        // The double-click on a row runs the edit button, i.e. opens the member.
        TmTabelle.setBE_und_DoppelClick(table, TmTabelle.initEinstPopup(controller, null, 2500, 0, tableModel, table),
                newButton, controller.s("anlegen"), deleteButton, controller.s("loeschen"),
                editButton, controller.s("aendern"), settingsButton, controller.s("tabelleneinstellungen"));
        TmListeners.initListener(this, filterFeld, 0);

        formInitialisiert = true;
    }

    /** An icon button with its tool tip; the member tab's list panels share it. */
    static JButton button(String icon, String tip) {
        // getResource returns null for a missing path and the ImageIcon constructor then fails, so
        // each icon path must be on the class path.
        JButton b = new JButton(new ImageIcon(JournalPanel.class.getResource(icon)));
        b.setToolTipText(tip);
        return b;
    }

    /** Opens the one selected member in its own tab. */
    void openSelected() {
        int[] rows = table.getSelectedRows();
        // Does nothing when none or several rows are selected, so the edit button and the
        // double-click open only a single member.
        if (rows.length != 1) return;
        DataboxZeile row = tableModel.getObjNachIndex(rows[0]);
        if (row != null) host.openTab(row);
    }

    /** Removes the selected members from table 2500 after confirmation and closes their tabs. */
    void deleteSelected() {
        List<DataboxZeile> rows = new ArrayList<>();
        String text = "";
        // Collects the selected rows and builds one confirmation line per member from columns 4, 7
        // and 8; rows the model cannot resolve are skipped.
        for (int i : table.getSelectedRows()) {
            DataboxZeile row = tableModel.getObjNachIndex(i);
            if (row != null) {
                rows.add(row);
                text += "\n" + row.get(4) + " " + row.get(7) + " " + row.get(8);
            }
        }
        if (rows.isEmpty()) return;
        int answer = JOptionPane.showConfirmDialog(null, controller.s("wollen_sie_wirklich_folgende_objekte_loeschen") + "\n" + text,
                controller.s("bestaetigung"), JOptionPane.YES_NO_OPTION);
        if (answer != JOptionPane.YES_OPTION) return;
        for (DataboxZeile row : rows) {
            // Each row is removed from the data and then handed to the host to drop its GUI; the
            // table is reloaded once after the loop.
            controller.getData().remove(2500, row);
            host.deleteObjGui(row);
        }
        refreshTable();
    }

    /** Applies the search text, reloads the table and updates the count. */
    public void refreshTable() {
        // Conditions from the previous search are cleared first, so an empty field shows every row
        // again.
        filter.removeAllBedingungen();
        if (!filterFeld.getText().isEmpty()) {
            // Keeps the rows whose text contains the search term, ignoring case.
            List<String> ids = new ArrayList<>();
            // Scans every row of table 2500, variant 0, comparing the text getAlleWerte returns in
            // upper case; for example, the term "ann" matches a row holding "Hanna", since "HANNA"
            // contains "ANN".
            for (DataboxZeile zeile : controller.getData().getTabelle(2500, 0).getZeilen()) {
                if (zeile.getAlleWerte(controller, 2500, 0).toUpperCase().contains(filterFeld.getText().toUpperCase()))
                    ids.add(zeile.getId() + "");
            }
            // The matching ids form one condition; when nothing matches, the list passed is empty.
            filter.addBedingung(-1, ids);
        }
        TmTabelle.refreshTabelle(tableModel, null, table);
        countLabel.setText("[" + TmZahl.getZahlToString(controller, table.getRowCount()) + "]");
    }

    @Override
    public void feldeGeaendert(int feldId) {
        if (formInitialisiert) refreshTable();
    }

    @Override
    public boolean isFormInitialisiert() {
        return formInitialisiert;
    }
}
