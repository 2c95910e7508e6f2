package pridedex.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pridedex.TestSupport.addRow;
import static pridedex.TestSupport.button;
import static pridedex.TestSupport.find;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.function.Consumer;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

import pridedex.TestSupport;
import pridedex.VereController;
import pridedex.schedule.model.ScheduleCell;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmTimestamp;

/** The rooms tab as MainFrame builds it: new PanelRau(controller), with the plan and the appointments table. */
public class PanelRauTest {

  private VereController vc;
  private int raum2;

  @Before
  public void setUp() {
    vc = TestSupport.controller();
    // of the three rooms a new data folder has, the third is not available
    DataboxZeile raum3 = vc.getData().getTabelle(2540, 0).getZeilen().get(2);
    raum3.set(8, "N");
    // This is stored before any PanelRau is built, so the plan leaves out the unavailable room.
    vc.getData().updateTabelle(2540, raum3);
    raum2 = vc.getData().getTabelle(2540, 0).getZeilen().get(1).getId();
  }

  /** An appointment of today, 09:30 to 11:00, in room 2. */
  private DataboxZeile termin() {
    DataboxZeile z = vc.newDto();
    String heute = TmDatum.getCurDatumToDb();
    // This starts at 09:30 and ends at 11:00 in room 2. In the plan that covers columns 3 + 4 × 9
    // + 2 = 41 up to, not including, 3 + 4 × 11 = 47.
    String[] werte = { TmTimestamp.getCurTimeStamp(), "", "", "0", "T1", "Yoga", heute, "09", "30", "30", heute, "11", "00", "00", "" + raum2, "raum 2" };
    for (int i = 0; i < werte.length; i++) {
      z.set(i, werte[i]);
    }
    z.set(25, "1");
    z.set(26, "30");
    z.set(31, "Yoga");
    vc.getData().add(2531, z);
    return z;
  }

  /** The first text field right of the label, in its row. */
  private static JTextField feld(Container c, String label) {
    JLabel l = find(c, JLabel.class);
    // This keeps looking until a label has this text; without one, the next find gives null.
    for (int i = 1; !label.equals(l.getText()); i++) {
      l = find(c, JLabel.class, i);
    }
    JTextField best = null;
    for (Component k : l.getParent().getComponents()) {
      // A field counts as in the row when its vertical centre is within 8 px of the label's; the
      // nearest one to the right wins.
      if (k instanceof JTextField && Math.abs(k.getY() + k.getHeight() / 2 - l.getY() - l.getHeight() / 2) < 8 && k.getX() > l.getX()
          && (best == null || k.getX() < best.getX())) {
        best = (JTextField) k;
      }
    }
    return best;
  }

  /**
   * Runs the action on the event thread; the course dialog it opens is made non-modal as it is built (so the
   * watcher of TestSupport leaves it open), then filled and saved.
   */
  private void mitDialog(Runnable aktion, final Consumer<CourseDialog> fill) throws Exception {
    final CourseDialog[] dialog = new CourseDialog[1];
    // Container events come while the dialog is being filled, before setVisible blocks. Making it
    // non-modal there lets invokeAndWait return, and the watcher skips it.
    AWTEventListener l = e -> {
      Component s = (Component) e.getSource();
      Window w = s instanceof Window ? (Window) s : SwingUtilities.getWindowAncestor(s);
      if (w instanceof CourseDialog && dialog[0] == null) {
        dialog[0] = (CourseDialog) w;
        dialog[0].setModal(false);
      }
    };
    Toolkit.getDefaultToolkit().addAWTEventListener(l, AWTEvent.CONTAINER_EVENT_MASK);
    try {
      SwingUtilities.invokeAndWait(aktion);
    }
    finally {
      // This is removed even on failure, so later tests cannot capture a dialog.
      Toolkit.getDefaultToolkit().removeAWTEventListener(l);
    }
    assertTrue(dialog[0].isShowing());
    // Filling and saving run on the event thread, as a user's input would.
    SwingUtilities.invokeAndWait(() -> {
      fill.accept(dialog[0]);
      button(dialog[0], vc.s("speichern")).doClick();
    });
  }

