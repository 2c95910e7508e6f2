/*
 * Swing form that edits one payment row of table 10000, held as a DataboxZeile, by mapping its
 * fixed columns to text fields, a payment-method combo and read-only participant fields. The
 * constructor builds the widgets, localizes the labels, clears the designer placeholders and then
 * calls setObjToGui. A null row means a new payment, whose next free number is a prefix setting
 * plus a counter setting, advanced past numbers that other saved rows already hold.
 * sindEingabenKorrekt reports missing, duplicate or unparsable input in one message. setGuiToObj
 * writes the fields back and stores the advanced counter. Two selection dialogs, each given this
 * panel through a callback object, supply the payment method and the participant, and nummerBelegt
 * is shared by validation, numbering and the static naechsteNummer.
 */
package pridedex.editor;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.Date;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.PE_TAB_Dict_Combo_Detail;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmTextArea;
import tmtemplate.tmUtils.TmTextEdit;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;
import tmtemplate.tmUtils.TmZeit;

public final class ZahlungPanel extends javax.swing.JPanel implements InterfacePanel_Edit
{
	/**
	 * Source of localized strings, settings, formats and the data tables that nummerBelegt scans.
	 */
	Controller controller;
	/**
	 * Row passed to the constructor or to setObjToGui, null for a new payment; setGuiToObj writes
	 * into its own argument without replacing this reference, so getObj keeps returning null for a
	 * new payment.
	 */
	private DataboxZeile zeile;
	/**
	 * Set true only after the constructor has run setObjToGui, so isFormInitialisiert is false
	 * while the fields are still being filled.
	 */
	boolean initialisiert = false;
	/**
	 * Creation timestamp: the current time for a new payment, otherwise column 0 of the loaded row
	 * when that is non-empty. nummerBelegt also skips rows with this timestamp, so the payment
	 * never collides with its own number.
	 */
	private String erstellt_ts;
	/**
	 * Modification timestamp shown in the form; it starts equal to erstellt_ts and takes column 2
	 * of a loaded row when that is non-empty.
	 */
	private String geaendert_ts;
	
    /**
     * Settings keys for the number prefix and the last used counter; setObjToGui and
     * naechsteNummer read both, and setGuiToObj writes the counter key.
     */
    public static String praefixEinstellung = "num.praefix.10000-Zahlung";
    public static String nummerEinstellung  = "num.nummer.10000-Zahlung";
    /**
     * Counter chosen for a new payment; it stays 0 when an existing row is loaded, and setGuiToObj
     * uses that 0 to leave the stored counter unchanged.
     */
    private int    nummerzaehler;
    /**
     * Column 46 value carried unchanged from load to save; no widget shows it, so a new payment
     * saves the empty string.
     */
    private String konto = "";
	
	/**
	 * Order matters here: the widgets must exist before anything touches them, controller must be
	 * set before setLabels, erstellt_ts must be set before setObjToGui uses it for the duplicate
	 * check and the date labels, and the combo must be filled before setObjToGui selects the
	 * stored method.
	 */
	public ZahlungPanel (Controller controller, DataboxZeile zeile)
	{
	    initComponents ();
	    
		this.controller = controller;
		this.zeile = zeile;
		
		setLabels ();

	    erstellt_ts  = TmTimestamp.getCurTimeStamp();
	    geaendert_ts = erstellt_ts;
		
		// Clears the designer placeholder texts such as "jTextField2", so a new payment starts
		// with empty fields.
		nummerField.setText ("");
		interneNotizArea.setText ("");
		TmTextArea.turnOffTabs (interneNotizArea);
		
		idField.setText ("");
	    // The combo items come from table 10009; filling them before setObjToGui lets setComboItem
	    // find the stored value.
	    Databox_Combobox.fillComboAusDatabox ( controller, zahlungsmethodeCombo, 10009, 0, 5);
		// A new payment defaults to today's date; a loaded row overwrites it in setObjToGui.
		datumField.setText (TmDatum.getCurDatum (controller));
		mitgliedsnummerField.setText ("");
		betragField.setText ("");
		referenzArea.setText ("");
		TmTextArea.turnOffTabs (referenzArea);
		anredeField.setText ("");
		name1Field.setText   ("");
		name2Field.setText   ("");
		name3Field.setText   ("");
		
		// The participant fields are read-only here and change only through setTeilnehmerToGui,
		// called with a member row.
		TmTextEdit.setEnabled ( idField        , false);
		TmTextEdit.setEnabled ( anredeField    , false);
		TmTextEdit.setEnabled ( mitgliedsnummerField, false);
		TmTextEdit.setEnabled ( name1Field   , false);
		TmTextEdit.setEnabled ( name2Field   , false);
		TmTextEdit.setEnabled ( name3Field   , false);
		
		setObjToGui (zeile);
	    this.initialisiert = true;
    }

