/*
 * Swing form that edits one row of table 2513 through the InterfacePanel_Edit callbacks.
 * setObjToGui fills the fields: for a null row it proposes the next unused number, and for an
 * existing row it copies timestamps and column values. sindEingabenKorrekt checks the required,
 * unique number and the two optional dates. setGuiToObj writes the fields back into columns 0 to
 * 10, stores the number counter in the settings and sets the update timestamp. createdStamp is
 * shared by loading, saving and the uniqueness check, and it is what marks the row being edited as
 * "own".
 */
package pridedex.editor;

import java.util.Date;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmTextArea;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmZeit;

/**
 * Editor - Ausweis Panel (Tabelle 2513)
 */
public final class AusweisEditPanel extends JPanel implements InterfacePanel_Edit
{
  /**
   * Supplies the translated strings through s(), the settings, the time format and the data tables
   * that nummerExists reads.
   */
  private Controller controller;
  /**
   * Holds the row last passed to setObjToGui, which is null for a new entry; getObj returns it.
   */
  private DataboxZeile databoxRow;
  /**
   * Becomes true only at the end of the constructor; isFormInitialisiert reports it.
   */
  private boolean initialised = false;

  /**
   * Holds the construction time, replaced by column 0 of a loaded row when that column is
   * non-empty. It is written to column 0 on save, and nummerExists uses it to skip the row being
   * edited.
   */
  private String createdStamp   ;
  /**
   * Used only for display; it starts equal to createdStamp and is taken from column 2 when
   * editing.
   */
  private String updatedStamp   ;

  /**
   * Settings key whose value is put in front of the counter when a number is proposed; a missing
   * value counts as empty.
   */
  public static String numberPrefixKey = "num.praefix.2513";
  /**
   * Settings key holding the last used counter: setObjToGui reads it and adds 1, and setGuiToObj
   * writes it back.
   */
  public static String numberKey = "num.nummer.2513";
  /**
   * Stays 0 unless setObjToGui was called with null; only a non-zero value is saved to the
   * settings.
   */
  private int numberCounter  ;

  /**
   * Written unchanged to column 10 on every save.
   */
  private int rowType = 0;


  /**
   * Creates new form AusweisEditPanel
   */
  public AusweisEditPanel( Controller controller, int rowType, DataboxZeile databoxRow )
  {
    // Must run first, because it creates the labels and fields that the next lines set text on.
    initComponents();
    this.controller      = controller;
    this.rowType = rowType;
    this.databoxRow      = databoxRow;

    // Replaces the design-time label texts with lookups through controller.s followed by a colon.
    createdLabel    .setText( controller.s( "createdt" ) + ":" );
    updatedLabel    .setText( controller.s( "geaendert"  ) + ":" );
    nummerLabel.setText( controller.s( "nummer"  ) + ":" );
    bezeichnungLabel     .setText( controller.s( "bezeichnung"  ) + ":" );
    abLabel    .setText( controller.s( "ab"  ) + ":" );
    bisLabel.setText( controller.s( "bis"  ) + ":" );
    notizLabel    .setText( controller.s( "interne_notiz"  ) + ":" );

    // For a new entry, both the created and the updated display show the moment the panel was
    // built.
    createdStamp   = TmTimestamp.getCurTimeStamp();
    updatedStamp = createdStamp;

    // Felder leeren:
    nummerField .setText( "" );
    // Clears placeholder texts such as "jTextField1" that initComponents put in.
    bezeichnungField  .setText(""  );
    abField.setText( ""  );
    bisField  .setText(""  );
    notizArea  .setText(""  );
    TmTextArea.turnOffTabs( notizArea );

    // Set last, so isFormInitialisiert answers false while construction is still running.
    initialised = true;  // Panel ist initialisiert.
  }


  /**
   * Both titles are lookups by key: "aendern" when editing and "anlegen" when creating.
   */
  @Override
  public String getPanelTitelEdit()
  { final String titel = controller.s( "aendern" );
    return titel;
  }


  @Override
  public String getPanelTitelNew()
  { final String titel = controller.s( "anlegen" );
    return titel;
  }


