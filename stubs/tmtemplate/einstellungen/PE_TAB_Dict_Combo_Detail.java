// Stand-in for the in-house framework class tmtemplate.einstellungen.PE_TAB_Dict_Combo_Detail: the
// description of a dictionary list (table tabNr, variant variante) for PE_TAB. No detail panel; the edit
// form has one field per shown column of the table's layout (field 2 "bezeichnung" without a layout).
package tmtemplate.einstellungen;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmTimestamp;

/**
 * Holds the list settings of one dictionary table in a PanelEinstellungListeConfig, filled once in
 * the constructor, and hands out edit forms. Each call of getPanelEinstellung_Edit builds a new
 * form that reads the table layout at that moment, so a layout change reaches only later forms.
 * Columns of type 1 or 2 get no field. The other columns with a position of zero or more become
 * fields in position order. The first of these fields is checked for emptiness only when it is a
 * text field.
 */
public class PE_TAB_Dict_Combo_Detail extends JPanel implements InterfacePanelEinstellungen_Detail {

	private final Controller controller;
	private final PanelEinstellungListeConfig config = new PanelEinstellungListeConfig();

	/** icon: the tree icon path when it is a String (other values are ignored). */
	public PE_TAB_Dict_Combo_Detail(Controller c, String title, int tabNr, int variante, Object icon) {
		controller = c;
		config.setJtreeName(title);
		config.setJtreeIcon(icon instanceof String ? (String) icon : null);
		config.setTabelleNummer(tabNr);
		config.setTabellenVariante(variante);
		config.setPanelDetailHide(true);
	}

	public JPanel getPanel() {
		return this;
	}

	public PanelEinstellungListeConfig getConfig() {
		return config;
	}

	public InterfacePanel_Edit getPanelEinstellung_Edit() {
		return new Formular();
	}

	/** The edit form: a text field (J/N: a check box) per shown column; timestamp columns are stamped on new rows. */
	private final class Formular extends JPanel implements InterfacePanel_Edit {

		private final List<TabellenColumns.Spalte> spalten = new ArrayList<TabellenColumns.Spalte>();
		private final List<JComponent> felder = new ArrayList<JComponent>();
		private final List<TabellenColumns.Spalte> stempel = new ArrayList<TabellenColumns.Spalte>();
		private DataboxZeile obj;

		Formular() {
			super(new GridBagLayout());
			int tab = config.getTabelleNummer();
			TabellenColumns tc = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tab,
					PanelEinstellungListe.variante(controller, tab, config.getTabellenVariante()));
			if (tc == null) {
				tc = new TabellenColumns(tab, 0, "");
				tc.addColumn(2, "bezeichnung", 0, 250, 2, 0);
			}
			for (TabellenColumns.Spalte s : tc.getSpalten()) {
				if (s.typ == 1 || s.typ == 2) {
					stempel.add(s);
				}
				else if (s.position >= 0) {
					spalten.add(s);
				}
			}
			spalten.sort((a, b) -> a.position - b.position);
			GridBagConstraints g = new GridBagConstraints();
			g.insets = new Insets(3, 5, 3, 5);
			g.anchor = GridBagConstraints.WEST;
			for (TabellenColumns.Spalte s : spalten) {
				JComponent f = s.typ == 5 ? new JCheckBox() : new JTextField(25);
				felder.add(f);
				g.gridx = 0;
				g.weightx = 0;
				g.fill = GridBagConstraints.NONE;
				add(new JLabel(controller.s(s.nameKey) + ":"), g);
				g.gridx = 1;
				g.weightx = 1;
				g.fill = GridBagConstraints.HORIZONTAL;
				add(f, g);
			}
		}

		public String getPanelTitelNew() {
			return config.getJtreeName() + " - " + controller.s("neu");
		}

		public String getPanelTitelEdit() {
			return config.getJtreeName() + " - " + controller.s("bearbeiten");
		}

		public void setObjToGui(DataboxZeile row) {
			obj = row;
			for (int i = 0; i < spalten.size(); i++) {
				String v = row == null ? "" : row.get(spalten.get(i).feld);
				if (felder.get(i) instanceof JCheckBox) {
					((JCheckBox) felder.get(i)).setSelected(v.equals("J"));
				}
				else {
					((JTextField) felder.get(i)).setText(v);
				}
			}
		}

		public void setGuiToObj(DataboxZeile row) {
			for (int i = 0; i < spalten.size(); i++) {
				JComponent f = felder.get(i);
				row.set(spalten.get(i).feld, f instanceof JCheckBox ? (((JCheckBox) f).isSelected() ? "J" : "N")
						: ((JTextField) f).getText().trim());
			}
			for (TabellenColumns.Spalte s : stempel) {
				if (row.get(s.feld).isEmpty()) {
					row.set(s.feld, TmTimestamp.getCurTimeStamp());
				}
			}
			obj = row;
		}

		/** The first field must not be empty. */
		public boolean sindEingabenKorrekt() {
			FehlerMeldungController fehler = new FehlerMeldungController(controller);
			if (!felder.isEmpty() && felder.get(0) instanceof JTextField && ((JTextField) felder.get(0)).getText().trim().isEmpty()) {
				fehler.addFehlerLeeresFeld(controller.s(spalten.get(0).nameKey));
			}
			if (fehler.istFehlerhaft()) {
				fehler.showFehlermeldung();
				return false;
			}
			return true;
		}

		public JPanel getPanel() {
			return this;
		}

		public DataboxZeile getObj() {
			return obj;
		}

		public void setEnterKeyListener(IListener listener) {
			for (JComponent f : felder) {
				if (f instanceof JTextField) {
					TmListeners.initEnterListener(listener, (JTextField) f);
				}
			}
		}
	}
}
