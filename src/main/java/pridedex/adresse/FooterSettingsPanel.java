/*
 * Edits the invoice footer settings: a column count from 1 to 4 plus one free text per column,
 * kept through Controller under keys starting with rechnung.fus. The constructor builds the
 * layout, replaces label texts with Controller.s results, fills the fields through the static load
 * methods and only then attaches TmListeners to the combo box and text areas. feldeGeaendert
 * receives the listener codes, enables the save button and, for the combo box, calls
 * updateTextAreasEnabled so only the first n areas accept input. save, reached through
 * FooterSaveListener, writes every value back and disables the button again.
 */
package pridedex.adresse;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;
import javax.swing.border.TitledBorder;

import tmtemplate.Controller;
import tmtemplate.einstellungen.InterfaceEinstellungPanel;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmTextArea;
import tmtemplate.tmUtils.TmUtils;

/**
 * Settings panel for the invoice footer with up to four text columns.
 */
public final class FooterSettingsPanel extends JPanel implements InterfaceEinstellungPanel, TmListenersInterface {

	/**
	 * Static, so it is shared by every instance: each constructor call overwrites it, and getTitle
	 * and toString return null until the first panel has been built.
	 */
	private static String					footerTitle;

	/**
	 * Source of all stored settings and display strings; assigned in the constructor before any
	 * lookup and used again by save.
	 */
	private Controller								Controller;

	/**
	 * False while the constructor fills the fields from stored values, true afterwards;
	 * isFormInitialisiert exposes it.
	 */
	private boolean											formInitialised	= false;
	private ButtonGroup									buttonGroup;
	private JButton											saveButton;
	/**
	 * Offers the strings "1" to "4"; its selected value decides how many text areas are enabled
	 * and is saved as rechnung.fus.anz.
	 */
	private JComboBox columnCountBox;
	private JLabel											columnCountLabel;
	private JPanel											contentPanel;
	private JPanel											columnsPanel;
	private JPanel											column4Panel;
	private JPanel											column1Panel;
	private JPanel											column2Panel;
	private JPanel											column3Panel;
	private JPanel											buttonPanel;
	private JScrollPane									scrollPane1;
	private JScrollPane									scrollPane2;
	private JScrollPane									scrollPane3;
	private JScrollPane									scrollPane4;
	/**
	 * Text for column 1, stored under rechnung.fus.1; footerText2 to footerText4 map to
	 * rechnung.fus.2 to rechnung.fus.4 the same way.
	 */
	private JTextArea									footerText1;
	private JTextArea									footerText2;
	private JTextArea									footerText3;
	private JTextArea									footerText4;

