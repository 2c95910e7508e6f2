/*
 * Lists the SEPA debit entries of data table 2553/0, with add, edit, delete, refresh and generate
 * buttons. The constructor builds the components, sets the translated texts and binds the table
 * model through TmTabelle. It then wires the add, delete and edit buttons to listener classes, and
 * the row selection to SepaSelectionListener, which enables the generate button only while rows
 * are selected. Generating first checks the stored settings sepa.1 to sepa.4, then opens
 * SequenceDialog on macOS or ExportDirectoryDialog elsewhere, passing the selected rows.
 * createReferenceName builds a reference string from the current timestamp.
 */
package pridedex.sepa;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableModel;

import pridedex.dialogs.SepaDialog;
import pridedex.dialogs.ErrorDialog;
import pridedex.dialogs.ExportDirectoryDialog;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmZahl;

public final class SepaPanel extends JPanel
{
    /**
     * Static, so each new panel overwrites it with the translated title.
     */
    public static String sepaTitle;
    protected Controller controller;
    private boolean initialized = false;
    private PanelEinstellungListe_Filter_BenDef filterPanel;
    TabellenModell tableModel;
    ErrorDialog errorDialog;
    private JButton refreshButton;
    JButton generateButton;
    private JButton deleteButton;
    private JButton editButton;
    private JButton settingsButton;
    private JButton addButton;
    JLabel countLabel;
    private JScrollPane scrollPane;
    JTable table;
    
    public SepaPanel(final Controller controller)
    {
	// Creates every component before the texts and listeners below use them.
	initComponents();
	
	this.controller = controller;
	
	sepaTitle = this.controller.s("sepa-lastschriften");
	addButton.setText(this.controller.s("sepa-lastschrift"));
	addButton.setToolTipText(this.controller.s("hinzufuegen"));
	editButton.setToolTipText(this.controller.s("aendern"));
	deleteButton.setToolTipText(this.controller.s("loeschen"));
	refreshButton.setToolTipText(this.controller.s("aktualisieren"));
	generateButton.setText(this.controller.s("xml-lastschriftten_generieren"));
	settingsButton.setToolTipText(this.controller.s("tabelleneinstellungen"));
	
	SepaPanel bp = this;
	JTable t = table;
	JButton hinz = addButton;
	String hinzText = this.controller.s("hinzufuegen");
	JButton loe = deleteButton;
	String loeschen = this.controller.s("loeschen");
	JButton edit = editButton;
	String editText = this.controller.s("aendern");
	JButton einst = settingsButton;
	String einstText = this.controller.s("einstellungen");
	JLabel count = countLabel;
	
	bp.filterPanel = new PanelEinstellungListe_Filter_BenDef(this.controller);
	// Binds the JTable to data table 2553/0; refreshTable later refreshes this same model.
	bp.tableModel = TmTabelle.setTabMod(this.controller, 2553, 0, t, bp.filterPanel);
	
	if (count != null)
	{
	    // Shown as "[n]" in the controller's number format.
	    final int anzahlZeilen = t.getRowCount();
	    count.setText("[" + TmZahl.getZahlToString(this.controller, anzahlZeilen) + "]");
	}
	
	// These listeners are added alongside the anonymous ones from initComponents, so each click on
	// add, delete or edit runs both. The delete listener also gets the table and the count label,
	// and the edit listener gets the table.
	hinz.addActionListener(new AddSepaListener(this));
	
	loe.addActionListener(new DeleteRowsListener(this, t, count));
	
	edit.addActionListener(new EditRowListener(this, t));
	
	TmTabelle.initEinstPopup(this.controller, einst, 2553, 0, bp.tableModel, t);
	// Unlike the billing panel, this panel passes real add, delete and edit buttons with their
	// texts, plus a second settings popup built without a button.
	TmTabelle.setBE_und_DoppelClick(t, TmTabelle.initEinstPopup(this.controller, null, 2553, 0, bp.tableModel, t),
		hinz, hinzText, loe, loeschen, edit, editText, einst, einstText);
	
	// generateButton starts disabled in initComponents; this listener enables it once a row is
	// selected.
	table.getSelectionModel().addListSelectionListener(
		new SepaSelectionListener(this));
	
	initialized = true;
    }
    