	/**
	 * Replaces the designer's fixed German captions with strings from controller.s, and the
	 * currency label with the controller's currency sign.
	 */
	private void setLabels ()
	{
		((TitledBorder) allgemeinPanel.getBorder ()).setTitle ( controller.s ("allgemein"));
		erstelltLabel.  setText   ( controller.s ("createdt") + ":");
		geaendertLabel. setText   ( controller.s ("geaendert") + ":");
		nummerLabel.    setText   ( controller.s ("nummer") + ":");
		datumLabel.     setText   ( controller.s ("datum") + ":");
		betragLabel.    setText   ( controller.s ("betrag") + ":");
		waehrungLabel.  setText   ( controller.getWaehrungszeichen());
		zahlungsmethodeLabel. setText   ( controller.s ("zahlungsmethode") + ":");
		zahlungsmethodeButton.setText   ( controller.s ("auswaehlen..."));
		referenzLabel.  setText   ( controller.s ("referenz") + ":");
		interneNotizLabel. setText( controller.s ("interne_notiz") + ":");
        ((TitledBorder) teilnehmerPanel.getBorder ()).setTitle ( controller.s ("teilnehmer"));
		mitgliedButton .  setText ( controller.s ("auswaehlen..."));	
		anredeLabel.      setText ( controller.s ("anrede") + ":");
		mitgliedsnummerLabel.setText( controller.s ("mitgliedsnummer") + ":");
		name1Label.       setText ( controller.s ("name1") + ":");
		name2Label.       setText ( controller.s ("name2") + ":");
		name3Label.       setText ( controller.s ("name3") + ":");
	}

	/**
	 * Title for an existing payment, built from the number currently in nummerField.
	 */
	public final String getPanelTitelEdit()
	{
		return controller.s ("zahlung " + nummerField.getText ());
	}

	public final String getPanelTitelNew()
	{
		return controller.s ("neue_zahlung");
	}

	/**
	 * Loads a row into the form, or prepares a new payment when the row is null. Worked example:
	 * prefix "Z-" and a stored counter of 41 give the candidate "Z-42". If another counted row
	 * already uses "Z-42", the loop tries "Z-43", and so on. The first free value is shown and
	 * kept in nummerzaehler.
	 */
	public final void setObjToGui (DataboxZeile zeile)
	{
	    this.zeile = zeile;
	    
	    if (zeile == null) 
	    {
	        String praefix = controller.getEinstellung (praefixEinstellung);
	        // A missing prefix setting gives plain counter values as numbers, for example "42".
	        if (praefix == null) praefix = "";
	        
	        nummerzaehler = controller.getEinstellungInt (nummerEinstellung);
	        nummerzaehler++;
	        // Passing erstellt_ts excludes this not-yet-saved payment; the loop ends at the first
	        // number that no other counted row holds.
	        while (nummerBelegt (controller, erstellt_ts, praefix + nummerzaehler))
	            nummerzaehler++;
	        
	        nummerField.setText (praefix + nummerzaehler);
	    }
	    else
	    {
	        // Column 0 holds the creation timestamp and column 2 the modification timestamp; empty
	        // values keep the defaults set in the constructor.
	        String ts = zeile. get (0);				 
	        if (!ts. isEmpty ()) erstellt_ts  = ts;

	        ts = zeile. get (2);
	        if (!ts. isEmpty ()) geaendert_ts = ts;	        
	    }
		    
        // The timestamp labels are filled in both branches, so a new payment shows the current
        // time in both.
        erstelltDatumLabel. setText (TmDatum.getGuiDatumAusTS (controller, erstellt_ts));
        erstelltZeitLabel. setText  ( TmZeit.getGuiZeitAusTS  (controller. getFormatTmZeitLang (), erstellt_ts));
        geaendertDatumLabel. setText (TmDatum.getGuiDatumAusTS (controller, geaendert_ts));
        geaendertZeitLabel. setText  ( TmZeit.getGuiZeitAusTS  (controller. getFormatTmZeitLang (), geaendert_ts));
        
        betragField.requestFocus ();
               
		// A new payment stops here, keeping the values the constructor cleared or defaulted.
		if (zeile == null) return;
		
		// The column mapping mirrors setGuiToObj: 8 number, 26 internal note, 28 participant id,
		// 46 konto, 47 payment method, 66 date, 67 member number, 71 amount, 72 reference, and 73
		// to 76 salutation and the three names.
		nummerField.setText (zeile. get (8));
        interneNotizArea.setText (zeile. get (26));
		idField.setText (zeile. get (28));
		konto  = zeile. get (46);
		TmUtils.setComboItem (zeile. get(47), zahlungsmethodeCombo);
	    
		// Date and amount are stored in database format and converted to display format here;
		// setGuiToObj converts them back.
		datumField.setText (TmDatum.dbToGui (controller, zeile. get (66)));
		mitgliedsnummerField.setText (zeile. get (67));
		betragField.setText (TmBetrag.dbToGui (controller, zeile. get (71)));
		referenzArea.setText (zeile. get(72));

		anredeField.setText (zeile. get(73));
		name1Field.setText (zeile. get(74));
		name2Field.setText (zeile. get(75));
		name3Field.setText (zeile. get(76));
	}

