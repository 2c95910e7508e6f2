// Stand-in for the in-house framework class tmtemplate.einstellungen.miListe.PanelEinstellungListe: the
// list panel of the list-and-edit pattern. It lists the rows of the config's table and variant
// (TmTabelle.setTabMod), narrowed by the caller's filter and two search fields, with the buttons the
// config leaves visible, and the detail panel of the description below the list.
package tmtemplate.einstellungen.miListe;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TabellenRefreshListener;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.DialogEinstellung_Edit;
import tmtemplate.gui.andere.DialogPrintPdf;
import tmtemplate.gui.andere.InterfaceWaitCursor;
import tmtemplate.tmUtils.TmExportTabelle;

public class PanelEinstellungListe extends JPanel implements TabellenRefreshListener, InterfaceWaitCursor {

	private final Controller controller;
	private final InterfacePanelEinstellungen_Detail detail;
	private final PanelEinstellungListeConfig config;
	private final PanelEinstellungListe_Filter_BenDef filter;
	private final JTextField filter1 = new JTextField(14), filter2 = new JTextField(14);
	private final JTable table = new JTable();
	private TabellenModell model;
	private Runnable uebernehmen;

	/** filter: the caller's conditions (or null), held by reference and read at every reload. */
	public PanelEinstellungListe(Controller c, InterfacePanelEinstellungen_Detail d, PanelEinstellungListe_Filter_BenDef filter) {
		super(new BorderLayout());
		controller = c;
		detail = d;
		config = d.getConfig();
		this.filter = filter;

		JPanel suchen = new JPanel(new FlowLayout(FlowLayout.LEFT)), knoepfe = new JPanel(new FlowLayout(FlowLayout.LEFT));
		if (!config.isFilter1Hide()) {
			suchen.add(new JLabel(c.s("filter") + ":"));
			suchen.add(filter1);
		}
		if (!config.isFilter2Hide()) {
			suchen.add(filter2);
		}
		knopf(knoepfe, config.isButtonCreateHide(), "neu", this::neu);
		knopf(knoepfe, config.isButtonEditHide(), "bearbeiten", this::bearbeiten);
		knopf(knoepfe, config.isButtonDeleteHide(), "loeschen", this::loeschenFragen);
		knopf(knoepfe, config.isButtonDublHide(), "duplizieren", () -> duplizieren(getSelectedZeile()));
		knopf(knoepfe, config.isButtonPrintHide(), "drucken", () -> new DialogPrintPdf(c, table, config.getJtreeName(), this).drucken());
		knopf(knoepfe, config.isButtonPDFHide(), "pdf", () -> new DialogPrintPdf(c, table, config.getJtreeName(), this).speichernAlsPdf());
		knopf(knoepfe, config.isButtonExportHide(), "export", () -> TmExportTabelle.export(c, table, config.getJtreeName()));
		knopf(knoepfe, config.isButtonRefreshHide(), "aktualisieren", () -> refreshTabelle(null));
		JPanel oben = new JPanel(new BorderLayout());
		for (JPanel p : new JPanel[] { suchen, knoepfe }) {
			if (p.getComponentCount() > 0) {
				oben.add(p, p == suchen ? BorderLayout.NORTH : BorderLayout.SOUTH);
			}
		}
		add(oben, BorderLayout.NORTH);

		DocumentListener suche = new DocumentListener() {
			public void insertUpdate(DocumentEvent e) { refreshTabelle(null); }
			public void removeUpdate(DocumentEvent e) { refreshTabelle(null); }
			public void changedUpdate(DocumentEvent e) { }
		};
		filter1.getDocument().addDocumentListener(suche);
		filter2.getDocument().addDocumentListener(suche);

		table.setSelectionMode(config.isMultiSelect() ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION
				: ListSelectionModel.SINGLE_SELECTION);
		table.getSelectionModel().addListSelectionListener(e -> {
			if (!e.getValueIsAdjusting()) {
				detail.showDataboxZeile(getSelectedZeilen());
			}
		});
		table.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2) {
					doppelklick();
				}
			}
		});
		table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "uebernehmen");
		table.getActionMap().put("uebernehmen", new AbstractAction() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				doppelklick();
			}
		});
		JScrollPane liste = new JScrollPane(table);
		if (config.isPanelDetailHide()) {
			add(liste, BorderLayout.CENTER);
		}
		else {
			JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, liste, detail.getPanel());
			split.setResizeWeight(0.6);
			add(split, BorderLayout.CENTER);
		}
		refreshTabelle(null);
	}

	private void knopf(JPanel p, boolean versteckt, String key, Runnable r) {
		if (!versteckt) {
			JButton b = new JButton(controller.s(key));
			b.addActionListener(e -> r.run());
			p.add(b);
		}
	}

	/** Double-click or Enter: accept the row in a picker, else edit it. */
	private void doppelklick() {
		if (uebernehmen != null) {
			uebernehmen.run();
		}
		else if (!config.isButtonEditHide()) {
			bearbeiten();
		}
	}

	/** In a picker dialog, double-click and Enter run this accept action. */
	void setUebernehmen(Runnable r) {
		uebernehmen = r;
	}

	/** Focus on the first search field, else on the table. */
	void focusFilter() {
		if (config.isFilter1Hide()) {
			table.requestFocusInWindow();
		}
		else {
			filter1.requestFocusInWindow();
		}
	}

	/** The config's variant, or 0 when that variant of the table has no column layout of its own. */
	private int variante() {
		return variante(controller, config.getTabelleNummer(), config.getTabellenVariante());
	}

	/** variante, or 0 when table tabNr has no column layout for variante. */
	public static int variante(Controller c, int tabNr, int variante) {
		return c.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabNr, variante) == null ? 0 : variante;
	}

	/** The caller's filter plus the search texts (each contained in the row's shown values). */
	private boolean passt(DataboxZeile z) {
		if (filter != null && !filter.matches(z)) {
			return false;
		}
		String werte = null;
		for (JTextField f : new JTextField[] { filter1, filter2 }) {
			String t = f.getText().trim().toUpperCase();
			if (!t.isEmpty()) {
				if (werte == null) {
					werte = z.getAlleWerte(controller, config.getTabelleNummer(), variante()).toUpperCase();
				}
				if (!werte.contains(t)) {
					return false;
				}
			}
		}
		return true;
	}

	/** Reloads the rows; a non-null row is selected afterwards. The detail panel shows the selection. */
	public void refreshTabelle(DataboxZeile row) {
		if (model == null) {
			PanelEinstellungListe_Filter_BenDef f = new PanelEinstellungListe_Filter_BenDef(controller) {
				@Override
				public boolean matches(DataboxZeile z) {
					return passt(z);
				}
			};
			model = TmTabelle.setTabMod(controller, config.getTabelleNummer(), variante(), table, f);
		}
		else {
			TmTabelle.refreshTabelle(model, row, table);
		}
		detail.showDataboxZeile(getSelectedZeilen());
	}

	public List<DataboxZeile> getSelectedZeilen() {
		List<DataboxZeile> l = new ArrayList<DataboxZeile>();
		for (int i : table.getSelectedRows()) {
			DataboxZeile z = model == null ? null : model.getObjNachIndex(i);
			if (z != null) {
				l.add(z);
			}
		}
		return l;
	}

	/** The first selected row, or null. */
	public DataboxZeile getSelectedZeile() {
		List<DataboxZeile> l = getSelectedZeilen();
		return l.isEmpty() ? null : l.get(0);
	}

	/** Opens a new edit form for a new row. */
	public void neu() {
		new DialogEinstellung_Edit(controller, detail.getPanelEinstellung_Edit(), config.getTabelleNummer(),
				config.getTabellenVariante(), this, null, null);
	}

	/** Opens a new edit form for the selected row. */
	public void bearbeiten() {
		DataboxZeile z = getSelectedZeile();
		if (z != null) {
			new DialogEinstellung_Edit(controller, detail.getPanelEinstellung_Edit(), config.getTabelleNummer(),
					config.getTabellenVariante(), this, z, null);
		}
	}

	/** Asks, naming the rows by the config's field feldNoDel, and removes the selected rows. */
	private void loeschenFragen() {
		List<DataboxZeile> l = getSelectedZeilen();
		if (l.isEmpty()) {
			return;
		}
		StringBuilder namen = new StringBuilder();
		if (config.getFeldNoDel() >= 0) {
			for (DataboxZeile z : l) {
				namen.append("\n").append(z.get(config.getFeldNoDel()));
			}
		}
		if (JOptionPane.showConfirmDialog(this, controller.s("wirklich_loeschen?") + namen, controller.s("loeschen"),
				JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
			loeschen(l);
		}
	}

	/** Removes the rows from the table and reloads the list. */
	public void loeschen(List<DataboxZeile> rows) {
		for (DataboxZeile z : rows) {
			controller.getData().remove(config.getTabelleNummer(), z);
		}
		refreshTabelle(null);
	}

	/** Stores a copy (every field, also those the layout hides) of the row under a new id and selects it. */
	public DataboxZeile duplizieren(DataboxZeile row) {
		if (row == null) {
			return null;
		}
		DataboxZeile kopie = controller.newDto();
		kopie.uebernehmen(row);
		controller.getData().add(config.getTabelleNummer(), kopie);
		refreshTabelle(kopie);
		return kopie;
	}

	public void setCursorWait() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	}

	public void setCursorDefault() {
		setCursor(Cursor.getDefaultCursor());
	}
}
