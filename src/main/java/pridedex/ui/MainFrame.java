/*
 * Builds the main window: a scrollable tab pane with participant, course, room, billing,
 * evaluation and settings tabs, plus the menu bar. The constructor registers the frame with the
 * controller and runs the standard init before any panel is built. It then adds the tabs in a
 * fixed order and finally lets the controller load plugins into the same tab pane. The listener
 * and action classes in this package get the frame in their constructors and read its
 * package-private fields directly. The public open and refresh methods switch tabs and delegate to
 * the panels, with a wait cursor shown around the work.
 */
package pridedex.ui;

import java.awt.Cursor;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.gui.TmMainFrame;
import tmtemplate.gui.menues.MenuExtra;
import tmtemplate.gui.menues.MenuFile;
import tmtemplate.gui.menues.MenuProgram;
import tmtemplate.tmUtils.TmLog;

import pridedex.VereController;
import pridedex.course.PanelRau;
import pridedex.dialogs.SettingsTree;
import pridedex.editor.ParticipantTabPanel;
import pridedex.evaluation.EvaluationPanel;
import pridedex.sepa.BillingPanel;
import pridedex.termin.PanelKrs;

/**
 * Main-Gui.
 */
@SuppressWarnings("serial")
public final class MainFrame extends JFrame {

	private VereController app;

	/**
	 * Package-private, like tabs, panelAbr, panelExtras and panelEinstellungen, because the helper
	 * listeners and actions reach into these fields.
	 */
	ParticipantTabPanel panelMgl;		// Tab Mitglieder
	private PanelKrs panelKrs;			// Tab Kurse
	private PanelRau panelRau;			// Tab Raeume
	BillingPanel panelAbr;				// Tab Abrechnung
	EvaluationPanel panelExtras; 		// Tab Extras
	SettingsTree panelEinstellungen;

	// Tabs
	private JScrollPane scrollPane;
	JTabbedPane tabs;

	public MainFrame(VereController app, List paneleinstellungen) {

		// The window icon is loaded from the classpath resource /Icon.png.
		TmMainFrame.setIcon(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/Icon.png")), this);

		scrollPane = new JScrollPane();
		tabs = new JTabbedPane();

		setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		setTitle("xxx");

		tabs.addChangeListener(new TabChangeListener(this));

		scrollPane.setViewportView(tabs);

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// The scroll pane asks for a preferred size of 609 by 477 and can grow without limit in
		// both directions.
		layout.setHorizontalGroup(
				layout.createParallelGroup(Alignment.LEADING)
				.addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 609, Short.MAX_VALUE)
				);
		layout.setVerticalGroup(
				layout.createParallelGroup(Alignment.LEADING)
				.addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 477, Short.MAX_VALUE)
				);
		// pack() runs before any tab exists, so the first window size comes from those preferred
		// sizes rather than from the panels.
		pack();

		this.app = app;
		// Runs before TmMainFrame.initStandard and before any panel is constructed with the
		// controller.
		this.app.setGui(this);
		TmMainFrame.initStandard(this.app);

		panelMgl = new ParticipantTabPanel(this.app);
		tabs.add(ParticipantTabPanel.tabTitle, panelMgl);
		TmLog.log("PanelMgl created.");

		panelKrs = new PanelKrs(this.app);
		tabs.add(PanelKrs.tabTitle, panelKrs);
		TmLog.log("PanelKrs created.");

		panelRau = new PanelRau(this.app);
		tabs.add(PanelRau.tabTitle, panelRau);
		TmLog.log("PanelRau created.");

		panelAbr = new BillingPanel(this.app);
		tabs.add(BillingPanel.title, panelAbr);
		TmLog.log("PanelAbr created.");

		panelExtras = new EvaluationPanel(this.app);
		tabs.add(EvaluationPanel.title, panelExtras);
		TmLog.log("PanelExtras created.");

		// The settings tree gets a SettingsTabOpener, so it can bring its own tab to the front.
		panelEinstellungen = new SettingsTree(this.app, new SettingsTabOpener(this), paneleinstellungen);
		tabs.add(SettingsTree.K_NAME, panelEinstellungen);

		JMenuBar mnb = new JMenuBar();
		setJMenuBar(mnb);

		// ==================
		// MENUE Datei
		JMenu mnuProgramm = new JMenu();
		mnuProgramm.setText(this.app.s("datei"));

