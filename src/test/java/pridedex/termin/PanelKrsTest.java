/*
 * Drives the courses tab, with a new course opened as a tab in setUp; its edit panel and
 * appointment panel are found once and used by every test. addMondays saves a weekly Monday series
 * at 18:00 through the appointment dialog, and addParticipant books a member through the
 * participant form, each as the buttons' dialogs would. The tests then check tables 2530
 * (courses), 2531 (appointments) and 2532 (bookings), and the invoice tables.
 */
package pridedex.termin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static pridedex.TestSupport.addRow;
import static pridedex.TestSupport.button;
import static pridedex.TestSupport.enterText;
import static pridedex.TestSupport.find;
import static pridedex.TestSupport.privateField;
import static pridedex.TestSupport.rows;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JTable;

import org.junit.Before;
import org.junit.Test;

import pridedex.TestSupport;
import pridedex.VereController;
import pridedex.course.billing.BillingDialog;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.DialogEinstellung_Edit;

/** The courses tab as MainFrame builds it: new PanelKrs(controller), a course opened as a tab. */
public class PanelKrsTest {

  private VereController vc;
  private PanelKrs panel;
  private CourseEditPanel kurs;
  private TerminPanel termine;

  @Before
  public void setUp() {
    vc = TestSupport.controller();
    panel = new PanelKrs(vc);
    panel.openTab(null);
    kurs = find(panel, CourseEditPanel.class);
    termine = find(kurs, TerminPanel.class);
  }

  private String kursId() {
    // The course's id as text, the key in field 3 of its appointments and bookings.
    return termine.terminId + "";
  }

  /** As the member picker and the participant dialog's save do it. */
  private void addParticipant(DataboxZeile mitglied) {
    TeilnehmerPanel tn = find(kurs, TeilnehmerPanel.class);
    ParticipantPanel form = new ParticipantPanel(vc, tn.objectId, null, kurs.getDetailTitle(), kurs.getDetailSubtitle(),
        kurs.getDetailLabel(), kurs.getDetailHint(), kurs.getDetailFooter(), kurs.hasDetailChanges());
    // Shows the form for a new booking before the picked member is handed in.
    form.setObjToGui(null);
    new ParticipantSelectionListener(form).updateListener(mitglied);
    DialogEinstellung_Edit.speichern(vc, form, 2532, null, new PanelTableRefreshListener(tn, tn.table, tn.countLabel), null);
  }

  /** The appointment dialog as NewEntryAction opens it, filled in and saved. */
  private void addMondays(String ab, String bis) {
    termine.beginnField.setText(ab);
    termine.endeField.setText(bis);
    NewEntryAction neu = new NewEntryAction(termine, termine.table, null);
    AppointmentDialog d = new AppointmentDialog(vc, new NewEntryRefreshListener(neu), termine.terminId, termine.raumId,
        "", termine.kursleiterId, termine.kursleiterAnrede, termine.kursleiterNachname, termine.kursleiterVorname,
        termine.kursleiterExtra, ab, bis, termine.nummerField.getText(), termine.bezeichnungField.getText(), "");
    ((JCheckBox) privateField(d, "mondayBox")).setSelected(true);
    // Ticks Monday with start "18", which the stored appointments show as 18:00.
    enterText(d, "mondayStartField", "18");
    d.save();
  }

  @Test
  public void createCourseWithRoomAndLeader() {
    DataboxZeile leiter = addRow(vc, 2570, 4, "L1", 6, "Meier", 7, "Anna");
    // Takes the first room row of table 2540, so the controller must provide at least one room.
    DataboxZeile raum = vc.getData().getTabelle(2540, 0).getZeilen().get(0);
    // Hands the room and the leader to the appointment panel as their pickers would.
    new RowUpdateListener(termine).updateListener(raum);
    new RowRefreshListener(termine).updateListener(leiter);
    termine.bezeichnungField.setText("Yoga");

    assertTrue(kurs.save());

    List<DataboxZeile> kurse = vc.getData().getTabelle(2530, 0).getZeilen();
    assertEquals(1, kurse.size());
    DataboxZeile k = kurse.get(0);
    assertEquals("1", k.get(4));
    assertEquals("Yoga", k.get(5));
    assertEquals(raum.getId() + "", k.get(6));
    // The course stores the room's id and its field 5 value, and the leader's id and last name.
    assertEquals(raum.get(5), k.get(7));
    assertEquals(leiter.getId() + "", k.get(8));
    assertEquals("Meier", k.get(10));
    assertEquals(1, find(panel, JTable.class).getRowCount());
  }

