/*
 * A Swing panel that lists the participant rows linked to one object id, with add, edit, delete,
 * refresh and settings buttons and a bracketed row count. The constructor builds the widgets and
 * localises their texts through the controller. initTabelle then loads a model for table id 2532,
 * filtered on column 3, and wires the row actions. Additions and edits open DialogEinstellung_Edit
 * with a ParticipantPanel built from the parent course panel's detail values. After each change, a
 * refresh listener saves through editPanel, reloads tableModel and rewrites countLabel, all
 * through the package-visible fields below.
 */
package pridedex.termin;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.DialogEinstellung_Edit;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.gui.andere.InterfaceWaitCursor;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmZahl;

/**
 * It acts as a wait-cursor target and as a TmListenersInterface whose isFormInitialisiert stays
 * false until construction finishes.
 */
@SuppressWarnings("serial")
public final class TeilnehmerPanel extends JPanel implements InterfaceWaitCursor, TmListenersInterface {
	/**
	 * Every widget is created before any is configured, because the listener registrations and
	 * layout groups below need these fields to be non-null. Texts set here are defaults; the
	 * constructor replaces addButton's text and all tooltips once the controller is known.
	 */
	private void initComponents() { //GEN-BEGIN:initComponents
        buttonGroup = new ButtonGroup();
        radioGroup = new ButtonGroup();
        buttonPanel = new JPanel();
        addButton = new JButton();
        editButton = new JButton();
        deleteButton = new JButton();
        countLabel = new JLabel();
        settingsButton = new JButton();
        scrollPane = new JScrollPane();
        table = new JTable();
        refreshButton = new JButton();

        // Icons load from the classpath root. A missing resource gives a null URL and the
        // ImageIcon constructor then throws, so renaming an image breaks panel construction.
        addButton.setIcon(new ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
        addButton.setText("Teilnehmer");
        addButton.setToolTipText("");
        addButton.setName(""); // NOI18N
        // initTabelle later adds a second listener to this button, and Swing notifies both on each
        // click.
        addButton.addActionListener(new AddButtonForwarder(this));

        editButton.setIcon(new ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
        editButton.setToolTipText("");
        editButton.addActionListener(new EditButtonForwarder(this));

        deleteButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
        deleteButton.setToolTipText("");
        deleteButton.addActionListener(new DeleteButtonForwarder(this));

        // This text shows until initTabelle writes the real count.
        countLabel.setText("[0]");

        settingsButton.setIcon(new ImageIcon(getClass().getResource("/einst24.png"))); // NOI18N
        settingsButton.setToolTipText("");
        settingsButton.addActionListener(new SettingsButtonForwarder(this));

        // A four-column placeholder model with empty cells; it gives the table a model before
        // initTabelle passes the table to TmTabelle.setTabMod.
        table.setModel(new EditableTableModel(this,
           new Object [][] 
           		{
            		{null, null, null, null},
            		{null, null, null, null},
            		{null, null, null, null},
            		{null, null, null, null}
           		},
           new String [] 
           		{
            		"Title 1", "Title 2", "Title 3", "Title 4"
           		}
        ));
        // With auto-resize off, columns keep their own widths and the scroll pane scrolls sideways
        // when they are wider than the view. Dragging header columns to reorder them is disabled.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        table.setRowHeight(20);
        table.getTableHeader().setReorderingAllowed(false);
        table.addMouseListener(new MouseReleaseAdapter(this));
        scrollPane.setViewportView(table);
        table.getAccessibleContext().setAccessibleName("");

        refreshButton.setIcon(new ImageIcon(getClass().getResource("/refresh_24.png"))); // NOI18N
        refreshButton.addActionListener(new OwnerActionListener(this));

        GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        // Horizontally, the scroll pane fills the width from a preferred 624 pixels. The buttons
        // form one row in which a growable gap pushes countLabel and settingsButton to the right
        // edge.
        buttonPanelLayout.setHorizontalGroup(
            buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(buttonPanelLayout.createSequentialGroup()
                .addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(scrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 624, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.TRAILING, buttonPanelLayout.createSequentialGroup()
                        .addComponent(addButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(editButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(refreshButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(countLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(settingsButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // Vertically, the 33-pixel buttons share one row and countLabel sits 9 pixels lower than
        // their top. The scroll pane below takes the remaining height from a preferred 300.
        buttonPanelLayout.setVerticalGroup(
            buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(buttonPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(addButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                    .addComponent(editButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                    .addComponent(settingsButton)
                    .addGroup(buttonPanelLayout.createSequentialGroup()
                        .addGap(9, 9, 9)
                        .addComponent(countLabel))
                    .addComponent(refreshButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE))
        );

        // The panel itself holds only buttonPanel, stretched both ways, with a container gap on
        // the leading side and at the bottom.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
    }//GEN-END:initComponents


	/* (non-Javadoc)
	 * @see tmtemplate.tmUtils.TmListenersInterface#isFormInitialisiert()
	 */
	public final boolean isFormInitialisiert() {
		// This is false from the start of the constructor until its last statement, so callers can
		// tell the form is still being built.
		return this.initialised;
	}

	/* (non-Javadoc)
	 * @see tmtemplate.tmUtils.TmListenersInterface#feldeGeaendert(int)
	 */
	public final void feldeGeaendert(int i) {
		
	}

	/* (non-Javadoc)
	 * @see tmtemplate.gui.andere.InterfaceWaitCursor#setCursorWait()
	 */
	public final void setCursorWait() {
		// Only the table shows the wait cursor; the buttons and the rest of the panel keep their
		// own.
		this.table.setCursor(new Cursor(Cursor.WAIT_CURSOR));
	}

	/* (non-Javadoc)
	 * @see tmtemplate.gui.andere.InterfaceWaitCursor#setCursorDefault()
	 */
	public final void setCursorDefault() {
		this.table.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Creates new form TeilnehmerPanel
	 */
	public TeilnehmerPanel(Controller controller0, CourseEditPanel ipanel_edit0, DataboxZeile row0, int objectId, CourseEditPanel parent0) {
		// The widgets must exist first, since the lines below set their texts and initTabelle
		// registers listeners on them.
		this.initComponents();
		this.controller = controller0;
		this.editPanel = ipanel_edit0;
		this.rowData = row0;
		this.objectId = objectId;
		this.parent = parent0;
		// title is static, so each construction overwrites the single value shared by all
		// TeilnehmerPanel instances.
		TeilnehmerPanel.title = this.controller.s("teilnehmer");
		this.addButton.setText(this.controller.s("neuer_teilnehmer"));
		this.addButton.setToolTipText(this.controller.s("hinzufuegen"));
		this.editButton.setToolTipText(this.controller.s("aendern"));
		this.deleteButton.setToolTipText(this.controller.s("loeschen"));
		this.refreshButton.setToolTipText(this.controller.s("aktualisieren"));
		this.settingsButton.setToolTipText(this.controller.s("tabelleneinstellungen"));
		TmTabelle.setStyle(this.table);
		// initTabelle runs while objectId still holds the constructor argument. Any replacement by
		// rowData's id happens only afterwards, so the filter built here keeps the argument's
		// value.
		this.initTabelle(this.table, this.addButton, this.controller.s("hinzufuegen"), this.deleteButton, this.controller.s("loeschen"),
				this.editButton, this.controller.s("aendern"), this.settingsButton, this.controller.s("einstellungen"), this.countLabel);
		// With a row given, name and number come from columns 0 and 2, each only when non-empty;
		// an empty column leaves the field null.
		if(rowData != null){
			this.objectId = rowData.getId();
			if(!rowData.get(0).isEmpty())
				this.name = rowData.get(0);
			if(!rowData.get(2).isEmpty())
				this.number = rowData.get(2);
		}
		// This is set last, so isFormInitialisiert turns true only after all the setup above has
		// run.
		this.initialised = true;
	}

	/**
	 * Builds the filtered table model and registers the row actions. It must run after
	 * initComponents and after controller and objectId are set, because it reads all of them.
	 */
	private void initTabelle(JTable jtable, JButton newButton, String newText, JButton removeButton, String removeText,
			JButton changeButton, String changeText, JButton einstButton, String einstText, JLabel jlabel) {
		// only rows whose column 3 holds this object's id
		this.filter = new PanelEinstellungListe_Filter_BenDef(this.controller);
		this.filter.addBedingung(3, String.valueOf(this.objectId));
		// tableModel is the shared model that the refresh listeners reload and that
		// PanelEditRowAction reads rows from.
		this.tableModel = TmTabelle.setTabMod(this.controller, 2532, 0, jtable, this.filter);
		// The label starts with the filtered row count, for example [5] for five matching rows,
		// formatted by TmZahl.
		if(jlabel != null)
			jlabel.setText("[" + TmZahl.getZahlToString(this.controller, jtable.getRowCount()) + "]");
		// These three listeners are added alongside the forwarders registered in initComponents on
		// the same buttons, so a click runs both.
		newButton.addActionListener(new RefreshTableListener(this, jtable, jlabel));
		removeButton.addActionListener(new DeleteRowsListener(this, jtable, jlabel));
		changeButton.addActionListener(new PanelEditRowAction(this, jtable, jlabel));
		// The settings button gets its popup for table 2532. A second popup is then built with no
		// button and handed to setBE_und_DoppelClick together with the buttons and their texts.
		TmTabelle.initEinstPopup(this.controller, einstButton, 2532, 0, this.tableModel, jtable);
		TmTabelle.setBE_und_DoppelClick(
			jtable, TmTabelle.initEinstPopup(
				this.controller, null, 2532, 0, this.tableModel, jtable),
				newButton, newText, removeButton, removeText, changeButton, changeText, einstButton, einstText
		);
	}

	void tableMouseReleased(MouseEvent evt) {//GEN-FIRST:event_tableMouseReleased
	}//GEN-LAST:event_tableMouseReleased

	/**
	 * Reloads the whole table with no target row. It updates countLabel without a null check,
	 * because initComponents always creates the label.
	 */
	void refreshButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_refreshButtonActionPerformed
		TmTabelle.refreshTabelle(this.tableModel, null, this.table);
		this.countLabel.setText("[" + TmZahl.getZahlToString(this.controller, this.table.getRowCount()) + "]");
	}//GEN-LAST:event_refreshButtonActionPerformed

	void settingsButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_settingsButtonActionPerformed
	}//GEN-LAST:event_settingsButtonActionPerformed

	void deleteButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_deleteButtonActionPerformed
	}//GEN-LAST:event_deleteButtonActionPerformed

	void editButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_editButtonActionPerformed
	}//GEN-LAST:event_editButtonActionPerformed

	void addButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_addButtonActionPerformed
		
    }//GEN-LAST:event_addButtonActionPerformed

	// opens the edit dialog for a new participant row
	void openNewParticipantDialog(int geid, int mode, JTable jtable, JLabel jlabel) {
		// Takes the same ParticipantPanel arguments as PanelEditRowAction, but passes no row and
		// reloads through a PanelTableRefreshListener built on the given table and label.
		new DialogEinstellung_Edit(this.controller,
				new ParticipantPanel(this.controller, this.objectId, null, this.parent.getDetailTitle(), this.parent.getDetailSubtitle(),
						this.parent.getDetailLabel(), this.parent.getDetailHint(), this.parent.getDetailFooter(), this.parent.hasDetailChanges()),
				2532, 0, new PanelTableRefreshListener(this, jtable, jlabel), null, null);
	}


// Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton refreshButton;
    private ButtonGroup radioGroup;
    private JButton deleteButton;
    private JButton settingsButton;
    private JButton addButton;
    JLabel countLabel;
    private JButton editButton;
    JTable table;
    private JPanel buttonPanel;
    private ButtonGroup buttonGroup;
    private JScrollPane scrollPane;
// End of variables declaration//GEN-END:variables
    public static String title;
	/**
	 * controller, editPanel, parent, objectId and tableModel are package-visible and are read
	 * directly by PanelEditRowAction and the refresh listeners.
	 */
	Controller controller; 
	/**
	 * This is declared as InterfacePanel_Edit, but the constructor only accepts a CourseEditPanel,
	 * and the refresh listeners cast it back to call save().
	 */
	InterfacePanel_Edit editPanel;
	CourseEditPanel parent;
	/**
	 * Each stays null unless the constructor's row has a non-empty column 0 or 2 respectively.
	 */
	private String name, number;
	private boolean  initialised = false;
	private DataboxZeile rowData;
	/**
	 * This starts as the constructor argument and becomes rowData's id when a row is given.
	 */
	int objectId;
	private PanelEinstellungListe_Filter_BenDef filter;
	TabellenModell tableModel;
}
