/*
 * Shows one day as a table of rooms against quarter-hour columns and rebuilds that table whenever
 * the date changes. Each toolbar control has a small listener that calls one of the static
 * handlers here with the panel. The handlers change selectedDate and reach refresh through
 * showDate. refresh builds the two header rows, lets CourseScheduleBuilder fill the rows below
 * them, and replaces the table inside planPanel. At the end of every refresh, the date field and
 * the pair of today/date toggles are set to match selectedDate.
 */
package pridedex.course;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

import pridedex.schedule.model.ScheduleBlock;
import pridedex.schedule.model.ScheduleCell;
import pridedex.schedule.model.TableLayoutHelper;
import pridedex.ui.schedule.view.ScheduleTable;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmDatum;

/**
 * Buchungsplaner: the active rooms of table 2540 against the quarter hours of one day, with the
 * appointments of table 2531 placed in them, and a toolbar to move through the days.
 */
public final class CourseBookingPanel extends JPanel {

    /**
     * Supplies the translated texts through s, and the data tables that handleResult writes to.
     */
    Controller controller;
    /**
     * Replaced by every refresh, so findCell and the mouse listener always work on the plan that
     * was built last.
     */
    ScheduleTable table;
    /**
     * The day on screen; it starts at the current date, and after construction only showDate
     * assigns it.
     */
    Date selectedDate = TmDatum.getCurDatum();
    /**
     * The toggle that is selected whenever the day shown differs from the current date.
     */
    AbstractButton dateButton;
    private JToggleButton todayButton = new JToggleButton();
    private JTextField dateField = new JTextField(8);
    private JPanel planPanel = new JPanel();

    CourseBookingPanel(Controller controller) {
        this.controller = controller;
        JPanel toolbar = new JPanel(new FlowLayout(FlowLayout.LEFT));
        // The navigation buttons all go through button(), which attaches the tooltip and the
        // listener; each listener passes a fixed day offset or today to the panel.
        toolbar.add(button(new JButton("<<"), "eine_woche_zurueck", new WeekBackListener(this)));
        toolbar.add(button(new JButton("<"), "einen_tag_zurueck", new DayBackListener(this)));
        todayButton.setText(controller.s("heute"));
        toolbar.add(button(todayButton, "heute", new TodayListener(this)));
        toolbar.add(button(new JButton(">"), "einen_tag_vor", new DayForwardListener(this)));
        toolbar.add(button(new JButton(">>"), "eine_woche_vor", new WeekForwardListener(this)));
        toolbar.add(new JLabel(controller.s("datum") + ":"));
        dateField.addActionListener(new DateFieldListener(this));
        toolbar.add(dateField);
        dateButton = button(new JToggleButton(controller.s("anzeigen")), "datum_anzeigen", new ShowDateListener(this));
        toolbar.add(dateButton);
        toolbar.add(button(new JButton(new ImageIcon(getClass().getResource("/refresh_24.png"))), "aktualisieren",
                new PlanRefreshListener(this)));
        // The group makes the two toggles exclude each other, so selecting one of them in refresh
        // clears the other.
        ButtonGroup gruppe = new ButtonGroup();
        gruppe.add(todayButton);
        gruppe.add(dateButton);

        setLayout(new BorderLayout());
        add(toolbar, BorderLayout.NORTH);
        add(planPanel, BorderLayout.CENTER);
        // The first build runs after planPanel has been added, so the panel opens on the initial
        // selectedDate.
        refresh();
    }

    /**
     * Looks up the tooltip by its text key, turns off focus painting and returns the same button,
     * so that the calls can be nested inside toolbar.add.
     */
    private AbstractButton button(AbstractButton b, String tooltip, ActionListener l) {
        b.setToolTipText(controller.s(tooltip));
        b.setFocusPainted(false);
        b.addActionListener(l);
        return b;
    }

