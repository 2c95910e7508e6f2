/*
 * Fills rows of table 2570. setObjToGui loads a row or prepares a new one, sindEingabenKorrekt
 * checks the input, and setGuiToObj writes the form back. State carries over between these calls:
 * id ties the contact, photo and feature tabs to the row, and nummer, which is set only on the
 * new-row path, holds the proposed number that setGuiToObj later stores as the counter. The form
 * is laid out once in the constructor, while the tabs are rebuilt on every load.
 */
package pridedex.dialogs;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmTextArea;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;
import tmtemplate.tmUtils.TmZeit;

/**
 * Form for creating or editing a course leader row of table 2570, with the leader's contacts,
 * photos and features below; new rows get the next free number from the settings counter.
 */
public final class LeaderEditPanel extends JPanel implements InterfacePanel_Edit
{
   private Controller controller;
   private DataboxZeile currentZeile;

   //checkt ob panel geladen ist
   private boolean initialized = false;

   /**
    * Starts as the construction time and is replaced by column 0 of a loaded row when that column
    * is not empty.
    */
   private String createdTimestamp;
   /**
    * Starts as the construction time and is replaced by column 2 of a loaded row when that column
    * is not empty.
    */
   private String updatedTimestamp;
   /**
    * Stays 0 unless a new leader was prepared; setGuiToObj updates the counter only when it is
    * non-zero.
    */
   private int nummer;
   /**
    * The row id the contacts, photos and features belong to. A new leader reserves it when the
    * form opens, so the sub-panels can store rows before the leader itself is saved.
    */
   private int id;

   public LeaderEditPanel(Controller ctrl)
   {
      controller = ctrl;
      createdTimestamp = TmTimestamp.getCurTimeStamp();
      updatedTimestamp = createdTimestamp;

      // Fills the salutation choices from table 10015 before any row is loaded, so setComboItem
      // can select from them.
      Databox_Combobox.fillComboAusDatabox(controller, anredeCombo, 10015, 0, 2);
      TmTextArea.turnOffTabs(notizArea);
      notizArea.setRows(3);
      notizArea.setLineWrap(true);
      verfuegbarBox.setText(controller.s("verfuegbar"));
      // New leaders default to available; a loaded row overrides this through setCheckboxItem.
      verfuegbarBox.setSelected(true);

      // Each addRow call adds one grid line, so the order of the calls below is the order on
      // screen.
      formPanel.setLayout(new GridBagLayout());
      addRow(controller.s("createdt"), createdLabel);
      addRow(controller.s("geaendert"), updatedLabel);
      addRow(controller.s("nummer"), nummerField);
      addRow(controller.s("anrede"), anredeCombo);
      addRow(controller.s("name1"), name1Field);
      addRow(controller.s("name2"), name2Field);
      addRow(controller.s("name3"), name3Field);
      addRow(controller.s("geburtsdatum"), geburtsdatumField);
      addRow(controller.s("geburtsort"), geburtsortField);
      addRow(controller.s("interne_notiz"), new javax.swing.JScrollPane(notizArea));
      addRow("", verfuegbarBox);

      setLayout(new BorderLayout());
      add(formPanel, BorderLayout.NORTH);
      add(tabs, BorderLayout.CENTER);
      setPreferredSize(new java.awt.Dimension(650, 650));

      // Set last, so isFormInitialisiert reports true only once the constructor has finished.
      initialized = true;
   }

   private void addRow(String label, JComponent comp)
   {
      // Each call adds two components, so half the current count is the next free row. After three
      // rows the count is 6 and y is 3.
      int y = formPanel.getComponentCount() / 2;
      GridBagConstraints c = new GridBagConstraints();
      c.gridy = y;
      c.insets = new Insets(2, 6, 2, 6);
      c.anchor = GridBagConstraints.LINE_END;
      // An empty label gets no colon; the checkbox row uses this.
      formPanel.add(new JLabel(label.isEmpty() ? "" : label + ":"), c);
      // The component goes into column 1 and takes all extra width; the label stays right-aligned
      // in the default column.
      c.gridx = 1;
      c.weightx = 1;
      c.fill = GridBagConstraints.HORIZONTAL;
      formPanel.add(comp, c);
   }

