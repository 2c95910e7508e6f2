/*
 * Builds a Swing panel with a month and year range, three count check boxes and a chart area, and
 * redraws a JFreeChart line chart of monthly counts when a registered control changes. The
 * constructor lays out the components and replaces their texts with controller.s lookups. It then
 * presets the range to the twelve months up to the current month and registers each control with
 * TmListeners under type 0, setting initialised only after all of that. feldeGeaendert reads the
 * range back, counts rows of data tables 2500 and 2530 for each month and swaps a freshly built
 * chart into the chart area.
 */
package pridedex.evaluation;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.category.DefaultCategoryDataset;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmColor;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;

/**
 * Panel for showing some statistics
 * 
 * */
public final class StatisticsPanel extends JPanel 
       implements TmListenersInterface {
  
  /**
   * Static, so it is shared by all instances and holds the lookup made by the most recently
   * constructed panel.
   */
  public static String title;
  
  private Controller controller;
  
  private int selection              = -1;
  /**
   * Stays false until every control is built, filled and registered, and is reported by
   * isFormInitialisiert.
   */
  private boolean initialised        = false;
  private JCheckBox participantsBox,
                    membersBox;
  private JCheckBox coursesBox;
  private JLabel fromLabel,
                 toLabel;
  private JPanel optionsPanel;
  /**
   * Container whose contents feldeGeaendert replaces on each redraw; inside that method a local
   * ChartPanel variable of the same name hides this field.
   */
  private JPanel chartPanel;
  private JComboBox fromMonthBox,
                    toMonthBox;
  private JTextField fromYearField,
                     toYearField;

  
  /**
   * Constructor, initialises panel
   **/
  public StatisticsPanel(Controller controller) {
    optionsPanel       = new JPanel();
    participantsBox    = new JCheckBox();
    membersBox         = new JCheckBox();
    fromLabel          = new JLabel();
    toLabel            = new JLabel();
    fromMonthBox       = new JComboBox();
    fromYearField      = new JTextField();
    toMonthBox         = new JComboBox();
    toYearField        = new JTextField();
    coursesBox         = new JCheckBox();
    chartPanel         = new JPanel();
    
    // These fixed texts are overwritten by controller.s lookups once the controller is stored.
    participantsBox.setText("Anzahl der Teilnehmer");
    participantsBox.addActionListener(new ParticipantCountListener(this));
    
    membersBox.setText("Anzahl der Mitglieder");
    membersBox.addActionListener(new MemberCountListener(this));
    
    fromLabel.setText("Ab:");
    
    toLabel.setText("Bis:");
    
    fromMonthBox.setMaximumRowCount(13);
    // TmUtils.fillComboMitMonaten is called on this box later in the constructor.
    fromMonthBox.setModel(new DefaultComboBoxModel(
      new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }
    ));
    
    // Overwritten later with the year computed from the current date.
    fromYearField.setText("2000");
    fromYearField.setMinimumSize(new Dimension(50, 22));
    
    toMonthBox.setMaximumRowCount(13);
    toMonthBox.setModel(new DefaultComboBoxModel(
      new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }
    ));
    
    toYearField.setText("2001");
    toYearField.setMinimumSize(new Dimension(50, 22));
    
    coursesBox.setText("Anzahl der Kurse");
    
    // Right-aligns the from and to labels in one column, then places each month box beside a year
    // field of width 50, with the three check boxes stacked below.
    GroupLayout optionsLayout = new GroupLayout(optionsPanel);
    optionsPanel.setLayout(optionsLayout);
    optionsLayout.setHorizontalGroup(
      optionsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(optionsLayout.createSequentialGroup()
        .addContainerGap()
        .addGroup(optionsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addComponent(participantsBox)
          .addComponent(membersBox)
          .addGroup(optionsLayout.createSequentialGroup()
            .addGroup(optionsLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
              .addComponent(toLabel)
              .addComponent(fromLabel))
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addGroup(optionsLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
              .addGroup(optionsLayout.createSequentialGroup()
                .addComponent(fromMonthBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(fromYearField, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE))
              .addGroup(optionsLayout.createSequentialGroup()
                .addComponent(toMonthBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(toYearField, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE))))
          .addComponent(coursesBox))
        .addContainerGap(24, Short.MAX_VALUE))
    );
    optionsLayout.setVerticalGroup(
      optionsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(GroupLayout.Alignment.TRAILING, optionsLayout.createSequentialGroup()
        .addContainerGap()
        .addGroup(optionsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
          .addComponent(fromLabel)
          .addComponent(fromMonthBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
          .addComponent(fromYearField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(optionsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
          .addComponent(toLabel)
          .addComponent(toMonthBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
          .addComponent(toYearField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        .addGap(18, 18, 18)
        .addComponent(participantsBox)
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(membersBox)
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(coursesBox)
        .addContainerGap(325, Short.MAX_VALUE))
    );
    
    // White background, so the empty area matches a chart before any chart is drawn.
    chartPanel.setBackground(new Color(255, 255, 255));
    
    GroupLayout chartPanelLayout = new GroupLayout(chartPanel);
    chartPanel.setLayout(chartPanelLayout);
    // Preferred width 748 that can grow to Short.MAX_VALUE, with no fixed height, so the chart
    // area takes the room the options panel leaves.
    chartPanelLayout.setHorizontalGroup(
      chartPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGap(0, 748, Short.MAX_VALUE)
    );
    chartPanelLayout.setVerticalGroup(
      chartPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGap(0, 0, Short.MAX_VALUE)
    );
    
    // The options panel keeps its preferred width while the chart panel stretches in both
    // directions to fill the rest of this panel.
    GroupLayout layout = new GroupLayout(this);
    this.setLayout(layout);
    layout.setHorizontalGroup(
      layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(layout.createSequentialGroup()
        .addContainerGap()
        .addComponent(optionsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
        .addComponent(chartPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        .addContainerGap())
    );
    layout.setVerticalGroup(
      layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(layout.createSequentialGroup()
        .addContainerGap()
        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addComponent(optionsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
          .addComponent(chartPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        .addContainerGap())
    );
    
    // Must be stored before the controller.s lookups below and before any call to feldeGeaendert,
    // which uses it for the cursor and the data.
    this.controller = controller;
    title           = controller.s("grafiken");
    
    fromLabel.setText(controller.s("ab") + ":");
    toLabel.setText(controller.s("bis") + ":");
    
    participantsBox.setText(controller.s("anzahl_der_teilnehmer"));
    membersBox.setText(controller.s("anzahl_der_mitglieder"));
    coursesBox.setText(controller.s("anzahl_der_kurse"));
    
    TmUtils.fillComboMitMonaten(controller,fromMonthBox);
    TmUtils.fillComboMitMonaten(controller,toMonthBox);
    
    // If today is in month M of year Y, fromDate is day 01 of M/Y, d is day 01 of M/(Y-1) and
    // currentFrom is day 01 of M/Y again, giving a default range of thirteen monthly points.
    Date currentDate  = TmDatum.getCurDatum();
    Date fromDate     = TmDatum.getDateFrom_String("01",TmDatum.getMM_ausDate(currentDate),TmDatum.getYYYY_ausDate(currentDate));
    Date d            = TmDatum.getDatum_Plus(fromDate,Calendar.MONTH,-12);
    Date currentFrom  = TmDatum.getDatum_Plus(fromDate,Calendar.MONTH,0);
    
    // The month number is used directly as the combo index, and feldeGeaendert turns the index
    // back into the month, so both rely on index and month number matching.
    fromMonthBox.setSelectedIndex(TmDatum.getMM_int_ausDate(d));
    toMonthBox.setSelectedIndex(TmDatum.getMM_int_ausDate(currentFrom));
    
    fromYearField.setText(TmDatum.getYYYY_ausDate(d));
    toYearField.setText(TmDatum.getYYYY_ausDate(currentFrom));
    
    // Each control is registered with type 0, the only type feldeGeaendert acts on.
    TmListeners.initListener(this,fromYearField,0);
    TmListeners.initListener(this,toYearField,0);
    TmListeners.initListener(this,fromMonthBox,0);
    TmListeners.initListener(this,toMonthBox,0);
    TmListeners.initListener(this,participantsBox,0);
    TmListeners.initListener(this,membersBox,0);
    TmListeners.initListener(this,coursesBox,0);
    
    // Set last, so the flag is true only once the whole form is ready.
    initialised = true;
  }
  
  /**
   * Returns form initialised
   * 
   * @return True wenn das Formular initialisiert wurde
   **/
  public final boolean isFormInitialisiert() {
    return initialised;
  }
  
  /**
   * feldeGeaendert - Tritt auf bei Aenderung in einem registrierten Feld
   * 
   * @param selection Typ des Feldes, das geaendert wurde
   **/
  public final void feldeGeaendert(final int selection) {
    // Any type other than 0 is ignored and leaves the chart as it is.
    if (selection != 0)
      return;
    
    // The wait cursor is reset on the early return, in the catch block and at the end.
    controller.setCursorWait();
    try {
      // Builds day 01 of each selected month from the combo index and the raw year text; any
      // exception raised while parsing is caught below and shown in a dialog.
      Date fromDate = TmDatum.getDateFrom_String("01",(fromMonthBox.getSelectedIndex() + ""),fromYearField.getText()),
           toDate   = TmDatum.getDateFrom_String("01",(toMonthBox.getSelectedIndex() + ""),toYearField.getText());
      
      // An inverted range, a from year below 1990 or a to year above 2100 returns quietly and
      // keeps the previous chart.
      if (fromDate.after(toDate) || TmDatum.getYYYY_int_ausDate(fromDate) < 1990 || TmDatum.getYYYY_int_ausDate(toDate) > 2100) {
        controller.setCursorDefault();
        return;
      }
      
      // Each row key is a check box text and each column key a month string, so every selected
      // count becomes one line across the months.
      DefaultCategoryDataset dataset = new DefaultCategoryDataset();
      int i;
      // Steps one month at a time and includes toDate itself; with from equal to to, the chart
      // gets one column.
      for (Date d = fromDate;!d.after(toDate);d = TmDatum.getDatum_Plus(d,Calendar.MONTH,1)) {
        String datumAnzeige = TmDatum.getMMYYYY_ausDate(d);
        if (participantsBox.isSelected()) {
          i = 0;
          // maxDate is day 01 of the following month, so each point counts all rows created up to
          // that moment, giving a running total rather than new rows per month.
          Date maxDate = TmDatum.getDatum_Plus(d,Calendar.MONTH,1);
          for (DataboxZeile zeile : controller.getData().getTabelle(2500, 0).getZeilen()) {
            // Column 0 is read as a creation timestamp.
            String s = zeile.get(0);
            // Teilnehmer aus 2500 zaehlen, die spaetestens bis maxDate angelegt wurden
            Date erzeugt = TmTimestamp.getDateFromTimeStamp(s);
            if (!erzeugt.after(maxDate))
              i += 1;
          }
          dataset.addValue(i,participantsBox.getText(),datumAnzeige);
        }
        if (membersBox.isSelected()) {
          i = 0;
          Date maxDate = TmDatum.getDatum_Plus(d,Calendar.MONTH,1);
          for (DataboxZeile zeile : controller.getData().getTabelle(2500, 0).getZeilen()) {
            // Mitglieder aus 2500 zaehlen, die vor maxDate beigetreten und nicht vor Monatsbeginn ausgetreten sind
            if (zeile.get(18).equals("J")) {
              Date beitritt = TmDatum.dbToDate(zeile.get(20));
              if (beitritt.before(maxDate)) {
                Date austritt = TmDatum.dbToDate(zeile.get(21));
                if (austritt == null || !austritt.before(d))
                  i += 1;
              }
            }
          }
          dataset.addValue(i,membersBox.getText(),datumAnzeige);
        }
        if (coursesBox.isSelected()) {
          i = 0;
          Date maxDate = TmDatum.getDatum_Plus(d,Calendar.MONTH,1);
          // Same running total as the participants count, but over table 2530.
          for (DataboxZeile zeile : controller.getData().getTabelle(2530, 0).getZeilen()) {
            String s = zeile.get(0);
            // Kurse aus 2530 zaehlen, die spaetestens bis maxDate angelegt wurden
            Date erzeugt = TmTimestamp.getDateFromTimeStamp(s);
            if (!erzeugt.after(maxDate))
              i += 1;
          }
          dataset.addValue(i,coursesBox.getText(),datumAnzeige);
        }
      }
      // Arguments after the dataset: vertical orientation, legend on, tooltips on, URLs off; both
      // axis labels stay empty.
      JFreeChart chart = ChartFactory.createLineChart(controller.s("verlauf_nach_monaten"), "", "", dataset, PlotOrientation.VERTICAL, true, true, false);
      // Schriftart anpassen
      if (controller.showOtherFonts()) {
        chart.getTitle().setFont(controller.getOtherFont());
        chart.getLegend().setItemFont(controller.getOtherFont());
      }
      // This local variable hides the chartPanel field; the field is reached through
      // this.chartPanel below.
      ChartPanel chartPanel = new ChartPanel(chart);
      chartPanel.setPreferredSize(new Dimension(300, 400));
      CategoryPlot plot = (CategoryPlot) chart.getPlot();
      // Month labels are turned 45 degrees so that long ranges stay readable.
      plot.getDomainAxis().setCategoryLabelPositions(CategoryLabelPositions.UP_45);
      NumberAxis rangeAxis = (NumberAxis) plot.getRangeAxis();
      // The format "0" shows tick labels as whole numbers, which suits counts.
      rangeAxis.setNumberFormatOverride(new DecimalFormat("0"));
      
      // Colours follow series order, which depends on which boxes are selected; with only
      // membersBox ticked, members become series 0 and are drawn green.
      plot.getRenderer().setSeriesPaint(0,TmColor.GREEN);
      plot.getRenderer().setSeriesPaint(1,TmColor.BLUE);
      plot.getRenderer().setSeriesPaint(2,TmColor.ORANGE);
      plot.getRenderer().setSeriesPaint(3,TmColor.RED);
      
      // A 3f stroke draws every line three units thick.
      plot.getRenderer().setSeriesStroke(0,new BasicStroke(3f));
      plot.getRenderer().setSeriesStroke(1,new BasicStroke(3f));
      plot.getRenderer().setSeriesStroke(2,new BasicStroke(3f));
      plot.getRenderer().setSeriesStroke(3,new BasicStroke(3f));
      
      JPanel pnlGraph = this.chartPanel;
      // The old chart is removed first, so that the BorderLayout center holds exactly one chart.
      pnlGraph.removeAll();
      pnlGraph.setLayout(new BorderLayout());
      pnlGraph.add(chartPanel);
      pnlGraph.repaint();
      pnlGraph.updateUI();
      // paintAll with the panel's own Graphics paints the new chart at once instead of waiting for
      // the next repaint.
      pnlGraph.paintAll(pnlGraph.getGraphics());
    }
    catch (Exception e) {
      controller.setCursorDefault();
      // Shows the exception text in an error dialog titled with the controller.s("fehler") lookup;
      // the previous chart stays in place.
      JOptionPane.showMessageDialog(null,e.toString(),controller.s("fehler"),JOptionPane.ERROR_MESSAGE);
    }
    // Runs after both success and the catch block, so on error the cursor is reset twice.
    controller.setCursorDefault();
  }
  
}