		// Menue Datei > Import...
		JMenu mnuImport = MenuFile.getMenuImport(this.app);
		// Registers a participant import for table 2500, the table that openMglTabForRow searches;
		// ImportCallback post-processes each imported row.
		MenuFile.addTabelle(this.app, mnuImport, 2500, 100, this.app.s("teilnehmer"), "/16_16/user_16.png", new ImportCallback(this));
		mnuProgramm.add(mnuImport);

		// Menue Datei > Sicherung...
		mnuProgramm.add(MenuFile.getMenuSicherung(this.app));

		// Menue Datei > Beenden
		if (!VereController.isMacOs()) {
			// The Quit entry is left out on macOS.
			mnuProgramm.add(MenuFile.getMenuBeenden(this.app));
		}
		// Menue Datei hinzufuegen
		mnb.add(mnuProgramm);

		// ==================
		// MENUE Anlegen
		JMenu mnuAnlegen = new JMenu();
		mnuAnlegen.setText(this.app.s("anlegen"));

		// Menue Anlegen > Teilnehmer
		JMenuItem mItemAnlegenTeilnehmer = TmMainFrame.createQuickMenuItem(this.app, this.app.s("teilnehmer"),
				"/16_16/user_16.png", KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0), new NewParticipantAction(this));
		mnuAnlegen.add(mItemAnlegenTeilnehmer);

		// Menue Anlegen > Rechnung
		final JMenuItem mItemAnlegenRechnung = TmMainFrame.createQuickMenuItem(this.app, this.app.s("rechnung"),
				"/16_16/rechnung16.png", KeyStroke.getKeyStroke(KeyEvent.VK_F6, 0), new NewInvoiceAction(this));
		mnuAnlegen.add(mItemAnlegenRechnung);

		// Menue hinzufuegen
		mnb.add(mnuAnlegen);

		// ==================
		// MENUE Extras
		JMenu mnuExtras = new JMenu();
		mnuExtras.setText(this.app.s("extras"));
		// menu screenshot
		mnuExtras.add(MenuExtra.getMenuScreenshot(this.app));
		// build menu
		mnb.add(mnuExtras);

		// ==================
		// MENÜ Einstellungen
		mnb.add(panelEinstellungen.getMenu());

		// ==================
		// MENÜ Programm
		mnb.add(MenuProgram.getMenu(this.app, this.tabs));

		// Registered only after all tabs have been added, so the selection events fired while tabs
		// were being added never reach it.
		this.tabs.addChangeListener(new ExtrasRefreshListener(this));

		// Called last, when the tab pane already holds all six built-in tabs.
		this.app.loadPlugins(this.tabs);
	}

	// Sprung direkt zum Einstellungspanel (panelEinstellungen) mit Auswahl von Liste
	public final void selectSettingsEntry(int listentyp) {
		// Only selects the entry in the settings tree; callers that also need the settings tab in
		// front, such as SettingsTabOpener, select that tab first.
		this.panelEinstellungen.selectInJTree1(listentyp);
	}

	/**
	 * The participant tab is selected before the panel opens the given row, so the row shows up in
	 * the visible tab.
	 */
	public final void openMglTab(DataboxZeile row) {
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		tabs.setSelectedComponent(panelMgl);
		panelMgl.openTab(row);
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	public final void openKrsTab(DataboxZeile kurs) {
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		tabs.setSelectedComponent(panelKrs);
		panelKrs.openTab(kurs);
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	public final void refreshAbrPanel() {
		this.panelAbr.reloadDebitTab();
	}

	public final BillingPanel getPanelAbr() {
		return this.panelAbr;
	}

	public final void refreshRauPanel() {
		this.panelRau.getTablePanel().refresh(null);
	}

	public final void clearRauSelection() {
		this.panelRau.getDetailPanel().refresh();
	}

	/**
	 * Differs from openMglTab only in the lookup. It searches variant 0 of table 2500 for the row
	 * whose column 4 equals column 28 of r; for example, if r holds K-17 in column 28, the
	 * participant with K-17 in column 4 is opened.
	 */
	public final void openMglTabForRow(final DataboxZeile r) {
		// alle Mitglieder duchsuchen
		DataboxZeile row = this.app.getData().getTabelle(2500, 0)
				.suchen(4, r.get(28));

		// When no participant matches, an error message is shown and the selected tab stays
		// unchanged.
		if (row == null) {
			this.app.showFehler(this.app.s("das_objekt_ist_nicht_gefunden."));
			return;
		}
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		tabs.setSelectedComponent(panelMgl);
		panelMgl.openTab(row);
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}
}