    /**
     * Builds the plan of selectedDate: two header rows (the day and the hours, then the column
     * titles), where the builder starts its rows at row 2.
     */
    public void refresh() {
        List listeBloecke = new ArrayList();
        List ppnGr = new ArrayList();
        // 99 columns: three title columns followed by 24 hours of four columns each. Hour 23
        // starts at 3 + 4 * 23 = 95 and covers 95 to 98.
        List kopf = new ArrayList(Collections.nCopies(99, ""));
        kopf.set(0, " " + TmDatum.getWochentagKurz_ausDate(controller, selectedDate) + ", "
                + TmDatum.dateToGui(controller, selectedDate));
        // Created with 0, 0, 3, which matches the day label in column 0 standing above the three
        // title columns.
        listeBloecke.add(new ScheduleBlock(0, 0, 3));
        for (int stunde = 0; stunde < 24; stunde++) {
            // Example: hour 9 puts " 9:00" in column 39 and adds a block created with 0, 39, 4.
            kopf.set(3 + 4 * stunde, " " + stunde + ":00");
            listeBloecke.add(new ScheduleBlock(0, 3 + 4 * stunde, 4));
        }
        List titel = new ArrayList(Collections.nCopies(99, ""));
        // The second row titles only the first three columns; the 96 hour columns stay empty
        // strings.
        titel.set(0, " " + controller.s("nummer"));
        titel.set(1, " " + controller.s("bezeichnung"));
        titel.set(2, " " + controller.s("personenanzahl"));
        // kopf becomes row 0 and titel becomes row 1, so the builder appends the room rows from
        // row 2 onward.
        ppnGr.add(kopf);
        ppnGr.add(titel);

        CourseScheduleBuilder builder = new CourseScheduleBuilder(controller, listeBloecke, ppnGr);
        builder.loadCourses(selectedDate, 1);
        builder.buildSchedule(2, selectedDate, "", "");
        // The same ppnGr list goes to the table and to the mouse listener, so table row indexes
        // line up with this list.
        table = new ScheduleTable(ppnGr, listeBloecke);
        table.addMouseListener(new BookingMouseListener(this, ppnGr));
        TableLayoutHelper.configure(controller, planPanel, table);

        // Rewrites the field from selectedDate, which also replaces any text that could not be
        // parsed.
        dateField.setText(TmDatum.dateToGui(controller, selectedDate));
        (selectedDate.equals(TmDatum.getCurDatum()) ? todayButton : dateButton).setSelected(true);
    }

    /**
     * Shows the wait cursor while the plan is rebuilt, then restores the default cursor.
     */
    private void showDate(Date datum) {
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        selectedDate = datum;
        refresh();
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    /** A new appointment from the dialog: stored in 2531 and shown. */
    void handleResult(Object o) {
        // Only a row is stored, and the refresh that follows makes it visible in the plan. Null or
        // any other object leads to the error message and stores nothing.
        if (o instanceof DataboxZeile) {
            controller.getData().add(2531, (DataboxZeile) o);
            refresh();
        } else {
            JOptionPane.showMessageDialog(controller.getGui(), "Error.", "Fehler", JOptionPane.ERROR_MESSAGE);
        }
    }

    /** The selected cell, if it holds a ScheduleCell. */
    static ScheduleCell findCell(CourseBookingPanel owner, List zeilen) {
        int row = owner.table.getSelectedRow();
        int column = owner.table.getSelectedColumn();
        // JTable reports -1 when nothing is selected.
        if (row < 0 || column < 0) return null;
        // zeilen must be the list the table was built from. Header cells hold strings, so
        // selecting one of them yields null.
        Object obj = ((List) zeilen.get(row)).get(column);
        return obj instanceof ScheduleCell ? (ScheduleCell) obj : null;
    }

    /**
     * Booking cells (25, 26) of tables 1111 and 1100 are made by no builder here, and those tables are
     * set up nowhere, so there is no booking row to open or match.
     */
    static void openBookingRow(CourseBookingPanel owner, DataboxZeile zeile) {
    }

    static boolean isSameCourse(CourseBookingPanel owner, DataboxZeile zeile, int id) {
        return false;
    }

    private void moveDays(int tage) {
        // Adds tage days with Calendar.DATE through getDatum_Plus, for example -7 for one week
        // back, and then shows that day.
        showDate(TmDatum.getDatum_Plus(selectedDate, Calendar.DATE, tage));
    }

    static void onWeekBack(CourseBookingPanel owner, ActionEvent ev) {
        owner.moveDays(-7);
    }

    static void onDayBack(CourseBookingPanel owner, ActionEvent ev) {
        owner.moveDays(-1);
    }

    static void onToday(CourseBookingPanel owner, ActionEvent ev) {
        // Reads the current date again instead of reusing the initial value.
        owner.showDate(TmDatum.getCurDatum());
    }

    static void onDayForward(CourseBookingPanel owner, ActionEvent ev) {
        owner.moveDays(1);
    }

    static void onWeekForward(CourseBookingPanel owner, ActionEvent ev) {
        owner.moveDays(7);
    }

    /** Enter in the date field: shows the entered day; text that is no date shows the day again. */
    static void onDateEntered(CourseBookingPanel owner, ActionEvent ev) {
        Date datum = TmDatum.guiToDate(owner.controller, owner.dateField.getText());
        // If the text does not parse, the current day is shown again, and refresh writes that day
        // back into the field.
        owner.showDate(datum == null ? owner.selectedDate : datum);
    }

    /** The date button: shows the day entered in the date field. */
    static void onShowDate(CourseBookingPanel owner, ActionEvent ev) {
        // Takes the same path as Enter in the date field.
        onDateEntered(owner, ev);
    }

    static void onPlanRefresh(CourseBookingPanel owner, ActionEvent ev) {
        // Reloads the plan for the same day without changing selectedDate or the cursor.
        owner.refresh();
    }
}