  @Override
  public void setObjToGui( DataboxZeile databoxZeile )
  {
    // The row is stored even when it is null, so getObj reflects whether an existing row or a new
    // entry is shown.
    databoxRow = databoxZeile;
    if( databoxZeile == null )
    {
      String praefix = controller.getEinstellung( numberPrefixKey );
      if( praefix == null )
        praefix = "";
      // nächste freie Nummer suchen:
      numberCounter = controller.getEinstellungInt( numberKey ) + 1;
      while( nummerExists( praefix + numberCounter ) )
        numberCounter++;
      nummerField.setText( praefix + numberCounter );
      // The proposed description is the translated "ausweisnummer" text, a space and the same
      // number, for example "<text> A-42".
      bezeichnungField.setText( controller.s( "ausweisnummer" ) + " " + praefix + numberCounter );
    }
    else  // --- Bearbeiten:
    { if( !databoxZeile.get( 0 ).isEmpty() ) createdStamp = databoxZeile.get( 0 );
      if( !databoxZeile.get( 2 ).isEmpty() ) updatedStamp = databoxZeile.get( 2 );
    }
    // --- Zeitstempel:
    createdDateLabel.setText( TmDatum.getGuiDatumAusTS( controller, createdStamp ) );
    createdTimeLabel.setText( TmZeit.getGuiZeitAusTS( controller.getFormatTmZeitLang(), createdStamp ) );
    updatedDateLabel.setText( TmDatum.getGuiDatumAusTS( controller, updatedStamp ) );
    updatedTimeLabel.setText( TmZeit.getGuiZeitAusTS( controller.getFormatTmZeitLang(), updatedStamp ) );
    // --- Felder:
    if( databoxZeile == null ) return;
    nummerField        .setText(  databoxZeile.get(  4 ) );
    bezeichnungField   .setText(  databoxZeile.get(  5 ) );
    // Stored dates in columns 7 and 8 are turned into GUI format with TmDatum.dbToGui.
    abField    .setText(  TmDatum.dbToGui( controller, databoxZeile.get(  7 ) ) );
    bisField  .setText(  TmDatum.dbToGui( controller, databoxZeile.get(  8 ) ) );
    notizArea  .setText(  databoxZeile.get(  9 ) );
  }


  @Override
  public void setGuiToObj( DataboxZeile databoxZeile )
  {
    // Stores the counter this panel proposed, even if the user typed another number. Example: A-42
    // is proposed and A-99 is saved, and the setting becomes 42.
    if( numberCounter != 0 ) controller.setEinstellung( numberKey, "" +numberCounter );

    // For an existing row this writes back the loaded creation stamp, unless that stamp was empty;
    // for a new entry it writes the construction time.
    databoxZeile.set(  0, createdStamp );
    // --- Aktualisierung, wenn geändert:
    if( databoxZeile.get( 2 ).isEmpty() )
         databoxZeile.set(  2, createdStamp );
    else databoxZeile.set(  2, TmTimestamp.getCurTimeStamp() );

    databoxZeile.set(  4, nummerField  .getText() );
    databoxZeile.set(  5, bezeichnungField   .getText() );
    // The date texts are converted with TmDatum.guiToDb_onheNull before they are stored in columns
    // 7 and 8.
    databoxZeile.set(  7, TmDatum.guiToDb_onheNull( controller, abField    .getText() ) );
    databoxZeile.set(  8, TmDatum.guiToDb_onheNull( controller, bisField  .getText() ) );
    databoxZeile.set(  9, notizArea .getText() );

    // Stored as a decimal string, for example rowType 3 becomes "3".
    databoxZeile.set( 10, "" +rowType );
  }


  @Override
  public boolean sindEingabenKorrekt()
  {
    // Collects every problem first, so one message lists all of them; the message is shown only
    // when at least one was added.
    final FehlerMeldungController errorReporter = new FehlerMeldungController( controller );

    // Pflichtfeld:
    if( nummerField.getText().isEmpty() )
      errorReporter.addFehlerLeeresFeld( controller.s( "nummer" ) );
    else // nur wenn ausgefüllt auf Eindeutigkeit prüfen:
    { if( nummerExists( nummerField.getText() ) )
        errorReporter.addFehlerNummerVorhanden();
    }
    Date d;
    // Both dates are optional: empty text passes, and non-empty text that guiToDate turns into
    // null is reported as incorrect. The order of ab and bis is not compared.
    if( !abField.getText().isEmpty() )
    { d = TmDatum.guiToDate( controller, abField.getText() );
      if( d == null )
        errorReporter.addFehlerInkorrektesFeld( controller.s( "ab" ) );
    }
    if( !bisField.getText().isEmpty() )
    { d = TmDatum.guiToDate( controller, bisField.getText() );
      if( d == null )
        errorReporter.addFehlerInkorrektesFeld( controller.s( "bis" ) );
    }

    // Returns false after showing the collected messages; the caller gets no detail beyond this
    // flag.
    if( errorReporter.istFehlerhaft() )
    { errorReporter.showFehlermeldung();
      return false;
    }
    return true;
  }


