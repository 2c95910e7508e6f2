/*
 * Sums invoice amounts for a date range by a status taken from one row column, and shows the
 * result as a two-column table next to a JFreeChart pie. The constructor builds the table panel,
 * its print, export and PDF buttons, a count label and an empty chart panel, and sets the column
 * headers. refresh reads the controller data, fills the table and dataset from the same sorted
 * list, and replaces the chart. The button listeners read the package-visible controller, title
 * and table fields, and call buildComment, which needs the dates stored by refresh.
 */
package pridedex.evaluation;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.text.NumberFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.labels.StandardPieToolTipGenerator;
import org.jfree.chart.plot.PiePlot;
import org.jfree.chart.title.LegendTitle;
import org.jfree.data.general.DefaultPieDataset;
import org.jfree.ui.RectangleEdge;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.gui.andere.InterfaceWaitCursor;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmMapBetrag;

/*
 * Rechnungen nach Bezahlstatus
 */

public final class PaymentPiePanel extends javax.swing.JPanel
		implements InterfaceWaitCursor {
	/**
	 * Assigned only after the layout code in the constructor; the button listeners read it
	 * directly.
	 */
	Controller controller;
	String title;
	/**
	 * Null until the first refresh; buildComment formats both.
	 */
	private Date fromDate, toDate;
	private javax.swing.JButton pdfButton;
	private javax.swing.JButton printButton;
	private javax.swing.JButton exportButton;
	private javax.swing.JLabel countLabel;
	private javax.swing.JPanel tablePanel;
	private javax.swing.JPanel chartPanel;
	private javax.swing.JScrollPane scrollPane;
	/**
	 * Package-visible so the listeners can check its row count and pass it to export, print and
	 * PDF.
	 */
	JTable table;

	/**
	 * Creates the panel and its components
	 */
	public PaymentPiePanel(Controller controller) {

		tablePanel = new JPanel();
		scrollPane = new JScrollPane();
		table = new JTable();
		countLabel = new JLabel();
		pdfButton = new JButton();
		exportButton = new JButton();
		printButton = new JButton();
		chartPanel = new JPanel();

		// Both columns are read-only through ColumnEditTableModel; the placeholder headers are
		// replaced once the controller is set.
		table.setModel(new ColumnEditTableModel(this,
				new Object[][] {}, new String[] { "Title 1", "Title 2" }));
		table.setRowHeight(20);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.getTableHeader().setReorderingAllowed(false);
		scrollPane.setViewportView(table);
		// The model always has two columns here; column 0 holds names and gets 200, column 1 holds
		// amounts and gets 80.
		if(table.getColumnModel().getColumnCount() > 0) {
			table.getColumnModel().getColumn(0).setPreferredWidth(200);
			table.getColumnModel().getColumn(1).setPreferredWidth(80);
		}

		countLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		// Replaced with [0] at the end of the constructor and with the real row count by refresh.
		countLabel.setText("[5.444]");

		pdfButton.setIcon(new ImageIcon(
				getClass().getResource("/pdf_24.png")));
		pdfButton.setToolTipText("");
		pdfButton.setFocusPainted(false);
		pdfButton.addActionListener(new PdfButtonListener(this));

		exportButton.setIcon(new ImageIcon(
				getClass().getResource("/export_24.png")));
		exportButton.setToolTipText("Exportieren");
		exportButton.setFocusPainted(false);
		exportButton.addActionListener(new ExportButtonListener(this));

		printButton.setIcon(new ImageIcon(
				getClass().getResource("/print 24-24.png")));
		printButton.setToolTipText("Drucken");
		printButton.setFocusPainted(false);
		printButton.setMaximumSize(new Dimension(57, 33));
		printButton.setMinimumSize(new Dimension(57, 33));
		printButton.setPreferredSize(new Dimension(57, 33));
		printButton.addActionListener(new PrintButtonListener(this));

			// The buttons and count label sit in one row above the scroll pane; the stretchable
			// gap before the label pushes it to the right edge.
			GroupLayout tablePanelLayout = new GroupLayout(tablePanel);
			tablePanel.setLayout(tablePanelLayout);
			tablePanelLayout.setHorizontalGroup(tablePanelLayout
					.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
							tablePanelLayout.createSequentialGroup().addContainerGap()
									.addGroup(tablePanelLayout
											.createParallelGroup(
													GroupLayout.Alignment.LEADING)
											.addComponent(scrollPane,
													GroupLayout.DEFAULT_SIZE, 473,
													Short.MAX_VALUE)
											.addGroup(tablePanelLayout
													.createSequentialGroup()
													.addComponent(printButton,
															GroupLayout.PREFERRED_SIZE, 33,
															GroupLayout.PREFERRED_SIZE)
													.addPreferredGap(
															LayoutStyle.ComponentPlacement.RELATED)
													.addComponent(exportButton,
															GroupLayout.PREFERRED_SIZE, 33,
															GroupLayout.PREFERRED_SIZE)
													.addPreferredGap(
															LayoutStyle.ComponentPlacement.RELATED)
													.addComponent(pdfButton,
															GroupLayout.PREFERRED_SIZE, 33,
															GroupLayout.PREFERRED_SIZE)
													.addPreferredGap(
															LayoutStyle.ComponentPlacement.RELATED,
															GroupLayout.DEFAULT_SIZE,
															Short.MAX_VALUE)
													.addComponent(countLabel,
															GroupLayout.PREFERRED_SIZE, 60,
															GroupLayout.PREFERRED_SIZE)))
									.addContainerGap()));
			tablePanelLayout.setVerticalGroup(tablePanelLayout
					.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
							GroupLayout.Alignment.TRAILING, tablePanelLayout
									.createSequentialGroup().addContainerGap()
									.addGroup(tablePanelLayout
											.createParallelGroup(
													GroupLayout.Alignment.TRAILING)
											.addGroup(tablePanelLayout
													.createParallelGroup(
															GroupLayout.Alignment.LEADING)
													.addComponent(printButton,
															GroupLayout.PREFERRED_SIZE, 33,
															GroupLayout.PREFERRED_SIZE)
													.addComponent(exportButton,
															GroupLayout.PREFERRED_SIZE, 33,
															GroupLayout.PREFERRED_SIZE)
													.addComponent(pdfButton,
															GroupLayout.PREFERRED_SIZE, 33,
															GroupLayout.PREFERRED_SIZE))
											.addComponent(countLabel))
									.addPreferredGap(
											LayoutStyle.ComponentPlacement.UNRELATED)
									.addComponent(scrollPane,
											GroupLayout.DEFAULT_SIZE, 286,
											Short.MAX_VALUE)
									.addContainerGap()));


			// Empty placeholder layout; refresh swaps it for a BorderLayout that holds the chart.
			GroupLayout chartPanelLayout = new GroupLayout(chartPanel);
			chartPanel.setLayout(chartPanelLayout);
			chartPanelLayout.setHorizontalGroup(chartPanelLayout
					.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGap(0, 597, Short.MAX_VALUE));
			chartPanelLayout.setVerticalGroup(chartPanelLayout
					.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGap(0, 0, Short.MAX_VALUE));


		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		// The table panel keeps its preferred width, and the chart panel takes all remaining width
		// and height.
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addComponent(tablePanel, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(chartPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(chartPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addComponent(tablePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));


		// Nothing above uses controller, but every step below does, so this assignment must stay
		// before them.
		this.controller = controller;

		title = this.controller.s("rechnungen");

		table.getColumnModel().getColumn(0).setHeaderValue(title);
		table.getColumnModel().getColumn(1).setHeaderValue(this.controller.s("anzahl"));
		TableColumnModel tcm = table.getColumnModel(); 
		DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
		renderer.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		// Right-aligns the amount column; column 0 keeps the default renderer.
		tcm.getColumn(1).setCellRenderer(renderer);

		countLabel.setText("[0]");
	}// end construktor

	/**
	 * Each call stores the range and rebuilds the table and chart from scratch, replacing the
	 * earlier rows and chart.
	 */
	public final void refresh(Date fromDate, Date toDate) {
		this.fromDate = fromDate;
		this.toDate = toDate;


		// Alle Rechnungen im Zeitraum nach Bezahlstatus summieren
		Map<String, TmMapBetrag> mapRstEmpf = new HashMap<String, TmMapBetrag>();

		// Reads the table returned by getTabelle(10000, 0) and casts its raw row list to
		// DataboxZeile.
		for(DataboxZeile zeile : (List<DataboxZeile>) (List) controller.getData().getTabelle(10000, 0).getZeilen()) {
			Date rstDatum = TmDatum.dbToDate(zeile.get(66));
			// before and after are strict, so a row dated exactly fromDate or toDate is kept.
			if(rstDatum.before(fromDate)) continue;
			if(rstDatum.after(toDate)) continue;

			// Rows whose column 70 equals "J" are left out of every sum.
			if(zeile.get(70).equals("J")) {
				continue;
			}


			// bezahlt?
			String status = controller.s("nicht_bezahlt");
			// status is one of only two strings, so the map ends up with at most two entries.
			if(zeile.get(9).equals("J")) {
				status = controller.s("bezahlt");
			}

			// Betrag der Rechnung ermitteln
			TmBetrag betrag = TmBetrag.parseDbToTmbetrag_OhneException(zeile.get(45));
			// Each parsed amount gets setZeichen(1) before it is added.
			betrag.setZeichen(1);

			// Betrag zur Summe addieren
			TmMapBetrag summeDesMonats = mapRstEmpf.get(status);
			// The first row for a status creates its TmMapBetrag named after the status, and later
			// rows add to it; rows of 100 and 50 with the same status give one entry of 150.
			if(summeDesMonats == null) {
				TmMapBetrag b = new TmMapBetrag(status);
				b.plus(betrag);

				mapRstEmpf.put(status, b);
			}else {
				summeDesMonats.plus(betrag);
			}
		}

		// The order of this list sets both the table row order and the slice order.
		List<TmMapBetrag> liste = TmMapBetrag.getListeSortNachBetrDesc(mapRstEmpf);

		// Tabellen in der GUI sortiert befüllen
		DefaultTableModel model = (DefaultTableModel)table.getModel();
		// alle Zeilen in JTable löschen
		for(int i=model.getRowCount()-1; i >= 0; i--) {
			model.removeRow(i);
		}

		DefaultPieDataset dataset = new DefaultPieDataset();
		for(TmMapBetrag b : liste) {
			double betrag = b.getBetrag().toDouble();
			String name = b.getName();
			// Long names are cut to 35 characters: a 40-character name becomes its first 32
			// characters plus "...", while a 35-character name stays unchanged.
			if(name.length() > 35) {
				name = name.substring(0, 32) + "...";
			}
			// An empty name is replaced by the text from controller.s("rest"); truncation never
			// yields an empty name.
			if(name.isEmpty()) {
				name = controller.s("rest");
			}
			// The chart gets the double value and the table gets the GUI-formatted amount, both
			// under the same adjusted name.
			dataset.setValue(name, betrag); 

			String row [] = new String [2];
			row[0] = " " + name;
			row[1] = " " + b.getBetrag().getTmbetragToGui(controller) + " ";
			model.addRow(row);				
		}
		
		// With two statuses present the label reads [2].
		countLabel.setText("[" + table.getRowCount() + "]");

		// The arguments turn on the legend and tooltips and leave URLs off.
		JFreeChart chart = ChartFactory.createPieChart(title, 
				dataset, 	// chart data 
				true, 		// include legend
				true, 
				false);

		// The alternative font is used for the title and legend items only when the controller
		// enables it.
		if(controller.showOtherFonts()) {
			chart.getTitle().setFont(controller.getOtherFont());
			chart.getLegend().setItemFont(controller.getOtherFont());
		}

		ChartPanel piePanel = new ChartPanel(chart);

		LegendTitle legend = chart.getLegend();
		legend.setPosition(RectangleEdge.LEFT);

		PiePlot plot = (PiePlot) chart.getPlot();
		plot.setLabelLinksVisible(false);
		plot.setOutlineVisible(false);
		// A null label generator removes the slice labels, so the tooltip is the only per-slice
		// text; with slices of 300 and 100 the first shows its key followed by (75%).
		plot.setLabelGenerator(null);
		plot.setToolTipGenerator(new StandardPieToolTipGenerator("{0} ({2})",
				NumberFormat.getNumberInstance(), 
				NumberFormat.getPercentInstance()));

		// Drops the previous chart, then uses a BorderLayout so the new ChartPanel fills the whole
		// area.
		chartPanel.removeAll();
		chartPanel.setLayout(new java.awt.BorderLayout());
		chartPanel.add(piePanel);

		// Forces an immediate redraw so the new chart appears without waiting for a later repaint.
		chartPanel.repaint();
		chartPanel.updateUI();
		chartPanel.paintAll(chartPanel.getGraphics());
	}// end refresh()

	/**
	 * Returns two lines, the from date and then the to date, each after its controller.s label and
	 * formatted by TmDatum.dateToGui; it relies on refresh having set both dates.
	 */
	final String buildComment() {
		String comment = controller.s("ab") + ": "
				+ TmDatum.dateToGui(controller, fromDate) + "\n";
		comment = comment + controller.s("bis") + ": "
				+ TmDatum.dateToGui(controller, toDate) + "\n";
		return comment;
	}

	@Override
	public final void setCursorWait() {
		// The wait and default cursors are handled by the controller, not by this panel.
		controller.setCursorWait();
	}

	@Override
	public final void setCursorDefault() {
		controller.setCursorDefault();		
	}

	/**
	 * Returns the controller.s("rechnungen") text that the constructor also uses as the column 0
	 * header and the chart title.
	 */
	public final String getTitle() {
		return title;
	}
}
