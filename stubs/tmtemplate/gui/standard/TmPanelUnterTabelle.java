// Stand-in for the common part of the in-house framework panels TmPanelKontaktdaten, TmPanelAdressen,
// TmPanelMerkmale and TmPanelFotos: the rows of table tab1 whose column 0 holds one owner id (1 and 2:
// created and changed timestamps), listed with the framework list (PE_TAB) and edited in its edit
// dialog. Table tab2 keeps the types used in column 3 and table tab3 the values used in column 4
// (their column 2 = text, column 3 of tab3 = type); both are offered as choices in the form and
// learn every new entry on save.
package tmtemplate.gui.standard;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;

abstract class TmPanelUnterTabelle extends JPanel {

	/** Kinds of form field. */
	static final int TEXT = 0, TYP = 1, WERT = 2, JN = 3, LAND = 4, DATEI = 5;

	/** One edited column: field index, text key, kind, must not be empty. */
	static final class Feld {
		final int feld, art;
		final String key;
		final boolean pflicht;

		Feld(int feld, String key, int art, boolean pflicht) {
			this.feld = feld;
			this.key = key;
			this.art = art;
			this.pflicht = pflicht;
		}
	}

	protected final Controller controller;
	protected final int objId, tab1, var1, tab2, var2, tab3, var3;
	protected final PanelEinstellungListeConfig config = new PanelEinstellungListeConfig();
	private PE_TAB liste;

	TmPanelUnterTabelle(Controller controller, int objId, int tab1, int var1, int tab2, int var2, int tab3, int var3) {
		super(new BorderLayout());
		this.controller = controller;
		this.objId = objId;
		this.tab1 = tab1;
		this.var1 = var1;
		this.tab2 = tab2;
		this.var2 = var2;
		this.tab3 = tab3;
		this.var3 = var3;
		config.setTabelleNummer(tab1);
		config.setTabellenVariante(var1);
		config.setButtonDublHide(true);
		config.setButtonPrintHide(true);
		config.setButtonExportHide(true);
		config.setButtonPDFHide(true);
		config.setButtonRefreshHide(true);
		config.setPanelDetailHide(true);
	}

	/** The columns the form edits, in the order shown. */
	abstract Feld[] felder();

	/** Types offered while table tab2 is still empty. */
	String[] standardTypen() {
		return new String[0];
	}

	/** The panel beside the list (none here). */
	JPanel detail() {
		return null;
	}

	/** Shows the selected rows in the detail panel (none here). */
	void zeige(List<DataboxZeile> rows) {
	}

	/** Lets the user choose the file of a DATEI field (see TmPanelFotos). */
	void waehleDatei(JTextField feld) {
	}

	/** Hook after the form wrote a row, before it is stored. */
	void gespeichert(DataboxZeile row) {
	}

	/** Puts this panel, with its list built now, as the only content into the given placeholder panel. */
	public void integrateIn(JPanel host) {
		if (liste == null) {
			layoutAnlegen();
			PanelEinstellungListe_Filter_BenDef filter = new PanelEinstellungListe_Filter_BenDef(controller);
			filter.addBedingung(0, objId + "");
			liste = new PE_TAB(controller, new Detail(), filter);
			add(liste.getPanel(), BorderLayout.CENTER);
			liste.refreshForm();
		}
		host.removeAll();
		host.setLayout(new BorderLayout());
		host.add(this, BorderLayout.CENTER);
		host.revalidate();
		host.repaint();
	}

	/** A heading around the panel; null shows none. */
	public void setTitle(String titel) {
		setBorder(titel == null ? null : BorderFactory.createTitledBorder(titel));
	}

