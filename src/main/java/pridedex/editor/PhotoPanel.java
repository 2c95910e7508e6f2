/*
 * Builds a tab that embeds the library's photo panel for one participant. The panel is keyed on
 * the record id into table 2501, with its filter and title hidden.
 */
package pridedex.editor;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.gui.standard.TmPanelFotos;

/**
 * Tab that hosts the generic photo panel for the participant (table 2501), keyed on the record id.
 */
public final class PhotoPanel extends JPanel {

    /**
     * Shared by all instances; each constructor overwrites it with the localized caption.
     */
    public static String panelTitle;

    // allgemeine Parameter
    private Controller controller;
    private ParticipantRecordPanel parentPanel;
    private DataboxZeile dataRow;
    private int objectId;

    public PhotoPanel(Controller controller, ParticipantRecordPanel parentPanel, DataboxZeile dataRow, int objectId) {
        this.controller = controller;
        this.parentPanel = parentPanel;
        this.dataRow = dataRow;
        this.objectId = objectId;
        PhotoPanel.panelTitle = this.controller.s("fotos");

        // A given row's id replaces the passed objectId before the photo panel is keyed on it.
        if (dataRow != null) this.objectId = dataRow.getId();

        this.setLayout(new BorderLayout());
        JPanel fotosHost = new JPanel();
        this.add(fotosHost, BorderLayout.CENTER);
        TmPanelFotos fotos = new TmPanelFotos(this.controller, this.objectId, 2501, 0, false, 0, 0);
        fotos.hideFilter();
        fotos.setTitle(null);
        fotos.integrateIn(fotosHost);
    }
}
