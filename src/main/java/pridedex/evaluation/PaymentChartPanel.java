/*
 * Shows payment totals for a date range, grouped by name, as a two-column table and as a pie
 * chart. refreshData reads the controller's data rows, keeps those in range, groups their amounts
 * per name, and rebuilds the table model and the chart from the resulting list. The print, export
 * and PDF buttons are wired to listener classes that read table, title and controller directly
 * from this panel and refuse an empty table. Rows exist only after refreshData, which is also
 * where the dates that buildComment prints get set.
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
import javax.swing.SwingConstants;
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
import tmtemplate.gui.andere.DialogPrintPdf;
import tmtemplate.gui.andere.InterfaceWaitCursor;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmExportTabelle;
import tmtemplate.tmUtils.TmMapBetrag;

public final class PaymentChartPanel
        extends JPanel
        implements InterfaceWaitCursor
{

  /**
   * Package-private so the listeners can read it directly. It supplies localized strings, data,
   * fonts, error messages and cursor handling.
   */
  Controller controller;
  String title;
  /**
   * These stay null until the first refreshData call and are read again only by buildComment.
   */
  private Date startDate, endDate;
  private JButton pdfButton, printButton, exportButton;
  private JLabel countLabel;
  private JPanel controlPanel, chartPanel;
  private JScrollPane tableScrollPane;
  JTable table;

  /**
   * Creates the payment chart panel
   */
  public PaymentChartPanel(Controller controller)
  {
    // Must run first because it creates table and countLabel, which the next lines use. The
    // listeners it creates read controller only when clicked, so assigning it afterwards is
    // harmless.
    initComponents();
    this.controller = controller;
    title = controller.s("zahlungen");
    // Replaces the placeholder headers set in initComponents with localized ones.
    table.getColumnModel().getColumn(0).setHeaderValue(title);
    table.getColumnModel().getColumn(1).setHeaderValue(controller.s("anzahl"));
    TableColumnModel tcm = table.getColumnModel();
    // Right-aligns the amount column only; column 0 keeps the default renderer.
    DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
    tcr.setHorizontalAlignment(SwingConstants.RIGHT);
    tcm.getColumn(1).setCellRenderer(tcr);
    // Overwrites the designer's sample count text until data is loaded.
    countLabel.setText("[0]");
  }

  /**
   * Rebuilds the table and chart from scratch on each call, so repeated calls replace the earlier
   * content rather than adding to it. Both dates must be non-null because the comparisons below
   * dereference them.
   */
  public void refreshData(Date anfang, Date ende)
  {
    startDate = anfang;
    endDate = ende;
    Map<String, TmMapBetrag> map = new HashMap<>();
    List<DataboxZeile> zeilen = controller.getData().getTabelle(10000, 0).getZeilen();
    for (DataboxZeile row : zeilen) {

      // only rows dated within the range and flagged "J"
      Date valutaDatum = TmDatum.dbToDate(row.get(66));
      // The comparisons are strict, so rows dated exactly on startDate or endDate are kept.
      if (valutaDatum.before(startDate) || valutaDatum.after(endDate)) {
        continue;
      }
      if (!row.get(70).equals("J")) {
        continue;
      }
      String name = row.get(47);
      TmBetrag betrag = TmBetrag.parseDbToTmbetrag_OhneException(row.get(71));
      betrag.setZeichen(1);
      // Rows with the same name from column 47 share one TmMapBetrag: the first creates and stores
      // it, and later rows pass their amounts to plus on the same entry.
      TmMapBetrag ivb = map.get(name);
      if (ivb == null) {
        ivb = new TmMapBetrag(name);
        ivb.plus(betrag);
        map.put(name, ivb);
      }
      else {
        ivb.plus(betrag);
      }
    }
    // Table rows and pie entries are added in the order of this list.
    List<TmMapBetrag> liste = TmMapBetrag.getListeSortNachBetrDesc(map);
    DefaultTableModel model = (DefaultTableModel) table.getModel();
    int rowCount = model.getRowCount();
    // Removes rows from the last index down, so the indices not yet removed stay valid.
    for (int i = rowCount - 1; i >= 0; i--) {
      model.removeRow(i);
    }
    DefaultPieDataset pieDataset = new DefaultPieDataset();
    String str;
    for (TmMapBetrag mapBetrag : liste) {
      double dwert = mapBetrag.getBetrag().toDouble();
      str = mapBetrag.getName();
      // Labels longer than 35 characters keep their first 32 and gain "...", making exactly 35.
      // For example, a 40-character name keeps characters 0 to 31.
      if (str.length() > 35) {
        str = str.substring(0, 35 - 3) + "...";
      }
      // Runs after truncation, so only a truly empty name gets the localized "rest" label, in both
      // the chart and the table.
      if (str.isEmpty()) {
        str = controller.s("rest");
      }

      // The same shortened label keys the pie section and fills column 0. The table cells get
      // space padding that the chart keys do not.
      pieDataset.setValue(str, dwert);
      String[] row = new String[2];
      row[0] = " " + str;
      row[1] = " " + mapBetrag.getBetrag().getTmbetragToGui(controller) + " ";
      model.addRow(row);
    }
    // Shows the number of entries, for example "[3]" for three distinct labels.
    countLabel.setText("[" + table.getRowCount() + "]");

    JFreeChart jFreeChart;
    // Create Chart
    jFreeChart = ChartFactory.createPieChart(title, pieDataset, true, true, false);

    // Fonts are overridden only when the controller asks for it; otherwise the chart keeps its
    // defaults.
    if (controller.showOtherFonts()) {
      jFreeChart.getTitle().setFont(controller.getOtherFont());
      jFreeChart.getLegend().setItemFont(controller.getOtherFont());
    }

    ChartPanel panel = new ChartPanel(jFreeChart);
    LegendTitle legend = jFreeChart.getLegend();
    legend.setPosition(RectangleEdge.LEFT);

    // The null label generator removes section labels, so names appear only in the left legend and
    // in tooltips. The tooltip shows key and percentage, so a section worth 30 of 120 reads as its
    // name followed by "(25%)".
    PiePlot piePlot = (PiePlot) jFreeChart.getPlot();
    piePlot.setLabelLinksVisible(false);
    piePlot.setOutlineVisible(false);
    piePlot.setLabelGenerator(null);
    piePlot.setToolTipGenerator(new StandardPieToolTipGenerator("{0} ({2})", NumberFormat.getNumberInstance(), NumberFormat.getPercentInstance()));

    // The chart panel is emptied and switched to BorderLayout on every refresh, so the single new
    // ChartPanel fills it. This discards the designer's GroupLayout.
    JPanel graphPanel = chartPanel;
    graphPanel.removeAll();
    graphPanel.setLayout(new BorderLayout());
    graphPanel.add(panel);
    // Repaint, updateUI and paintAll together make the new chart appear right away.
    graphPanel.repaint();
    graphPanel.updateUI();
    graphPanel.paintAll(graphPanel.getGraphics());
  }

  /**
   * This method is called from within the constructor to initialize the form.
   * WARNING: Do NOT modify this code. The content of this method is always
   * regenerated by the Form Editor.
   */
  @SuppressWarnings("unchecked")
  // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
  private void initComponents()
  {

    controlPanel = new JPanel();
    tableScrollPane = new JScrollPane();
    table = new JTable();
    countLabel = new JLabel();
    pdfButton = new JButton();
    exportButton = new JButton();
    printButton = new JButton();
    chartPanel = new JPanel();

    // The model starts with no rows and two placeholder headers that the constructor replaces.
    // PaymentTableModel makes both columns read-only.
    table.setModel(new PaymentTableModel(
      this,
      new Object[][] {

        },
      new String[] {
          "Title 1", "Title 2"}
    ));
    table.setRowHeight(20);
    // Header reordering is off, so the view indexes 0 and 1 used in the constructor keep pointing
    // at the name and amount columns.
    table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    table.getTableHeader().setReorderingAllowed(false);
    tableScrollPane.setViewportView(table);
    if (table.getColumnModel().getColumnCount() > 0) {
      table.getColumnModel().getColumn(0).setPreferredWidth(200);
      table.getColumnModel().getColumn(1).setPreferredWidth(80);
    }

    countLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    // Sample text for the designer; the constructor resets it to "[0]".
    countLabel.setText("[5.444]");

    pdfButton.setIcon(new ImageIcon(getClass().getResource("/pdf_24.png"))); // NOI18N
    pdfButton.setToolTipText("");
    pdfButton.setFocusPainted(false);
    // Each button gets a listener that holds this panel. Clicking the button shows an error if
    // there are no rows yet.
    pdfButton.addActionListener(new SavePdfListener(this));

    exportButton.setIcon(new ImageIcon(getClass().getResource("/export_24.png"))); // NOI18N
    exportButton.setToolTipText("Exportieren");
    exportButton.setFocusPainted(false);
    exportButton.addActionListener(new ExportListener(this));

    printButton.setIcon(new ImageIcon(getClass().getResource("/print 24-24.png"))); // NOI18N
    printButton.setToolTipText("Drucken");
    printButton.setFocusPainted(false);
    printButton.setMaximumSize(new Dimension(57, 33));
    printButton.setMinimumSize(new Dimension(57, 33));
    printButton.setPreferredSize(new Dimension(57, 33));
    printButton.addActionListener(new PrintListener(this));

    // The three buttons sit in one row with the count label pushed to the right, above the table,
    // which takes the remaining height.
    GroupLayout controlPanelLayout = new GroupLayout(controlPanel);
    controlPanel.setLayout(controlPanelLayout);
    controlPanelLayout.setHorizontalGroup(
      controlPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(controlPanelLayout.createSequentialGroup()
        .addContainerGap()
        .addGroup(controlPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addComponent(tableScrollPane, GroupLayout.DEFAULT_SIZE, 473, Short.MAX_VALUE)
          .addGroup(controlPanelLayout.createSequentialGroup()
            .addComponent(printButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(exportButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(pdfButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(countLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)))
        .addContainerGap())
    );
    controlPanelLayout.setVerticalGroup(
      controlPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(GroupLayout.Alignment.TRAILING, controlPanelLayout.createSequentialGroup()
        .addContainerGap()
        .addGroup(controlPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
          .addGroup(controlPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(printButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
            .addComponent(exportButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
            .addComponent(pdfButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
          .addComponent(countLabel))
        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
        .addComponent(tableScrollPane, GroupLayout.DEFAULT_SIZE, 286, Short.MAX_VALUE)
        .addContainerGap())
    );

    // The chart panel starts empty; refreshData replaces this layout.
    GroupLayout chartPanelLayout = new GroupLayout(chartPanel);
    chartPanel.setLayout(chartPanelLayout);
    chartPanelLayout.setHorizontalGroup(
      chartPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGap(0, 597, Short.MAX_VALUE)
    );
    chartPanelLayout.setVerticalGroup(
      chartPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGap(0, 0, Short.MAX_VALUE)
    );

    // The control panel keeps its preferred width on the left, the chart panel takes the remaining
    // width, and both span the full height.
    GroupLayout layout = new GroupLayout(this);
    this.setLayout(layout);
    layout.setHorizontalGroup(
      layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(layout.createSequentialGroup()
        .addComponent(controlPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
        .addComponent(chartPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    );
    layout.setVerticalGroup(
      layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addComponent(chartPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
      .addComponent(controlPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
    );
  }// </editor-fold>//GEN-END:initComponents

  /**
   * Builds two lines, each a localized label, a colon, a date formatted by TmDatum and a newline;
   * the listeners use it as the print and PDF comment. They call it only when the table has rows,
   * and rows exist only after refreshData has set both dates.
   */
  final String buildComment()
  {
    String s = controller.s("ab") + ": " + TmDatum.dateToGui(controller, startDate) + "\n";
    s += controller.s("bis") + ": " + TmDatum.dateToGui(controller, endDate) + "\n";
    return s;
  }

  /**
   * Both cursor calls are delegated to the controller. The print and PDF listeners hand this panel
   * to DialogPrintPdf.
   */
  @Override
  public void setCursorWait()
  {
    controller.setCursorWait();
  }

  @Override
  public void setCursorDefault()
  {
    controller.setCursorDefault();
  }

  public String getTitle()
  {
    return title;
  }
}