   @Override
   public JPanel getPanel()
   {
      return this;
   }

   @Override
   public void setEnterKeyListener(IListener iL)
   {
      // Only these four text fields trigger the listener on Enter.
      TmListeners.initEnterListener(iL, nummerField);
      TmListeners.initEnterListener(iL, name1Field);
      TmListeners.initEnterListener(iL, name2Field);
      TmListeners.initEnterListener(iL, name3Field);
   }

   @Override
   public boolean tabEscFragen()
   {
      return false;
   }

   @Override
   public String tabFrageTitle()
   {
      return "";
   }

   @Override
   public String tabFrageMess()
   {
      return "";
   }

   @Override
   public boolean tabEscClickSave()
   {
      return false;
   }

   @Override
   public void tabEscClickCancel()
   {
   }

   @Override
   public void feldeGeaendert(int column)
   {
      // keine Listener auf den Feldern
   }

   @Override
   public String getPanelTitelNew()
   {
      return controller.s("kursleiter");
   }

   @Override
   public String getPanelTitelEdit()
   {
      // Uses the current field text, so the title shows the number as it is being edited.
      return controller.s("kursleiter") + " " + nummerField.getText();
   }

   @Override
   public boolean isFormInitialisiert()
   {
      return initialized;
   }

   @Override
   public void tabClose(int tabIndex)
   {
   }

   @Override
   public DataboxZeile getObj()
   {
      return currentZeile;
   }