	/**
	 * Writes the form into the given row, using the column layout that setObjToGui reads, plus
	 * fixed values in columns 4, 9 and 70.
	 */
	public final void setGuiToObj (DataboxZeile zeile)
	{
	    // Only a newly numbered payment advances the stored counter: with prefix "Z-" and a
	    // generated "Z-43", the setting becomes 43. The value stored is the generated counter, not
	    // whatever the user typed into nummerField.
	    if (nummerzaehler != 0) controller.setEinstellung (nummerEinstellung, nummerzaehler + "");
	    
		zeile. set ( 0, erstellt_ts);
		// On the first save column 2 is empty, so the modification time equals the creation time;
		// later saves stamp the current time.
		if (zeile. get (2). isEmpty ())
		    zeile. set ( 2, erstellt_ts);
		else
		    zeile. set ( 2, TmTimestamp.getCurTimeStamp ());
		zeile. set ( 8  , nummerField.getText ());
		zeile. set ( 26 , interneNotizArea.getText ());
		zeile. set ( 28 , idField.getText  ());
		zeile. set ( 46 , konto);				
		zeile. set ( 47 , TmUtils.getComboValue (zahlungsmethodeCombo));
		
		zeile. set ( 66 , TmDatum.guiToDb (controller, datumField. getText ()));
		zeile. set ( 67 , mitgliedsnummerField. getText ());
		// Uses the parse that does not throw, so writing the row raises no exception;
		// sindEingabenKorrekt uses the throwing variant to report bad amounts.
		zeile. set ( 71 , TmBetrag.parseGuiToTmbetrag_OhneException (controller, betragField. getText ()). getTmbetragToDb ());		
		zeile. set ( 72 , referenzArea.getText ());
		
		zeile. set ( 73 , anredeField. getText ());
		zeile. set ( 74 , name1Field.getText ());
		zeile. set ( 75 , name2Field.getText ());
		zeile. set ( 76 , name3Field.getText ());
		
		// Column 4 gets the localized word for payment, and columns 9 and 70 get "J". A "J" in
		// column 70 is what nummerBelegt requires before a row's number counts as taken.
		zeile. set (4 ,  controller.s ("zahlung"));
		zeile. set (9, "J");
		zeile. set (70, "J");
    }

	/**
	 * Collects every problem in one FehlerMeldungController, shows them together, and returns
	 * false if any was found.
	 */
	public final boolean sindEingabenKorrekt ()
	{
		FehlerMeldungController fm = new FehlerMeldungController (controller);
		
        // An empty number is reported as a missing field. Only a non-empty number is checked for
        // duplicates, skipping this payment by its creation timestamp.
        if (nummerField.getText (). isEmpty ())
            fm. addFehlerLeeresFeld (controller. s ("nummer"));
        else
        if (nummerBelegt (controller, erstellt_ts, nummerField.getText ()))
            fm. addFehlerNummerVorhanden ();
		
		Date d = null;
		// A null result from guiToDate marks a date that could not be read.
		if ( (d = TmDatum.guiToDate(controller, datumField.getText () )) == null ) 
			fm. addFehlerInkorrektesFeld ("Datum");
		
		// Only the exception matters here; the parsed amount is discarded.
		try
		{
			TmBetrag.getGuiToTmbetrag (controller, betragField.getText ());
		}
		catch (Exception e)
		{
			fm. addFehlerInkorrektesFeld (controller.s ("betrag"));
		}
		
		// A participant is required, and idField can be filled only from a member row.
		if (idField. getText (). isEmpty ()) fm. addFehlerLeeresFeld 
		(controller.s ("teilnehmer"));
		
		if (fm. istFehlerhaft ())
		{
			fm. showFehlermeldung ();
			return false;
		}
		else
			return true;
    }
	
