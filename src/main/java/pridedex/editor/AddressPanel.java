/*
 * Builds a tab that embeds the library's address panel for one participant. The panel is keyed on
 * the record id and works on tables 2503, 2504 and 2505.
 */
package pridedex.editor;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.gui.standard.TmPanelAdressen;

/**
 * Tab that hosts the generic address editor for the participant (tables 2503 to 2505), keyed on
 * the record id.
 */
public final class AddressPanel extends JPanel {

    /**
     * Shared by all instances; each constructor overwrites it with the same localized caption.
     */
    public static String panelTitle;

    // allgemeine Parameter
    private Controller controller;
    private ParticipantRecordPanel parentPanel;
    private DataboxZeile dataRow;
    private int objectId;

    public AddressPanel(Controller controller, ParticipantRecordPanel parentPanel, DataboxZeile dataRow, int objectId) {
        this.controller = controller;
        this.parentPanel = parentPanel;
        this.dataRow = dataRow;
        this.objectId = objectId;
        AddressPanel.panelTitle = this.controller.s("adressen");

        // An existing row's id takes precedence over the passed objectId; for a null row the
        // passed id is used as is.
        if (dataRow != null) this.objectId = dataRow.getId();

        this.setLayout(new BorderLayout());
        JPanel adressenHost = new JPanel();
        this.add(adressenHost, BorderLayout.CENTER);
        TmPanelAdressen adressen = new TmPanelAdressen(this.controller, this.objectId,
            2503, 0, 2504, 0, 2505, 0);
        adressen.setTitle(null);
        adressen.integrateIn(adressenHost);
    }
}