  /** Prüft, ob die Nummer bereits in einer anderen Zeile vergeben ist;
   * die eigene Zeile (gleicher Erstellungs-Zeitstempel) wird übersprungen.
   **/
  private boolean nummerExists( String nummer )
  {
    // Scans every row of table 2513 (second argument 0). The double cast turns the raw list into a
    // typed one without checking. A match needs an exact, case-sensitive equal in column 4 and a
    // different stamp in column 0. Example: own row stamp T1 with A-42 is skipped, while another
    // row with T2 and A-42 returns true.
    for( DataboxZeile zeile : (List<DataboxZeile>) (List) controller.getData().getTabelle( 2513, 0 ).getZeilen() )
    { if( zeile.get(  4 ).equals( nummer ) )
        if( !zeile.get(  0 ).equals( createdStamp ) )
          return true;
    }
    return false;
  }


  /**
   * The panel itself is what the editor frame embeds.
   */
  @Override
  public JPanel getPanel()
  { return this;
  }


  /**
   * The tab and Escape callbacks give fixed answers: no question, a title from key "bestaetigung",
   * a fixed German message, and true from tabEscClickSave.
   */
  @Override
  public boolean tabEscFragen()
  { return false;
  }


  @Override
  public String tabFrageTitle()
  { return controller.s( "bestaetigung"  );
  }


  @Override
  public String tabFrageMess()
  { return "Speichern?";
  }


  @Override
  public boolean tabEscClickSave()
  { return true;
  }


  /**
   * Nothing to undo on cancel, because fields are copied to the row only in setGuiToObj.
   */
  @Override
  public void tabEscClickCancel()
  {
  }


  /**
   * Change notifications are ignored, and the parameter is unused.
   */
  @Override
  public void feldeGeaendert( int nDataSetChange )
  {
  }


  @Override
  public boolean isFormInitialisiert()
  { return initialised;
  }


  @Override
  public void tabClose( int tabIndex )
  {
  }


  @Override
  public DataboxZeile getObj()
  { return databoxRow;
  }


