/*
 * Shows the billings that can be created now. It has a table bound through TmTabelle to data table
 * 2550/0, a sum of column 2 over that table's rows, a row count, and buttons whose listeners call
 * back into this panel. The constructor first generates entries through PaymentSchedule, then sums
 * them, then builds the table model, in that order. reload repeats the same steps and then calls
 * refreshAbrPanel on the main frame. The listeners created in initComponents read the
 * package-private controller, tableModel, table and countLabel fields directly, so this panel and
 * its listeners share those fields.
 */
package pridedex.sepa;

import java.util.Collection;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import pridedex.billing.PaymentSchedule;
import pridedex.ui.MainFrame;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmZahl;

public final class AvailableBillingPanel extends JPanel
{
    /**
     * Static, so each newly constructed panel overwrites it with the translated text for the key
     * verfuegbar.
     */
    public static String availableText;
    Controller controller;
    private boolean initialized = false;
    private PanelEinstellungListe_Filter_BenDef filterPanel;
    /**
     * Package-private, like controller, table and countLabel, so listeners in this package can
     * refresh and read the table. It stays null until the constructor calls setTabMod.
     */
    TabellenModell tableModel;
    private JButton createButton;
    private JButton detailsButton;
    private JButton refreshButton;
    private JButton settingsButton;
    JLabel countLabel;
    private JLabel sumLabel;
    private JLabel currencyLabel;
    private JPanel billingPanel;
    private JScrollPane scrollPane;
    JTable table;
    private JTextField sumField;
    
    public AvailableBillingPanel(final Controller controller)
    {
	// Must run first: it creates the buttons, labels, field and border that the translated texts
	// below are written into, and they would still be null without it.
	initComponents();
	
	// Listeners built in initComponents read panel.controller only when clicked, which happens
	// after this assignment, so creating them earlier works.
	this.controller = controller;
	
	availableText = this.controller.s("verfuegbar");
	refreshButton.setToolTipText(this.controller.s("aktualisieren"));
	detailsButton.setToolTipText(this.controller.s("details"));
	createButton.setText(this.controller.s("abrechnungen_erstellen"));
	sumLabel.setText(this.controller.s("summe") + ":");
	// Shows zero in the controller's money format until updateSum below replaces it.
	sumField.setText(new TmBetrag(0L).getTmbetragToGui(this.controller));
	currencyLabel.setText(this.controller.getWaehrungszeichen());
	settingsButton.setToolTipText(this.controller.s("tabelleneinstellungen"));
	((javax.swing.border.TitledBorder)billingPanel.getBorder())
		.setTitle(this.controller.s("folgende_abrechnungen_koennen_erstellt_werden") + ":");
	
	// Runs before updateSum and before the table model is built, so both the sum and the rows
	// reflect the data as this call leaves it.
	PaymentSchedule.generateEntries(controller);
	
	updateSum();
	
	AvailableBillingPanel bp = this;
	JTable t = this.table;
	String hinz = this.controller.s("hinzufuegen");
	String loe = this.controller.s("loeschen");
	String edit = this.controller.s("aendern");
	JButton einst = this.settingsButton;
	String einstText = this.controller.s("einstellungen");
	JLabel count = this.countLabel;
	
	bp.filterPanel = new PanelEinstellungListe_Filter_BenDef(this.controller);
	// Binds the JTable to data table 2550/0 with the filter panel created just above. The returned
	// model is kept for the refreshTabelle and getObjNachIndex calls in the listeners.
	bp.tableModel = TmTabelle.setTabMod(this.controller, 2550, 0, t, bp.filterPanel);
	
	if (count != null)
	{
	    // Counts the rows shown once the model is bound, displayed as "[n]" in the controller's
	    // number format; for example, 7 rows give "[7]".
	    int anzahlZeilen = t.getRowCount();
	    count.setText("[" + TmZahl.getZahlToString(this.controller, anzahlZeilen) + "]");
	}
	
	// The settings button gets one popup. A second popup, built without a button, goes to
	// setBE_und_DoppelClick together with their label texts; the add, delete and edit buttons are
	// passed as null because this panel has none.
	TmTabelle.initEinstPopup(this.controller, einst, 2550, 0, bp.tableModel, t);
	TmTabelle.setBE_und_DoppelClick(t, TmTabelle.initEinstPopup(this.controller, null, 2550, 0, bp.tableModel, t),
		null, hinz, null, loe, null, edit, einst, einstText);
	
	initialized = true;

    }
    
    /**
     * Adds column 2 of every row in data table 2550/0 and writes the total to the sum field; for
     * example, two rows worth 10.00 and 2.50 display the GUI form of 12.50. It reads the rows from
     * the controller data, not from the JTable.
     */
    final void updateSum()
    {
	TmBetrag gesamt = new TmBetrag();
	Collection<DataboxZeile> coll = this.controller.getData().getTabelle(2550, 0).getZeilen();
	Iterator<DataboxZeile> it = coll.iterator();
	while (it.hasNext())
	{
	    DataboxZeile dbz = it.next();
	    String betragDb = dbz.get(2);
	    // Parsed with the OhneException variant, so only the addition below is guarded.
	    TmBetrag b = TmBetrag.parseDbToTmbetrag_OhneException(betragDb);
	    try
	    {
		gesamt = gesamt.plus(b);
	    }
	    catch (Exception ex)
	    {
		// If an addition fails, the error is shown and the method returns before setText, so the
		// field keeps its previous value.
		this.controller.showUnerwartetenFehler();
		return;
	    }
	}
	
	sumField.setText(gesamt.getTmbetragToGui(this.controller));
    }
    