    /**
     * Strips '-', ':', '.' and spaces from the current timestamp and returns SEPA-<first 8
     * digits>-<next 6 digits>; for example, the stripped digits 12345678901234567 give
     * SEPA-12345678-901234. At least 14 digits must remain after stripping: if parsing fails,
     * timestamp stays 0, and substring(0, 14) throws StringIndexOutOfBoundsException.
     */
    public static String createReferenceName()
    {
	String zeitStempel = TmTimestamp.getCurTimeStamp();
	zeitStempel = zeitStempel.replaceAll("-", "");
	zeitStempel = zeitStempel.replaceAll(":", "");
	zeitStempel = zeitStempel.replaceAll("\\.", "");
	zeitStempel = zeitStempel.replaceAll(" ", "");
	long timestamp = 0;
	try
	{
	    // Long.parseLong fails for more than 19 digits or for any character left that is not a
	    // digit.
	    timestamp = Long.parseLong(zeitStempel);
	}
	catch (Exception ex)
	{
	}
	String cont = timestamp + "";
	cont = cont.substring(0, 14);
	String date = cont.substring(0, 8);
	String time = cont.substring(8, 14);
	String reference = "SEPA" + "-" + date + "-" + time;
	return reference;
    }
    
    /**
     * Opens a new SepaDebitDialog with null as its second argument and an OwnerRefreshListener
     * bound to this panel; AddSepaListener calls this method.
     */
    public final void showAddDialog()
    {
	SepaDebitDialog sdd = new SepaDebitDialog(controller, null, new OwnerRefreshListener(this));
	sdd.setVisible(true);
    }
    