    // true, wenn eine andere initialisierte Zahlung (andere Erstellungszeit) dieselbe Nummer hat
    private static boolean nummerBelegt (Controller controller, String ignoriere_ts, String nr)
    {
        // The raw double cast lets the table's rows be iterated as DataboxZeile; each element's
        // type is checked only as it is used. A row conflicts only if column 8 equals nr, its
        // column 0 differs from ignoriere_ts, and column 70 is "J". Rows written by setGuiToObj
        // always carry that "J".
        for (DataboxZeile z : (List<DataboxZeile>) (List) controller.getData ().getTabelle (10000, 0). getZeilen ())
           if (z. get (8). equals (nr))
               if (!z. get (0). equals  (ignoriere_ts))            
                   if ( z.get (70). equals ("J"))            
                        return true;
        return false;
    }
	
    /**
     * Computes the next free number without a panel and without changing the stored counter. It
     * repeats the steps in setObjToGui but passes an empty ignoriere_ts, so the only rows it skips
     * by timestamp are those with an empty column 0.
     */
    public static String naechsteNummer (Controller controller)
    {
        String praefix = controller.getEinstellung (praefixEinstellung);
        if (praefix == null) praefix = "";
        
        int nummerzaehler = controller.getEinstellungInt (nummerEinstellung);
        nummerzaehler++;
        while (nummerBelegt (controller, "", praefix + nummerzaehler)) nummerzaehler++;
        
        return praefix + nummerzaehler;
    }

	/**
	 * Copies a member row into the participant fields: the member table's columns 4, 19, 6, 7, 8
	 * and 9 map to id, member number, salutation and the three names. setGuiToObj then saves them
	 * in columns 28, 67 and 73 to 76.
	 */
	public final void setTeilnehmerToGui (DataboxZeile z)
	{
		idField.setText (z. get (4));
		mitgliedsnummerField.setText (z. get (19));	
		anredeField.setText (z. get (6));
		name1Field.setText  (z. get (7));
		name2Field.setText  (z. get (8));
		name3Field.setText  (z. get (9));
	}

	public final JPanel getPanel ()
	{
		return this;
	}

	/**
	 * Fixed answers for the hosting editor's tab handling; feldeGeaendert, tabEscClickCancel and
	 * tabClose do nothing.
	 */
	public final boolean tabEscFragen ()                        {return false;}
	public final String  tabFrageTitle ()                       {return controller.s ("bestaetigung");}
	public final String  tabFrageMess ()                        {return "Speichern?";}
	public final boolean tabEscClickSave()                      {return true;}
	public final void    tabEscClickCancel()                    {;}
	@Override
	public final void   feldeGeaendert (int aufrufart)            {;}
	public final boolean isFormInitialisiert()                  {return this.initialisiert;}
	public final void    tabClose(int schliessenart)            {;}
    /**
     * Returns the row last handed to the constructor or to setObjToGui, which is null for a new
     * payment.
     */
    public final DataboxZeile getObj ()                         {return this.zeile;}
	/**
	 * Enter listeners go on the single-line fields only; the reference and note areas get none.
	 */
	public final void setEnterKeyListener (IListener listener)
	{
		TmListeners.initEnterListener (listener, nummerField);
		TmListeners.initEnterListener (listener, datumField);
		TmListeners.initEnterListener (listener, betragField);
		TmListeners.initEnterListener (listener, idField);
		TmListeners.initEnterListener (listener, anredeField);
		TmListeners.initEnterListener (listener, mitgliedsnummerField);
		TmListeners.initEnterListener (listener, name1Field);
		TmListeners.initEnterListener (listener, name2Field);
		TmListeners.initEnterListener (listener, name3Field);
	}