	public FooterSettingsPanel(final Controller pController) {
		super();

		this.buttonGroup = new ButtonGroup();
		this.buttonPanel = new JPanel();
		this.saveButton = new JButton();
		this.contentPanel = new JPanel();
		this.columnCountLabel = new JLabel();
		this.columnCountBox = new JComboBox();
		this.columnsPanel = new JPanel();
		this.column1Panel = new JPanel();
		this.scrollPane1 = new JScrollPane();
		this.footerText1 = new JTextArea();
		this.column2Panel = new JPanel();
		this.scrollPane2 = new JScrollPane();
		this.footerText2 = new JTextArea();
		this.column3Panel = new JPanel();
		this.scrollPane3 = new JScrollPane();
		this.footerText3 = new JTextArea();
		this.column4Panel = new JPanel();
		this.scrollPane4 = new JScrollPane();
		this.footerText4 = new JTextArea();

		// The image must be present at the classpath root, since getResource yields null otherwise
		// and the constructor cannot finish building the button.
		this.saveButton.setIcon(new ImageIcon(this.getClass().getResource("/save 24-24.png"))); // NOI18N
		this.saveButton.setText("Speichern");
		// Stays disabled until a field changes, so a freshly opened panel offers nothing to save.
		this.saveButton.setEnabled(false);
		this.saveButton.addActionListener(new FooterSaveListener(this));
		// The button sits at the leading edge and the trailing container gaps absorb all extra
		// width and height.
		final GroupLayout buttonPanelLayout = new GroupLayout(this.buttonPanel);
		this.buttonPanel.setLayout(buttonPanelLayout);
		buttonPanelLayout.setHorizontalGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(buttonPanelLayout.createSequentialGroup().addContainerGap()
						.addComponent(this.saveButton)
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		buttonPanelLayout.setVerticalGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(buttonPanelLayout.createSequentialGroup().addContainerGap()
						.addComponent(this.saveButton)
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

		this.columnCountLabel.setText("Spaltenanzahl:");

		// Values are strings, and updateTextAreasEnabled compares against exactly these four.
		this.columnCountBox.setModel(new DefaultComboBoxModel(new String[] { "1", "2", "3", "4" }));

		// One row of four equal cells: all four column panels always stay visible, and the count
		// only enables or disables their text areas.
		this.columnsPanel.setLayout(new GridLayout(1, 4));

		this.column1Panel.setBorder(BorderFactory.createTitledBorder("Spalte 1"));

		// Line wrap at word boundaries keeps long footer text inside the column width; the scroll
		// pane handles text taller than the area.
		this.footerText1.setColumns(20);
		this.footerText1.setFont(new Font("Arial Unicode MS", 0, 16)); // NOI18N
		this.footerText1.setLineWrap(true);
		this.footerText1.setRows(1);
		this.footerText1.setTabSize(1);
		this.footerText1.setWrapStyleWord(true);
		this.scrollPane1.setViewportView(this.footerText1);

		final GroupLayout column1PanelLayout = new GroupLayout(this.column1Panel);
		this.column1Panel.setLayout(column1PanelLayout);
		// Each column's scroll pane prefers 234 by 96 pixels and may grow without bound between
		// the container gaps; columns 2 to 4 repeat this layout.
		column1PanelLayout.setHorizontalGroup(column1PanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
				column1PanelLayout.createSequentialGroup().addContainerGap()
						.addComponent(this.scrollPane1, GroupLayout.DEFAULT_SIZE, 234, Short.MAX_VALUE)
						.addContainerGap()));
		column1PanelLayout.setVerticalGroup(column1PanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
				column1PanelLayout.createSequentialGroup().addContainerGap()
						.addComponent(this.scrollPane1, GroupLayout.DEFAULT_SIZE, 96, Short.MAX_VALUE)
						.addContainerGap()));

		this.columnsPanel.add(this.column1Panel);

		this.column2Panel.setBorder(BorderFactory.createTitledBorder("Spalte 2"));

		this.footerText2.setColumns(20);
		this.footerText2.setFont(new Font("Arial Unicode MS", 0, 16)); // NOI18N
		this.footerText2.setLineWrap(true);
		this.footerText2.setRows(1);
		this.footerText2.setTabSize(1);
		this.footerText2.setWrapStyleWord(true);
		this.scrollPane2.setViewportView(this.footerText2);

		final GroupLayout column2PanelLayout = new GroupLayout(this.column2Panel);
		this.column2Panel.setLayout(column2PanelLayout);
		column2PanelLayout.setHorizontalGroup(column2PanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
				column2PanelLayout.createSequentialGroup().addContainerGap()
						.addComponent(this.scrollPane2, GroupLayout.DEFAULT_SIZE, 234, Short.MAX_VALUE)
						.addContainerGap()));
		column2PanelLayout.setVerticalGroup(column2PanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
				column2PanelLayout.createSequentialGroup().addContainerGap()
						.addComponent(this.scrollPane2, GroupLayout.DEFAULT_SIZE, 96, Short.MAX_VALUE)
						.addContainerGap()));

		this.columnsPanel.add(this.column2Panel);

		this.column3Panel.setBorder(BorderFactory.createTitledBorder("Spalte 3"));

		this.footerText3.setColumns(20);
		this.footerText3.setFont(new Font("Arial Unicode MS", 0, 16)); // NOI18N
		this.footerText3.setLineWrap(true);
		this.footerText3.setRows(1);
		this.footerText3.setTabSize(1);
		this.footerText3.setWrapStyleWord(true);
		this.scrollPane3.setViewportView(this.footerText3);

		final GroupLayout column3PanelLayout = new GroupLayout(this.column3Panel);
		this.column3Panel.setLayout(column3PanelLayout);
		column3PanelLayout.setHorizontalGroup(column3PanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
				column3PanelLayout.createSequentialGroup().addContainerGap()
						.addComponent(this.scrollPane3, GroupLayout.DEFAULT_SIZE, 234, Short.MAX_VALUE)
						.addContainerGap()));
		column3PanelLayout.setVerticalGroup(column3PanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
				column3PanelLayout.createSequentialGroup().addContainerGap()
						.addComponent(this.scrollPane3, GroupLayout.DEFAULT_SIZE, 96, Short.MAX_VALUE)
						.addContainerGap()));

		this.columnsPanel.add(this.column3Panel);

		this.column4Panel.setBorder(BorderFactory.createTitledBorder("Spalte 4"));

		this.footerText4.setColumns(20);
		this.footerText4.setFont(new Font("Arial Unicode MS", 0, 16)); // NOI18N
		this.footerText4.setLineWrap(true);
		this.footerText4.setRows(1);
		this.footerText4.setTabSize(1);
		this.footerText4.setWrapStyleWord(true);
		this.scrollPane4.setViewportView(this.footerText4);

		final GroupLayout column4PanelLayout = new GroupLayout(this.column4Panel);
		this.column4Panel.setLayout(column4PanelLayout);
		column4PanelLayout.setHorizontalGroup(column4PanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
				column4PanelLayout.createSequentialGroup().addContainerGap()
						.addComponent(this.scrollPane4, GroupLayout.DEFAULT_SIZE, 234, Short.MAX_VALUE)
						.addContainerGap()));
		column4PanelLayout.setVerticalGroup(column4PanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
				column4PanelLayout.createSequentialGroup().addContainerGap()
						.addComponent(this.scrollPane4, GroupLayout.DEFAULT_SIZE, 96, Short.MAX_VALUE)
						.addContainerGap()));

		this.columnsPanel.add(this.column4Panel);

		final GroupLayout contentPanelLayout = new GroupLayout(this.contentPanel);
		this.contentPanel.setLayout(contentPanelLayout);
		// Horizontally the columns panel fills the width while the label and combo box sit in a
		// row, with a zero-to-unbounded gap taking the rest of that row.
		contentPanelLayout.setHorizontalGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
				contentPanelLayout.createSequentialGroup().addContainerGap()
						.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(
								this.columnsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addGroup(
										contentPanelLayout.createSequentialGroup()
												.addComponent(this.columnCountLabel)
												.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
												.addComponent(this.columnCountBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
														GroupLayout.PREFERRED_SIZE).addGap(0, 0, Short.MAX_VALUE)))
						.addContainerGap()));
		// Vertically the label and combo box share a baseline above the columns panel, which is
		// held at 147 pixels; a trailing gap of at least 130 takes the remaining height.
		contentPanelLayout.setVerticalGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
				contentPanelLayout.createSequentialGroup().addContainerGap()
						.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(this.columnCountLabel)
								.addComponent(this.columnCountBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(this.columnsPanel, GroupLayout.PREFERRED_SIZE, 147, GroupLayout.PREFERRED_SIZE).addContainerGap(
								130,
								Short.MAX_VALUE)));

		final GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
				layout.createSequentialGroup()
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.buttonPanel, GroupLayout.DEFAULT_SIZE,
								GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addComponent(this.contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
						.addContainerGap()));
		// The button panel is fixed at 53 pixels above the content panel, and a trailing gap of at
		// least 117 absorbs extra height.
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
				layout.createSequentialGroup().addComponent(this.buttonPanel, GroupLayout.PREFERRED_SIZE, 53, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(this.contentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addContainerGap(117, Short.MAX_VALUE)));

		// Controller is stored before the lookups that follow; the TitledBorder casts hold because
		// each column border came from BorderFactory.createTitledBorder, and the texts set earlier
		// are replaced with the results of Controller.s.
		this.Controller = pController;
		footerTitle = this.Controller.s("fusszeile");
		this.saveButton.setText(this.Controller.s("speichern"));
		this.columnCountLabel.setText(this.Controller.s("spaltenanzahl"));
		((TitledBorder) this.column1Panel.getBorder()).setTitle(this.Controller.s("spalte_1"));
		((TitledBorder) this.column2Panel.getBorder()).setTitle(this.Controller.s("spalte_2"));
		((TitledBorder) this.column3Panel.getBorder()).setTitle(this.Controller.s("spalte_3"));
		((TitledBorder) this.column4Panel.getBorder()).setTitle(this.Controller.s("spalte_4"));
		this.saveButton.setEnabled(false);
		// The fields are filled with formInitialised false; updateTextAreasEnabled runs after the
		// combo box gets its stored value so the enabled areas match that count, e.g. a stored "2"
		// enables columns 1 and 2 only.
		this.formInitialised = false;
		TmUtils.setComboItem(loadColumnCount(this.Controller), this.columnCountBox);
		updateTextAreasEnabled();
		this.footerText1.setText(loadFooterText1(this.Controller));
		this.footerText2.setText(loadFooterText2(this.Controller));
		this.footerText3.setText(loadFooterText3(this.Controller));
		this.footerText4.setText(loadFooterText4(this.Controller));
		// The loads above run before any TmListeners are attached, so filling the fields triggers
		// none of them.
		this.formInitialised = true;
		// 1 = action listener (combo box), 0 = key listener (text areas)
		TmListeners.initListener(this, this.columnCountBox, 1);
		TmListeners.initListener(this, this.footerText1, 0);
		TmListeners.initListener(this, this.footerText2, 0);
		TmListeners.initListener(this, this.footerText3, 0);
		TmListeners.initListener(this, this.footerText4, 0);
		this.formInitialised = true;
	}

	/**
	 * Returns the stored column count, or "4" when the lookup gives null, so a fresh setup starts
	 * with every column enabled. Static, so the setting can be read without a panel.
	 */
	public static String loadColumnCount(final Controller pController) {
		String s;
		if ((s = pController.getDBEinstellung("rechnung.fus.anz")) == null) {
			s = "4";
		}
		return s;
	}

	/**
	 * Returns the stored column 1 text, or the empty string when the lookup gives null;
	 * loadFooterText2 to loadFooterText4 do the same for their own keys.
	 */
	public static String loadFooterText1(final Controller pController) {
		String s;
		if ((s = pController.getDBEinstellung("rechnung.fus.1")) == null) {
			s = "";
		}
		return s;
	}

	public static String loadFooterText2(final Controller pController) {
		String s;
		if ((s = pController.getDBEinstellung("rechnung.fus.2")) == null) {
			s = "";
		}
		return s;
	}

	public static String loadFooterText3(final Controller pController) {
		String s;
		if ((s = pController.getDBEinstellung("rechnung.fus.3")) == null) {
			s = "";
		}
		return s;
	}

	public static String loadFooterText4(final Controller pController) {
		String s;
		if ((s = pController.getDBEinstellung("rechnung.fus.4")) == null) {
			s = "";
		}
		return s;
	}

	public final boolean isFormInitialisiert() {
		return this.formInitialised;
	}

	/**
	 * Code 0 comes from a text area and code 1 from the combo box, matching the values given to
	 * TmListeners.initListener. Both enable saving; a combo change first recomputes which areas
	 * are enabled. Any other code is ignored.
	 */
	public final void feldeGeaendert(final int keyBoardOderActionListener) {
		if (keyBoardOderActionListener == 0) {
			this.saveButton.setEnabled(true);
		}
		else if (keyBoardOderActionListener == 1) {
			updateTextAreasEnabled();
			this.saveButton.setEnabled(true);
		}
	}

	/**
	 * Enables the first n text areas and disables the rest, where n is the selected count; for "3"
	 * areas 1 to 3 are enabled and area 4 disabled. A value other than "1" to "4" leaves every
	 * area as it was, and no text is cleared here.
	 */
	private void updateTextAreasEnabled() {
		if (TmUtils.getComboValue(this.columnCountBox).equals("4")) {
			TmTextArea.setEnabled(this.footerText1, true);
			TmTextArea.setEnabled(this.footerText2, true);
			TmTextArea.setEnabled(this.footerText3, true);
			TmTextArea.setEnabled(this.footerText4, true);
		}
		else if (TmUtils.getComboValue(this.columnCountBox).equals("3")) {
			TmTextArea.setEnabled(this.footerText1, true);
			TmTextArea.setEnabled(this.footerText2, true);
			TmTextArea.setEnabled(this.footerText3, true);
			TmTextArea.setEnabled(this.footerText4, false);
		}
		else if (TmUtils.getComboValue(this.columnCountBox).equals("2")) {
			TmTextArea.setEnabled(this.footerText1, true);
			TmTextArea.setEnabled(this.footerText2, true);
			TmTextArea.setEnabled(this.footerText3, false);
			TmTextArea.setEnabled(this.footerText4, false);
		}
		else if (TmUtils.getComboValue(this.columnCountBox).equals("1")) {
			TmTextArea.setEnabled(this.footerText1, true);
			TmTextArea.setEnabled(this.footerText2, false);
			TmTextArea.setEnabled(this.footerText3, false);
			TmTextArea.setEnabled(this.footerText4, false);
		}
	}

	public final void refreshForm() {
	}

	/**
	 * The panel serves as both its own panel and its detail panel.
	 */
	public final JPanel getPanel() {
		return this;
	}

	public final String getPanelIconName() {
		return "16_16/footer16.png";
	}

	public final JPanel getDetailPanel() {
		return this;
	}

	public final Object getCurrentEintrag() {
		return null;
	}

	public final String getTitle() {
		return footerTitle;
	}

	/**
	 * Writes the count and all four texts, including those of disabled columns, so text in a
	 * disabled column survives lowering the count. On success the button is disabled and a
	 * confirmation shown; any exception during the writes shows an error and leaves the button
	 * enabled for another attempt. The result is always 0.
	 */
	public final int save() {
		try {
			this.Controller.setDBEinstellung("rechnung.fus.anz", TmUtils.getComboValue(this.columnCountBox));
			this.Controller.setDBEinstellung("rechnung.fus.1", this.footerText1.getText());
			this.Controller.setDBEinstellung("rechnung.fus.2", this.footerText2.getText());
			this.Controller.setDBEinstellung("rechnung.fus.3", this.footerText3.getText());
			this.Controller.setDBEinstellung("rechnung.fus.4", this.footerText4.getText());
			this.saveButton.setEnabled(false);
			JOptionPane.showMessageDialog(this, this.Controller.s("ihre_angabe_ist_gespeichert."),
					this.Controller.s("bestaetigung"), JOptionPane.INFORMATION_MESSAGE);
		}
		catch (final Exception e) {
			JOptionPane.showMessageDialog(this, this.Controller.s("fehler_beim_speichern."),
					this.Controller.s("fehler"), JOptionPane.ERROR_MESSAGE);
		}
		return 0;
	}

	public final void setmDialog(final DialogEinstellungenDict formDialog) {
	}

	public final void setFocusToFilter() {
	}

	public final Dimension getDialogSize() {
		return null;
	}

	/**
	 * Gives the same shared static title as getTitle.
	 */
	@Override
	public final String toString() {
		return footerTitle;
	}
}
