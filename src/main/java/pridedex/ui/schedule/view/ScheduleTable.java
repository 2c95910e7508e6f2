/*
 * Shows a grid of row lists as a read-only table without a header, in which rectangular groups of
 * cells (blocks) look and act as one cell. The constructor maps every cell a block covers to that
 * block. getCellRect, prepareRenderer and changeSelection then send any covered cell to the
 * block's whole area or to its first cell. The replaced UI paints the clipped cells through these
 * methods, so each block is drawn once.
 */
package pridedex.ui.schedule.view;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicTableUI;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

import pridedex.schedule.model.ScheduleBlock;
import pridedex.schedule.model.ScheduleCell;

/**
 * Table of the room plan: each row is a list of cells, a ScheduleCell shows its label, colour and
 * note (as tooltip), other values are header text. The cells of a ScheduleBlock show as one cell,
 * which its first cell stands for in painting and selection.
 */
public class ScheduleTable extends JTable {

	/**
	 * Keyed by Point(column, row), so x is the column; every cell a block covers has an entry, and
	 * a cell listed by several blocks keeps the last one.
	 */
	private final Map<Point, ScheduleBlock> bloecke = new HashMap<Point, ScheduleBlock>();

	public ScheduleTable(final List zeilen, List listeBloecke) {
		setModel(new AbstractTableModel() {
			public int getRowCount() {
				return zeilen.size();
			}

			public int getColumnCount() {
				// An empty row list gives zero columns; otherwise the width is that of the first
				// row.
				return zeilen.isEmpty() ? 0 : ((List) zeilen.get(0)).size();
			}

			public Object getValueAt(int row, int column) {
				return ((List) zeilen.get(row)).get(column);
			}
		});
		for (Object obj : listeBloecke) {
			ScheduleBlock block = (ScheduleBlock) obj;
			for (int row : block.getRows())
				for (int column : block.getColumns())
					bloecke.put(new Point(column, row), block);
		}
		setTableHeader(null);
		setCellSelectionEnabled(true);
		setDefaultRenderer(Object.class, new DefaultTableCellRenderer() {
			@Override
			public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
					boolean hasFocus, int row, int column) {
				// hasFocus is passed as false, so no focus border is drawn on any cell.
				super.getTableCellRendererComponent(table, value, isSelected, false, row, column);
				ScheduleCell cell = value instanceof ScheduleCell ? (ScheduleCell) value : null;
				Color farbe = cell == null ? UIManager.getColor("TableHeader.background") : cell.getColor();
				// Selection wins over the cell colour; a ScheduleCell without a colour falls back
				// to the table background.
				setBackground(isSelected ? table.getSelectionBackground() : farbe == null ? table.getBackground() : farbe);
				// Cleared for non-ScheduleCell values, since one renderer component serves every
				// cell.
				setToolTipText(cell == null ? null : cell.getNote());
				return this;
			}
		});
	}

	/** The first cell of the block the cell belongs to, as {row, column}. */
	private int[] anker(int row, int column) {
		ScheduleBlock block = bloecke.get(new Point(column, row));
		return block == null ? new int[] { row, column } : new int[] { block.getRows()[0], block.getColumns()[0] };
	}

	/** Paints each block once, over its whole area, with a grid line on its right and lower edge. */
	@Override
	public void updateUI() {
		super.updateUI();
		setUI(new BasicTableUI() {
			@Override
			public void paint(Graphics g, JComponent c) {
				Rectangle clip = g.getClipBounds();
				// rowAtPoint and columnAtPoint give -1 past the last row or column, so the loops
				// then run to the last one; their starts are clamped to 0 the same way.
				int r1 = rowAtPoint(new Point(0, clip.y + clip.height - 1));
				int c1 = columnAtPoint(new Point(clip.x + clip.width - 1, 0));
				Set<Point> gemalt = new HashSet<Point>();
				for (int row = Math.max(0, rowAtPoint(clip.getLocation())); row <= (r1 < 0 ? getRowCount() - 1 : r1); row++) {
					for (int column = Math.max(0, columnAtPoint(clip.getLocation())); column <= (c1 < 0 ? getColumnCount() - 1 : c1); column++) {
						int[] a = anker(row, column);
						// All clip cells of one block map to the same anchor, and the set skips
						// the block after its first cell.
						if (!gemalt.add(new Point(a[1], a[0])))
							continue;
						Rectangle r = getCellRect(a[0], a[1], true);
						rendererPane.paintComponent(g, prepareRenderer(getCellRenderer(a[0], a[1]), a[0], a[1]), c,
								r.x, r.y, r.width - 1, r.height - 1, true);
						g.setColor(getGridColor());
						g.drawLine(r.x + r.width - 1, r.y, r.x + r.width - 1, r.y + r.height - 1);
						g.drawLine(r.x, r.y + r.height - 1, r.x + r.width - 1, r.y + r.height - 1);
					}
				}
				// Releases the renderer components added to the pane while painting.
				rendererPane.removeAll();
			}
		});
	}

	@Override
	public Rectangle getCellRect(int row, int column, boolean includeSpacing) {
		ScheduleBlock block = bloecke.get(new Point(column, row));
		if (block == null)
			return super.getCellRect(row, column, includeSpacing);
		int[] rows = block.getRows();
		int[] columns = block.getColumns();
		// The area runs from the cell of the first listed row and column to the cell of the last
		// listed ones.
		return super.getCellRect(rows[0], columns[0], includeSpacing)
				.union(super.getCellRect(rows[rows.length - 1], columns[columns.length - 1], includeSpacing));
	}

	@Override
	public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
		int[] a = anker(row, column);
		return super.prepareRenderer(renderer, a[0], a[1]);
	}

	@Override
	public void changeSelection(int row, int column, boolean toggle, boolean extend) {
		int[] a = anker(row, column);
		super.changeSelection(a[0], a[1], toggle, extend);
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		return false;
	}
}