   /**
    * A null row means a new leader: it reserves an id and proposes a number. Otherwise it loads the
    * row. Either way the contacts, photos and features of the id are shown below.
    */
   @Override
   public void setObjToGui(DataboxZeile zeile)
   {
      currentZeile = zeile;
      if (zeile == null)
      {
         // praefix falls back to "" when the setting is missing. The counter is raised by one, and
         // numbers already taken are skipped. Example: prefix "L" and counter 4 try "L5"; if L5
         // exists, "L6" is proposed.
         id = controller.newDto().getId();
         String praefix = controller.getEinstellung("num.praefix.2570");
         if (praefix == null) praefix = "";
         nummer = controller.getEinstellungInt("num.nummer.2570") + 1;
         // id has just been set to the reserved id, so no existing row is excluded from this
         // check.
         while (isNummerVergeben(praefix + nummer))
         {
            nummer++;
         }
         nummerField.setText(praefix + nummer);
      }
      else
      {
         id = zeile.getId();
         // An empty column keeps the construction time set in the constructor.
         if (!zeile.get(0).isEmpty()) createdTimestamp = zeile.get(0);
         if (!zeile.get(2).isEmpty()) updatedTimestamp = zeile.get(2);
         nummerField.setText(zeile.get(4));
         TmUtils.setComboItem(zeile.get(5), anredeCombo);
         name1Field.setText(zeile.get(6));
         name2Field.setText(zeile.get(7));
         name3Field.setText(zeile.get(8));
         geburtsdatumField.setText(zeile.get(9));
         geburtsortField.setText(zeile.get(10));
         notizArea.setText(zeile.get(12));
         TmUtils.setCheckboxItem(zeile.get(13), verfuegbarBox);
      }
      // Each label shows the date followed by the time of the timestamp, using the long time
      // format.
      createdLabel.setText(TmDatum.getGuiDatumAusTS(controller, createdTimestamp) + "  "
            + TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), createdTimestamp));
      updatedLabel.setText(TmDatum.getGuiDatumAusTS(controller, updatedTimestamp) + "  "
            + TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), updatedTimestamp));

      // Every load creates new sub-panels for this id, with zeile being null for a new leader.
      ContactPanel contacts = new ContactPanel(controller);
      contacts.fillPanels(zeile, id);
      PhotoPanel photos = new PhotoPanel(controller);
      photos.fillPanels(zeile, id);
      FeaturesPanel features = new FeaturesPanel(controller);
      features.fillPanel(zeile, id);
      // Removing the tabs first keeps a repeated load from adding a second set.
      tabs.removeAll();
      tabs.addTab(ContactPanel.title, contacts);
      tabs.addTab(PhotoPanel.title, photos);
      tabs.addTab(FeaturesPanel.title, features);
   }

   /**
    * Writes the form into the row under the id the sub-panels use; for a new leader it first stores
    * the chosen number as the new counter value.
    */
   @Override
   public void setGuiToObj(DataboxZeile zeile)
   {
      // Writes nummer, the value computed when the new form was opened.
      if (nummer != 0) controller.setEinstellung("num.nummer.2570", "" + nummer);

      // Uses the id the sub-panels stored their rows under, so those rows stay attached to this
      // leader.
      zeile.setId(id);
      zeile.set(0, createdTimestamp);
      // A new row with an empty column 2 gets the creation time; an existing row gets the current
      // time as its change time.
      if (zeile.get(2).isEmpty()) zeile.set(2, createdTimestamp);
      else zeile.set(2, TmTimestamp.getCurTimeStamp());

      // Column 4 holds the number, 5 the salutation, 6 to 8 the names, 9 the birth date exactly as
      // typed, 10 the birthplace, 12 the note and 13 the availability. Column 11 is not written.
      zeile.set(4, nummerField.getText());
      zeile.set(5, TmUtils.getComboValue(anredeCombo));
      zeile.set(6, name1Field.getText());
      zeile.set(7, name2Field.getText());
      zeile.set(8, name3Field.getText());
      zeile.set(9, geburtsdatumField.getText());
      zeile.set(10, geburtsortField.getText());
      zeile.set(12, notizArea.getText());
      zeile.set(13, TmUtils.getCheckboxValue(verfuegbarBox));
      currentZeile = zeile;
   }

   @Override
   public boolean sindEingabenKorrekt()
   {
      FehlerMeldungController fehlerController = new FehlerMeldungController(controller);

      // This check returns before any empty-field errors are gathered. An empty field matches
      // another row with an empty column 4 and is reported as taken.
      if (isNummerVergeben(nummerField.getText()))
      {
         JOptionPane.showMessageDialog(null, controller.s("die_nummer_ist_bereits_vergeben._bitte_waehlen_sie_eine_andere_nummer_aus."),
               controller.s("fehler"), JOptionPane.ERROR_MESSAGE);
         return false;
      }
      // trim makes a field that holds only whitespace count as empty.
      if (nummerField.getText().trim().isEmpty())
         fehlerController.addFehlerLeeresFeld(controller.s("nummer"));
      if (name1Field.getText().trim().isEmpty())
         fehlerController.addFehlerLeeresFeld(controller.s("name1"));

      // Shows all the collected empty-field errors together in one message.
      if (fehlerController.istFehlerhaft())
      {
         fehlerController.showFehlermeldung();
         return false;
      }
      return true;
   }

   /**
    * True if another row of table 2570 already has this number; the edited row is told apart by its
    * id.
    */
   private boolean isNummerVergeben(String nr)
   {
      List<DataboxZeile> zeilen = controller.getData().getTabelle(2570, 0).getZeilen();
      for (DataboxZeile zeile : zeilen)
      {
         // Numbers must match exactly, so "L5" and "l5" are different numbers. The edited row is
         // skipped by its id.
         if (zeile.get(4).equals(nr) && zeile.getId() != id)
            return true;
      }
      return false;
   }

   /**
    * The form fields are declared here, but their initializers run before the constructor body, so
    * the constructor can already use them.
    */
   private final JPanel formPanel = new JPanel();
   private final javax.swing.JTabbedPane tabs = new javax.swing.JTabbedPane();
   private final JLabel createdLabel = new JLabel();
   private final JLabel updatedLabel = new JLabel();
   private final javax.swing.JTextField nummerField = new javax.swing.JTextField(10);
   private final javax.swing.JComboBox anredeCombo = new javax.swing.JComboBox();
   private final javax.swing.JTextField name1Field = new javax.swing.JTextField();
   private final javax.swing.JTextField name2Field = new javax.swing.JTextField();
   private final javax.swing.JTextField name3Field = new javax.swing.JTextField();
   private final javax.swing.JTextField geburtsdatumField = new javax.swing.JTextField();
   private final javax.swing.JTextField geburtsortField = new javax.swing.JTextField();
   private final javax.swing.JTextArea notizArea = new javax.swing.JTextArea();
   private final javax.swing.JCheckBox verfuegbarBox = new javax.swing.JCheckBox();
}