  @Test
  public void weeklySeriesGivesOneAppointmentPerDate() {
    // 03.03.2025 is a Monday, so the range to 31.03.2025 gives five dates: the 3rd, 10th, 17th,
    // 24th and 31st.
    addMondays("03.03.2025", "31.03.2025");

    List<String> daten = new ArrayList<String>();
    for (DataboxZeile t : rows(vc, 2531, 3, kursId())) {
      daten.add(t.get(6) + " " + t.get(28));
    }
    // Sorted because the tests do not rely on the stored order of appointments.
    java.util.Collections.sort(daten);
    assertEquals("[03.03.2025 18:00, 10.03.2025 18:00, 17.03.2025 18:00, 24.03.2025 18:00, 31.03.2025 18:00]", daten.toString());
    assertEquals(5, termine.table.getRowCount());
    // The course itself is stored once under its number.
    assertEquals(1, rows(vc, 2530, 4, termine.getNummer()).size());
  }

  @Test
  public void participantBookingChangesCounts() {
    DataboxZeile mitglied = addRow(vc, 2500, 4, "M7", 7, "Schulz", 8, "Eva");
    termine.bezeichnungField.setText("Pilates");
    // A capacity of 10: one booking gives 1 in field 16 and 9 in field 17.
    enterText(termine, "anzahlField", "10");
    assertTrue(kurs.save());

    addParticipant(mitglied);

    List<DataboxZeile> buchungen = rows(vc, 2532, 3, kursId());
    assertEquals(1, buchungen.size());
    assertEquals("M7", buchungen.get(0).get(6));
    // The booking copies the member number and the course name.
    assertEquals("Pilates", buchungen.get(0).get(17));
    DataboxZeile k = vc.getData().getTabelle(2530, 0).getZeilen().get(0);
    assertEquals("1", k.get(16));
    assertEquals("9", k.get(17));
  }

  @Test
  public void billingOneAppointmentInvoicesEveryParticipant() {
    termine.preisProTerminRadio.setSelected(true);
    termine.preisProTerminField.setText("15,00");
    // Two Mondays, 03.03 and 10.03, at 15,00 per appointment.
    addMondays("03.03.2025", "10.03.2025");
    addParticipant(addRow(vc, 2500, 4, "M1", 7, "Schulz"));
    addParticipant(addRow(vc, 2500, 4, "M2", 7, "Braun"));
    termine.table.setRowSelectionInterval(0, 0);
    DataboxZeile termin = termine.tableModel.getObjNachIndex(0);

    // Bills only the first appointment, for both participants.
    new BillingDialog(vc, termine.terminId, termin, new BillingCallback(termine)).save();

    List<String> kunden = new ArrayList<String>();
    for (DataboxZeile r : vc.getData().getTabelle(10000, 0).getZeilen()) {
      kunden.add(r.get(28) + " " + r.get(45));
    }
    java.util.Collections.sort(kunden);
    // One invoice of 15,00 per participant, with one item each.
    assertEquals("[M1 15,00, M2 15,00]", kunden.toString());
    assertEquals(2, vc.getData().getTabelle(10001, 0).getZeilen().size());
    // The billed appointment gets a value in field 24, while the other keeps it empty.
    assertFalse(vc.getData().getTabelle(2531, 0).getObjById(termin.getId() + "").get(24).isEmpty());
    assertEquals(1, rows(vc, 2531, 24, "").size());
  }

  @Test
  public void removingACourseRemovesItsAppointmentsAndBookings() {
    addMondays("03.03.2025", "10.03.2025");
    addParticipant(addRow(vc, 2500, 4, "M1", 7, "Schulz"));
    // An appointment of another course id, 999, which the delete must leave alone.
    DataboxZeile fremd = addRow(vc, 2531, 3, "999");
    JTable liste = find(panel, JTable.class);
    liste.setRowSelectionInterval(0, 0);
    button(panel, vc.s("loeschen")).doClick(); // confirmed

    // Deleting the course removes its row, its appointments and its bookings.
    assertTrue(vc.getData().getTabelle(2530, 0).getZeilen().isEmpty());
    assertTrue(rows(vc, 2531, 3, kursId()).isEmpty());
    assertTrue(rows(vc, 2532, 3, kursId()).isEmpty());
    assertEquals(1, rows(vc, 2531, 3, fremd.get(3)).size());
  }

  @Test
  public void courseWithoutNameIsRefused() {
    termine.bezeichnungField.setText("");

    // An empty name is refused: save returns false, nothing is stored, and the message names the
    // field.
    assertFalse(kurs.save());

    assertTrue(vc.getData().getTabelle(2530, 0).getZeilen().isEmpty());
    assertTrue(TestSupport.lastMessage().contains("bezeichnung"));
  }
}
