/*
 * Lays out courses as rows of 99 cells, where columns 0 to 2 hold labels and columns 3 to 98 stand
 * for the quarter hours of one day. loadCourses must run first, since it fills listeKurse with the
 * courses overlapping the given date; buildSchedule then places ungrouped courses into day rows
 * and each active group's courses into rows of their own. Every new row comes from newRow, which
 * appends it to the shared ppnGr list, and every label span or placed course is recorded as a
 * ScheduleBlock in listeBloecke. Free slots hold empty strings until they are replaced by
 * clickable filler cells.
 */
package pridedex.course;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Calendar;

import pridedex.schedule.model.ScheduleBlock;
import pridedex.schedule.model.ScheduleCell;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmColor;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmUtils;

/**
 * Baut die Zeilen und Blöcke des Kursplans auf.
 */
public final class CourseScheduleBuilder {

    /**
     * Source of the data tables and of the translated tooltip labels.
     */
    private Controller controller;

    /**
     * Receives every ScheduleBlock: three label spans per row group and one span per placed
     * course.
     */
    private List listeBloecke;

    /**
     * Every row made by newRow is appended here, and a row's position in this list is the row
     * number its course block is built with.
     */
    private List ppnGr;

    /**
     * Null until loadCourses runs; both placement passes iterate it.
     */
    private List listeKurse;

    public CourseScheduleBuilder(
            Controller controller,
            List listeBloecke,
            List ppnGr) {
        this.controller = controller;
        this.listeBloecke = listeBloecke;
        this.ppnGr = ppnGr;
    }

    /**
     * Berechnet die Kurspositionen
     */
    public final void buildSchedule(int offsetZeile, Date d, String path, String note) {
        // Die Tageszeilen beginnen immer in Zeile 2
        offsetZeile = appendDayRows(2, d);
        // addCourseBlocks starts at the row appendDayRows returns, so the groups follow the day
        // rows.
        addCourseBlocks(offsetZeile, d);
    }

    /**
     * Places every course with an empty field 14 into one row group, adding rows on conflict, and
     * returns the start row plus the row count, e.g. 2 plus 3 rows gives 5.
     */
    private int appendDayRows(int offsetZeile, Date d) {
        final List zeileGr = newRow(ppnGr, 99);

        final List ppn = new ArrayList();
        ppn.add(zeileGr);

        // Ich prüfe die Kurse ohne Gruppe
        for ( Object obj : listeKurse )
        {
            DataboxZeile zeileKr = (DataboxZeile) obj;

            if ( zeileKr.get(14).isEmpty() )
                placeCourse(ppn, zeileKr, d);
        }

        int colIndex;
        // Belegung der ungenutzten Zellen durch schwarze Zellen
        for ( Object kursline : ppn )
            {
            final List kursLine = (List) kursline;
            colIndex = 3;
            for ( ; colIndex < kursLine.size(); colIndex++ )
                {

                final Object objTest = kursLine.get(colIndex);

                // Only free slots become filler cells; course cells and their B span markers stay.
                if ( objTest.equals("") )
                    {
                final ScheduleCell cellBlack
                = new ScheduleCell(1404);
                // The title is ;slot with slot equal to column minus 3, so column 59 gives ;56,
                // which BookingMouseListener turns into 14:00.
                cellBlack.setTitle(";"+(colIndex- 3));
                cellBlack.setDate(d);
                kursLine.set(colIndex, cellBlack);
                    }
                }
            }

        // Label columns 0, 1 and 2 each get one block built from the start row and the row count
        // of the day group.
        listeBloecke.add(new ScheduleBlock(offsetZeile,
                ppn.size(),
                0,
                1) );
        listeBloecke.add(new ScheduleBlock(offsetZeile,
                ppn.size(),
                1,
                1));
        listeBloecke.add(new ScheduleBlock(offsetZeile,
                ppn.size(),
                2,
                1));
        offsetZeile += ppn.size();
        return offsetZeile;
    }