	/**
	 * Opens a dictionary dialog over table 10009 at 550 by 600 pixels with the detail editor
	 * hidden; the callback object is given this panel to act on the chosen entry.
	 */
	void zahlungsmethodeButtonActionPerformed (ActionEvent evt)
	{
		PE_TAB_Dict_Combo_Detail detail = new PE_TAB_Dict_Combo_Detail (controller,
				controller.s ("zahlungsmethode"), 10009, 0, null);
		PanelEinstellungListeConfig config = ((InterfacePanelEinstellungen_Detail) detail).getConfig ();
		config.setTabellenVariante (1);
		config.setPanelDetailHide (true);
		config.setDialogSize (new Dimension (550, 600));
		DialogEinstellungenDict dialog = new DialogEinstellungenDict (controller,
				new PE_TAB (controller, detail, null), new ZahlungsmethodeAuswahlCallback (this));
		dialog.setVisible (true);
	}

	/**
	 * Opens the member list as a pick-only dialog at 800 by 700 pixels, with the detail panel, the
	 * second filter and all the create, edit, delete, duplicate, PDF, print, export and refresh
	 * buttons hidden. The callback object is given this panel, whose setTeilnehmerToGui accepts a
	 * member row.
	 */
	void mitgliedButtonActionPerformed (ActionEvent evt)
	{
		MemberListPanel detail = new MemberListPanel (controller);
		PanelEinstellungListeConfig config = ((InterfacePanelEinstellungen_Detail) detail).getConfig ();
		config.setPanelDetailHide (true);
		config.setTabellenVariante (1);
		config.setPanelDetailHide (true);
		config.setButtonCreateHide (true);
		config.setButtonEditHide (true);
		config.setButtonDeleteHide (true);
		config.setButtonDublHide (true);
		config.setButtonPDFHide (true);
		config.setButtonPrintHide (true);
		config.setButtonExportHide (true);
		config.setButtonRefreshHide (true);
		config.setFilter2Hide (true);
		config.setDialogSize (new Dimension (800, 700));
		DialogEinstellungenDict dialog = new DialogEinstellungenDict (controller,
				new PE_TAB (controller, detail, null), new TeilnehmerAuswahlCallback (this));
		dialog.setVisible (true);
	}

