/*
 * Editor form for one row of table 2540. setObjToGui loads a row, with null starting a new entry;
 * sindEingabenKorrekt validates the inputs; and setGuiToObj writes the form back into a row. The
 * fields createdTimestamp, updatedTimestamp and nummer carry state between these calls. The
 * created stamp both fills column 0 and marks the row being edited in the duplicate-number check.
 * nummer holds a freshly generated number that is later saved as the counter setting.
 */
package pridedex.dialogs;

import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmTextArea;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;
import tmtemplate.tmUtils.TmZeit;

public final class RoomEditPanel extends JPanel implements InterfacePanel_Edit
{
   private Controller controller;
   private DataboxZeile currentZeile;

   //checkt ob panel geladen ist
   private boolean initialized =false;

   /**
    * Starts as the time of construction. For an existing row, setObjToGui replaces it with column
    * 0 when that column is non-empty. It is written back to column 0, and isNummerVergeben uses it
    * to skip the row being edited.
    */
   private String createdTimestamp;
   /**
    * Only displayed in the form; setGuiToObj works out the stored updated stamp on its own.
    */
   private String updatedTimestamp;
   /**
    * Stays 0 unless setObjToGui generates a number for a new entry. setGuiToObj saves the counter
    * setting only when this is non-zero.
    */
   private int nummer;
   public RoomEditPanel(Controller ctrl)
   {
      initComponents();
      controller=ctrl;
      
      // Both stamps start out equal, so a new entry shows the same created and updated date and
      // time.
      createdTimestamp = TmTimestamp.getCurTimeStamp();
      updatedTimestamp = createdTimestamp;
      
      // Replaces the fixed label texts from initComponents with texts taken from controller.s,
      // each followed by a colon.
      bezeichnungLabel.setText(controller.s("bezeichnung") + ":");
      nummerLabel.setText(controller.s("nummer") + ":");
      createdLabel.setText(controller.s("createdt") + ":");
      updatedLabel.setText(controller.s("geaendert") + ":");
      
      nummerField.setText("");
      bezeichnungField.setText("");
      personenanzahlField.setText("");
      beschreibungArea.setText("");
      TmTextArea.turnOffTabs(beschreibungArea);
      
      // New entries start with the checkbox selected. setObjToGui overrides it from column 8 for
      // an existing row.
      reservierbarBox.setSelected(true);
      
      initialized = true;
   }
   
   @Override
   public JPanel getPanel()
   {
      return this;
   }

   @Override
   public void setEnterKeyListener(IListener iL)
   {
      // Only the three single-line fields get the Enter listener; the description area gets none.
      TmListeners.initEnterListener(iL, bezeichnungField);
      TmListeners.initEnterListener(iL, nummerField);
      TmListeners.initEnterListener(iL, personenanzahlField);
   }
   
   @Override
   public boolean tabEscFragen()
   {
      throw new UnsupportedOperationException("Not supported yet.");
   }

   @Override
   public String tabFrageTitle()
   {
      throw new UnsupportedOperationException("Not supported yet.");
   }

   @Override
   public String tabFrageMess()
   {
      throw new UnsupportedOperationException("Not supported yet.");
   }

   @Override
   public boolean tabEscClickSave()
   {
      throw new UnsupportedOperationException("Not supported yet.");
   }

   @Override
   public void tabEscClickCancel()
   {
      throw new UnsupportedOperationException("Not supported yet.");
   }

   @Override
   public void feldeGeaendert(int column)
   {
      throw new UnsupportedOperationException("Not supported yet.");
   }

   @Override
   public String getPanelTitelNew()
   {
      return "";
   }

   @Override
   public String getPanelTitelEdit()
   {
      return "";
   }

   @Override
   public boolean isFormInitialisiert()
   {
      throw new UnsupportedOperationException("Not supported yet.");
   }

   @Override
   public void tabClose(int tabIndex)
   {
      throw new UnsupportedOperationException("Not supported yet.");
   }

   @Override
   public DataboxZeile getObj()
   {
      return currentZeile;
   }

