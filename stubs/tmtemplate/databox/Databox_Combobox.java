// Stand-in for the in-house framework class tmtemplate.databox.Databox_Combobox: dictionary tables
// (field 2 = shown text, field 3 = the default entry's key) and combo boxes filled from tables; a filled
// combo follows later changes of its table (e.g. an entry added in a picker dialog), keeping its selection.
package tmtemplate.databox;

import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.JComboBox;

import tmtemplate.Controller;
import tmtemplate.Data;
import tmtemplate.databox.tabelle.TabellenColumns;

public class Databox_Combobox {

	/**
	 * When the stored column layout of dictionary (tabNr, kategorie) is missing or has another version:
	 * stores a new layout with this version, and writes the translated text of each default key into
	 * its row (adding the rows that are missing; rows the user added stay).
	 */
	public static void initTabelleCombo(Controller c, int tabNr, int kategorie, String version, List defaults) {
		TabellenColumns tc = c.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabNr, kategorie);
		if (tc != null && version.equals(tc.getVersion())) {
			return;
		}
		tc = new TabellenColumns(tabNr, kategorie, version);
		tc.addColumn(0, "createdt", -1, 100, 2, 1);
		tc.addColumn(2, "bezeichnung", 0, 250, 2, 0);
		c.getData().getTabellenSpalten().set(tc);
		if (defaults != null) {
			DataboxTabelle tab = c.getData().getTabelle(tabNr, kategorie);
			for (Object o : defaults) {
				String k = String.valueOf(o);
				DataboxZeile z = tab.suchen(3, k);
				if (z == null) {
					z = c.newDto();
					z.set(0, new Timestamp(System.currentTimeMillis()).toString());
					z.set(2, c.s(k));
					z.set(3, k);
					c.getData().add(tabNr, z);
				}
				else {
					z.set(2, c.s(k));
					c.getData().updateTabelle(tabNr, z);
				}
			}
		}
	}

	/** Fills the combo: an empty first item, then field feld of each row of (tabNr, kategorie) in order. */
	public static void fillComboAusDatabox(Controller c, JComboBox combo, int tabNr, int kategorie, int feld) {
		fill(c.getData(), combo, tabNr, kategorie, feld);
	}

	private static void fill(Data d, JComboBox combo, int tabNr, int kategorie, int feld) {
		combo.removeAllItems();
		combo.addItem("");
		for (DataboxZeile z : d.getTabelle(tabNr, kategorie).getZeilen()) {
			combo.addItem(z.get(feld));
		}
		GEFUELLT.put(combo, new Object[] { d, tabNr, kategorie, feld });
	}

	/** Combos filled from a table: the store, table, kategorie and field they were filled with. */
	private static final Map<JComboBox, Object[]> GEFUELLT = new WeakHashMap<>();

	/** Called by Data after a row of table tabNr changed: refills its combos, keeping the selection, without events. */
	public static void tabelleGeaendert(Data d, int tabNr) {
		for (Map.Entry<JComboBox, Object[]> e : new ArrayList<>(GEFUELLT.entrySet())) {
			Object[] v = e.getValue();
			JComboBox combo = e.getKey();
			if (v[0] != d || (int) v[1] != tabNr) continue;
			ActionListener[] al = combo.getActionListeners();
			ItemListener[] il = combo.getItemListeners();
			for (ActionListener l : al) combo.removeActionListener(l);
			for (ItemListener l : il) combo.removeItemListener(l);
			Object sel = combo.getSelectedItem();
			fill(d, combo, tabNr, (int) v[2], (int) v[3]);
			combo.setSelectedItem(sel);
			for (ActionListener l : al) combo.addActionListener(l);
			for (ItemListener l : il) combo.addItemListener(l);
		}
	}
}