	/**
	 * Builds the widgets and their GroupLayout; the placeholder texts and German captions set here
	 * are replaced by the constructor and by setLabels.
	 */
	@SuppressWarnings("unchecked")
    private void initComponents ()
	{//GEN-BEGIN:initComponents
        buttongroupZahlung = new javax.swing.ButtonGroup();
        allgemeinPanel = new javax.swing.JPanel();
        erstelltLabel = new javax.swing.JLabel();
        geaendertLabel = new javax.swing.JLabel();
        nummerLabel = new javax.swing.JLabel();
        erstelltDatumLabel = new javax.swing.JLabel();
        erstelltZeitLabel = new javax.swing.JLabel();
        geaendertDatumLabel = new javax.swing.JLabel();
        geaendertZeitLabel = new javax.swing.JLabel();
        nummerField = new javax.swing.JTextField();
        datumLabel = new javax.swing.JLabel();
        datumField = new javax.swing.JTextField();
        betragField = new javax.swing.JTextField();
        betragLabel = new javax.swing.JLabel();
        zahlungsmethodeLabel = new javax.swing.JLabel();
        zahlungsmethodeCombo = new javax.swing.JComboBox();
        zahlungsmethodeButton = new javax.swing.JButton();
        referenzLabel = new javax.swing.JLabel();
        interneNotizLabel = new javax.swing.JLabel();
        referenzScroll = new javax.swing.JScrollPane();
        referenzArea = new javax.swing.JTextArea();
        interneNotizScroll = new javax.swing.JScrollPane();
        interneNotizArea = new javax.swing.JTextArea();
        waehrungLabel = new javax.swing.JLabel();
        teilnehmerPanel = new javax.swing.JPanel();
        idLabel = new javax.swing.JLabel();
        idField = new javax.swing.JTextField();
        anredeLabel = new javax.swing.JLabel();
        anredeField = new javax.swing.JTextField();
        mitgliedsnummerField = new javax.swing.JTextField();
        mitgliedsnummerLabel = new javax.swing.JLabel();
        mitgliedButton = new javax.swing.JButton();
        name1Label = new javax.swing.JLabel();
        name2Label = new javax.swing.JLabel();
        name3Label = new javax.swing.JLabel();
        name1Field = new javax.swing.JTextField();
        name2Field = new javax.swing.JTextField();
        name3Field = new javax.swing.JTextField();
        
        allgemeinPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Allgemein"));
        erstelltLabel.setText("createdt:");
        geaendertLabel.setText("updatedt:");
        nummerLabel.setText("Nummer:");
        erstelltDatumLabel.setText("jLabel4");
        erstelltZeitLabel.setText("jLabel6");
        geaendertDatumLabel.setText("jLabel14");
        geaendertZeitLabel.setText("jLabel15");
        nummerField.setText("jTextField2");
        datumLabel.setText("Datum:");
        datumField.setText("jTextField3");
        betragField.setText("jTextField8");
        betragLabel.setText("Betrag:");
        zahlungsmethodeLabel.setText("Zahlungsmethode:");
        // These sample items are replaced when the constructor refills the combo from table 10009.
        zahlungsmethodeCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        zahlungsmethodeButton.setText("auswählen...");
        // The button's clicks go through a relay object that holds this panel.
        zahlungsmethodeButton.addActionListener(new PaymentMethodButtonRelay(this));
        referenzLabel.setText("Referenz:");
        interneNotizLabel.setText("Interne Notiz:");
        referenzArea.setColumns(20);
        // Both text areas use the text-field font and wrap at word boundaries inside scroll panes,
        // so multi-line reference and note text matches the single-line fields.
        referenzArea.setFont(javax.swing.UIManager.getFont("TextField.font"));
        referenzArea.setLineWrap(true);
        referenzArea.setRows(1);
        referenzArea.setWrapStyleWord(true);
        referenzScroll.setViewportView(referenzArea);
        interneNotizArea.setColumns(20);
        interneNotizArea.setFont(javax.swing.UIManager.getFont("TextField.font"));
        interneNotizArea.setLineWrap(true);
        interneNotizArea.setRows(1);
        interneNotizArea.setWrapStyleWord(true);
        interneNotizScroll.setViewportView(interneNotizArea);
        waehrungLabel.setText("EUR");
        // Horizontal layout: a trailing-aligned label column, an unrelated gap, then a stretching
        // field column; fixed widths hold the number at 115 pixels and the date and amount at 90.
        javax.swing.GroupLayout allgemeinPanelLayout = new javax.swing.GroupLayout(allgemeinPanel);
        allgemeinPanel.setLayout(allgemeinPanelLayout);
        allgemeinPanelLayout.setHorizontalGroup(
            allgemeinPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(allgemeinPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(allgemeinPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(interneNotizLabel)
                    .addComponent(zahlungsmethodeLabel)
                    .addComponent(datumLabel)
                    .addComponent(nummerLabel)
                    .addComponent(geaendertLabel)
                    .addComponent(erstelltLabel)
                    .addComponent(betragLabel)
                    .addComponent(referenzLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(allgemeinPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(referenzScroll, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                    .addGroup(allgemeinPanelLayout.createSequentialGroup()
                        .addComponent(zahlungsmethodeCombo, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(zahlungsmethodeButton))
                    .addGroup(allgemeinPanelLayout.createSequentialGroup()
                        .addGroup(allgemeinPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(allgemeinPanelLayout.createSequentialGroup()
                                .addComponent(erstelltDatumLabel)
                                .addGap(18, 18, 18)
                                .addComponent(erstelltZeitLabel))
                            .addGroup(allgemeinPanelLayout.createSequentialGroup()
                                .addComponent(geaendertDatumLabel)
                                .addGap(18, 18, 18)
                                .addComponent(geaendertZeitLabel))
                            .addComponent(nummerField, javax.swing.GroupLayout.PREFERRED_SIZE, 115, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGroup(allgemeinPanelLayout.createSequentialGroup()
                                .addComponent(betragField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(waehrungLabel))
                            .addComponent(datumField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addComponent(interneNotizScroll, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                .addContainerGap())
        );
        // The vertical layout stacks the rows in label order, with the reference and note scroll
        // areas fixed at 80 pixels high.
        allgemeinPanelLayout.setVerticalGroup(
            allgemeinPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(allgemeinPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(allgemeinPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(allgemeinPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(erstelltDatumLabel)
                        .addComponent(erstelltZeitLabel))
                    .addComponent(erstelltLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(allgemeinPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(allgemeinPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(geaendertDatumLabel)
                        .addComponent(geaendertZeitLabel))
                    .addComponent(geaendertLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(allgemeinPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(nummerLabel)
                    .addComponent(nummerField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(allgemeinPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(datumField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(datumLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(allgemeinPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(betragField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(waehrungLabel)
                    .addComponent(betragLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(allgemeinPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(zahlungsmethodeCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(zahlungsmethodeButton)
                    .addComponent(zahlungsmethodeLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(allgemeinPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(referenzScroll, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(referenzLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(allgemeinPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(interneNotizScroll, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(interneNotizLabel))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // The participant section's designer captions and placeholders are replaced by setLabels
        // and the constructor, like those of the general section.
        teilnehmerPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Teilnehmer"));
        idLabel.setText("ID:");
        idField.setText("jTextField1");
        anredeLabel.setText("Anrede:");
        anredeField.setText("jTextField4");
        mitgliedsnummerField.setText("jTextField5");
        mitgliedsnummerLabel.setText("Mitgliedsnummer:");
        mitgliedButton.setText("auswählen...");
        // The member button's clicks go through a relay object that holds this panel.
        mitgliedButton.addActionListener(new MemberButtonRelay(this));
        name1Label.setText("Name1:");
        name2Label.setText("Name2:");
        name3Label.setText("Name3:");
        name1Field.setText("jTextField6");
        name2Field.setText("jTextField7");
        name3Field.setText("jTextField9");
        javax.swing.GroupLayout teilnehmerPanelLayout = new javax.swing.GroupLayout(teilnehmerPanel);
        teilnehmerPanel.setLayout(teilnehmerPanelLayout);
        // Participant section: the id field with the select button on the first row, the
        // salutation beside the member number on the second, then three full-width name fields.
        teilnehmerPanelLayout.setHorizontalGroup(
            teilnehmerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(teilnehmerPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(teilnehmerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(name3Label)
                    .addComponent(name2Label)
                    .addComponent(name1Label)
                    .addComponent(anredeLabel)
                    .addComponent(idLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(teilnehmerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(teilnehmerPanelLayout.createSequentialGroup()
                        .addComponent(anredeField, javax.swing.GroupLayout.DEFAULT_SIZE, 158, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(mitgliedsnummerLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(mitgliedsnummerField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(teilnehmerPanelLayout.createSequentialGroup()
                        .addComponent(idField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(mitgliedButton)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addComponent(name1Field)
                    .addComponent(name2Field)
                    .addComponent(name3Field))
                .addContainerGap())
        );
        teilnehmerPanelLayout.setVerticalGroup(
            teilnehmerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(teilnehmerPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(teilnehmerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(idLabel)
                    .addComponent(idField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(mitgliedButton))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(teilnehmerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(anredeLabel)
                    .addComponent(anredeField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(mitgliedsnummerField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(mitgliedsnummerLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(teilnehmerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(name1Label)
                    .addComponent(name1Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(teilnehmerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(name2Label)
                    .addComponent(name2Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(teilnehmerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(name3Label)
                    .addComponent(name3Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // The two titled sections are stacked top to bottom and stretch to the panel's width.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(allgemeinPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(teilnehmerPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(allgemeinPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(teilnehmerPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
	}//GEN-END:initComponents

    /**
     * Widgets created by initComponents; the payment-method combo is the only one without private
     * access.
     */
    private javax.swing.ButtonGroup buttongroupZahlung;
    javax.swing.JComboBox zahlungsmethodeCombo;
    private javax.swing.JButton mitgliedButton, zahlungsmethodeButton;
    private javax.swing.JLabel anredeLabel, betragLabel, datumLabel, 
                               erstelltDatumLabel, 
                               erstelltLabel, erstelltZeitLabel, geaendertDatumLabel, 
                               geaendertLabel, geaendertZeitLabel, idLabel, 
                               interneNotizLabel, mitgliedsnummerLabel, 
                               name1Label, name2Label, name3Label, 
                               nummerLabel, referenzLabel, waehrungLabel, 
                               zahlungsmethodeLabel;
    private javax.swing.JPanel allgemeinPanel, teilnehmerPanel;
    private javax.swing.JScrollPane interneNotizScroll, referenzScroll;
    private javax.swing.JTextArea interneNotizArea, referenzArea;
    private javax.swing.JTextField anredeField, betragField, datumField, 
                                   idField, mitgliedsnummerField, name1Field, 
                                   name2Field, name3Field, nummerField;
    
}
