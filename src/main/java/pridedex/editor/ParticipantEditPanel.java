/*
 * Edit form for one row that links a person to a chosen entry. setObjToGui copies a row's columns
 * into text fields, timestamp labels and hidden members; sindEingabenKorrekt validates them;
 * setGuiToObj writes them back into a row. Number, description, category, start and end are
 * switched off for input. They are filled from an existing row or from the picker that
 * chooseButtonActionPerformed opens over table 2530, and RowUpdateListener copies the picker's
 * choice in. Duplicates are searched in table 2532 by person id and chosen id.
 */
package pridedex.editor;

import java.awt.Dimension;
import java.util.Iterator;

import javax.swing.JPanel;
import javax.swing.UIManager;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.PE_TAB_Dict_Combo_Detail;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmTextArea;
import tmtemplate.tmUtils.TmTextEdit;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmZeit;

/**
 * setObjToGui and setGuiToObj share this column layout: 0 created stamp, 2 updated stamp, 3 chosen
 * id, 6 person id, 7 to 11 extras, 12 comment, 16 number, 17 description, 18 start date, 19 end
 * date, 20 category.
 */
public final class ParticipantEditPanel extends JPanel
implements InterfacePanel_Edit {
	/**
	 * Package-private so RowUpdateListener can use it for date conversion.
	 */
	Controller controller;
	//
	private DataboxZeile zeile;
	/**
	 * Returned by isFormInitialisiert. It becomes true at the end of the constructor, and
	 * RowUpdateListener sets it false and then true again around its field updates.
	 */
	boolean initialized = false;
	//Daten intern
	private String createdTs, updatedTs;
	/**
	 * Id of the chosen entry. It is written to column 3 and compared in the duplicate check, and
	 * it is package-private because RowUpdateListener sets it from the picked row's getId().
	 */
	String objId="";
	/**
	 * Person id and extras are read from columns 6 to 11 and written back unchanged; no field in
	 * the form edits them.
	 */
	private String personId="", extra1="", extra2="",
			extra3="", extra4="", extra5="";

	/** Creates new form */
	public ParticipantEditPanel(Controller controller, DataboxZeile zeile, String personId, String extra1, String extra2, String extra3, String extra4, String extra5) {
		// initComponents must run first because every later line uses the widgets it creates. The
		// personId and extra arguments only last for a null row, since a non-null row overwrites
		// them in setObjToGui.
		initComponents();
		//
		this.controller = controller;
		this.zeile = zeile;
		this.personId = personId;
		this.extra1 = extra1;
		this.extra2 = extra2;
		this.extra3 = extra3;
		this.extra4 = extra4;
		this.extra5 = extra5;
		//
		createdLabel.setText(controller.s("createdt")+":");
		updatedLabel.setText(controller.s("geaendert")+":");
		chooseButton.setText(controller.s("auswaehlen..."));
		numberLabel.setText(controller.s("nummer")+":");
		descriptionLabel.setText(controller.s("bezeichnung")+":");
		categoryLabel.setText(controller.s("kategorie")+":");
		startLabel.setText(controller.s("beginn")+":");
		endLabel.setText(controller.s("ende")+":");
		commentLabel.setText(controller.s("kommentar")+":");
		// A new row gets the construction time as both its created and updated stamp. setObjToGui
		// replaces either one only with a non-empty value from the row.
		createdTs = TmTimestamp.getCurTimeStamp();
		updatedTs = createdTs;
		//
		numberField.setText("");
		descriptionField.setText("");
		categoryField.setText("");
		startField.setText("");
		endField.setText("");
		commentArea.setText("");
		TmTextArea.turnOffTabs(commentArea);
		//
		TmTextEdit.setEnabled(numberField, false);
		TmTextEdit.setEnabled(descriptionField, false);
		TmTextEdit.setEnabled(categoryField, false);
		TmTextEdit.setEnabled(startField, false);
		TmTextEdit.setEnabled(endField, false);
		//
		setObjToGui(this.zeile);
		initialized = true;
	}

	@Override
	public String getPanelTitelEdit() {
		return controller.s("aendern");
	}

	@Override
	public String getPanelTitelNew() {
		return controller.s("anlegen");
	}

	@Override
	public void setObjToGui(DataboxZeile zeilex) {
		// The row is stored even when null, so getObj returns null for a new form.
		zeile = zeilex;
		if (zeilex != null) {
			//createdt setzen
			if (!zeilex.get(0).isEmpty()) {
				createdTs = zeilex.get(0);
			}
			//geaendert setzen
			if (!zeilex.get(2).isEmpty()) {
				updatedTs = zeilex.get(2);
			}
		}
		// The labels are refreshed before the null check, so a new form still shows its
		// construction time.
		createdDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, createdTs));
		createdTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), createdTs));
		updatedDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, updatedTs));
		updatedTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), updatedTs));
		//
		if (zeilex == null) {
			return;
		}
		//id setzen
		objId = zeilex.get(3);
		personId = zeilex.get(6);
		extra1 = zeilex.get(7);
		extra2 = zeilex.get(8);
		extra3 = zeilex.get(9);
		extra4 = zeilex.get(10);
		extra5 = zeilex.get(11);
		//comment setzen
		commentArea.setText(zeilex.get(12));
		//text setzen
		numberField.setText(zeilex.get(16));
		descriptionField.setText(zeilex.get(17));
		// Columns 18 and 19 hold dates in database format and are converted for display here;
		// setGuiToObj converts them back with guiToDb_onheNull.
		startField.setText(TmDatum.dbToGui(controller, zeilex.get(18)));
		endField.setText(TmDatum.dbToGui(controller, zeilex.get(19)));
		categoryField.setText(zeilex.get(20));
	}

	/**
	 * Writes the form into the given row, which must not be null. The row held for getObj changes
	 * only if the caller passes that same row.
	 */
	@Override
	public void setGuiToObj(DataboxZeile zeilex) {
		//createdt setzen
		zeilex.set(0, createdTs);
		//geaendert setzen
		if (zeilex.get(2).isEmpty()) {
			zeilex.set(2, createdTs);
		} else {
			zeilex.set(2, TmTimestamp.getCurTimeStamp());
		}
		//
		zeilex.set(3, objId);
		zeilex.set(6, personId);
		zeilex.set(7, extra1);
		zeilex.set(8, extra2);
		zeilex.set(9, extra3);
		zeilex.set(10, extra4);
		zeilex.set(11, extra5);
		//
		zeilex.set(12, commentArea.getText());
		zeilex.set(16, numberField.getText());
		zeilex.set(17, descriptionField.getText());
		zeilex.set(18, TmDatum.guiToDb_onheNull(controller, startField.getText()));
		zeilex.set(19, TmDatum.guiToDb_onheNull(controller, endField.getText()));
		zeilex.set(20, categoryField.getText());
	}

	/**
	 * Collects all errors in one FehlerMeldungController, shows them together and returns false if
	 * any were added; otherwise it returns true without a message.
	 */
	@Override
	public boolean sindEingabenKorrekt() {
		FehlerMeldungController fb = new FehlerMeldungController(controller);
		// An empty number is reported as an empty required field.
		if (numberField.getText().isEmpty()) {
			fb.addFehlerLeeresFeld(controller.s("nummer"));
		}
		//test Teilnehmer dublette
		String teilnId = personId;
		boolean dublette = false;
		Iterator zeilen = controller.getData().getTabelle(2532, 0).getZeilen().iterator();
		while (zeilen.hasNext()) {
			DataboxZeile dbzeile = (DataboxZeile) zeilen.next();
			String teilnIdTab = dbzeile.get(6);
			String createdtTab = dbzeile.get(0);
			String idTab = dbzeile.get(3);
			// Example: the form has person P, id K and stamp T. A table row with P, K and stamp U,
			// where U is not T, is a duplicate. A row with P and a different id is allowed, and so
			// is a row with P, K and stamp T.
			if (teilnIdTab.equals(teilnId) && !createdtTab.equals(createdTs) && idTab.equals(objId)) {
				dublette = true;
				break;
			}
		}
		if (dublette) {
			fb.addFehler(controller.s("teilnehmer_ist_bereits_vorhanden."));
		}
		//Ende dubletten Test
		if (fb.istFehlerhaft()) {
			fb.showFehlermeldung();
		} else {
			return true;
		}
		// Reached only when errors were collected and already shown.
		return false;
	}

	@Override
	public JPanel getPanel() {
		return this;
	}

	@Override
	public boolean tabEscFragen() {
		return false;
	}

	@Override
	public String tabFrageTitle() {
		return controller.s("bestaetigung");
	}

	@Override
	public String tabFrageMess() {
		// This question text is fixed and does not go through controller.s, unlike the title.
		return "Speichern?";
	}

	@Override
	public boolean tabEscClickSave() {
		return true;
	}

	@Override
	public void tabEscClickCancel() {			
	}
	
	@Override
	public void feldeGeaendert(int inx) {
	}

	@Override
	public boolean isFormInitialisiert() {
		// False while the constructor or RowUpdateListener is still filling fields.
		return initialized;
	}

	@Override
	public void tabClose(int inx){	
	}

	@Override
	public DataboxZeile getObj() {
		// Returns the row last passed to setObjToGui. Edits in the fields reach that row only
		// through setGuiToObj.
		return zeile;
	}

	@Override
	public void setEnterKeyListener(IListener listener) {
		// Only the five single-line fields get the Enter listener; the comment area is not
		// registered.
		TmListeners.initEnterListener(listener, descriptionField);
		TmListeners.initEnterListener(listener, categoryField);
		TmListeners.initEnterListener(listener, endField);
		TmListeners.initEnterListener(listener, numberField);
		TmListeners.initEnterListener(listener, startField);
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 * WARNING: Do NOT modify this code. The content of this method is always
	 * regenerated by the Form Editor.
	 */
	@SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // The placeholder texts set below are replaced by the constructor with localized labels
        // and empty fields.
        buttonGroup = new javax.swing.ButtonGroup();
        contentPanel = new javax.swing.JPanel();
        createdLabel = new javax.swing.JLabel();
        updatedLabel = new javax.swing.JLabel();
        numberLabel = new javax.swing.JLabel();
        descriptionLabel = new javax.swing.JLabel();
        createdDateLabel = new javax.swing.JLabel();
        createdTimeLabel = new javax.swing.JLabel();
        updatedDateLabel = new javax.swing.JLabel();
        updatedTimeLabel = new javax.swing.JLabel();
        numberField = new javax.swing.JTextField();
        descriptionField = new javax.swing.JTextField();
        startLabel = new javax.swing.JLabel();
        startField = new javax.swing.JTextField();
        endField = new javax.swing.JTextField();
        endLabel = new javax.swing.JLabel();
        commentLabel = new javax.swing.JLabel();
        commentScroll = new javax.swing.JScrollPane();
        commentArea = new javax.swing.JTextArea();
        chooseButton = new javax.swing.JButton();
        categoryField = new javax.swing.JTextField();
        categoryLabel = new javax.swing.JLabel();

        createdLabel.setText("createdt:");

        updatedLabel.setText("updatedt:");

        numberLabel.setText("Nummer:");

        descriptionLabel.setText("Bezeichnung:");

        createdDateLabel.setText("jLabel4");

        createdTimeLabel.setText("jLabel6");

        updatedDateLabel.setText("jLabel14");

        updatedTimeLabel.setText("jLabel15");

        numberField.setText("jTextField2");

        descriptionField.setText("jTextField1");

        startLabel.setText("Beginn:");

        startField.setText("jTextField3");

        endField.setText("jTextField8");

        endLabel.setText("Ende:");

        commentLabel.setText("Kommentar:");

        commentArea.setColumns(20);
        // The comment area uses the look and feel's text-field font so it matches the single-line
        // inputs. Wrapping at word boundaries keeps long comments inside the scroll pane's width.
        commentArea.setFont(UIManager.getFont("TextField.font"));
        commentArea.setLineWrap(true);
        commentArea.setRows(1);
        commentArea.setWrapStyleWord(true);
        commentScroll.setViewportView(commentArea);

        chooseButton.setText("auswählen...");
        // The click goes through ChooseCourseListener to chooseButtonActionPerformed.
        chooseButton.addActionListener(new ChooseCourseListener(this));

        categoryField.setText("jTextField11");

        categoryLabel.setText("Kategorie:");

        // Two columns: labels right-aligned, inputs left-aligned. The comment scroll pane takes
        // the spare width and height, the number field sits next to the choose button, and start
        // and end share one fixed width.
        javax.swing.GroupLayout contentPanelLayout = new javax.swing.GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        contentPanelLayout.setHorizontalGroup(
            contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(contentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(commentLabel)
                    .addComponent(descriptionLabel)
                    .addComponent(numberLabel)
                    .addComponent(updatedLabel)
                    .addComponent(createdLabel)
                    .addComponent(categoryLabel)
                    .addComponent(startLabel)
                    .addComponent(endLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(descriptionField)
                    .addComponent(commentScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 327, Short.MAX_VALUE)
                    .addComponent(categoryField)
                    .addGroup(contentPanelLayout.createSequentialGroup()
                        .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                                .addComponent(endField, javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(startField, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(contentPanelLayout.createSequentialGroup()
                                .addComponent(createdDateLabel)
                                .addGap(18, 18, 18)
                                .addComponent(createdTimeLabel))
                            .addGroup(contentPanelLayout.createSequentialGroup()
                                .addComponent(updatedDateLabel)
                                .addGap(18, 18, 18)
                                .addComponent(updatedTimeLabel))
                            .addGroup(contentPanelLayout.createSequentialGroup()
                                .addComponent(numberField, javax.swing.GroupLayout.PREFERRED_SIZE, 115, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(chooseButton)))
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        contentPanelLayout.setVerticalGroup(
            contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(contentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(createdDateLabel)
                        .addComponent(createdTimeLabel))
                    .addComponent(createdLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(updatedDateLabel)
                        .addComponent(updatedTimeLabel))
                    .addComponent(updatedLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(numberLabel)
                    .addComponent(numberField, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(chooseButton))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(descriptionLabel)
                    .addComponent(descriptionField, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(categoryField, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(categoryLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(startField, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(startLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(endField, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(endLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(contentPanelLayout.createSequentialGroup()
                        .addComponent(commentLabel)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addComponent(commentScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE))
                .addContainerGap())
        );

        // contentPanel fills this panel in both directions.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(contentPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(contentPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
    }// </editor-fold>//GEN-END:initComponents

	/**
	 * Opens a list over table 2530 titled with the translated key kurse. The list only serves to
	 * pick an entry, and the pick arrives in RowUpdateListener bound to this panel.
	 */
	void chooseButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chooseButtonActionPerformed
		PanelEinstellungListeConfig config;
		DataboxZeile vorgabe = null;
		InterfacePanelEinstellungen_Detail gui = 
        new PE_TAB_Dict_Combo_Detail(controller, controller.s("kurse"), 2530, 1, vorgabe);
		//Config
		config = gui.getConfig();
		// Hides the detail panel and every create, edit, delete, duplicate, PDF, print and export
		// button, so the list cannot change data; the first filter stays visible.
		config.setPanelDetailHide(true);
		config.setButtonCreateHide(true);
		config.setButtonEditHide(true);
		config.setButtonDeleteHide(true);
		config.setButtonDublHide(true);
		config.setButtonPDFHide(true);
		config.setButtonPrintHide(true);
		config.setButtonExportHide(true);
		config.setFilter1Hide(false);
		//
		Dimension size = new Dimension(750,600);
		config.setDialogSize(size);
		//
        PE_TAB tabPanel = new PE_TAB(controller, gui, null);
        // The dialog hands the chosen row to RowUpdateListener, which overwrites the five disabled
        // fields and objId.
        DialogEinstellungenDict d = new DialogEinstellungenDict(controller, tabPanel, new RowUpdateListener(this));
        d.setVisible(true);
	}//GEN-LAST:event_chooseButtonActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    javax.swing.JTextField categoryField;
    private javax.swing.JLabel categoryLabel;
    private javax.swing.JButton chooseButton;
    private javax.swing.JTextArea commentArea;
    private javax.swing.JLabel commentLabel;
    private javax.swing.JScrollPane commentScroll;
    private javax.swing.ButtonGroup buttonGroup;
    private javax.swing.JPanel contentPanel;
    private javax.swing.JLabel createdDateLabel;
    private javax.swing.JLabel createdLabel;
    private javax.swing.JLabel createdTimeLabel;
    /**
     * descriptionField, endField, numberField, startField and categoryField are package-private
     * because RowUpdateListener writes them directly.
     */
    javax.swing.JTextField descriptionField;
    private javax.swing.JLabel descriptionLabel;
    javax.swing.JTextField endField;
    private javax.swing.JLabel endLabel;
    javax.swing.JTextField numberField;
    private javax.swing.JLabel numberLabel;
    javax.swing.JTextField startField;
    private javax.swing.JLabel startLabel;
    private javax.swing.JLabel updatedDateLabel;
    private javax.swing.JLabel updatedLabel;
    private javax.swing.JLabel updatedTimeLabel;
    // End of variables declaration//GEN-END:variables

}
