/*
 * Counts the rows of one table per value of a grouping column and shows the counts both in a
 * two-column table and as a pie chart. The constructor builds the empty table, the pdf, export and
 * print buttons and an empty chart area. refresh must run before the buttons have anything to
 * output, because it fills the table, the count label and a new chart. refresh also stores the
 * category filter so later print and PDF output can repeat it as a comment. The static onPdf,
 * onExport and onPrint handlers each stop with an error message while the table is empty.
 */
package pridedex.evaluation;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.labels.StandardPieToolTipGenerator;
import org.jfree.chart.plot.PiePlot;
import org.jfree.data.general.DefaultPieDataset;
import org.jfree.ui.RectangleEdge;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.gui.andere.DialogPrintPdf;
import tmtemplate.gui.andere.InterfaceWaitCursor;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmExportTabelle;

/** Number of rows of a table per value of one column, as table and pie chart. **/
@SuppressWarnings("serial")
public final class TablePanel extends JPanel implements InterfaceWaitCursor {

  private Controller controller;
  private String title;
  /**
   * Starts empty so buildComment yields no comment before the first refresh.
   */
  private String category = "";
  private final int groupColumn;
  private final int tableId;
  private final int categoryColumn;
  private JLabel countLabel;
  private JPanel chartPanel;
  JTable table;

  /** Initializes GUI elements. **/
  public TablePanel(Controller controller, String title, int groupColumn,
      int tableId, int categoryColumn) {
    this.controller = controller;
    this.title = title;
    this.groupColumn = groupColumn;
    this.tableId = tableId;
    this.categoryColumn = categoryColumn;

    // The model receives this panel; both columns start without a header, which the next lines set
    // to the title and the count caption.
    table = new JTable(new EditableTableModel(this, new Object[][] {},
        new String[] { "", "" }));
    table.setRowHeight(20);
    table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    table.getTableHeader().setReorderingAllowed(false);
    table.getColumnModel().getColumn(0).setHeaderValue(title);
    table.getColumnModel().getColumn(1).setHeaderValue(controller.s("anzahl"));
    DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
    renderer.setHorizontalAlignment(SwingConstants.RIGHT);
    table.getColumnModel().getColumn(1).setCellRenderer(renderer);

    // Buttons in the order pdf, export, print
    JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    buttonPanel.add(button("/pdf_24.png", "", new TablePdfListener(this)));
    buttonPanel.add(button("/export_24.png", controller.s("exportieren"),
        new TableExportListener(this)));
    buttonPanel.add(button("/print 24-24.png", controller.s("drucken"),
        new TablePrintListener(this)));
    countLabel = new JLabel("[0]", SwingConstants.RIGHT);

    JPanel tablePanel = new JPanel(new BorderLayout());
    JPanel topPanel = new JPanel(new BorderLayout());
    topPanel.add(buttonPanel, BorderLayout.WEST);
    topPanel.add(countLabel, BorderLayout.EAST);
    tablePanel.add(topPanel, BorderLayout.NORTH);
    tablePanel.add(new JScrollPane(table), BorderLayout.CENTER);
    tablePanel.setPreferredSize(new Dimension(320, 300));

    chartPanel = new JPanel(new BorderLayout());
    setLayout(new BorderLayout());
    add(tablePanel, BorderLayout.WEST);
    add(chartPanel, BorderLayout.CENTER);
  }

  private JButton button(String icon, String tip, ActionListener listener) {
    JButton b = new JButton(new ImageIcon(getClass().getResource(icon)));
    b.setToolTipText(tip);
    b.setFocusPainted(false);
    b.setPreferredSize(new Dimension(33, 33));
    b.addActionListener(listener);
    return b;
  }