	/** The column layout of (tab1, var1), stored once if there is none, since no setup of the program makes it. */
	private void layoutAnlegen() {
		if (controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tab1, var1) != null) {
			return;
		}
		TabellenColumns tc = new TabellenColumns(tab1, var1, "1.00");
		tc.addColumn(1, "createdt", -1, 100, 2, 1);
		tc.addColumn(2, "updatedt", -1, 100, 2, 1);
		Feld[] f = felder();
		for (int i = 0; i < f.length; i++) {
			tc.addColumn(f[i].feld, f[i].key, i, f[i].art == JN ? 60 : 150, 2, f[i].art == JN ? 5 : 0);
		}
		controller.getData().getTabellenSpalten().set(tc);
	}

	/** The texts (column 2) of table tab; for tab3 only those stored for the given type (column 3). */
	private List<String> texte(int tab, int var, String typ) {
		List<String> l = new ArrayList<>();
		for (DataboxZeile z : controller.getData().getTabelle(tab, var).getZeilen()) {
			if ((typ == null || typ.equals(z.get(3))) && !z.get(2).isEmpty() && !l.contains(z.get(2))) {
				l.add(z.get(2));
			}
		}
		return l;
	}

	/** Stores text (with its type for tab3) in table tab unless it is there already. */
	private void merken(int tab, int var, String text, String typ) {
		if (text.isEmpty() || texte(tab, var, typ).contains(text)) {
			return;
		}
		DataboxZeile z = controller.newDto();
		z.set(0, TmTimestamp.getCurTimeStamp());
		z.set(2, text);
		if (typ != null) {
			z.set(3, typ);
		}
		controller.getData().add(tab, z);
	}

	private final class Detail implements InterfacePanelEinstellungen_Detail {
		public JPanel getPanel() {
			return detail();
		}

		public PanelEinstellungListeConfig getConfig() {
			return config;
		}

		public InterfacePanel_Edit getPanelEinstellung_Edit() {
			return new Formular();
		}

		public void showDataboxZeile(List<DataboxZeile> rows) {
			zeige(rows);
		}
	}

	/** The edit form: one labelled input per column of felder(). */
	class Formular extends JPanel implements InterfacePanel_Edit {
		private final Feld[] felder = felder();
		private final JComponent[] eingaben = new JComponent[felder.length];
		private DataboxZeile row;

		Formular() {
			super(new GridBagLayout());
			GridBagConstraints g = new GridBagConstraints();
			g.insets = new Insets(3, 5, 3, 5);
			g.anchor = GridBagConstraints.WEST;
			JComboBox<String> typ = null;
			for (int i = 0; i < felder.length; i++) {
				Feld f = felder[i];
				JComponent c;
				if (f.art == JN) {
					c = new JCheckBox();
				}
				else if (f.art == TEXT || f.art == DATEI) {
					c = new JTextField(25);
				}
				else {
					JComboBox<String> cb = new JComboBox<>();
					cb.setEditable(true);
					if (f.art == TYP) {
						List<String> typen = texte(tab2, var2, null);
						if (typen.isEmpty()) {
							for (String s : standardTypen()) {
								merken(tab2, var2, controller.s(s), null);
							}
							typen = texte(tab2, var2, null);
						}
						typen.forEach(cb::addItem);
						typ = cb;
					}
					else if (f.art == LAND) {
						texte(10014, 0, null).forEach(cb::addItem);
					}
					else if (typ != null) {
						final JComboBox<String> t = typ;
						Runnable fuellen = () -> {
							Object alt = cb.getSelectedItem();
							cb.removeAllItems();
							texte(tab3, var3, TmUtils.getComboValue(t)).forEach(cb::addItem);
							cb.setSelectedItem(alt);
						};
						typ.addActionListener(e -> fuellen.run());
						fuellen.run();
					}
					c = cb;
				}
				eingaben[i] = c;
				g.gridy = i;
				g.gridx = 0;
				g.fill = GridBagConstraints.NONE;
				g.weightx = 0;
				add(new JLabel(controller.s(f.key) + (f.pflicht ? " *" : "")), g);
				g.gridx = 1;
				g.fill = GridBagConstraints.HORIZONTAL;
				g.weightx = 1;
				add(c, g);
				if (f.art == DATEI) {
					final JTextField t = (JTextField) c;
					JButton b = new JButton("...");
					b.addActionListener(e -> waehleDatei(t));
					g.gridx = 2;
					g.fill = GridBagConstraints.NONE;
					g.weightx = 0;
					add(b, g);
				}
			}
		}

		String wert(int i) {
			JComponent c = eingaben[i];
			if (c instanceof JCheckBox) {
				return TmUtils.getCheckboxValue((JCheckBox) c);
			}
			if (c instanceof JComboBox) {
				return TmUtils.getComboValue((JComboBox<?>) c).trim();
			}
			return ((JTextField) c).getText().trim();
		}

		@Override
		public void setObjToGui(DataboxZeile r) {
			row = r;
			for (int i = 0; i < felder.length; i++) {
				String v = r == null ? "" : r.get(felder[i].feld);
				JComponent c = eingaben[i];
				if (c instanceof JCheckBox) {
					TmUtils.setCheckboxItem(v, (JCheckBox) c);
				}
				else if (c instanceof JComboBox) {
					if (r != null || felder[i].art != TYP) {
						((JComboBox<?>) c).setSelectedItem(v);
					}
				}
				else {
					((JTextField) c).setText(v);
				}
			}
		}

		@Override
		public void setGuiToObj(DataboxZeile r) {
			String ts = TmTimestamp.getCurTimeStamp();
			if (r.get(1).isEmpty()) {
				r.set(1, ts);
			}
			r.set(0, objId + "");
			r.set(2, ts);
			String typ = null;
			for (int i = 0; i < felder.length; i++) {
				String v = wert(i);
				r.set(felder[i].feld, v);
				if (felder[i].art == TYP) {
					typ = v;
					merken(tab2, var2, v, null);
				}
				else if (felder[i].art == WERT && typ != null) {
					merken(tab3, var3, v, typ);
				}
			}
			gespeichert(r);
		}

		@Override
		public boolean sindEingabenKorrekt() {
			FehlerMeldungController fm = new FehlerMeldungController(controller);
			for (int i = 0; i < felder.length; i++) {
				if (felder[i].pflicht && wert(i).isEmpty()) {
					fm.addFehlerLeeresFeld(controller.s(felder[i].key));
				}
			}
			if (fm.istFehlerhaft()) {
				fm.showFehlermeldung();
				return false;
			}
			return true;
		}

		@Override
		public String getPanelTitelNew() { return controller.s("neu"); }

		@Override
		public String getPanelTitelEdit() { return controller.s("bearbeiten"); }

		@Override
		public JPanel getPanel() { return this; }

		@Override
		public DataboxZeile getObj() { return row; }

		@Override
		public void setEnterKeyListener(IListener l) {
			for (JComponent c : eingaben) {
				if (c instanceof JTextField) {
					TmListeners.initEnterListener(l, (JTextField) c);
				}
			}
		}
	}
}
