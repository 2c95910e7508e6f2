/*
 * Swing panel that lists invoices from data table 10000 in a filtered table, with buttons to add,
 * edit, delete, refresh and create SEPA debits, a "not paid" checkbox and a row count label. The
 * constructor first builds the components and GroupLayout, then stores the controller, swaps the
 * placeholder texts for controller strings, builds the filter, binds the table through TmTabelle
 * and wires the remaining listeners. The listener classes in this package read the package-private
 * tableModel, table and countLabel and the protected controller directly. applyFilter and
 * refreshTable reload the rows and rewrite the count as "[n]".
 */
package pridedex.sepa;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.table.DefaultTableModel;

import pridedex.delivery.InvoiceDialog;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.tmUtils.TmZahl;


public final class DebitPanel extends JPanel {

	/**
	 * Static, so every panel instance overwrites this one value with the controller string for
	 * rechnungen.
	 */
	public static String listTitle;
	protected Controller controller;
	private boolean initialized = false;
	/**
	 * Passed to the table model at construction; applyFilter edits this same instance and then
	 * refreshes.
	 */
	private PanelEinstellungListe_Filter_BenDef filter;

	/**
	 * Package-private so the listeners can map selected row indices to data rows; it stays null
	 * until the constructor reaches setTabMod.
	 */
	TabellenModell tableModel;
	private JButton sepaButton;
	private JButton refreshButton;
	private JCheckBox unpaidBox;
	private JButton deleteButton;
	private JButton editButton;
	private JButton settingsButton;
	private JButton addButton;
	/**
	 * Package-private so the refresh and delete listeners can rewrite the count.
	 */
	JLabel countLabel;
	private JScrollPane scrollPane;
	JTable table;