  /**
   * Counts the rows whose category column holds persKategorie (all rows if it is empty) per value
   * of the group column. The date range is not applied to the rows.
   */
  public final void refresh(Date dateAb, Date dateBis, String persKategorie) {
    category = persKategorie;
    // A TreeMap collects the counts by name; its key order is later replaced by count order.
    Map<String, Integer> counts = new TreeMap<String, Integer>();
    for (DataboxZeile zeile : controller.getData().getTabelle(tableId, 0).getZeilen()) {
      // persKategorie must not be null; a non-empty value keeps only rows whose category column
      // equals it exactly, so "A" skips rows holding "a" or nothing.
      if (!persKategorie.isEmpty() && !persKategorie.equals(zeile.get(categoryColumn))) {
        continue;
      }
      String name = zeile.get(groupColumn);
      // Leere Werte unter "Rest" zählen
      if (name == null || name.isEmpty()) {
        name = controller.s("rest");
      }
      Integer n = counts.get(name);
      counts.put(name, n == null ? 1 : n + 1);
    }

    DefaultTableModel model = (DefaultTableModel) table.getModel();
    // Clearing the model first makes each refresh replace the previous rows rather than append to
    // them.
    model.setRowCount(0);
    DefaultPieDataset dataset = new DefaultPieDataset();
    // Größte Anzahl zuerst
    List<Map.Entry<String, Integer>> liste = new ArrayList<Map.Entry<String, Integer>>(counts.entrySet());
    // Sorts by count, largest first; the sort is stable, so equal counts keep the TreeMap's
    // alphabetical order, e.g. {A=2, B=5, C=2} becomes B, A, C.
    liste.sort((a, b) -> b.getValue() - a.getValue());
    for (Map.Entry<String, Integer> e : liste) {
      dataset.setValue(e.getKey(), e.getValue());
      // Both cells are padded with spaces, and the count is stored as text rather than as a
      // number.
      model.addRow(new String[] { " " + e.getKey(), " " + e.getValue() + " " });
    }
    // Counts distinct group values, not data rows: three groups holding 40 rows show [3].
    countLabel.setText("[" + table.getRowCount() + "]");

    // Legend and tool tips are on and URLs are off; slice labels are removed below, so values
    // appear only in the legend and the tool tips.
    JFreeChart chart = ChartFactory.createPieChart(title, dataset, true, true, false);
    if (controller.showOtherFonts()) {
      chart.getTitle().setFont(controller.getOtherFont());
      chart.getLegend().setItemFont(controller.getOtherFont());
    }
    chart.getLegend().setPosition(RectangleEdge.LEFT);
    PiePlot plot = (PiePlot) chart.getPlot();
    plot.setOutlineVisible(false);
    plot.setLabelGenerator(null);
    // Tool tips read name: count (percent), e.g. "Rest: 5 (25%)" when 5 of 20 rows fall there.
    plot.setToolTipGenerator(new StandardPieToolTipGenerator("{0}: {1} ({2})",
        NumberFormat.getNumberInstance(), NumberFormat.getPercentInstance()));

    // The old chart is removed, and the container is revalidated and repainted so the new chart is
    // laid out and drawn in its place.
    chartPanel.removeAll();
    chartPanel.add(new ChartPanel(chart));
    chartPanel.revalidate();
    chartPanel.repaint();
  }

  /** The category filter of the last refresh, for print and PDF. **/
  private String buildComment() {
    // Returns an empty string when refresh ran without a category, so the output then carries no
    // comment.
    return category.isEmpty() ? "" : controller.s("kategorie") + ": " + category;
  }

  /** PDF-Button. **/
  static void onPdf(TablePanel owner, ActionEvent e) {
    if (!owner.hasData()) {
      return;
    }
    DialogPrintPdf dialog = new DialogPrintPdf(owner.controller, owner.table, owner.title, owner);
    dialog.setKommentar(owner.buildComment());
    dialog.speichernAlsPdf();
  }

  /** Export-Button. **/
  static void onExport(TablePanel owner, ActionEvent e) {
    if (owner.hasData()) {
      // The exported name joins the title and the current date.
      TmExportTabelle.export(owner.controller, owner.table,
          owner.title + " " + TmDatum.getCurDatum(owner.controller));
    }
  }

  /** Drucken-Button. **/
  static void onPrint(TablePanel owner, ActionEvent e) {
    if (!owner.hasData()) {
      return;
    }
    DialogPrintPdf dialog = new DialogPrintPdf(owner.controller, owner.table, owner.title, owner);
    dialog.setKommentar(owner.buildComment());
    dialog.drucken();
  }

  /** Shows an error if the table is empty. **/
  private boolean hasData() {
    if (table.getRowCount() == 0) {
      controller.showFehler(controller.s("keine_daten_sind_gefunden."));
      return false;
    }
    return true;
  }

  @Override
  public final void setCursorWait() {
    controller.setCursorWait();
  }

  @Override
  public final void setCursorDefault() {
    controller.setCursorDefault();
  }

  public final String getTitle() {
    return title;
  }
}