  @Test
  public void planShowsTheAppointmentInItsRoomRowAndQuarterHours() throws Exception {
    DataboxZeile termin = termin();
    CourseBookingPanel plan = new PanelRau(vc).getDetailPanel();
    // rows: day and hours, column titles, appointments without room, room 1, room 2
    assertEquals(5, plan.table.getRowCount());
    assertEquals(" raum 2", plan.table.getValueAt(4, 1).toString());
    // Column = 3 + 4 × hour + quarter, here 3 + 36 + 2 = 41 for 09:30.
    ScheduleCell zelle = (ScheduleCell) plan.table.getValueAt(4, 3 + 4 * 9 + 2);
    assertEquals(100, zelle.getNumber());
    assertEquals("" + termin.getId(), zelle.getTitle());
    // getValueAt reads the model, so cells of a block keep their own values; only painting uses
    // the first one.
    assertEquals("B", plan.table.getValueAt(4, 3 + 4 * 11 - 1));
    assertEquals(1403, ((ScheduleCell) plan.table.getValueAt(4, 3 + 4 * 11)).getNumber());
    assertEquals(1403, ((ScheduleCell) plan.table.getValueAt(3, 3 + 4 * 9 + 2)).getNumber());
    // the six quarter hours show as one cell
    assertEquals(plan.table.getCellRect(4, 41, false), plan.table.getCellRect(4, 46, false));

    button(plan, ">").doClick();
    assertEquals(1403, ((ScheduleCell) plan.table.getValueAt(4, 41)).getNumber());
  }

  @Test
  public void freeSlotOfThePlanCreatesAnAppointmentOfTheCourseWithTheEnteredNumber() throws Exception {
    DataboxZeile kurs = addRow(vc, 2530, 4, "K1", 5, "Aquafit");
    final CourseBookingPanel plan = new PanelRau(vc).getDetailPanel();
    // Row 3 is room 1, and column 3 + 4 × 12 = 51 is the 12:00 slot.
    final Rectangle r = plan.table.getCellRect(3, 3 + 4 * 12, false);
    mitDialog(() -> plan.table.dispatchEvent(new MouseEvent(plan.table, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
        InputEvent.BUTTON1_DOWN_MASK, r.x + 1, r.y + 1, 1, false, MouseEvent.BUTTON1)), d -> {
          feld(d, vc.s("bezeichnung") + ":").setText("Neu");
          feld(d, vc.s("dauer") + ":").setText("1");
          feld(d, vc.s("kursnummer") + ":").setText("K1");
        });

    DataboxZeile neu = vc.getData().getTabelle(2531, 0).suchen(5, "Neu");
    assertEquals(TmDatum.getCurDatumToDb(), neu.get(6));
    assertEquals("12:00", neu.get(28));
    // Start 12:00 plus a duration of 1 gives end hour 13.
    assertEquals("13", neu.get(11));
    assertEquals("" + kurs.getId(), neu.get(3));
    // without a room it shows in the row of appointments without room, under the course name
    assertEquals("Aquafit", ((ScheduleCell) plan.table.getValueAt(2, 3 + 4 * 12)).getLabel());
  }

  @Test
  public void appointmentEditedInTheTableIsStored() throws Exception {
    termin();
    final ReservationPanel tabelle = new PanelRau(vc).getTablePanel();
    tabelle.tabelle.setRowSelectionInterval(0, 0);
    mitDialog(() -> button(tabelle, vc.s("aendern")).doClick(), d -> {
      feld(d, vc.s("bezeichnung") + ":").setText("Yoga neu");
      TestSupport.enterText(find(d, pridedex.termin.TerminEditPanel.class), "startMinuteField", "50");
    });

    DataboxZeile termin = vc.getData().getTabelle(2531, 0).getZeilen().get(0);
    assertEquals("Yoga neu", termin.get(5));
    // the plan places it by the start minute rounded to the quarter hour
    assertEquals("45", termin.get(9));
    assertEquals("09:50", termin.get(28));
    // Saving keeps the edited row selected.
    assertEquals(0, tabelle.tabelle.getSelectedRow());
  }
}
