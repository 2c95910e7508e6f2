/*
 * Builds the payments tab: a scrolling table whose model TmTabelle.setTabMod creates from the
 * values 10000 and 2 plus a filter, with add, edit, delete and refresh buttons, a bracketed
 * row-count label and a settings button. The listener classes receive this panel and read its
 * package-private controller, tableModel, table and countLabel when events fire. The constructor
 * lays out the components, localizes the texts, builds the filter and model, then wires the
 * listeners and the popup menu. It also sets the static paymentsTitle that BillingPanel uses as
 * the tab title.
 */
package pridedex.sepa;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.table.DefaultTableModel;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.tmUtils.TmZahl;

public final class PaymentPanel extends JPanel {
	protected Controller controller;
	public static String paymentsTitle;
	private boolean initialized = false;
	private PanelEinstellungListe_Filter_BenDef filter;
	TabellenModell tableModel;
	JLabel countLabel;
	private JButton settingsButton;
	private JScrollPane scrollPane;
	private JButton addButton;
	private JButton deleteButton;
	private JButton refreshButton;
	JTable table;
	private JButton editButton;

	/**
	 * Create the panel.
	 */
	public PaymentPanel(Controller controller) {
		// Every component exists before the layout below refers to it.
		countLabel = new JLabel();
		settingsButton = new JButton();
		scrollPane = new JScrollPane();
		table = new JTable();
		addButton = new JButton();
		editButton = new JButton();
		deleteButton = new JButton();
		refreshButton = new JButton();

		// Placeholder count; it is replaced once the table model is built.
		countLabel.setText("[0]");

		settingsButton
				.setIcon(new ImageIcon(
						PaymentPanel.class
								.getResource("/einst24.png")));
		settingsButton.setToolTipText("");
		settingsButton.addActionListener(new TableSettingsListener(this));

		// Starting model of four rows of null cells under generic headers, set before the table is
		// passed to TmTabelle.setTabMod.
		table.setModel(new DefaultTableModel(new Object[][] {
				{ null, null, null, null }, { null, null, null, null },
				{ null, null, null, null }, { null, null, null, null }, },
				new String[] { "Title 1", "Title 2", "Title 3", "Title 4" }));
		// With auto-resize off, columns keep their widths and the scroll pane scrolls sideways
		// when the columns are wider than the view.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		table.setRowHeight(20);
		scrollPane.setViewportView(table);

		addButton.setIcon(new ImageIcon(PaymentPanel.class
				.getResource("/add 24-24.png")));
		// The literal text and the empty tooltips here are overwritten with controller strings
		// once the controller is stored.
		addButton.setText("Zahlung");
		addButton.setToolTipText("");
		// Swing runs every listener registered on a button, so the add, edit and delete buttons
		// each get a second listener further down that does the real work.
		addButton.addActionListener(new AddPaymentListener(this));

		editButton.setIcon(new ImageIcon(PaymentPanel.class
				.getResource("/Edit 24-24.png")));
		editButton.setToolTipText("");
		editButton.addActionListener(new EditPaymentButtonListener(this));

		deleteButton
				.setIcon(new ImageIcon(
						PaymentPanel.class
								.getResource("/delete_24-24.png")));
		deleteButton.setToolTipText("");
		deleteButton.addActionListener(new DeletePaymentListener(this));

		refreshButton.setIcon(new ImageIcon(PaymentPanel.class
				.getResource("/refresh_24.png")));
		refreshButton.addActionListener(new RefreshPaymentListener(this));
		// The buttons share one row above the table. The unlimited gap before the count label
		// pushes the label and the settings button to the right edge, and the 9-pixel vertical gap
		// lowers the label toward the middle of the 33-pixel buttons.
		GroupLayout groupLayout = new GroupLayout(this);
		setLayout(groupLayout);
		groupLayout.setHorizontalGroup(
			groupLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(Alignment.TRAILING, groupLayout.createSequentialGroup()
					.addContainerGap()
					.addGroup(groupLayout.createParallelGroup(Alignment.TRAILING)
						.addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 530, Short.MAX_VALUE)
						.addGroup(groupLayout.createSequentialGroup()
							.addComponent(addButton)
							.addPreferredGap(ComponentPlacement.RELATED)
							.addComponent(editButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
							.addPreferredGap(ComponentPlacement.RELATED)
							.addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
							.addPreferredGap(ComponentPlacement.RELATED)
							.addComponent(refreshButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
							.addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
							.addComponent(countLabel)
							.addPreferredGap(ComponentPlacement.RELATED)
							.addComponent(settingsButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)))
					.addContainerGap())
		);
		groupLayout.setVerticalGroup(
			groupLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(groupLayout.createSequentialGroup()
					.addContainerGap()
					.addGroup(groupLayout.createParallelGroup(Alignment.LEADING)
						.addComponent(settingsButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
						.addGroup(groupLayout.createSequentialGroup()
							.addGap(9)
							.addComponent(countLabel))
						.addComponent(editButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
						.addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
						.addComponent(addButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
						.addComponent(refreshButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(ComponentPlacement.RELATED)
					.addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 247, Short.MAX_VALUE)
					.addContainerGap())
		);
		// Must come before every controller.s lookup below, including the one for the static tab
		// title.
		this.controller = controller;

		// Zahlungsliste
		paymentsTitle = this.controller.s("zahlungen");

		addButton.setText(this.controller.s("zahlung"));
		addButton.setToolTipText(this.controller.s("hinzufuegen"));
		editButton.setToolTipText(this.controller.s("aendern"));
		deleteButton.setToolTipText(this.controller.s("loeschen"));
		refreshButton.setToolTipText(this.controller.s("aktualisieren"));
		settingsButton.setToolTipText(this.controller.s("tabelleneinstellungen"));
		
		// These locals alias the fields; they are the same objects handed to TmTabelle and to the
		// listeners.
		JTable table = this.table;
		JButton addButton = this.addButton;
		String addButtonTT = this.controller.s("hinzufuegen");
		JButton deleteButton = this.deleteButton;
		String deleteButtonTT = this.controller.s("loeschen");
		JButton editButton = this.editButton;
		String editButtonTT = this.controller.s("aendern");
		JButton settingsButton = this.settingsButton;
		String settingsButtonTT = this.controller.s("einstellungen");
		JLabel count = this.countLabel;
		
		// Filter für diese Tabelle erzeugen
		filter = new PanelEinstellungListe_Filter_BenDef(this.controller);
		// The single condition pairs field 70 with "J"; it is added before the filter reaches
		// setTabMod.
		filter.addBedingung(70, "J");

		// The listeners map selected row indices to rows through this field, and the dialogs use
		// the same 10000 and 2 values.
		tableModel = TmTabelle.setTabMod(this.controller, 10000, 2, table, filter);

		// For example, a table of 7 rows gives the label "[" plus TmZahl's formatting of 7 plus
		// "]".
		if (count != null) {
			count.setText("[" + TmZahl.getZahlToString(this.controller, table.getRowCount()) + "]");
		}

		addButton.addActionListener(new NewPaymentDialogListener(this));
		deleteButton.addActionListener(new DeleteConfirmListener(this, table, count));
		editButton.addActionListener(new EditPaymentDialogListener(this, table));
		// initEinstPopup is called twice with the same model and table: once bound to the settings
		// button, and once with no button to get the popup menu that is passed on for the table.
		TmTabelle.initEinstPopup(this.controller, settingsButton,
				10000, 2, tableModel, table);

		JPopupMenu popupMenu = TmTabelle.initEinstPopup(this.controller, null,
				10000, 2, tableModel, table);

		// Called last, after the popup exists and every button has its listeners.
		TmTabelle.setBE_und_DoppelClick(table, popupMenu, addButton,
				addButtonTT, deleteButton, deleteButtonTT, editButton,
				editButtonTT, settingsButton, settingsButtonTT);

		initialized = true;
	}
}
