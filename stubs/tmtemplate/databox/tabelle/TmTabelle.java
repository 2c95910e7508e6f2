// Stand-in for the in-house framework class tmtemplate.databox.tabelle.TmTabelle: puts a table view
// (rows, layout and sort of (tabNr, kategorie), filtered) on a JTable, reloads it, and adds the
// table-settings popup (shown columns, sort field; stored with the data) and the context menu.
package tmtemplate.databox.tabelle;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;

public class TmTabelle {

	/** Builds the model of (tabNr, kategorie) with the rows passing filter (null = all) and installs it on table. */
	public static TabellenModell setTabMod(Controller c, int tabNr, int kategorie, JTable table,
			PanelEinstellungListe_Filter_BenDef filter) {
		TabellenModell m = new TabellenModell(c, tabNr, kategorie, filter);
		m.table = table;
		table.setModel(m);
		spaltenLayout(m, table);
		setStyle(table);
		return m;
	}

	private static void spaltenLayout(TabellenModell m, JTable table) {
		List<TabellenColumns.Spalte> sp = m.getSpalten();
		for (int i = 0; i < sp.size() && i < table.getColumnModel().getColumnCount(); i++) {
			TableColumn col = table.getColumnModel().getColumn(i);
			col.setPreferredWidth(sp.get(i).width);
			if (sp.get(i).typ != 5) {
				DefaultTableCellRenderer r = new DefaultTableCellRenderer();
				r.setHorizontalAlignment(sp.get(i).alignment);
				col.setCellRenderer(r);
			}
		}
	}

	/** Reloads the rows (same filter and sort) and reselects zeile if it is given and shown. */
	public static void refreshTabelle(TabellenModell m, DataboxZeile zeile, JTable table) {
		if (m == null) {
			return;
		}
		if (m.reload()) {
			m.fireTableStructureChanged();
			if (table != null) {
				spaltenLayout(m, table);
			}
		}
		else {
			m.fireTableDataChanged();
		}
		if (zeile != null && table != null && table.getModel() == m) {
			int i = m.indexVon(zeile);
			if (i >= 0) {
				i = table.convertRowIndexToView(i);
				table.setRowSelectionInterval(i, i);
				table.scrollRectToVisible(table.getCellRect(i, 0, true));
			}
		}
	}

