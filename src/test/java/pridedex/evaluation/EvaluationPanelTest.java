/*
 * Checks the evaluation panel's sub-tabs against seeded rows. Each test first adds members or
 * invoices through TestSupport, then open builds and loads the panel, so the seeded data is what
 * gets counted. Tables and charts are reached with TestSupport.find, and their values are compared
 * as trimmed strings or chart dataset numbers.
 */
package pridedex.evaluation;

import static org.junit.Assert.assertEquals;
import static pridedex.TestSupport.addRow;
import static pridedex.TestSupport.find;

import java.util.Calendar;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PiePlot;
import org.jfree.data.general.PieDataset;
import org.junit.Before;
import org.junit.Test;

import pridedex.TestSupport;
import pridedex.VereController;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmTimestamp;

/** The evaluation tab as MainFrame builds it: new EvaluationPanel(controller), loaded when selected. */
public class EvaluationPanelTest {

  private VereController vc;
  private EvaluationPanel panel;

  @Before
  public void setUp() {
    vc = TestSupport.controller();
  }

  private EvaluationPanel open() {
    panel = new EvaluationPanel(vc);
    // Loads the data as selecting the tab would.
    panel.loadIfNeeded();
    return panel;
  }

  private static String cell(TablePanel p, int row, int col) {
    // Cell values are compared as trimmed strings, so padding in the rendered value does not
    // matter.
    return p.table.getValueAt(row, col).toString().trim();
  }

  @Test
  public void categoryTabCountsMembersPerCategory() {
    addRow(vc, 2500, 4, "1", 5, "Jugend");
    addRow(vc, 2500, 4, "2", 5, "Senioren");
    // Two of the three members are in "Jugend", so the table has two rows: Jugend with 2, then
    // Senioren with 1.
    addRow(vc, 2500, 4, "3", 5, "Jugend");
    TablePanel kategorie = find(open(), TablePanel.class, 0);
    assertEquals(vc.s("kategorie"), kategorie.getTitle());
    assertEquals(2, kategorie.table.getRowCount());
    assertEquals("Jugend", cell(kategorie, 0, 0));
    assertEquals("2", cell(kategorie, 0, 1));
    assertEquals("Senioren", cell(kategorie, 1, 0));
    assertEquals("1", cell(kategorie, 1, 1));
  }

  @Test
  public void categoryFilterLimitsEverySubTab() {
    // The category row in table 2512 is what the filter combo offers as "Jugend".
    addRow(vc, 2512, 2, "Jugend");
    addRow(vc, 2500, 4, "1", 5, "Jugend", 6, "herr");
    addRow(vc, 2500, 4, "2", 5, "Senioren", 6, "frau");
    addRow(vc, 2500, 4, "3", 5, "Jugend");
    open();
    find(panel.tabs.getComponentAt(0), JComboBox.class, 0).setSelectedItem("Jugend");
    // With the filter, only members 1 and 3 are counted: one "herr" and one without a salutation,
    // each giving a row with count 1.
    TablePanel anrede = find(panel, TablePanel.class, 1);
    assertEquals(2, anrede.table.getRowCount());
    assertEquals("1", cell(anrede, 0, 1));
    assertEquals("1", cell(anrede, 1, 1));
  }

  @Test
  public void invoiceReportShowsAndSortsByTheInvoiceDate() {
    addRow(vc, 10000, 66, "05.03.2025", 70, "N");
    // Added newest first, so the expected ascending order shows that the report sorts by the date
    // in field 66.
    addRow(vc, 10000, 66, "01.02.2025", 70, "N");
    open();
    panel.tabs.setSelectedComponent(panel.invoiceReport);
    JTable bericht = find(panel.invoiceReport, JTable.class);
    assertEquals("01.02.2025", bericht.getValueAt(0, 0).toString().trim());
    assertEquals("05.03.2025", bericht.getValueAt(1, 0).toString().trim());
  }

  @Test
  public void paidStatusPieOfTheDateRange() {
    String heute = TmDatum.getCurDatumToDb();
    // Both invoices are dated today, inside the range the panel starts with. Field 9 says paid or
    // not, and the pie sums field 45: 100 paid, 40 unpaid.
    addRow(vc, 10000, 66, heute, 9, "J", 45, "100,00", 70, "N");
    addRow(vc, 10000, 66, heute, 9, "N", 45, "40,00", 70, "N");
    open();
    panel.tabs.setSelectedComponent(panel.invoicesPanel);
    PieDataset pie = ((PiePlot) find(panel.invoicesPanel, ChartPanel.class, 0).getChart().getPlot()).getDataset();
    assertEquals(2, pie.getItemCount());
    assertEquals(100.0, pie.getValue(vc.s("bezahlt")).doubleValue(), 0.001);
    assertEquals(40.0, pie.getValue(vc.s("nicht_bezahlt")).doubleValue(), 0.001);

    find(panel.invoicesPanel, JTextField.class, 0).setText("01.01.2001");
    find(panel.invoicesPanel, JTextField.class, 1).setText("31.12.2001");
    // A range in 2001 excludes both invoices, so after the button both the table and the pie are
    // empty.
    find(panel.invoicesPanel, JButton.class, 0).doClick();
    PaymentPiePanel rechnungen = find(panel.invoicesPanel, PaymentPiePanel.class, 0);
    assertEquals(0, rechnungen.table.getRowCount());
    pie = ((PiePlot) find(rechnungen, ChartPanel.class, 0).getChart().getPlot()).getDataset();
    assertEquals(0, pie.getItemCount());
  }

  @Test
  public void statisticsChartCountsParticipantsOfTheMonth() {
    addRow(vc, 2500, 0, TmTimestamp.getCurTimeStamp(), 4, "1"); // the chart counts by the creation time (field 0)
    open();
    StatisticsPanel statistik = find(panel, StatisticsPanel.class, 0);
    JCheckBox teilnehmer = find(statistik, JCheckBox.class, 0);
    // Ticking the participants box adds their series to the chart; the box's label text is the
    // series key used below.
    teilnehmer.doClick();
    CategoryPlot plot = (CategoryPlot) find(statistik, ChartPanel.class, 0).getChart().getPlot();
    // The first day of the current month. Its MMYYYY text is this month's category, where one
    // participant is expected, while the month before gets 0.
    Date monat = TmDatum.getDateFrom_String("01", TmDatum.getMM_ausDate(new Date()), TmDatum.getYYYY_ausDate(new Date()));
    String vormonat = TmDatum.getMMYYYY_ausDate(TmDatum.getDatum_Plus(monat, Calendar.MONTH, -1));
    assertEquals(1, plot.getDataset().getValue(teilnehmer.getText(), TmDatum.getMMYYYY_ausDate(monat)).intValue());
    assertEquals(0, plot.getDataset().getValue(teilnehmer.getText(), vormonat).intValue());
  }
}
