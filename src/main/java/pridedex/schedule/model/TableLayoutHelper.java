/*
 * Places a schedule table in a new scroll pane that fills the given panel, then sizes its columns
 * and rows from controller settings. The first three columns each have their own width setting and
 * every further column shares one; each width serves as both minimum and preferred width. The
 * panel is repainted at the end so the new layout shows at once.
 */
package pridedex.schedule.model;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableColumnModel;

import pridedex.ui.schedule.view.ScheduleTable;

import tmtemplate.Controller;

public final class TableLayoutHelper {
	public static void configure(Controller controller, JPanel panel,
			ScheduleTable table) {
		// Clears whatever the panel held before, so a second call replaces the old scroll pane
		// instead of adding another.
		panel.removeAll();
		panel.setLayout(new BorderLayout());
		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setViewportView(table);
		panel.add(scrollPane);

		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		TableColumnModel tableColumnModel = table.getColumnModel();

		// A setting of 0 means unset, so the default width is used
		int width1 = controller.getEinstellungInt("tab.res.col1");
		if (width1 == 0)
			width1 = 80;

		int width2 = controller.getEinstellungInt("tab.res.col2");
		if (width2 == 0)
			width2 = 140;

		int width3 = controller.getEinstellungInt("tab.res.col3");
		if (width3 == 0)
			width3 = 70;

		int widthrest = controller.getEinstellungInt("tab.res.colrest");
		if (widthrest == 0)
			widthrest = 15;

		// For example, a five-column table gets width1, width2 and width3 for columns 0 to 2, then
		// widthrest for columns 3 and 4.
		for (int column = 0; column < table.getColumnCount(); column++) {
			if (column == 0) {
				tableColumnModel.getColumn(column).setMinWidth(width1);
				tableColumnModel.getColumn(column).setPreferredWidth(width1);
			} else if (column == 1) {
				tableColumnModel.getColumn(column).setMinWidth(width2);
				tableColumnModel.getColumn(column).setPreferredWidth(width2);
			} else if (column == 2) {
				tableColumnModel.getColumn(column).setMinWidth(width3);
				tableColumnModel.getColumn(column).setPreferredWidth(width3);
			} else {
				tableColumnModel.getColumn(column).setMinWidth(widthrest);
				tableColumnModel.getColumn(column).setPreferredWidth(widthrest);
			}
		}
		table.setColumnModel(tableColumnModel);

		// Row height follows the same zero-means-default rule, with 22 pixels as its default.
		int height = controller.getEinstellungInt("tab.res.colhoch");
		if (height == 0)
			height = 22;

		table.setRowHeight(height);

		panel.repaint();
		panel.updateUI();
		panel.paintAll(panel.getGraphics());
	}
}
