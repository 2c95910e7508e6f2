/*
 * Hosts a TmPanelMerkmale for one participant inside this tab. The constructor builds the empty
 * host panel, picks the object id (the row's own id when a row is given, otherwise the id passed
 * in), creates the TmPanelMerkmale with 2509, 2510 and 2511 each paired with 0, and integrates it
 * into the host. Nothing here writes back through ParticipantRecordPanel.setGuiToObj, and the
 * listener and cursor methods are empty.
 */
package pridedex.editor;

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.andere.InterfaceWaitCursor;
import tmtemplate.gui.standard.TmPanelMerkmale;
import tmtemplate.tmUtils.TmListenersInterface;

public final class MerkmalePanel extends JPanel implements InterfaceWaitCursor, TmListenersInterface {

    /**
     * Static and reassigned by every constructor call, so ParticipantRecordPanel reads it only
     * after creating the panel.
     */
    public static String title;

    // allgemeine Parameter
    private Controller controller;
    private InterfacePanel_Edit parentPanel;
    private DataboxZeile dataRow;
    private int objectId;
    /**
     * False until the constructor finishes; isFormInitialisiert reports it.
     */
    private boolean formInitialised = false;
    
    
    public MerkmalePanel(Controller controller, ParticipantRecordPanel parentPanel, DataboxZeile dataRow, int objectId) {

        // Must run first: it creates merkmaleHost, which integrateIn needs below.
        this.initComponents();

        this.controller = controller;
        this.parentPanel = parentPanel;
        this.dataRow = dataRow;
        this.objectId = objectId;
        MerkmalePanel.title = this.controller.s("weitere_merkmale");

        if (dataRow != null) this.objectId = dataRow.getId();

        int recordType =  0;

        // Uses this.objectId, so an existing row's own id is used here.
        TmPanelMerkmale merkmalePanel = new TmPanelMerkmale(this.controller, this.objectId, 
            2509, recordType, 2510, recordType, 2511, recordType);

        merkmalePanel.setTitle(null);
        merkmalePanel.integrateIn(this.merkmaleHost);

        this.formInitialised = true;
    }

    /**
     * Empty, so field changes in this tab are not passed on from here.
     */
    @Override
    public void feldeGeaendert(int tableID) {
        // wird nicht benutzt
    }

    @Override
    public boolean isFormInitialisiert() {
        return this.formInitialised;
    }

    @Override
    public void setCursorWait() {
    }

    @Override
    public void setCursorDefault() {
    }

    // Variablendeclaration - nicht modifizieren//GEN-BEGIN:variables
    private ButtonGroup buttonGroupA;
    private ButtonGroup buttonGroupB;
    private JPanel merkmaleHost;
    // End of variables declaration//GEN-END:variables

    private void initComponents() {

        this.buttonGroupA = new ButtonGroup();
        this.buttonGroupB = new ButtonGroup();

        // merkmaleHost gets no children of its own here; the layout gives it a 644 by 335
        // preferred size that can grow without limit.
        this.merkmaleHost = new JPanel();

        GroupLayout merkmaleHostLayout = new GroupLayout(this.merkmaleHost);
        this.merkmaleHost.setLayout(merkmaleHostLayout);
        merkmaleHostLayout.setHorizontalGroup(
            merkmaleHostLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 644, Short.MAX_VALUE)
        );
        merkmaleHostLayout.setVerticalGroup(
            merkmaleHostLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 335, Short.MAX_VALUE)
        );

        // The outer layout stretches merkmaleHost over the whole panel in both directions.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(this.merkmaleHost, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(this.merkmaleHost, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
    }
}