   @Override
   public void setObjToGui(DataboxZeile zeile)
   {
      // Stored before the null check, so getObj returns exactly what was passed in, including null
      // for a new entry.
      currentZeile = zeile;
      if (zeile == null)
      {
         // New entry: if the prefix setting is absent, the number gets no prefix.
         String praefix = controller.getEinstellung("num.praefix.2540");
         if(praefix == null) praefix = "";
         // Starts one past the stored counter and counts up while the combined text is already in
         // use. Example: prefix "R", counter 4, rows already numbered R5 and R6; R5 and R6 are
         // taken, so the field gets R7 and nummer is 7.
         nummer = controller.getEinstellungInt("num.nummer.2540") + 1;
         
         while (isNummerVergeben(praefix + nummer))
         {
            nummer++;
         }
         
         nummerField.setText(praefix + nummer);
         // The proposed designation is controller.s("raum"), a space and the generated number. The
         // field stays editable.
         bezeichnungField.setText(controller.s("raum") + " " + praefix + nummer);
      }
      else
      {
         // Only non-empty stamps replace the defaults set at construction.
         if(!zeile.get(0).isEmpty()) createdTimestamp = zeile.get(0);
         if(!zeile.get(2).isEmpty()) updatedTimestamp = zeile.get(2);
      }
      
      // Runs on both paths, so a new entry shows the construction time as both created and
      // updated.
      createdDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, createdTimestamp));
      createdTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), createdTimestamp));
      updatedDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, updatedTimestamp));
      updatedTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), updatedTimestamp));
      
      // A new entry keeps the generated number and designation, plus the empty fields set by the
      // constructor.
      if (zeile == null) return;
      
      // Column layout used throughout this class: 0 created stamp, 2 updated stamp, 4 nummerField,
      // 5 bezeichnungField, 6 personenanzahlField, 7 beschreibungArea, 8 reservierbarBox. Columns
      // 1 and 3 are neither read nor written here.
      nummerField.setText(zeile.get(4));
      bezeichnungField.setText(zeile.get(5));
      personenanzahlField.setText(zeile.get(6));
      beschreibungArea.setText(zeile.get(7));
      TmUtils.setCheckboxItem(zeile.get(8), reservierbarBox);
   }

   @Override
   public void setGuiToObj(DataboxZeile zeile)
   {
      // Saves the counter computed in setObjToGui, not the text in nummerField, and only when this
      // instance generated one. Example: a generated R7 stores 7. Editing an existing row leaves
      // the setting unchanged.
      if(nummer != 0) controller.setEinstellung("num.nummer.2540", "" + nummer);
      
      // Column 0 always gets createdTimestamp, which for a new entry is the time this panel was
      // constructed.
      zeile.set(0, createdTimestamp);
      // When column 2 is empty it gets the same value as column 0; otherwise it is set to the
      // current time.
      if(zeile.get(2).isEmpty()) zeile.set(2, createdTimestamp);
      else zeile.set(2, TmTimestamp.getCurTimeStamp());
      
      // Texts are copied as typed, without trimming. The trim in sindEingabenKorrekt only affects
      // the emptiness checks.
      zeile.set(4, nummerField.getText());
      zeile.set(5, bezeichnungField.getText());
      zeile.set(6, personenanzahlField.getText());
      zeile.set(7, beschreibungArea.getText());
      zeile.set(8, TmUtils.getCheckboxValue(reservierbarBox));
   }

   @Override
   public boolean sindEingabenKorrekt()
   {
      // Collects the empty-field errors so that both can be shown in one message.
      FehlerMeldungController fehlerController = new FehlerMeldungController(controller);
      
      // The duplicate check comes first and returns at once with its own dialog, so empty-field
      // errors are reported only once the number is unique. It compares the untrimmed text.
      if(isNummerVergeben(nummerField.getText()))
      {
         JOptionPane.showMessageDialog(null, controller.s("die_nummer_ist_bereits_vergeben._bitte_waehlen_sie_eine_andere_nummer_aus."),
                 controller.s("fehler"), JOptionPane.ERROR_MESSAGE);
         
         return false;
      }
         
      // Blank means empty after trimming, so a value made only of spaces is rejected.
      if (nummerField.getText().trim().isEmpty())
         fehlerController.addFehlerLeeresFeld(controller.s("nummer"));
      
      if (bezeichnungField.getText().trim().isEmpty())
         fehlerController.addFehlerLeeresFeld(controller.s("bezeichnung"));

      if (fehlerController.istFehlerhaft())
      {
         fehlerController.showFehlermeldung();
         return false;
      }

      // Reached only when the number is unused by other rows and both the number and the
      // designation are non-blank.
      return true;
   }

   private boolean isNummerVergeben(String nummer)
   {
      // Reads every row of table 2540, variant 0, from the controller's data. Going through the
      // raw List type turns the returned list into a typed list without a compile error.
      List<DataboxZeile> zeilen = (List<DataboxZeile>) (List) controller.getData().getTabelle(2540, 0).getZeilen();
      
      for (DataboxZeile zeile : zeilen)
      {
         // Exact, case-sensitive match on column 4, so R7, r7 and R07 count as different numbers.
         // Rows whose column 0 equals createdTimestamp are skipped, which stops the row being
         // edited from matching its own number.
         if(zeile.get(4).equals(nummer) && !zeile.get(0).equals(createdTimestamp))
            return true;
      }
      
      return false;
   }
   
    private void initComponents()
    {
        bezeichnungField = new javax.swing.JTextField();
        bezeichnungLabel = new javax.swing.JLabel();
        nummerLabel = new javax.swing.JLabel();
        nummerField = new javax.swing.JTextField();
        createdLabel = new javax.swing.JLabel();
        updatedLabel = new javax.swing.JLabel();
        createdDateLabel = new javax.swing.JLabel();
        createdTimeLabel = new javax.swing.JLabel();
        updatedDateLabel = new javax.swing.JLabel();
        updatedTimeLabel = new javax.swing.JLabel();
        personenanzahlField = new javax.swing.JTextField();
        personenanzahlLabel = new javax.swing.JLabel();
        beschreibungLabel = new javax.swing.JLabel();
        beschreibungScroll = new javax.swing.JScrollPane();
        beschreibungArea = new javax.swing.JTextArea();
        reservierbarBox = new javax.swing.JCheckBox();

        // The field and date/time placeholder texts set below are replaced by the constructor or
        // by setObjToGui.
        bezeichnungField.setText("jTextField1");

        bezeichnungLabel.setText("Bezeichnung:");

        nummerLabel.setText("Nummer:");

        nummerField.setText("jTextField2");

        createdLabel.setText("createdt:");

        updatedLabel.setText("updatedt:");

        createdDateLabel.setText("jLabel5");

        createdTimeLabel.setText("jLabel6");

        updatedDateLabel.setText("jLabel7");

        updatedTimeLabel.setText("jLabel8");

        personenanzahlField.setText("jTextField3");

        personenanzahlLabel.setText("Personenanzahl:");

        beschreibungLabel.setText("Beschreibung:");

        beschreibungArea.setColumns(20);
        // Gives the description area the same font as the single-line fields and wraps long lines
        // at word boundaries.
        beschreibungArea.setFont(javax.swing.UIManager.getDefaults().getFont("TextField.font"));
        beschreibungArea.setLineWrap(true);
        beschreibungArea.setRows(5);
        beschreibungArea.setWrapStyleWord(true);
        beschreibungScroll.setViewportView(beschreibungArea);

        reservierbarBox.setSelected(true);
        reservierbarBox.setText("Für Reservierungen verfügbar");

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // Labels share one right-aligned column and inputs share one left-aligned column.
        // nummerField and personenanzahlField are fixed at 90 pixels wide, while the designation
        // field and the description area stretch.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(beschreibungLabel)
                    .addComponent(updatedLabel)
                    .addComponent(createdLabel)
                    .addComponent(nummerLabel)
                    .addComponent(bezeichnungLabel)
                    .addComponent(personenanzahlLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(bezeichnungField)
                    .addComponent(beschreibungScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 406, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(reservierbarBox)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(createdDateLabel)
                                .addGap(18, 18, 18)
                                .addComponent(createdTimeLabel))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(updatedDateLabel)
                                .addGap(18, 18, 18)
                                .addComponent(updatedTimeLabel))
                            .addComponent(personenanzahlField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(nummerField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // Rows run from top to bottom: created, updated, number, designation, personenanzahl,
        // description, then the checkbox.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(createdLabel)
                    .addComponent(createdDateLabel)
                    .addComponent(createdTimeLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(updatedLabel)
                    .addComponent(updatedDateLabel)
                    .addComponent(updatedTimeLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(nummerField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(nummerLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(bezeichnungField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(bezeichnungLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(personenanzahlField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(personenanzahlLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(beschreibungLabel)
                    .addComponent(beschreibungScroll, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(reservierbarBox)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }                     
    private javax.swing.JTextArea beschreibungArea;
    private javax.swing.JLabel beschreibungLabel;
    private javax.swing.JScrollPane beschreibungScroll;
    private javax.swing.JTextField bezeichnungField;
    private javax.swing.JLabel bezeichnungLabel;
    private javax.swing.JLabel createdDateLabel;
    private javax.swing.JLabel createdLabel;
    private javax.swing.JLabel createdTimeLabel;
    private javax.swing.JTextField nummerField;
    private javax.swing.JLabel nummerLabel;
    private javax.swing.JTextField personenanzahlField;
    private javax.swing.JLabel personenanzahlLabel;
    private javax.swing.JCheckBox reservierbarBox;
    private javax.swing.JLabel updatedDateLabel;
    private javax.swing.JLabel updatedLabel;
    private javax.swing.JLabel updatedTimeLabel;
}