	public DebitPanel(Controller controller) {
		countLabel  = new JLabel();
		settingsButton  = new JButton();
		scrollPane  = new JScrollPane();
		table  = new JTable();
		addButton  = new JButton();
		editButton  = new JButton();
		deleteButton  = new JButton();
		sepaButton  = new JButton();
		unpaidBox  = new JCheckBox();
		refreshButton  = new JButton();

		// Placeholder count, replaced once the model is loaded further down.
		countLabel.setText("[0]");

		// Icons come from the classpath root; if a resource is missing, getResource returns null
		// and the ImageIcon constructor throws.
		settingsButton.setIcon(new ImageIcon(getClass().getResource("/einst24.png")));
		settingsButton.setToolTipText("");
		settingsButton.addActionListener(new SettingsButtonListener(this));

		// Empty four-by-four placeholder model with generic column titles.
		table.setModel(new DefaultTableModel(new Object[][] { { null, null, null, null }, { null, null, null, null }, { null, null, null, null }, { null, null, null, null }, },
				new String[] { "Title 1", "Title 2", "Title 3", "Title 4" }));
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		table.setRowHeight(20);
		scrollPane.setViewportView(table);
		

		addButton.setIcon(new ImageIcon(getClass().getResource("/add 24-24.png")));
		// Fixed texts set here are overwritten with controller strings once the controller has
		// been stored.
		addButton.setText("Rechnung");
		addButton.setToolTipText("");
		// Listeners added here run alongside those added after the model is built; the add button,
		// for example, later also gets NewInvoiceListener, and Swing notifies both on each click.
		addButton.addActionListener(new AddInvoiceListener(this));

		editButton.setIcon(new ImageIcon(getClass().getResource("/Edit 24-24.png")));
		editButton.setToolTipText("");
		editButton.addActionListener(new EditInvoiceListener(this));

		deleteButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png")));
		deleteButton.setToolTipText("");
		deleteButton.addActionListener(new DeleteInvoiceListener(this));
		
		sepaButton.setIcon(new ImageIcon(getClass().getResource("/sepa24(4).png")));
		sepaButton.setText("SEPA");
		sepaButton.addActionListener(new SepaCreateListener(this));

		unpaidBox.setText("Offen");
		unpaidBox.addActionListener(new UnpaidFilterListener(this));

		refreshButton.setIcon(new ImageIcon(getClass().getResource("/refresh_24.png")));
		refreshButton.addActionListener(new DebitRefreshButtonListener(this));

		// The buttons, checkbox, count label and settings button form one row above the scroll
		// pane; the stretchable gap before the count label pushes it and the settings button to
		// the right edge, and the scroll pane takes all extra width and height.
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING)
			.addGroup(Alignment.TRAILING, layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(layout.createParallelGroup(Alignment.TRAILING)
					.addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 786, Short.MAX_VALUE)
					.addGroup(layout.createSequentialGroup()
						.addComponent(addButton)
						.addPreferredGap(ComponentPlacement.RELATED)
						.addComponent(editButton, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(ComponentPlacement.RELATED)
						.addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(ComponentPlacement.RELATED)
						.addComponent(refreshButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(ComponentPlacement.RELATED)
						.addComponent(sepaButton)
						.addGap(18, 18, 18)
						.addComponent(unpaidBox)
						.addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addComponent(countLabel)
						.addPreferredGap(ComponentPlacement.RELATED)
						.addComponent(settingsButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)))
				.addContainerGap()));
		// Vertically the count label sits 9 pixels lower inside the button row, and the SEPA
		// button and checkbox share a baseline.
		layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(layout.createParallelGroup(Alignment.LEADING)
					.addComponent(settingsButton)
					.addGroup(layout.createSequentialGroup()
						.addGap(9, 9, 9)
						.addComponent(countLabel))
					.addComponent(editButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
					.addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
					.addComponent(addButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
					.addComponent(refreshButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
					.addGroup(layout.createParallelGroup(Alignment.BASELINE)
						.addComponent(sepaButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
						.addComponent(unpaidBox)))
				.addPreferredGap(ComponentPlacement.RELATED)
				.addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 247, Short.MAX_VALUE)
				.addContainerGap()));

		// The controller is stored only here, after the layout, so no step above may use
		// this.controller.
		this.controller = controller;

		listTitle = this.controller.s("rechnungen");
		addButton.setText(this.controller.s("rechnung"));
		addButton.setToolTipText(this.controller.s("hinzufuegen"));
		editButton.setToolTipText(this.controller.s("aendern"));
		deleteButton.setToolTipText(this.controller.s("loeschen"));
		refreshButton.setToolTipText(this.controller.s("aktualisieren"));
		sepaButton.setText(this.controller.s("sepa-lastschrift"));
		sepaButton.setToolTipText(this.controller.s("sepa-lastschrift_hinzufuegen"));
		settingsButton.setToolTipText(this.controller.s("tabelleneinstellungen"));
		unpaidBox.setText(this.controller.s("nicht_bezahlt"));

		// These locals shadow the fields of the same name and hold the same objects, so the wiring
		// below acts on the panel's own components.
		JTable table = this.table;
		JButton newButton = addButton;
		String ntt = this.controller.s("hinzufuegen");
		JButton deleteButton = this.deleteButton;
		String dtt = this.controller.s("loeschen");
		JButton editButton = this.editButton;
		String mtt = this.controller.s("aendern");
		JButton filterButton = settingsButton;
		String ftt = this.controller.s("einstellungen");
		JLabel countLabel = this.countLabel;

		// Same base condition that applyFilter restores, so the first list matches the unticked
		// checkbox.
		filter = new PanelEinstellungListe_Filter_BenDef(this.controller);
		filter.addBedingung(70, "J", 5);
		// The returned model is what every listener uses to turn selected indices into data rows.
		tableModel = TmTabelle.setTabMod(this.controller, 10000, 0, table, filter);

		if (countLabel != null)
			countLabel.setText("["
					+ TmZahl.getZahlToString(this.controller,
							table.getRowCount()) + "]");

		newButton.addActionListener(new NewInvoiceListener(this));

		// Delete also receives the label so it can update the count; edit only needs the table.
		deleteButton.addActionListener(new DebitDeleteListener(this, table, countLabel));

		editButton.addActionListener(new InvoiceEditListener(this, table));

		// initEinstPopup runs twice: once bound to the settings button, and once without a button,
		// whose result setBE_und_DoppelClick receives together with each button and its tooltip
		// text.
		TmTabelle.initEinstPopup(this.controller, filterButton,
				10000, 0, this.tableModel, table);

		TmTabelle.setBE_und_DoppelClick(table,
				TmTabelle.initEinstPopup(this.controller, null,
						10000, 0, this.tableModel, table),
				newButton, ntt, deleteButton, dtt, editButton, mtt, filterButton, ftt);

		initialized = true;
	}

	/**
	 * Opens the invoice dialog with no existing row; the DebitRefreshListener passed along reloads
	 * this panel's table and count when the dialog calls it.
	 */
	public final void openNewDialog() {
		InvoiceDialog dialog = new InvoiceDialog(controller, new DebitRefreshListener(this), null);
		dialog.setVisible(true);
	}

	/**
	 * Payments (column 70 "J") always stay out; with "not paid" ticked, paid invoices (column 9
	 * "J") stay out too.
	 */
	final void applyFilter() {
		// Clearing first keeps repeated ticking and unticking from stacking duplicate conditions.
		filter.removeAllBedingungen();
		filter.addBedingung(70, "J", 5);
		if (unpaidBox.isSelected())
			filter.addBedingung(9, "J", 5);
		// The refresh applies the rebuilt conditions and updates the count.
		refreshTable();
	}

	/**
	 * Reloads the rows through the model and shows the new row count as "[n]", with the number
	 * formatted by TmZahl.
	 */
	public final void refreshTable() {
		TmTabelle.refreshTabelle(tableModel, null, this.table);
		countLabel.setText("["
				+ TmZahl.getZahlToString(controller, table.getRowCount())
				+ "]");
	}
}
