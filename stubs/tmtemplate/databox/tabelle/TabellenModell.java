// Stand-in for the in-house framework class tmtemplate.databox.tabelle.TabellenModell: the Swing table
// model of one table view, built by TmTabelle.setTabMod. It shows the rows of Data.getTabelle(tabNr,
// kategorie) that pass the filter, in the shown columns of the stored layout of (tabNr, kategorie).
package tmtemplate.databox.tabelle;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;

public class TabellenModell extends AbstractTableModel {

	private final Controller controller;
	private final int tabNr, kategorie;
	private final PanelEinstellungListe_Filter_BenDef filter;
	private List<DataboxZeile> zeilen = new ArrayList<>();
	private List<TabellenColumns.Spalte> spalten = new ArrayList<>();
	JTable table;

	public TabellenModell(Controller c, int tabNr, int kategorie, PanelEinstellungListe_Filter_BenDef filter) {
		this.controller = c;
		this.tabNr = tabNr;
		this.kategorie = kategorie;
		this.filter = filter;
		reload();
	}

	/** Reads layout and rows again; true if the shown columns changed. */
	boolean reload() {
		TabellenColumns tc = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabNr, kategorie);
		List<TabellenColumns.Spalte> neu = tc == null ? new ArrayList<>() : tc.getSichtbareSpalten();
		List<DataboxZeile> l = new ArrayList<>();
		for (DataboxZeile z : controller.getData().getTabelle(tabNr, kategorie).getZeilen()) {
			if (filter == null || filter.matches(z)) {
				l.add(z);
			}
		}
		zeilen = l;
		boolean geaendert = !neu.equals(spalten);
		spalten = neu;
		return geaendert;
	}

	List<TabellenColumns.Spalte> getSpalten() {
		return spalten;
	}

	/** The row shown at view index viewRow, or null. */
	public DataboxZeile getObjNachIndex(int viewRow) {
		int i = viewRow;
		if (table != null && table.getModel() == this && viewRow >= 0 && viewRow < table.getRowCount()) {
			i = table.convertRowIndexToModel(viewRow);
		}
		return i >= 0 && i < zeilen.size() ? zeilen.get(i) : null;
	}

	/** Model index of the row with the id of z, or -1. */
	int indexVon(DataboxZeile z) {
		for (int i = 0; i < zeilen.size(); i++) {
			if (zeilen.get(i).getId() == z.getId()) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public int getRowCount() {
		return zeilen.size();
	}

	@Override
	public int getColumnCount() {
		return spalten.size();
	}

	@Override
	public String getColumnName(int col) {
		return controller.s(spalten.get(col).nameKey);
	}

	@Override
	public Class<?> getColumnClass(int col) {
		return spalten.get(col).typ == 5 ? Boolean.class : String.class;
	}

	@Override
	public Object getValueAt(int row, int col) {
		TabellenColumns.Spalte s = spalten.get(col);
		String v = zeilen.get(row).get(s.feld);
		return s.typ == 5 ? (Object) Boolean.valueOf(v.equals("J")) : TabellenColumns.formatWert(v, s.typ);
	}
}