	/**
	 * The table-settings popup of (tabNr, kategorie): choose the shown columns, and the sort field.
	 * Changes are stored (keeping the stored versions) and the table is reloaded. With a button, the
	 * popup opens from it.
	 */
	public static JPopupMenu initEinstPopup(Controller c, JButton button, int tabNr, int kategorie, TabellenModell m,
			JTable table) {
		JPopupMenu popup = new JPopupMenu();
		JMenuItem spaltenItem = new JMenuItem(c.s("spalten"));
		spaltenItem.addActionListener(e -> spaltenWaehlen(c, tabNr, kategorie, m, table));
		popup.add(spaltenItem);
		JMenu sortMenu = new JMenu(c.s("sortierung"));
		popup.add(sortMenu);
		popup.addPopupMenuListener(new javax.swing.event.PopupMenuListener() {
			public void popupMenuWillBecomeVisible(javax.swing.event.PopupMenuEvent e) {
				sortMenu.removeAll();
				TabellenColumns tc = c.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabNr, kategorie);
				Set<Integer> felder = new HashSet<>();
				for (TabellenColumns.Spalte s : tc == null ? new ArrayList<TabellenColumns.Spalte>() : tc.getSpalten()) {
					if (felder.add(s.feld)) {
						JMenuItem it = new JMenuItem(c.s(s.nameKey));
						it.addActionListener(a -> sortieren(c, tabNr, kategorie, s, m, table));
						sortMenu.add(it);
					}
				}
			}

			public void popupMenuWillBecomeInvisible(javax.swing.event.PopupMenuEvent e) {
			}

			public void popupMenuCanceled(javax.swing.event.PopupMenuEvent e) {
			}
		});
		if (button != null) {
			button.addActionListener(e -> popup.show(button, 0, button.getHeight()));
		}
		return popup;
	}

	private static void spaltenWaehlen(Controller c, int tabNr, int kategorie, TabellenModell m, JTable table) {
		TabellenColumns tc = c.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabNr, kategorie);
		if (tc == null) {
			return;
		}
		List<TabellenColumns.Spalte> alle = tc.getSpalten();
		JPanel p = new JPanel(new GridLayout(0, 1));
		List<JCheckBox> boxen = new ArrayList<>();
		for (TabellenColumns.Spalte s : alle) {
			JCheckBox cb = new JCheckBox(c.s(s.nameKey), s.position >= 0);
			boxen.add(cb);
			p.add(cb);
		}
		if (JOptionPane.showConfirmDialog(table, new JScrollPane(p), c.s("spalten"), JOptionPane.OK_CANCEL_OPTION,
				JOptionPane.PLAIN_MESSAGE) != JOptionPane.OK_OPTION) {
			return;
		}
		// shown columns keep their order, newly chosen ones follow
		List<TabellenColumns.Spalte> reihe = new ArrayList<>(tc.getSichtbareSpalten());
		for (int i = 0; i < alle.size(); i++) {
			if (boxen.get(i).isSelected() && !reihe.contains(alle.get(i))) {
				reihe.add(alle.get(i));
			}
		}
		for (TabellenColumns.Spalte s : alle) {
			s.position = -1;
		}
		int pos = 0;
		for (TabellenColumns.Spalte s : reihe) {
			if (boxen.get(alle.indexOf(s)).isSelected()) {
				s.position = pos++;
			}
		}
		c.getData().getTabellenSpalten().set(tc);
		refreshTabelle(m, null, table);
	}

	private static void sortieren(Controller c, int tabNr, int kategorie, TabellenColumns.Spalte s, TabellenModell m,
			JTable table) {
		TabellenSortierung alt = c.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tabNr, kategorie);
		c.getData().getTabellenSortierungen().set(new TabellenSortierung(tabNr, kategorie, alt == null ? "" : alt.getVersion(),
				alt != null && alt.getFlag(), new TabellenSortierungsFeld[] { new TabellenSortierungsFeld(s.feld, s.typ) }));
		refreshTabelle(m, null, table);
	}

	/**
	 * Sets the tooltips of the given buttons (any may be null), and adds to the table a context menu
	 * with the add/remove/edit buttons and the settings popup; a double-click runs the edit button.
	 */
	public static void setBE_und_DoppelClick(JTable table, JPopupMenu popup, JButton anlegen, String tipAnlegen,
			JButton loeschen, String tipLoeschen, JButton bearbeiten, String tipBearbeiten, JButton einstellungen,
			String tipEinst) {
		JButton[] buttons = { anlegen, loeschen, bearbeiten, einstellungen };
		String[] tips = { tipAnlegen, tipLoeschen, tipBearbeiten, tipEinst };
		for (int i = 0; i < buttons.length; i++) {
			if (buttons[i] != null) {
				buttons[i].setToolTipText(tips[i]);
			}
		}
		table.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2 && e.getButton() == MouseEvent.BUTTON1 && bearbeiten != null && bearbeiten.isEnabled()
						&& table.rowAtPoint(e.getPoint()) >= 0) {
					bearbeiten.doClick();
				}
			}

			@Override
			public void mousePressed(MouseEvent e) {
				kontextMenue(e);
			}

			@Override
			public void mouseReleased(MouseEvent e) {
				kontextMenue(e);
			}

			private void kontextMenue(MouseEvent e) {
				if (!e.isPopupTrigger()) {
					return;
				}
				int row = table.rowAtPoint(e.getPoint());
				if (row >= 0 && !table.isRowSelected(row)) {
					table.setRowSelectionInterval(row, row);
				}
				JPopupMenu menu = new JPopupMenu();
				for (int i = 0; i < 3; i++) {
					JButton b = buttons[i];
					if (b != null) {
						JMenuItem it = new JMenuItem(tips[i], b.getIcon());
						it.setEnabled(b.isEnabled());
						it.addActionListener(a -> b.doClick());
						menu.add(it);
					}
				}
				if (popup != null) {
					JMenuItem it = new JMenuItem(tipEinst, einstellungen == null ? null : einstellungen.getIcon());
					it.addActionListener(a -> popup.show(table, e.getX(), e.getY()));
					menu.add(it);
				}
				if (menu.getComponentCount() > 0) {
					menu.show(table, e.getX(), e.getY());
				}
			}
		});
	}

	/** The standard table look. */
	public static void setStyle(JTable table) {
		table.setRowHeight(22);
		table.setShowGrid(true);
		table.setGridColor(new Color(220, 220, 220));
		table.setFillsViewportHeight(true);
		table.getTableHeader().setReorderingAllowed(false);
	}
}
