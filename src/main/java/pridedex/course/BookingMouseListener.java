/*
 * Handles mouse presses on the booking planner table by looking up the clicked ScheduleCell and
 * dispatching on its number. Each branch ends with a return, so at most one runs per press, and an
 * unknown number does nothing. Depending on the number it opens a booking row, narrows bookings to
 * a participant and date, opens a CourseDialog preset with a date and time, switches the panel to
 * the clicked date, or shows a popup menu for a course cell. The titles it parses for numbers 100,
 * 1403 and 1404 are the ones CourseScheduleBuilder writes. Dialog results come back through small
 * listener classes that reach the panel through owner.
 */
package pridedex.course;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import pridedex.schedule.model.ScheduleCell;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.PE_TAB_Dict_Combo_Detail;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmUtils;

/**
 * Click-Behandlung für Zellen im Buchungsplaner.
 */
final class BookingMouseListener extends MouseAdapter {

    /**
     * Package-visible so the listener and action classes created here can reach the panel, its
     * controller and handleResult through this listener.
     */
    final CourseBookingPanel owner;

    /**
     * Column list handed to CourseBookingPanel.findCell on every press.
     */
    private List tableColumns;

    BookingMouseListener(CourseBookingPanel owner, List tableColumns) {
        this.owner = owner;
        this.tableColumns = tableColumns;
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        
        // The cell comes from findCell with the panel and columns, not from the event; a null
        // result ends the handler once the selection is cleared.
        ScheduleCell cell = CourseBookingPanel.findCell(owner, tableColumns);
        owner.table.clearSelection();

        
        if ( cell == null ) return;
        
        
        // Wenn ich einen Termin angeklickt habe
        owner.table.clearSelection();
        // Number 25: the title holds the id of a row in table 1111 as decimal text; the first row
        // whose id matches is opened, and no match does nothing.
        if ( cell.getNumber() == 25 )
            {
            // Ermitteln des Reservierungseintrags
            DataboxZeile zeileRes = null;
            
            List listRes
            = owner.controller.getData().getTabelle(1111,0).getZeilen();
            for ( Object objRes : listRes ) {

                DataboxZeile zeileResAnmeld = (DataboxZeile) objRes;

                if ( cell.getTitle().equals( ""+zeileResAnmeld.getId() ) )
                    {
                    zeileRes = zeileResAnmeld;
                    break;
                    }
                }
            if ( zeileRes == null ) return;
            CourseBookingPanel.openBookingRow(owner, zeileRes);
            return;
            }
        
        
        // Number 26: the title holds the id of a row in table 1100, and that row is then used to
        // find matching bookings in table 1111 for the cell's date.
        if ( cell.getNumber() == 26 )
            {
            // Ermitteln des entsprechenden Teilnehmers
            DataboxZeile zeileTeiln = null;
            
            List listeTeiln
            = owner.controller.getData().getTabelle(1100,0).getZeilen();
            for ( Object objTeiln : listeTeiln ) {

                DataboxZeile zeile = (DataboxZeile) objTeiln;

                if ( cell.getTitle().equals( ""+zeile.getId() ) )
                    {
                    zeileTeiln = zeile;
                    break;
                    }
                }
            if ( zeileTeiln == null ) return;

            Date datum = cell.getDate();


            // One description object serves twice: its config hides the detail panel and the
            // listed buttons but keeps the filter visible in an 850 by 750 dialog, and it is
            // passed again into the PE_TAB shown below.
            PE_TAB_Dict_Combo_Detail dictDummyPETAB
            = new PE_TAB_Dict_Combo_Detail(
                    owner.controller,
                    owner.controller.s("reservierungen"),
                    1111,
                    1,
                    "");
            
            // Generation der Detail-Beschreibung PE_TAB_Dict
            InterfacePanelEinstellungen_Detail detailbescheibung = dictDummyPETAB;
            
            PanelEinstellungListeConfig configDummy
            = detailbescheibung.getConfig();
            configDummy.setPanelDetailHide(true);
            configDummy.setFilter1Hide(false);
            configDummy.setButtonCreateHide(true);
            configDummy.setButtonEditHide(true);
            configDummy.setButtonDeleteHide(true);
            configDummy.setButtonDublHide(true);
            configDummy.setButtonPrintHide(true);
            configDummy.setButtonExportHide(true);
            configDummy.setButtonPDFHide(true);
            configDummy .setDialogSize(new Dimension(850,750));

            PanelEinstellungListe_Filter_BenDef filterbeschreibung
            = new PanelEinstellungListe_Filter_BenDef(owner.controller);
            
            // Ids are collected as strings, the form handed to the filter condition.
            List listeTeilnehmer = new ArrayList();
            
            // Alle Anmeldungen zum Kurs ermitteln
            DataboxZeile zeileAnmeld = null;
            List listeResAnmeld
            = owner.controller.getData().getTabelle(1111,0).getZeilen();
            for ( Object obj : listeResAnmeld ) {

                DataboxZeile zeile = (DataboxZeile) obj;

                Date datumAnreise = TmDatum.dbToDate(zeile.get(6));
                Date datumAbreise = TmDatum.dbToDate(zeile.get(9));
                // The two negated checks make the range inclusive, so arrival on the 3rd,
                // departure on the 5th and a cell dated the 5th still match. Rows whose field 6 or
                // 9 does not parse are skipped.
                if ( datumAnreise != null && datumAbreise != null
                        && ! datum.before(datumAnreise)
                        && ! datum.after(datumAbreise)
                        &&
                        CourseBookingPanel.isSameCourse(owner, zeile, zeileTeiln.getId())
                        )

                    {
                    listeTeilnehmer.add(""+zeile.getId());
                    // Holds the last match; it is only read when exactly one row matched.
                    zeileAnmeld = zeile;
                    }
                }
            filterbeschreibung.addBedingung(-1, listeTeilnehmer);

            // Wenn nur eine einzige Anmeldung gefunden wurde, ist alles klar :-)
            if ( listeTeilnehmer.size() == 1 )
                {
                CourseBookingPanel.openBookingRow(owner, zeileAnmeld);
                return;
                }

            // Ansonsten mache ich entsprechende Auswahl
            DialogEinstellungenDict dlg
            = new DialogEinstellungenDict(owner.controller,
                    new PE_TAB(owner.controller,
                            dictDummyPETAB,
                            filterbeschreibung),
                            new RowSelectListener(this) );
            // With zero matches the dialog is still shown, with the empty id list as its
            // condition; a picked row is opened by RowSelectListener.
            dlg.setVisible(true);

            return;

            }
        
        
        // Erfassen eines Kurses mit Startzeit 18:00
        if ( cell.getNumber() == 23 ) {
            TmUtils.pars(cell.getTitle(), -1);

            Date datum = cell.getDate();

            CourseDialog dlg
            = new CourseDialog(
                    owner.controller,
                    new DateTimeUpdateListener(this), null);
            // Number 23 presets the dialog to the cell date at 18:00; the result goes to the panel
            // through DateTimeUpdateListener.
            dlg.setDateAndTime(datum, "18", "00");
            dlg.setVisible(true);
            return;
            }

        // Erfassen eines Kurses
        if ( 
                cell.getNumber() == 3
                || cell.getNumber() == 4
                )
            {
            cell.getDate();

            // Numbers 3 and 4 open the dialog with no preset date or time.
            CourseDialog dlg
            = new CourseDialog(
                    owner.controller,
                    new DateUpdateListener(this), null);
            dlg.setVisible(true);
            return;
            }

        
        // Zum angeklickten Datum wechseln
        if ( 
                cell.getNumber() == 5
                
                || cell.getNumber() == 27
                ) {
            // The wait cursor stays up while the panel refreshes with the clicked date selected
            // and the date button focused, and is then reset to the default.
            owner.setCursor(new Cursor(Cursor.WAIT_CURSOR));
            owner.selectedDate = cell.getDate();
            owner.dateButton.setSelected(true);
            owner.dateButton.requestFocus();
            owner.refresh();
            owner.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            return; 
        }

        // Erfassen eines Termins
        if ( cell.getNumber() == 22 )
            {
            Date datum = cell.getDate();
            String label = cell.getLabel();

            CourseDialog dlg
            = new CourseDialog(
                    owner.controller,
                    new DateRangeUpdateListener(this), null);
            // Number 22 passes the cell label as the hour and "00" as the minute, so a label of 9
            // presets 9:00.
            dlg.applyDateAndTime(datum, label, "00");
            dlg.setVisible(true);
            return;
            }

        // Anfangszeit für Termin wählen
        if ( cell.getNumber() == 1403 )
            {
            Date datum = cell.getDate();

            // The title is groupId;slot, as CourseScheduleBuilder writes it for empty slots in
            // group rows; the slot counts quarter hours from midnight.
            String[] bloecke = cell.getTitle().split(";");

            int dauer  = TmUtils.pars(bloecke[0],-1);
            int zeit  = TmUtils.pars(bloecke[1],-1);

            int stunde = 0;
            int minute = 0;

            // Every 4 quarters add one hour and the remainder picks the minute: slot 57 gives 14
            // hours with remainder 1, so 14:15. A title that does not parse gives -1, which skips
            // both the loop and the switch and yields 0:00.
            while( zeit >= 4 )
                {
                stunde++;
                zeit -= 4;
                }

            switch ( zeit )
            {
            case 1 : minute = 15; break;
            case 2 : minute = 30; break;
            case 3 : minute = 45; break;
            }

            CourseDialog dlg
            = new CourseDialog(
                    owner.controller,
                    new QuarterHourStartListener(this),
                    null);
            // Minute 0 becomes "00"; the hour is not padded, so 9:15 is passed as "9" and "15".
            dlg.setDateAndTime(datum, stunde+"", minute==0?"00":minute+"");
            dlg.setVisible(true);
            return;
            }

        // Endzeit für Termin wählen
        if ( cell.getNumber() == 1404 )
            {
            // The title is ;slot for empty slots in the ungrouped day rows, so the first part is
            // empty and index 1 holds the slot, which converts exactly as for number 1403.
            String[] bloecke = cell.getTitle().split(";");

            int zeit  = TmUtils.pars(bloecke[1],-1);

            int stunde = 0;
            int minute = 0;

            while( zeit >= 4 )
                {
                stunde++;
                zeit -= 4;
                }

            switch ( zeit )
            {
            case 1 : minute = 15; break;
            case 2 : minute = 30; break;
            case 3 : minute = 45; break;
            }

            Date datum = cell.getDate();

            CourseDialog dlg
            = new CourseDialog(
                    owner.controller,
                    new QuarterHourEndListener(this),
                    null);
            dlg.applyDateAndTime(datum, stunde+"", minute==0?"00":minute+"");
            dlg.setVisible(true);
            return;
            }
        // Menu aufklappen
        else if ( cell.getNumber() == 100 )
            {
            // Number 100 is a course cell whose title is the id of a row in table 2531; if no row
            // matches, null is handed to both menu actions.
            int idKrsAnmeld = TmUtils.pars(cell.getTitle(),-1);
            
            DataboxZeile zeileKrsAnmeld = null;
            
            List listeKrs
            = owner.controller.getData().getTabelle(2531,0).getZeilen();
            for ( Object objKrs : listeKrs )
                {
                DataboxZeile zeile = (DataboxZeile) objKrs;

                if ( zeile.getId() == idKrsAnmeld )
                    {
                    zeileKrsAnmeld = zeile;
                    break;
                    }
                }
            
            final DataboxZeile kursZeile = zeileKrsAnmeld;
            
            JPopupMenu jpmen = new JPopupMenu();
            JMenuItem jmItemAnzeigen
            = new JMenuItem(
                    new ShowCourseAction
                    (this, owner.controller.s("kurs"),
                            zeileKrsAnmeld) );
            // Icons are loaded from the classpath root by resource name.
            jmItemAnzeigen.setIcon(new ImageIcon(
                    getClass().getResource("/zoom24-24.png")));
            jpmen.add(jmItemAnzeigen);
            jpmen.addSeparator();
            JMenuItem jmItemAendern
            = new JMenuItem(
                    new EditCourseAction
                    ( this, 
                            owner.controller.s("aendern"),
                            kursZeile) );
            jmItemAendern.setIcon(new ImageIcon(
                    getClass().getResource("/Edit 24-24.png")));
            jpmen.add(jmItemAendern);
            jpmen.setAlignmentX(0.0F);
            
            // The menu is placed at the click point, moved left by the menu's width as read before
            // it is shown.
            jpmen.show(e.getComponent(), e.getX()-jpmen.getWidth(), e.getY());
            return;
            }
        }


    
}