    /**
     * Builds one row group per active row of table 2540, each starting with a label row, and
     * stacks the groups downward from offsetZeile.
     */
    private void addCourseBlocks(int offsetZeile, Date d) {
        List listeKursGr
        = controller.getData().getTabelle(2540,0).getZeilen();

        for ( Object kursobj : listeKursGr )
        {
            DataboxZeile zeileGr = (DataboxZeile) kursobj;
            final int grId = zeileGr.getId();
            final String grName = zeileGr.get(4);
            final String grTyp = zeileGr.get(5);
            final String grDet = zeileGr.get(6);
            final String grAktiv = zeileGr.get(8);

            // Groups whose field 8 is not exactly J are skipped before any row is created, so they
            // take no space.
            if ( ! grAktiv.equals("J") ) continue;

            final List ppn = newRow(ppnGr, 99);

            // Columns 0 to 2 get the name, type and detail labels, each titled with the group id;
            // courses never land there because slotIndex returns at least 3.
            ScheduleCell cellWochenTypName
            = new ScheduleCell(1401);
            cellWochenTypName.setLabel(" "+grName);
            cellWochenTypName.setTitle(""+grId);
            ppn.set(0, cellWochenTypName);

            cellWochenTypName
            = new ScheduleCell(1401);
            cellWochenTypName.setLabel(" "+grTyp);
            cellWochenTypName.setTitle(""+grId);
            ppn.set(1, cellWochenTypName);

            cellWochenTypName
            = new ScheduleCell(1401);
            cellWochenTypName.setLabel(" "+grDet);
            cellWochenTypName.setTitle(""+grId);
            ppn.set(2, cellWochenTypName);

            final List ppnlocal = new ArrayList();
            ppnlocal.add(ppn);

            // Ich prüfe die Kurse dieser Gruppe
            for ( Object obj : listeKurse ) {

                DataboxZeile zeile = (DataboxZeile) obj;

                // A course belongs to the group when its field 14 equals the group id as text.
                if ( zeile.get(14).equals(""+grId) )
                    placeCourse(ppnlocal, zeile, d);
                }

            int colIndex;
            for ( Object kursobj2 : ppnlocal )
                {
                final List kursLine = (List) kursobj2;
                for ( colIndex = 3;
                colIndex < kursLine.size(); colIndex++ )
                    {

                    final Object objTest = kursLine.get(colIndex);
                    if ( objTest.equals("") )
                        {
                final ScheduleCell cellBlack
                = new ScheduleCell(1403);
                // The title is groupId;slot, e.g. group 7 at column 43 gives 7;40, which
                // BookingMouseListener reads back as 10:00.
                cellBlack.setTitle(zeileGr.getId()
                        +";"
                        +(colIndex-3));
                cellBlack.setDate(d);
                kursLine.set(colIndex, cellBlack);
                        }
                    }
                }

            listeBloecke.add(new ScheduleBlock(offsetZeile,
                    ppnlocal.size(),
                    0,
                    1));
            listeBloecke.add(new ScheduleBlock(offsetZeile,
                    ppnlocal.size(),
                    1,
                    1));
            listeBloecke.add(new ScheduleBlock(offsetZeile,
                    ppnlocal.size(),
                    2,
                    1));
            offsetZeile += ppnlocal.size();
            }
    }

    /**
     * First-fit placement: the course takes the first row, in list order, whose slots from start
     * to end column are all free; otherwise a new row is appended to both ppnlocal and ppnGr.
     */
    private void placeCourse(final List ppnlocal, DataboxZeile zeile, Date d) {
        final Date dDatum = TmDatum.dbToDate(zeile.get(6));
        final int iStund = TmUtils.pars(zeile.get(7), 0);
        final int iMinut = TmUtils.pars(zeile.get(9), 0);
        final Date dDatum2 = TmDatum.dbToDate(zeile.get(10));
        final int iStund2 = TmUtils.pars(zeile.get(11), 0);
        final int iMinut2 = TmUtils.pars(zeile.get(12), 0);

        final int hourStart = slotIndex(d, dDatum, iStund, iMinut);
        int hourEnd   = slotIndex(d, dDatum2, iStund2, iMinut2);

        // A course that starts and ends in the same slot still takes one slot, so 10:00 to 10:00
        // gives columns 43 to 44.
        if ( hourStart == hourEnd )
            hourEnd++;

        boolean bPlaced = false;

        for ( Object kursline2 : ppnlocal )
        {
            final List kursLine2 = (List) kursline2;

            boolean bConflict = false;
            int hour2 = hourStart;
            for ( ;hour2 < hourEnd; hour2++ )
            {
                Object objTest;
                // A ScheduleCell or any non-empty string, such as the B marker, counts as
                // occupied.
                if ( ! ( (objTest=kursLine2.get(hour2)) instanceof String) )
                {
                    bConflict = true; break;
                }
                String string = (String) objTest;
                if ( ! string.equals("") )
                {
                    bConflict = true; break;
                }
            }
            if ( ! bConflict )
            {
                fillCourseCells(kursLine2, hourStart, hourEnd, zeile);
                bPlaced = true; break;
            }
        }
        if ( ! bPlaced ) {
            // Jede Zeile führte zu einem Konflikt, deswegen starte ich eine neue Zeile
            final List kursLine
            = newRow(ppnGr, 99);
            ppnlocal.add(kursLine);
            fillCourseCells(kursLine, hourStart, hourEnd, zeile);
            }
    }

