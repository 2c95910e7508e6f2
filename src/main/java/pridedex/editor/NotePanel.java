/*
 * Edits a free-text note stored at index 43 of the participant row. The constructor builds a
 * word-wrapping text area, hands it to TmListeners.initListener with the parent panel and field id
 * 0, and loads the row's value when a row exists. ParticipantRecordPanel.setGuiToObj later calls
 * applyToRow to copy the text back, so the note is written with every save.
 */
package pridedex.editor;

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.andere.InterfaceWaitCursor;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;

public final class NotePanel extends JPanel implements InterfaceWaitCursor, TmListenersInterface {

    /**
     * Static and overwritten by each constructor; ParticipantRecordPanel reads it right after
     * creating the panel.
     */
    public static String title;

    // allgemeine Parameter
    private Controller controller;
    private InterfacePanel_Edit parentPanel;
    private DataboxZeile dataRow;
    private int objectId;
    private boolean formInitialised = false;
    
    
    public NotePanel(Controller controller, ParticipantRecordPanel parentPanel, DataboxZeile dataRow, int objectId) {

        // Runs before anything else because textArea is created there and used below.
        this.initComponents();

        this.controller = controller;
        this.parentPanel = parentPanel;
        this.dataRow = dataRow;
        this.objectId = objectId;
        NotePanel.title = this.controller.s("interne_notiz");

        // Field id 0 is the one that ParticipantRecordPanel.feldeGeaendert answers by enabling its
        // save button.
        TmListeners.initListener(this.parentPanel, this.textArea, 0);
        
        if (dataRow != null) this.objectId = dataRow.getId();

        // For a new participant the area stays empty, so the first save writes an empty string at
        // index 43.
        if (dataRow != null) this.textArea.setText(dataRow.get(43));

        this.formInitialised = true;
    }

    /**
     * Precondition: row is not null; it also becomes this panel's dataRow.
     */
    public void applyToRow(DataboxZeile row) {
        this.dataRow = row;

        row.set(43, this.textArea.getText());
    }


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
    private JScrollPane scrollPane;
    private JTextArea textArea;
    // End of variables declaration//GEN-END:variables

    private void initComponents() {

        this.buttonGroupA = new ButtonGroup();
        this.buttonGroupB = new ButtonGroup();
        this.scrollPane = new JScrollPane();
        this.textArea = new JTextArea();

        this.textArea.setColumns(20);
        // Uses the text-field font instead of the text area's default.
        this.textArea.setFont(UIManager.getFont("TextField.font"));
        this.textArea.setLineWrap(true);
        this.textArea.setRows(5);
        this.textArea.setWrapStyleWord(true);
        this.scrollPane.setViewportView(this.textArea);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The scroll pane prefers 620 by 309 pixels inside standard container gaps and grows with
        // the panel.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(this.scrollPane, GroupLayout.DEFAULT_SIZE, 620, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(this.scrollPane, GroupLayout.DEFAULT_SIZE, 309, Short.MAX_VALUE)
                .addContainerGap())
        );
    }
}