  /**
   * Enter handling goes to the four single-line fields; the note area gets none.
   */
  @Override
  public void setEnterKeyListener( IListener iListener )
  {
    TmListeners.initEnterListener( iListener, bezeichnungField );
    TmListeners.initEnterListener( iListener, nummerField  );
    TmListeners.initEnterListener( iListener, abField );
    TmListeners.initEnterListener( iListener, bisField );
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

    // Generated: all components are created before any property is set, and the placeholder texts
    // are overwritten by the constructor.
    buttonGroup = new ButtonGroup();
    formPanel = new JPanel();
    createdLabel = new JLabel();
    updatedLabel = new JLabel();
    nummerLabel = new JLabel();
    bezeichnungLabel = new JLabel();
    createdDateLabel = new JLabel();
    createdTimeLabel = new JLabel();
    updatedDateLabel = new JLabel();
    updatedTimeLabel = new JLabel();
    nummerField = new JTextField();
    bezeichnungField = new JTextField();
    abLabel = new JLabel();
    abField = new JTextField();
    bisLabel = new JLabel();
    notizLabel = new JLabel();
    bisField = new JTextField();
    notizScrollPane = new JScrollPane();
    notizArea = new JTextArea();

    createdLabel.setText("createdt:");

    updatedLabel.setText("updatedt:");

    nummerLabel.setText("Nummer:");

    bezeichnungLabel.setText("Bezeichnung:");

    createdDateLabel.setText("jLabel4");

    createdTimeLabel.setText("jLabel6");

    updatedDateLabel.setText("jLabel14");

    updatedTimeLabel.setText("jLabel15");

    nummerField.setText("jTextField2");

    bezeichnungField.setText("jTextField1");

    abLabel.setText("Ab:");

    abField.setText("jTextField3");

    bisLabel.setText("Bis:");

    notizLabel.setText("Notiz:");

    bisField.setText("jTextField4");

    notizArea.setColumns(20);
    // The note area uses the text-field font and wraps at word boundaries inside its scroll pane.
    notizArea.setFont(UIManager.getFont("TextField.font"));
    notizArea.setLineWrap(true);
    notizArea.setRows(1);
    notizArea.setTabSize(1);
    notizArea.setWrapStyleWord(true);
    notizScrollPane.setViewportView(notizArea);

    // Horizontally, a right-aligned label column sits beside an input column. The number field has
    // a fixed 115 preferred width, ab and bis share a width that starts at 90, and the note pane
    // starts at 327 and grows.
    GroupLayout formPanelLayout = new GroupLayout(formPanel);
    formPanel.setLayout(formPanelLayout);
    formPanelLayout.setHorizontalGroup(
            formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(formPanelLayout.createSequentialGroup()
                            .addContainerGap()
                            .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                    .addComponent(notizLabel)
                                    .addComponent(bisLabel)
                                    .addComponent(abLabel)
                                    .addComponent(bezeichnungLabel)
                                    .addComponent(nummerLabel)
                                    .addComponent(updatedLabel)
                                    .addComponent(createdLabel))
                            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                            .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(bezeichnungField)
                                    .addComponent(notizScrollPane, GroupLayout.DEFAULT_SIZE, 327, Short.MAX_VALUE)
                                    .addGroup(formPanelLayout.createSequentialGroup()
                                            .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                    .addGroup(formPanelLayout.createSequentialGroup()
                                                            .addComponent(createdDateLabel)
                                                            .addGap(18, 18, 18)
                                                            .addComponent(createdTimeLabel))
                                                    .addGroup(formPanelLayout.createSequentialGroup()
                                                            .addComponent(updatedDateLabel)
                                                            .addGap(18, 18, 18)
                                                            .addComponent(updatedTimeLabel))
                                                    .addComponent(nummerField, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE)
                                                    .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                                            .addComponent(bisField, GroupLayout.Alignment.LEADING)
                                                            .addComponent(abField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 90, Short.MAX_VALUE)))
                                            .addGap(0, 0, Short.MAX_VALUE)))
                            .addContainerGap())
    );
    // Vertically, the rows run: created, updated, number, description, ab, bis, note. Only the
    // note pane grows, starting at 147.
    formPanelLayout.setVerticalGroup(
            formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(formPanelLayout.createSequentialGroup()
                            .addContainerGap()
                            .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                            .addComponent(createdDateLabel)
                                            .addComponent(createdTimeLabel))
                                    .addComponent(createdLabel))
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                            .addComponent(updatedDateLabel)
                                            .addComponent(updatedTimeLabel))
                                    .addComponent(updatedLabel))
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(nummerLabel)
                                    .addComponent(nummerField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(bezeichnungLabel)
                                    .addComponent(bezeichnungField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(abLabel)
                                    .addComponent(abField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(bisLabel)
                                    .addComponent(bisField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(formPanelLayout.createSequentialGroup()
                                            .addComponent(notizLabel)
                                            .addGap(0, 0, Short.MAX_VALUE))
                                    .addComponent(notizScrollPane, GroupLayout.DEFAULT_SIZE, 147, Short.MAX_VALUE))
                            .addContainerGap())
    );

    // The outer layout stretches formPanel to fill this panel in both directions.
    GroupLayout layout = new GroupLayout(this);
    this.setLayout(layout);
    layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(formPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
    );
    layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(formPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
    );
  }// </editor-fold>//GEN-END:initComponents


  // Variables declaration - do not modify//GEN-BEGIN:variables
  private JLabel abLabel;
  private JTextField abField;
  private ButtonGroup buttonGroup;
  private JLabel bisLabel;
  private JLabel notizLabel;
  private JPanel formPanel;
  private JTextField bisField;
  private JLabel bezeichnungLabel;
  private JLabel nummerLabel;
  private JLabel createdLabel;
  private JScrollPane notizScrollPane;
  private JLabel updatedLabel;
  private JTextArea notizArea;
  private JLabel createdDateLabel;
  private JLabel createdTimeLabel;
  private JLabel updatedDateLabel;
  private JLabel updatedTimeLabel;
  private JTextField nummerField;
  private JTextField bezeichnungField;
  // End of variables declaration//GEN-END:variables

}