    /**
     * Repeats the constructor's data steps but refreshes the existing model instead of building a
     * new one. The cast below requires the controller's GUI to be a MainFrame; otherwise it throws
     * ClassCastException.
     */
    final void reload()
    {
	PaymentSchedule.generateEntries(controller);
	
	updateSum();
	
	TmTabelle.refreshTabelle(tableModel, null, table);
	// Recounted after refreshTabelle so the label matches the refreshed rows.
	countLabel.setText("[" + TmZahl.getZahlToString(controller, table.getRowCount()) + "]");
	
	MainFrame mf = (MainFrame)controller.getGui();
	mf.refreshAbrPanel();
    }
    
    @SuppressWarnings("unchecked")
    private void initComponents()
    {

	createButton = new JButton();
	billingPanel = new JPanel();
	scrollPane = new JScrollPane();
	table = new JTable();
	sumLabel = new JLabel();
	currencyLabel = new JLabel();
	sumField = new JTextField();
	settingsButton = new JButton();
	countLabel = new JLabel();
	detailsButton = new JButton();
	refreshButton = new JButton();

	createButton.setIcon(new ImageIcon(
		getClass().getResource("/start_mig_button 24-24.png")));
	createButton.setText("Abrechnungen erstellen");
	// Each listener is given this panel while it is still being constructed; it uses the panel's
	// fields only when its button is clicked.
	createButton.addActionListener(new CreateBillingListener(this));

	billingPanel.setBorder(BorderFactory.createTitledBorder("Folgende Abrechnungen k\u00f6nnen erstellt werden:"));

	// Starts with an empty 4x4 model with generic titles; the constructor later passes this table
	// to TmTabelle.setTabMod.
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

	GroupLayout billingPanelLayout = new GroupLayout(billingPanel);
	billingPanel.setLayout(billingPanelLayout);
	billingPanelLayout.setHorizontalGroup(
		billingPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addGroup(billingPanelLayout.createSequentialGroup()
		.addContainerGap()
		.addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 599, Short.MAX_VALUE)
		.addContainerGap())
		);
	billingPanelLayout.setVerticalGroup(
		billingPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addGroup(billingPanelLayout.createSequentialGroup()
		.addContainerGap()
		.addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 188, Short.MAX_VALUE)
		.addContainerGap())
		);

	// Initial texts; the constructor overwrites the label, currency and sum with values from the
	// controller.
	sumLabel.setText("Summe:");

	currencyLabel.setText("EUR");

	// Read-only, so the sum changes only through setText calls in this class.
	sumField.setEditable(false);
	sumField.setText("0,00");

	settingsButton.setIcon(new ImageIcon(
		getClass().getResource("/einst24.png")));
	settingsButton.setToolTipText("");
	settingsButton.addActionListener(new SettingsListener(this));

	countLabel.setText("[0]");

	detailsButton.setIcon(new ImageIcon(
		getClass().getResource("/zoom24-24.png")));
	detailsButton.addActionListener(new DetailsListener(this));

	refreshButton.setIcon(new ImageIcon(
		getClass().getResource("/refresh_24.png")));
	refreshButton.addActionListener(new RefreshListener(this));

	// The toolbar row sits above billingPanel; the stretchable gap before countLabel pushes the
	// count and the settings button to the right edge.
	GroupLayout layout = new GroupLayout(this);
	this.setLayout(layout);
	layout.setHorizontalGroup(
		layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addGroup(layout.createSequentialGroup()
		.addContainerGap()
		.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addGroup(layout.createSequentialGroup()
		.addComponent(refreshButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		.addComponent(detailsButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		.addComponent(createButton)
		.addGap(18, 18, 18)
		.addComponent(sumLabel)
		.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
		.addComponent(sumField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		.addComponent(currencyLabel)
		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		.addComponent(countLabel)
		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		.addComponent(settingsButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
		.addComponent(billingPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		.addContainerGap())
		);
	// Vertically, countLabel is offset by a fixed 9 px and the baseline-aligned create and sum
	// group by 1 px, next to the 33 px icon buttons.
	layout.setVerticalGroup(
		layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addGroup(layout.createSequentialGroup()
		.addContainerGap()
		.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addComponent(settingsButton)
		.addGroup(layout.createSequentialGroup()
		.addGap(9, 9, 9)
		.addComponent(countLabel))
		.addGroup(layout.createSequentialGroup()
		.addGap(1, 1, 1)
		.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
		.addComponent(createButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
		.addComponent(sumLabel)
		.addComponent(currencyLabel)
		.addComponent(sumField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
		.addComponent(detailsButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
		.addComponent(refreshButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		.addComponent(billingPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		.addContainerGap())
		);
    }
}