    /**
     * The first slot gets a yellow course cell titled with the row id, which BookingMouseListener
     * uses to find the row again; the remaining slots get B so later placements see them as taken.
     */
    private void fillCourseCells(
            final List kursZeile,
            final int hourStart, final int hourEnd,
            DataboxZeile kursObj)
    {
        final ScheduleCell cellBooking
        = new ScheduleCell(100);

        cellBooking.setColor(TmColor.YELLOW);
        cellBooking.setTitle(""+kursObj.getId());
        cellBooking.setLabel(kursObj.get(31));
        fillTooltip(controller, cellBooking, kursObj);
        kursZeile.set(hourStart, cellBooking);
        for ( int hour2 = hourStart+1;hour2 < hourEnd; hour2++ ) {
            kursZeile.set(hour2, "B");
            }

        // The row number is found by identity in ppnGr; every row passed here comes from newRow,
        // so it is present.
        int zeile = 0;
        for ( Object object : ppnGr ) {
            if ( kursZeile == object )
                break;
            zeile++;
        }

        // The block is built from the row number, the start column and the length: 14:00 to 15:30
        // gives columns 59 to 65, length 6.
        listeBloecke.add(new ScheduleBlock( zeile,
                hourStart,
                hourEnd-hourStart));
    }

    /**
     * Maps a date and time to a column: a date before d gives 3, one after d gives 99, and
     * otherwise the column is 3 + hour*4 + quarter, e.g. 14:30 gives 3+56+2 = 61. Minutes outside
     * 0 to 59 count as quarter 0.
     */
    private static int slotIndex(Date d, Date dDatum, int iStund, int iMinut) {
        if ( dDatum.before(d) ) return 3;
        if ( dDatum.after(d) ) return 99;

        // Spalte 3 ist die erste Viertelstunde des Tages
        int viertel = 0;
        if ( iMinut >= 15 && iMinut < 30 ) viertel = 1;
        else if ( iMinut >= 30 && iMinut < 45 ) viertel = 2;
        else if ( iMinut >= 45 && iMinut < 60 ) viertel = 3;
        int hourStart = 3+(iStund*4)+viertel;
        return hourStart;
    }

    /**
     * Builds an HTML note with line breaks; the category and fields 19, 5 and 21 appear only when
     * not empty, and the time is read from fields 7:8 to 11:12.
     */
    public static void fillTooltip(Controller controller, final ScheduleCell cellBooking, DataboxZeile zeile) {
        String tooltipText = "<html>"+controller.s("kurs")+": "+zeile.get(31)
        +"<br />";

        tooltipText += controller.s("kursnummer")+": "+zeile.get(30)+"<br />";
        if ( ! zeile.get(32).isEmpty() )
            tooltipText += controller.s("kategorie")+": "+zeile.get(32)+"<br />";
        tooltipText += "<br />";
        tooltipText += controller.s("datum")+": "+TmDatum.dbToGui(controller, zeile.get(6))+"<br />";
        tooltipText += controller.s("uhrzeit")+": "+zeile.get(7)
        +":"+zeile.get(8)
        +" - "
        +zeile.get(11)
        +":"+zeile.get(12)+"<br />";
        tooltipText += controller.s("dauer")+": "+zeile.get(25)
        +" "+controller.s("stunden")+" "+zeile.get(26)+" "+controller.s("minuten")+"<br />";
        tooltipText += "<br />";
        tooltipText += controller.s("kursleiter")+": "+zeile.get(17)+" "
        +zeile.get(18);
        if ( ! zeile.get(19).isEmpty() )
            tooltipText += ", "+zeile.get(19);
        tooltipText += "<br />";

        if ( ! zeile.get(5).isEmpty() )
            tooltipText += zeile.get(5)+"<br />";

        if ( ! zeile.get(21).isEmpty() )
            tooltipText += zeile.get(21)+"<br />";
        tooltipText += "</html>";
        cellBooking.setNote(tooltipText);
    }

    /**
     * Ermittelt die aktuellen, relevanten Kurse
     */
    public final void loadCourses(final Date dToday, int anzahlTage) {
        final Date dUeberTag = TmDatum.getDatum_Plus(dToday, Calendar.DATE, 0);

        listeKurse = new ArrayList();

        for ( Object obj : controller.getData().getTabelle(2531,0).getZeilen() )
        {
            DataboxZeile zeile = (DataboxZeile) obj;

            final String strDat1 = zeile.get(6);
            final Date dDatum1 = TmDatum.dbToDate(strDat1);
            String strDat2 = zeile.get(10);
            Date dDatum2 = TmDatum.dbToDate(strDat2);
            // Rows whose start or end field does not parse are left out.
            if ( dDatum1 == null || dDatum2 == null) {
                // Soll nicht passieren
                continue;
            } 

            // Kurse, die sich mit dem Zeitraum überschneiden
            if ( ! ( dDatum2.before(dToday) || dDatum1.after(dUeberTag) ) ) {
                listeKurse.add(zeile);
            }
        }
    }

    /**
     * Fills the row with mZellen empty strings, the free-slot marker that the placement and filler
     * loops test for, and appends it to the group before returning it.
     */
    private static List newRow(
            List perenialRowGroup,
            int mZellen) {
        final List perenialRow = new ArrayList();

        perenialRowGroup.add(perenialRow);

        for ( int i=0;i<mZellen;i++ ) {
            perenialRow.add("");
        }
        return perenialRow;
    }

}