    @SuppressWarnings("unchecked")
    private void initComponents()
    {

	countLabel = new JLabel();
	settingsButton = new JButton();
	scrollPane = new JScrollPane();
	table = new JTable();
	addButton = new JButton();
	editButton = new JButton();
	deleteButton = new JButton();
	refreshButton = new JButton();
	generateButton = new JButton();

	countLabel.setText("[0]");

	settingsButton.setIcon(new ImageIcon(
		getClass().getResource("/einst24.png")));
	settingsButton.setToolTipText("");
	settingsButton.addActionListener(
		new java.awt.event.ActionListener()
		{
		    public void actionPerformed(java.awt.event.ActionEvent evt)
		    {
			settingsListener(evt);
		    }
		});

	// Starts with an empty 4x4 model with generic titles; the constructor passes this table to
	// setTabMod.
	table.setModel(new DefaultTableModel(new Object[][]
	{
		{null, null, null, null},
		{null, null, null, null},
		{null, null, null, null},
		{null, null, null, null}
	}, new String[]
	{
		"Title 1", "Title 2", "Title 3", "Title 4"
	}));
	// Columns keep their own widths, and the scroll pane scrolls horizontally instead of squeezing
	// them.
	table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	table.setRowHeight(20);
	scrollPane.setViewportView(table);

	addButton.setIcon(new ImageIcon(
		getClass().getResource("/add 24-24.png")));
	addButton.setText("SEPA-Lastschrift");
	addButton.setToolTipText("");
	addButton.addActionListener(
		new java.awt.event.ActionListener()
		{
		    public void actionPerformed(java.awt.event.ActionEvent evt)
		    {
			addButtonListener(evt);
		    }
		});

	editButton.setIcon(new ImageIcon(
		getClass().getResource("/Edit 24-24.png")));
	editButton.setToolTipText("");
	editButton.addActionListener(
		new java.awt.event.ActionListener()
		{
		    public void actionPerformed(java.awt.event.ActionEvent evt)
		    {
			editButtonListener(evt);
		    }
		});

	deleteButton.setIcon(new ImageIcon(
		getClass().getResource("/delete_24-24.png")));
	deleteButton.setToolTipText("");
	deleteButton.addActionListener(
		new java.awt.event.ActionListener()
		{
		    public void actionPerformed(java.awt.event.ActionEvent evt)
		    {
			deleteButtonListener(evt);
		    }
		});

	refreshButton.setIcon(new ImageIcon(
		getClass().getResource("/refresh_24.png")));
	refreshButton.addActionListener(
		new java.awt.event.ActionListener()
		{
		    public void actionPerformed(java.awt.event.ActionEvent evt)
		    {
			refreshButtonListener(evt);
		    }
		});

	generateButton.setIcon(new ImageIcon(
		getClass().getResource("/start_mig_button 24-24.png")));
	generateButton.setText("XML-Lastschriftten generieren");
	// Stays disabled until SepaSelectionListener sees a selected row.
	generateButton.setEnabled(false);
	generateButton.addActionListener(
		new java.awt.event.ActionListener()
		{
		    public void actionPerformed(java.awt.event.ActionEvent evt)
		    {
			generateButtonListener(evt);
		    }
		});

	GroupLayout layout = new GroupLayout(this);
	this.setLayout(layout);
	// The button row sits above the scroll pane; the stretchable gap before countLabel pushes the
	// count and the settings button to the right edge.
	layout.setHorizontalGroup(
		layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
		.addContainerGap()
		.addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
		.addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 724, Short.MAX_VALUE)
		.addGroup(layout.createSequentialGroup()
		.addComponent(addButton)
		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		.addComponent(editButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		.addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		.addComponent(refreshButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		.addComponent(generateButton)
		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		.addComponent(countLabel)
		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		.addComponent(settingsButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)))
		.addContainerGap())
		);
	// countLabel is lowered by a fixed 9 px gap next to the 33 px buttons.
	layout.setVerticalGroup(
		layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addGroup(layout.createSequentialGroup()
		.addContainerGap()
		.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addComponent(generateButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
		.addComponent(settingsButton)
		.addGroup(layout.createSequentialGroup()
		.addGap(9, 9, 9)
		.addComponent(countLabel))
		.addComponent(editButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
		.addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
		.addComponent(addButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
		.addComponent(refreshButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		.addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 254, Short.MAX_VALUE)
		.addContainerGap())
		);
    }

    private void deleteButtonListener(java.awt.event.ActionEvent evt)
    {
    }

    private void addButtonListener(java.awt.event.ActionEvent evt)
    {
    }

    private void editButtonListener(java.awt.event.ActionEvent evt)
    {
    }

    private void refreshButtonListener(java.awt.event.ActionEvent evt)
    {
	// Refreshes the rows and the count label through the public method below.
	refreshTable();
    }

    private void generateButtonListener(java.awt.event.ActionEvent evt)
    {
	// the own bank data (sepa.1 - sepa.4) must be complete before generating
	if (controller.getDBEinstellung("sepa.1") != null && controller.getDBEinstellung("sepa.2") != null
		&& controller.getDBEinstellung("sepa.3") != null && controller.getDBEinstellung("sepa.4") != null
		&& !controller.getDBEinstellung("sepa.1").isEmpty() && !controller.getDBEinstellung("sepa.2").isEmpty()
		&& !controller.getDBEinstellung("sepa.3").isEmpty() && !controller.getDBEinstellung("sepa.4").isEmpty())
	{
	    int[] rows = table.getSelectedRows();
	    // If no row is selected, nothing happens, even though the bank settings check passed.
	    if (rows.length != 0)
	    {
		// On macOS, a SequenceDialog gets the model and the selected rows. If it reports that
		// confirming is not enabled, an error is shown and the dialog is never made visible.
		if (Controller.isMacOs())
		{
		    int[] selRows = table.getSelectedRows();
		    SequenceDialog exportDialog = new SequenceDialog(controller, tableModel, selRows,
			    new SepaExportListener(this, selRows));
		    if (!exportDialog.isConfirmEnabled())
		    {
			controller.showFehler(controller.s("keine_daten_sind_gefunden."));
			return;
		    }
		    exportDialog.setVisible(true);
		}
		else
		{
		    // On other systems, the user picks an export directory, and SepaGenerateListener
		    // receives the indices of the selected rows.
		    ExportDirectoryDialog saveDialog = new ExportDirectoryDialog(controller,
			    new SepaGenerateListener(this, rows));
		    saveDialog.setVisible(true);
		}
	    }
	}
	else
	{
	    // Reached when any of sepa.1 to sepa.4 is null or empty. Only Yes opens SepaDialog, and
	    // the method then ends without generating anything.
	    int antwort = JOptionPane.showConfirmDialog(null,
		    controller.s("ihre_eigenen_bankdaten_sind_noch_nicht_eingegeben._wollen_sie_diese_jetzt_eingeben"),
		    controller.s("bestaetigung"), JOptionPane.YES_NO_OPTION);
	    if (antwort == JOptionPane.YES_OPTION)
	    {
		SepaDialog bankDialog = new SepaDialog(controller);
		bankDialog.setVisible(true);
	    }
	}
    }

    private void settingsListener(java.awt.event.ActionEvent evt)
    {
    }
    
    /**
     * Refreshes the existing model and recounts the rows; for example, 3 rows show "[3]". It is
     * public so that code outside this class can trigger the same refresh.
     */
    public final void refreshTable()
    {
	TmTabelle.refreshTabelle(tableModel, null, table);
	countLabel.setText("["
		+ TmZahl.getZahlToString(controller, table.getRowCount())
		+ "]");
    }
}
