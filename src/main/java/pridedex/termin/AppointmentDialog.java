/*
 * Collects appointment data in a modal dialog and turns it into one or more new rows of data table
 * 2531. Each row is either a single appointment on an exact date or one of a recurring series over
 * a date range on ticked weekdays. The constructor builds the Swing form, fills the room and
 * leader combos, restores the last duration from database settings and registers each input with
 * TmListeners under a numeric ID that arrives in feldeGeaendert. Enter (ID 11) or the add button
 * runs save, which validates everything first and then calls saveAppointment once per chosen day
 * to add the row. The room and leader choice lives in plain fields shared by the combo handlers,
 * the chooser callbacks and saveAppointment. After a successful save the dialog hides itself and
 * tells the caller's listener to refresh.
 */
package pridedex.termin;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import pridedex.dialogs.LeaderSettingsPanel;
import pridedex.dialogs.RoomDetailPanel;
import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmTextEdit;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;

/**
 * The dialog takes part in TmListeners through TmListenersInterface: it overrides
 * isFormInitialisiert and feldeGeaendert, and every listener registered in the constructor reports
 * through feldeGeaendert by its numeric ID.
 */
public final class AppointmentDialog extends JDialog implements TmListenersInterface {

    /**
     * Supplies translated texts through s, settings, the data tables and the owner window; it is
     * assigned after initComponents, which does not read it, and before any other use.
     */
    Controller controller;
    /**
     * Stays false while the constructor runs and becomes true only as its last step;
     * isFormInitialisiert reports this value.
     */
    boolean formInitialised = false;
    /**
     * Receives updateListener(null) after a successful save; cancelling or closing the dialog
     * never calls it.
     */
    private IListener listener;
    /**
     * Written as text into column 3 of every appointment row this dialog creates, so all rows of
     * one series share it.
     */
    private int parentId;
    /**
     * Id of the chosen room, taken first from the constructor argument and replaced by
     * onRoomSelected; saveAppointment copies it into column 14 of each row.
     */
    private String raumId = "";
    /**
     * This and the next four fields describe the chosen leader; they are set together in the
     * constructor and in onKursleiterSelected and copied into columns 16 to 20 of each row.
     */
    private String kursleiterId = "";
    private String kursleiterAnrede = "";
    private String kursleiterNachname = "";
    private String kursleiterVorname = "";
    private String kursleiterExtra = "";
    /**
     * The three extra values are passed through unchanged from the constructor into columns 30, 31
     * and 32 of every row.
     */
    private String zusatz1 = "";
    private String zusatz2 = "";
    private String zusatz3 = "";

    /**
     * raumLabel must equal an entry of the room combo to be preselected, and the leader entry is
     * looked up by joining Nachname and Vorname the same way the combo entries are built; the two
     * default dates only prefill the range fields.
     */
    public AppointmentDialog(Controller controller, IListener listener, int parentId,
            String raumId, String raumLabel, String kursleiterId, String kursleiterAnrede,
            String kursleiterNachname, String kursleiterVorname, String kursleiterExtra,
            String defaultStartDatum, String defaultEndDatum,
            String zusatz1, String zusatz2, String zusatz3) {
        // Opens modally on the controller's window; initComponents must run before anything else
        // here because every component field is null until it has run.
        super(controller.getGui(), true);
        initComponents();
        this.controller = controller;
        this.listener = listener;
        this.parentId = parentId;
        this.zusatz1 = zusatz1;
        this.zusatz2 = zusatz2;
        this.zusatz3 = zusatz3;

        // Every label and button text set in initComponents is overwritten here by controller.s
        // with a key, so the shown language follows the controller rather than the texts in
        // initComponents.
        setTitle(controller.s("termine"));
        raumLabel_35.setText(controller.s("raum") + ":"); //"Raum:"
        kursleiterLabel_36.setText(controller.s("kursleiter") + ":"); //"Kursleiter:"
        dauerLabel.setText(controller.s("dauer") + ":"); //"Dauer:"
        stundenLabel.setText(controller.s("stunden"));//Stunden
        minutenLabel.setText(controller.s("minuten"));//Minuten
        roomChooseButton.setText(controller.s("auswaehlen..."));//auswaehlen..."
        kursleiterChooseButton.setText(controller.s("auswaehlen..."));//auswaehlen..."
        exactModeRadio.setText(controller.s("genaue_angabe"));//Genaue Angabe
        dateLabel.setText(controller.s("datum") + ":");//Datum:
        beginnLabel.setText(controller.s("beginn") + ":");//Beginn:
        rangeModeRadio.setText(controller.s("ab") + ":");//Ab:
        rangeEndLabel.setText(controller.s("bis") + ":");//bis:
        mondayBox.setText(controller.s("jeden_montag"));//Jeden Montag
        tuesdayBox.setText(controller.s("jeden_dienstag"));//Jeden Dienstag
        wednesdayBox.setText(controller.s("jeden_mittwoch"));//Jeden Mittwoch
        thursdayBox.setText(controller.s("jeden_donnerstag"));//Jeden Donnerstag
        fridayBox.setText(controller.s("jeden_freitag"));//Jeden Freitag
        saturdayBox.setText(controller.s("jeden_samstag"));//Jeden Samstag
        sundayBox.setText(controller.s("jeden_sonntag"));//Jeden Sonntag
        addButton.setText(controller.s("hinzufuegen")); //"Hinzufügen"
        cancelButton.setText(controller.s("abbrechen"));//abbrechen

        // The room combo is filled from table 2540; feldeGeaendert(111) later maps the selected
        // index back to rows of the same table counting from 1, so the fill order and the table's
        // row order must agree.
        Databox_Combobox.fillComboAusDatabox(this.controller, this.roomCombo, 2540, 0, 5);
        // Index 0 is a blank entry and each leader from TerminPanel.listedLeaders follows,
        // labelled with columns 6 and 7; the same joinText call appears in the constructor and in
        // onKursleiterSelected so setComboItem can find the entry by its text.
        this.kursleiterCombo.removeAllItems();
        this.kursleiterCombo.addItem("");
        for (DataboxZeile kursleiterZeile : TerminPanel.listedLeaders(controller)) {
            kursleiterCombo.addItem(TerminPanel.joinText(kursleiterZeile.get(6), kursleiterZeile.get(7)));
        }

        // The duration comes from the database settings that save writes back, so each new dialog
        // starts with the last saved duration; only a missing setting (null) falls back to 1 hour
        // 30 minutes, while a stored empty text is kept.
        String hh = controller.getDBEinstellung("dauer.hh");
        String mm = controller.getDBEinstellung("dauer.mm");
        if (hh == null) {
            hh = "1";
        }
        if (mm == null) {
            mm = "30";
        }

        // These texts replace what initComponents put into the fields; the two range fields are
        // filled again further down with the caller's default dates.
        this.dauerHhField.setText(hh);
        this.dauerMmField.setText(mm);
        this.datumField.setText("");
        this.beginnHhField.setText("");
        this.beginnMmField.setText("");
        this.rangeStartField.setText("");
        this.rangeEndField.setText("");
        this.mondayStartField.setText("");
        this.mondayEndField.setText("");
        this.tuesdayStartField.setText("");
        this.tuesdayEndField.setText("");
        this.wednesdayStartField.setText("");
        this.wednesdayEndField.setText("");
        this.thursdayStartField.setText("");
        this.thursdayEndField.setText("");
        this.fridayStartField.setText("");
        this.fridayEndField.setText("");
        this.saturdayStartField.setText("");
        this.saturdayEndField.setText("");
        this.sundayStartField.setText("");
        this.sundayEndField.setText("");

        // initComponents selected exact mode, and this switches to range mode, which the shared
        // ButtonGroup turns into an exclusive choice; updateFieldEnablement then enables the range
        // fields and, with no weekday ticked yet, keeps every weekday time field disabled.
        this.rangeModeRadio.setSelected(true);
        updateFieldEnablement();

        // Date fields take at most 10 characters and each hour or minute field 2; the 0 to 23 and
        // 0 to 59 ranges are checked later in isValidTimeRange, and the two duration fields get no
        // limit.
        TmTextEdit.setMaxLength(this.datumField, 10);
        TmTextEdit.setMaxLength(this.beginnHhField, 2);
        TmTextEdit.setMaxLength(this.beginnMmField, 2);
        TmTextEdit.setMaxLength(this.rangeStartField, 10);
        TmTextEdit.setMaxLength(this.rangeEndField, 10);
        TmTextEdit.setMaxLength(this.mondayStartField, 2);
        TmTextEdit.setMaxLength(this.mondayEndField, 2);
        TmTextEdit.setMaxLength(this.tuesdayStartField, 2);
        TmTextEdit.setMaxLength(this.tuesdayEndField, 2);
        TmTextEdit.setMaxLength(this.wednesdayStartField, 2);
        TmTextEdit.setMaxLength(this.wednesdayEndField, 2);
        TmTextEdit.setMaxLength(this.thursdayStartField, 2);
        TmTextEdit.setMaxLength(this.thursdayEndField, 2);
        TmTextEdit.setMaxLength(this.fridayStartField, 2);
        TmTextEdit.setMaxLength(this.fridayEndField, 2);
        TmTextEdit.setMaxLength(this.saturdayStartField, 2);
        TmTextEdit.setMaxLength(this.saturdayEndField, 2);
        TmTextEdit.setMaxLength(this.sundayStartField, 2);
        TmTextEdit.setMaxLength(this.sundayEndField, 2);

        // Add hot key(ESC)
        EscapeKeyListener escapeKeyListener = new EscapeKeyListener(this);
        KeyStroke ks = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0); //Reagiert das Key ESCAPE
        getRootPane().registerKeyboardAction(escapeKeyListener, ks, JComponent.WHEN_IN_FOCUSED_WINDOW); //Fügt die KeyStroke in das RootPane
        // Move Window on Center of Screen
        Toolkit kit = Toolkit.getDefaultToolkit();
        // Uses the size that pack gave the dialog in initComponents; for example a 1920 by 1080
        // screen and a 600 by 700 dialog put the top left corner at 660, 190.
        Dimension screenSize = kit.getScreenSize();
        this.setLocation((screenSize.width - this.getWidth()) / 2, (screenSize.height - this.getHeight()) / 2);

        // The caller's preset is applied after both combos are filled, so setComboItem can find
        // the entries, and before the combo listeners are registered further down, so these
        // selections do not pass through feldeGeaendert.
        this.raumId = raumId;
        TmUtils.setComboItem(raumLabel, this.roomCombo);
        this.kursleiterId = kursleiterId;
        this.kursleiterAnrede = kursleiterAnrede;
        this.kursleiterNachname = kursleiterNachname;
        this.kursleiterVorname = kursleiterVorname;
        this.kursleiterExtra = kursleiterExtra;
        TmUtils.setComboItem(TerminPanel.joinText(kursleiterNachname, kursleiterVorname), this.kursleiterCombo);
        // Overwrites the cleared range fields with the caller's defaults; an empty end date is
        // allowed and later means a one-day range.
        this.rangeStartField.setText(defaultStartDatum);
        this.rangeEndField.setText(defaultEndDatum);

        // The weekday boxes report IDs 21 to 27 from Monday to Sunday; both radio buttons share ID
        // 30 because either change only needs updateFieldEnablement.
        TmListeners.initListener(this, mondayBox, 21);
        TmListeners.initListener(this, tuesdayBox, 22);
        TmListeners.initListener(this, wednesdayBox, 23);
        TmListeners.initListener(this, thursdayBox, 24);
        TmListeners.initListener(this, fridayBox, 25);
        TmListeners.initListener(this, saturdayBox, 26);
        TmListeners.initListener(this, sundayBox, 27);
        TmListeners.initListener(this, exactModeRadio, 30);
        TmListeners.initListener(this, rangeModeRadio, 30);

        // Enter in any of these fields reports ID 11, which runs save; the two range date fields
        // are not registered here, so Enter in them does not save.
        TmListeners.initEnterListener(this, this.datumField, 11);
        TmListeners.initEnterListener(this, this.dauerHhField, 11);
        TmListeners.initEnterListener(this, this.dauerMmField, 11);
        TmListeners.initEnterListener(this, this.beginnHhField, 11);
        TmListeners.initEnterListener(this, this.beginnMmField, 11);
        TmListeners.initEnterListener(this, this.mondayStartField, 11);
        TmListeners.initEnterListener(this, this.mondayEndField, 11);
        TmListeners.initEnterListener(this, this.tuesdayStartField, 11);
        TmListeners.initEnterListener(this, this.tuesdayEndField, 11);
        TmListeners.initEnterListener(this, this.wednesdayStartField, 11);
        TmListeners.initEnterListener(this, this.wednesdayEndField, 11);
        TmListeners.initEnterListener(this, this.thursdayStartField, 11);
        TmListeners.initEnterListener(this, this.thursdayEndField, 11);
        TmListeners.initEnterListener(this, this.fridayStartField, 11);
        TmListeners.initEnterListener(this, this.fridayEndField, 11);
        TmListeners.initEnterListener(this, this.saturdayStartField, 11);
        TmListeners.initEnterListener(this, this.saturdayEndField, 11);
        TmListeners.initEnterListener(this, this.sundayStartField, 11);
        TmListeners.initEnterListener(this, this.sundayEndField, 11);

        // Combo changes report 111 for the room and 112 for the leader, and feldeGeaendert maps
        // the selected index back to a data row.
        TmListeners.initListener(this, this.roomCombo, 111);
        TmListeners.initListener(this, this.kursleiterCombo, 112);

        // init ok
        formInitialised = true;
    }

    /**
     * Gathers every problem into one FehlerMeldungController and shows all of them in a single
     * message, returning false if there was any; as a side effect isValidTimeRange writes "00"
     * into empty minute fields it checks.
     */
    private boolean validateInput() {
        FehlerMeldungController fehlerController = new FehlerMeldungController(controller);
        String hh = dauerHhField.getText();
        // An empty part is allowed, but a non-empty one must give pars a value of zero or more;
        // text that pars cannot read gets the fallback -1, so for example "abc" is reported as an
        // incorrect field.
        if (!hh.isEmpty() && TmUtils.pars(hh, -1) < 0) {
            fehlerController.addFehlerInkorrektesFeld(controller.s("dauer")); //Dauer
        }
        String mm = dauerMmField.getText();
        if (!mm.isEmpty() && TmUtils.pars(mm, -1) < 0) {
            fehlerController.addFehlerInkorrektesFeld(controller.s("dauer")); //Dauer
        }
        // Both parts read as 0 when empty, so empty/empty or "0"/"0" give 0 + 0 = 0 and a missing
        // duration is reported; "0"/"45" passes with 45 minutes.
        if (TmUtils.pars(hh, 0) + TmUtils.pars(mm, 0) == 0) {
            fehlerController.addFehlerLeeresFeld(controller.s("dauer")); //Dauer
        }

        // Exact mode needs a readable date and a valid start time; the range fields and weekday
        // boxes are ignored in this mode.
        if (exactModeRadio.isSelected()) {
            Date exactDatum = TmDatum.guiToDate(controller, datumField.getText());
            if (exactDatum == null) {
                fehlerController.addFehlerInkorrektesFeld(controller.s("datum")); //Datum
            }
            if (!isValidTimeRange(beginnHhField, beginnMmField)) {
                fehlerController.addFehlerInkorrektesFeld(controller.s("beginn")); //beginn
            }
        } else {

            // Range mode requires a readable start date; the end date may stay empty.
            Date beginDatum = TmDatum.guiToDate(controller, rangeStartField.getText());
            Date endeDatum = TmDatum.guiToDate(controller, rangeEndField.getText());
            if (beginDatum == null) {
                fehlerController.addFehlerInkorrektesFeld(controller.s("datum")); //Datum
            }
            // An empty end is accepted because save then uses the start date as the end, giving a
            // one-day range; only a typed but unreadable end is reported.
            if (!rangeEndField.getText().isEmpty() && endeDatum == null) {
                fehlerController.addFehlerInkorrektesFeld(controller.s("datum")); //Datum
            }
            // An end equal to the start passes and yields a one-day range; only an end strictly
            // before the start is rejected.
            if (beginDatum != null && endeDatum != null && endeDatum.before(beginDatum)) {
                fehlerController.addFehlerInkorrektesFeld(controller.s("datum")); //Datum
            }
            // At least one weekday must be ticked, otherwise the range would produce no
            // appointment at all.
            if (!mondayBox.isSelected() && !tuesdayBox.isSelected()
                    && !wednesdayBox.isSelected() && !thursdayBox.isSelected()
                    && !fridayBox.isSelected() && !saturdayBox.isSelected()
                    && !sundayBox.isSelected()) {
                fehlerController.addFehlerLeeresFeld(controller.s("datum")); //Datum
            }
            // Each ticked day's hour and minute fields are checked; every failing day adds its own
            // entry under the start label, so two bad days give two entries.
            if (mondayBox.isSelected() && !isValidTimeRange(mondayStartField, mondayEndField)) {
                fehlerController.addFehlerInkorrektesFeld(controller.s("beginn")); //beginn
            }
            if (tuesdayBox.isSelected() && !isValidTimeRange(tuesdayStartField, tuesdayEndField)) {
                fehlerController.addFehlerInkorrektesFeld(controller.s("beginn")); //beginn
            }
            if (wednesdayBox.isSelected() && !isValidTimeRange(wednesdayStartField, wednesdayEndField)) {
                fehlerController.addFehlerInkorrektesFeld(controller.s("beginn")); //beginn
            }
            if (thursdayBox.isSelected() && !isValidTimeRange(thursdayStartField, thursdayEndField)) {
                fehlerController.addFehlerInkorrektesFeld(controller.s("beginn")); //beginn
            }
            if (fridayBox.isSelected() && !isValidTimeRange(fridayStartField, fridayEndField)) {
                fehlerController.addFehlerInkorrektesFeld(controller.s("beginn")); //beginn
            }
            if (saturdayBox.isSelected() && !isValidTimeRange(saturdayStartField, saturdayEndField)) {
                fehlerController.addFehlerInkorrektesFeld(controller.s("beginn")); //beginn
            }
            if (sundayBox.isSelected() && !isValidTimeRange(sundayStartField, sundayEndField)) {
                fehlerController.addFehlerInkorrektesFeld(controller.s("beginn")); //beginn
            }

        }
        // Any collected problem aborts the save and leaves the dialog open with the user's input
        // unchanged.
        if (fehlerController.istFehlerhaft()) {
            fehlerController.showFehlermeldung();
            return false;
        }
        return true;
    }

    /**
     * Returns true only when the hour is 0 to 23 and the minute 0 to 59; an empty minute field is
     * first set to "00", so "7" and "" pass and leave "00" behind, while an empty hour reads as -1
     * and fails, and "24" with "00" fails too.
     */
    public static boolean isValidTimeRange(JTextField hhField, JTextField mmField) {
        if (mmField.getText().isEmpty()) {
            mmField.setText("00");
        }
        int hh = TmUtils.pars(hhField.getText(), -1);
        int mm = TmUtils.pars(mmField.getText(), -1);
        if (hh >= 0 && hh <= 23) {
            if (mm >= 0 && mm <= 59) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports false until the constructor has finished, which lets callers tell setup from later
     * changes.
     */
    @Override
    public final boolean isFormInitialisiert() {
        return formInitialised;
    }

    @Override
    public final void feldeGeaendert(int feldID) {
        // Enter in a registered text field runs the same save as the add button, so a valid form
        // may be stored and the dialog hidden by a key press.
        if (feldID == 11) {
            save();
        } else if (feldID == 21) {
            updateFieldEnablement();
            if (mondayBox.isSelected()) {
                this.mondayStartField.requestFocus();
            }
        } else if (feldID == 22) {
            updateFieldEnablement();
            if (tuesdayBox.isSelected()) {
                this.tuesdayStartField.requestFocus();
            }
        } else if (feldID == 23) {
            updateFieldEnablement();
            if (wednesdayBox.isSelected()) {
                this.wednesdayStartField.requestFocus();
            }
        } else if (feldID == 24) {
            updateFieldEnablement();
            if (thursdayBox.isSelected()) {
                this.thursdayStartField.requestFocus();
            }
        } else if (feldID == 25) {
            updateFieldEnablement();
            if (fridayBox.isSelected()) {
                this.fridayStartField.requestFocus();
            }
        } else if (feldID == 26) {
            updateFieldEnablement();
            if (saturdayBox.isSelected()) {
                this.saturdayStartField.requestFocus();
            }
        } else if (feldID == 27) {
            updateFieldEnablement();
            if (sundayBox.isSelected()) {
                this.sundayStartField.requestFocus();
            }
        } else if (feldID == 30) {
            updateFieldEnablement();
        } else if (feldID == 111) {
            int selectedIndex = this.roomCombo.getSelectedIndex();
            int i = 1;
            for (DataboxZeile zeile : controller.getData().getTabelle(2540, 0).getZeilen()) {
                if (i == selectedIndex) {
                    onRoomSelected(zeile);
                    break;
                }
                i++;
            }
        } else if (feldID == 112) {
            int selectedIndex = this.kursleiterCombo.getSelectedIndex();
            int i = 1;
            // The loop counter starts at 1 because index 0 is the blank item added in the
            // constructor; the combo lists the same leaders in the same order.
            for (DataboxZeile zeile : TerminPanel.listedLeaders(controller)) {
                if (i == selectedIndex) {
                    onKursleiterSelected(zeile);
                    break;
                }
                i++;
            }
        }
    }

    /**
     * Builds the next free appointment number from a prefix and a counter kept in settings, and
     * advances the stored counter as a side effect.
     */
    private String nextTerminId() {
        // With no prefix setting the number is used on its own.
        String prefix = controller.getEinstellung(TerminEditPanel.numberPrefixSetting);
        if (prefix == null) {
            prefix = "";
        }
        // The next candidate is one above the stored counter, so the stored value is always the
        // last number handed out.
        int number = controller.getEinstellungInt(TerminEditPanel.numberSetting) + 1;

        // Keeps counting up until no row of table 2531 has the candidate in column 4; for example
        // prefix "T", counter 41 and an existing "T42" make it try "T42", then "T43", return "T43"
        // and store 43.
        while (true) {
            String id = prefix + number;
            boolean found = false;
            for (DataboxZeile zeile : controller.getData().getTabelle(2531, 0).getZeilen()) {
                if (zeile.get(4).equals(id)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                // The counter is stored before the row exists, and saveAppointment adds the row
                // right afterwards, so in a series each later call both starts from the new
                // counter and sees the earlier rows.
                controller.setEinstellung(TerminEditPanel.numberSetting, number + "");
                return prefix + number;
            }
            number++;
        }

    }

    /**
     * Enables exactly the inputs of the selected mode; in range mode each weekday's hour and
     * minute fields additionally follow that day's box.
     */
    private void updateFieldEnablement() {
        if (this.exactModeRadio.isSelected()) {
            TmTextEdit.setEnabled(this.datumField, true);
            TmTextEdit.setEnabled(this.beginnHhField, true);
            TmTextEdit.setEnabled(this.beginnMmField, true);
            TmTextEdit.setEnabled(this.rangeStartField, false);
            TmTextEdit.setEnabled(this.rangeEndField, false);

            this.mondayBox.setEnabled(false);
            this.tuesdayBox.setEnabled(false);
            this.wednesdayBox.setEnabled(false);
            this.thursdayBox.setEnabled(false);
            this.fridayBox.setEnabled(false);
            this.saturdayBox.setEnabled(false);
            this.sundayBox.setEnabled(false);
            TmTextEdit.setEnabled(this.mondayStartField, false);
            TmTextEdit.setEnabled(this.mondayEndField, false);
            TmTextEdit.setEnabled(this.tuesdayStartField, false);
            TmTextEdit.setEnabled(this.tuesdayEndField, false);
            TmTextEdit.setEnabled(this.wednesdayStartField, false);
            TmTextEdit.setEnabled(this.wednesdayEndField, false);
            TmTextEdit.setEnabled(this.thursdayStartField, false);
            TmTextEdit.setEnabled(this.thursdayEndField, false);
            TmTextEdit.setEnabled(this.fridayStartField, false);
            TmTextEdit.setEnabled(this.fridayEndField, false);
            TmTextEdit.setEnabled(this.saturdayStartField, false);
            TmTextEdit.setEnabled(this.saturdayEndField, false);
            TmTextEdit.setEnabled(this.sundayStartField, false);
            TmTextEdit.setEnabled(this.sundayEndField, false);

            // Entering exact mode puts the cursor into the date field; this also happens in the
            // constructor path whenever exact mode is selected.
            this.datumField.requestFocus();
        } else {
            TmTextEdit.setEnabled(this.datumField, false);
            TmTextEdit.setEnabled(this.beginnHhField, false);
            TmTextEdit.setEnabled(this.beginnMmField, false);
            TmTextEdit.setEnabled(this.rangeStartField, true);
            TmTextEdit.setEnabled(this.rangeEndField, true);

            this.mondayBox.setEnabled(true);
            this.tuesdayBox.setEnabled(true);
            this.wednesdayBox.setEnabled(true);
            this.thursdayBox.setEnabled(true);
            this.fridayBox.setEnabled(true);
            this.saturdayBox.setEnabled(true);
            this.sundayBox.setEnabled(true);
            // An unticked day keeps its typed times but cannot be edited, and validateInput and
            // save skip it.
            if (this.mondayBox.isSelected()) {
                TmTextEdit.setEnabled(this.mondayStartField, true);
                TmTextEdit.setEnabled(this.mondayEndField, true);
            } else {
                TmTextEdit.setEnabled(this.mondayStartField, false);
                TmTextEdit.setEnabled(this.mondayEndField, false);
            }
            if (this.tuesdayBox.isSelected()) {
                TmTextEdit.setEnabled(this.tuesdayStartField, true);
                TmTextEdit.setEnabled(this.tuesdayEndField, true);
            } else {
                TmTextEdit.setEnabled(this.tuesdayStartField, false);
                TmTextEdit.setEnabled(this.tuesdayEndField, false);
            }
            if (this.wednesdayBox.isSelected()) {
                TmTextEdit.setEnabled(this.wednesdayStartField, true);
                TmTextEdit.setEnabled(this.wednesdayEndField, true);
            } else {
                TmTextEdit.setEnabled(this.wednesdayStartField, false);
                TmTextEdit.setEnabled(this.wednesdayEndField, false);
            }
            if (this.thursdayBox.isSelected()) {
                TmTextEdit.setEnabled(this.thursdayStartField, true);
                TmTextEdit.setEnabled(this.thursdayEndField, true);
            } else {
                TmTextEdit.setEnabled(this.thursdayStartField, false);
                TmTextEdit.setEnabled(this.thursdayEndField, false);
            }
            if (this.fridayBox.isSelected()) {
                TmTextEdit.setEnabled(this.fridayStartField, true);
                TmTextEdit.setEnabled(this.fridayEndField, true);
            } else {
                TmTextEdit.setEnabled(this.fridayStartField, false);
                TmTextEdit.setEnabled(this.fridayEndField, false);
            }
            if (this.saturdayBox.isSelected()) {
                TmTextEdit.setEnabled(this.saturdayStartField, true);
                TmTextEdit.setEnabled(this.saturdayEndField, true);
            } else {
                TmTextEdit.setEnabled(this.saturdayStartField, false);
                TmTextEdit.setEnabled(this.saturdayEndField, false);
            }
            if (this.sundayBox.isSelected()) {
                TmTextEdit.setEnabled(this.sundayStartField, true);
                TmTextEdit.setEnabled(this.sundayEndField, true);
            } else {
                TmTextEdit.setEnabled(this.sundayStartField, false);
                TmTextEdit.setEnabled(this.sundayEndField, false);
            }
        }
    }

    /**
     * Validates, writes one row per appointment, stores the duration for the next dialog, then
     * hides the dialog and notifies the listener, in that order.
     */
    final void save() {
        // On invalid input nothing is stored and the dialog stays open with the error message
        // shown.
        if (!validateInput()) {
            return;
        }

        // Exact mode yields one row; an empty minute field has already been set to "00" by
        // validateInput.
        if (exactModeRadio.isSelected()) {
            Date exactDatum = TmDatum.guiToDate(controller, datumField.getText());
            int hh = TmUtils.pars(beginnHhField.getText(), 0);
            int mm = TmUtils.pars(beginnMmField.getText(), 0);
            saveAppointment(exactDatum, hh, mm);
        } else {
            // validateInput has already ensured a readable start, and an end that is empty, or
            // readable and not before the start.
            Date start = TmDatum.guiToDate(controller, rangeStartField.getText());
            Date ende = TmDatum.guiToDate(controller, rangeEndField.getText());
            // An empty end field makes the range a single day, so only the start day is checked
            // against the ticked boxes.
            if (rangeEndField.getText().isEmpty()) {
                ende = TmDatum.guiToDate(controller, rangeStartField.getText());
            }
            // weekday numbers: 1 = Monday ... 7 = Sunday
            for (Date current = start; !ende.before(current); current = TmDatum.getDatum_Plus(current, GregorianCalendar.DATE, 1)) {
                // The loop steps one day at a time and includes both the start and end day; each
                // day has one weekday number, so it matches at most one box and yields at most one
                // row, and a 14-day range starting on a Monday with Monday and Thursday ticked
                // gives four rows.
                int day = TmDatum.getWochentag_int_ausDate(current);
                if (mondayBox.isSelected() && day == 1) {
                    saveAppointmentFromFields(current, mondayStartField, mondayEndField);
                }
                if (tuesdayBox.isSelected() && day == 2) {
                    saveAppointmentFromFields(current, tuesdayStartField, tuesdayEndField);
                }
                if (wednesdayBox.isSelected() && day == 3) {
                    saveAppointmentFromFields(current, wednesdayStartField, wednesdayEndField);
                }
                if (thursdayBox.isSelected() && day == 4) {
                    saveAppointmentFromFields(current, thursdayStartField, thursdayEndField);
                }
                if (fridayBox.isSelected() && day == 5) {
                    saveAppointmentFromFields(current, fridayStartField, fridayEndField);
                }
                if (saturdayBox.isSelected() && day == 6) {
                    saveAppointmentFromFields(current, saturdayStartField, saturdayEndField);
                }
                if (sundayBox.isSelected() && day == 7) {
                    saveAppointmentFromFields(current, sundayStartField, sundayEndField);
                }
            }
        }
        // The duration texts are stored only after a successful save and become the defaults of
        // the next dialog.
        controller.setDBEinstellung("dauer.hh", dauerHhField.getText());
        controller.setDBEinstellung("dauer.mm", dauerMmField.getText());
        // The dialog is hidden, not disposed, and the listener is then told to refresh with a null
        // argument.
        setVisible(false);
        listener.updateListener(null);
    }

    /**
     * Reads the weekday's first field as the hour and its second field as the minute, matching the
     * parameter order of saveAppointment; an empty field counts as 0.
     */
    private void saveAppointmentFromFields(Date datum, JTextField hhField, JTextField mmField) {
        saveAppointment(datum, TmUtils.pars(hhField.getText(), 0), TmUtils.pars(mmField.getText(), 0));
    }

    /**
     * Fills a new row of table 2531 with start, end, rounded minutes, room, leader, duration and
     * extra values and adds it.
     */
    private void saveAppointment(Date datum, int hh, int mm) {
        // The rounded minute comes from the unrounded start minute; for example 7 gives 0, 22
        // gives 15 and 45 stays 45.
        int mmRounded = roundToQuarter(mm);
        // The end is computed from the unrounded start time plus the duration fields.
        Date dtBis = computeEndDate(datum, hh, mm);

        DataboxZeile termin = controller.newDto();

        // Columns 0 and 2 both take the current timestamp, from two separate calls.
        termin.set(0, TmTimestamp.getCurTimeStamp());
        termin.set(2, TmTimestamp.getCurTimeStamp());

        termin.set(3, parentId + "");
        // nextTerminId also advances the stored counter, so each call here uses up one number.
        termin.set(4, nextTerminId());

        termin.set(5, "");
        termin.set(6, TmDatum.dateToDb(datum));
        // Start hour and minute are stored as two-digit texts, for example 9 as "09".
        termin.set(7, pad2(hh));
        termin.set(8, pad2(mm));
        termin.set(9, pad2(mmRounded));
        termin.set(10, TmDatum.dateToDb(dtBis));
        // Columns 11 and 12 must be read before the rounding call below, because
        // roundMinutesToQuarter changes dtBis in place; a 9:07 start with 1 hour 30 gives an end
        // of 10:37, so column 12 holds "37" and column 13 "30", while column 9 holds "00".
        termin.set(11, pad2(dtBis.getHours()));
        termin.set(12, pad2(dtBis.getMinutes()));
        roundMinutesToQuarter(dtBis);
        termin.set(13, pad2(dtBis.getMinutes()));
        termin.set(14, raumId);
        // Column 15 stores the room combo's shown text next to the room id in column 14.
        termin.set(15, TmUtils.getComboValue(roomCombo)); //Raum
        termin.set(16, kursleiterId);
        termin.set(17, kursleiterAnrede);
        termin.set(18, kursleiterNachname);
        termin.set(19, kursleiterVorname);
        termin.set(20, kursleiterExtra);
        termin.set(21, "");
        // Columns 21, 23 and 24 start empty and column 22 starts at "0" for every new appointment.
        termin.set(22, "0");
        termin.set(23, "");
        termin.set(24, "");
        // The duration is stored as typed, not padded, so "1" and "30" stay as they are.
        termin.set(25, dauerHhField.getText()); //Stunden
        termin.set(26, dauerMmField.getText());
        // Column 27 holds the short weekday name of the appointment date from TmDatum.
        termin.set(27, TmDatum.getWochentagKurz_ausDate(controller, datum));
        // Column 28 repeats the start time as one text, for example "09:07".
        termin.set(28, pad2(hh) + ":" + pad2(mm));
        termin.set(30, zusatz1);
        termin.set(31, zusatz2);
        termin.set(32, zusatz3);
        // Adding the row to table 2531 right here lets the next nextTerminId call in the same
        // series see this number as taken.
        controller.getData().add(2531, termin);
    }

    /**
     * Builds the start moment from the date's day, month and year plus hh:mm, then adds the
     * duration from the two duration fields; it returns the current time when the start cannot be
     * built or the duration cannot be read.
     */
    private Date computeEndDate(Date datum, int hh, int mm) {
        // dauer berechnen
        Date startDate = TmDatum.getDateFrom_String(TmDatum.getdd_ausDate(datum), TmDatum.getMM_ausDate(datum), TmDatum.getYYYY_ausDate(datum), hh + "", mm + "");
        // When TmDatum cannot build the start moment, the end becomes the current time instead of
        // an exception.
        if (startDate == null) {
            return new Date();
        }

        // An empty duration field keeps a new TmBetrag, and any exception while reading or adding
        // falls through to the current time below.
        try {
            TmBetrag hhBetrag = new TmBetrag();
            if (!dauerHhField.getText().isEmpty()) {
                hhBetrag = TmBetrag.getDbToTmbetrag(dauerHhField.getText());
            }

            TmBetrag mmBetrag = new TmBetrag();
            if (!dauerMmField.getText().isEmpty()) {
                mmBetrag = TmBetrag.getDbToTmbetrag(dauerMmField.getText());
            }
            // The minute count handed to getDatum_Plus is the int of hours times 60 plus minutes,
            // each read through getEuro; with getEuro giving the whole amount, a duration of 1 and
            // 30 adds 90 minutes.
            TmBetrag totalMonate = hhBetrag.multiplizieren(60L);
            return TmDatum.getDatum_Plus(startDate, GregorianCalendar.MINUTE, (int) (totalMonate.getEuro() + mmBetrag.getEuro()));
        } catch (Exception e) {
            return new Date();
        }
    }

    /**
     * Rounds the minute of dt down to the quarter hour in place; 37 becomes 30 and 59 becomes 45,
     * while 0, 15, 30 and 45 match no branch and stay unchanged.
     */
    private static void roundMinutesToQuarter(Date dt) {
        String mmStr = TmDatum.getMIN_ausDate(dt);
        int mm = TmUtils.pars(mmStr, 0);
        //MM auf Viertelstunde runden
        if (mm > 0 && mm < 15) {
            dt.setMinutes(0);
        } else if (mm > 15 && mm < 30) {
            dt.setMinutes(15);
        } else if (mm > 30 && mm < 45) {
            dt.setMinutes(30);
        } else if (mm > 45 && mm < 60) {
            dt.setMinutes(45);
        }
    }

    /**
     * Maps a minute to 0, 15, 30 or 45 by rounding down, with the quarter values themselves kept;
     * 0, negative values and anything from 60 up return 0.
     */
    private static int roundToQuarter(int mm) {
        if (mm > 0 && mm < 15) {
            return 0;
        } else if (mm >= 15 && mm < 30) {
            return 15;
        } else if (mm >= 30 && mm < 45) {
            return 30;
        } else if (mm >= 45 && mm < 60) {
            return 45;
        }
        return 0;
    }

    /**
     * Adds a leading zero to one-character results only, so 5 becomes "05", 12 stays "12" and -5
     * stays "-5".
     */
    private static String pad2(int i) {
        String result = i + "";
        if (result.length() == 1) {
            result = "0" + result;
        }
        return result;
    }

    /**
     * Takes the room id from the row's id and selects the combo entry whose text equals column 5
     * of that row.
     */
    void onRoomSelected(DataboxZeile raum) {
        raumId = raum.getId() + "";
        TmUtils.setComboItem(raum.get(5), this.roomCombo);
    }

    /**
     * Copies columns 5 to 8 of the leader row and rebuilds the combo text from columns 6 and 7,
     * the same join used when the combo was filled, so the matching entry is selected.
     */
    void onKursleiterSelected(DataboxZeile kursleiter) {
        kursleiterId = kursleiter.getId() + "";
        kursleiterAnrede = kursleiter.get(5);
        kursleiterNachname = kursleiter.get(6);
        kursleiterVorname = kursleiter.get(7);
        kursleiterExtra = kursleiter.get(8);
        TmUtils.setComboItem(TerminPanel.joinText(kursleiterNachname, kursleiterVorname), this.kursleiterCombo);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // All components are created first and only then configured and laid out; the constructor
        // relies on every field assigned here being non-null.
        dateModeGroup = new javax.swing.ButtonGroup();
        dauerPanel = new javax.swing.JPanel();
        raumLabel_35 = new javax.swing.JLabel();
        kursleiterLabel_36 = new javax.swing.JLabel();
        dauerLabel = new javax.swing.JLabel();
        roomCombo = new javax.swing.JComboBox<>();
        roomChooseButton = new javax.swing.JButton();
        kursleiterCombo = new javax.swing.JComboBox<>();
        kursleiterChooseButton = new javax.swing.JButton();
        dauerHhField = new javax.swing.JTextField();
        stundenLabel = new javax.swing.JLabel();
        dauerMmField = new javax.swing.JTextField();
        minutenLabel = new javax.swing.JLabel();
        mainPanel = new javax.swing.JPanel();
        exactPanel = new javax.swing.JPanel();
        exactModeRadio = new javax.swing.JRadioButton();
        dateLabel = new javax.swing.JLabel();
        datumField = new javax.swing.JTextField();
        beginnLabel = new javax.swing.JLabel();
        beginnHhField = new javax.swing.JTextField();
        beginnMmField = new javax.swing.JTextField();
        beginnTimeSep = new javax.swing.JLabel();
        rangeModeRadio = new javax.swing.JRadioButton();
        weekdayPanel = new javax.swing.JPanel();
        mondayBox = new javax.swing.JCheckBox();
        tuesdayBox = new javax.swing.JCheckBox();
        wednesdayBox = new javax.swing.JCheckBox();
        thursdayBox = new javax.swing.JCheckBox();
        fridayBox = new javax.swing.JCheckBox();
        saturdayBox = new javax.swing.JCheckBox();
        sundayBox = new javax.swing.JCheckBox();
        mondayStartField = new javax.swing.JTextField();
        mondayTimeSep = new javax.swing.JLabel();
        mondayEndField = new javax.swing.JTextField();
        tuesdayStartField = new javax.swing.JTextField();
        tuesdayTimeSep = new javax.swing.JLabel();
        tuesdayEndField = new javax.swing.JTextField();
        wednesdayStartField = new javax.swing.JTextField();
        wednesdayTimeSep = new javax.swing.JLabel();
        wednesdayEndField = new javax.swing.JTextField();
        thursdayStartField = new javax.swing.JTextField();
        thursdayTimeSep = new javax.swing.JLabel();
        thursdayEndField = new javax.swing.JTextField();
        fridayStartField = new javax.swing.JTextField();
        fridayTimeSep = new javax.swing.JLabel();
        fridayEndField = new javax.swing.JTextField();
        saturdayStartField = new javax.swing.JTextField();
        saturdayTimeSep = new javax.swing.JLabel();
        saturdayEndField = new javax.swing.JTextField();
        sundayStartField = new javax.swing.JTextField();
        sundayTimeSep = new javax.swing.JLabel();
        sundayEndField = new javax.swing.JTextField();
        rangeStartField = new javax.swing.JTextField();
        rangeEndLabel = new javax.swing.JLabel();
        rangeEndField = new javax.swing.JTextField();
        addButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();

        // The window's close button disposes the dialog, while cancel and save only hide it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        dauerPanel.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));

        raumLabel_35.setText("Raum:");

        kursleiterLabel_36.setText("Kursleiter:");

        dauerLabel.setText("Dauer:");

        // This model is replaced in the constructor by the rows of table 2540; the leader combo's
        // model below is cleared and refilled the same way.
        roomCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));

        roomChooseButton.setText("auswählen...");
        // Opens the room chooser; the chosen room comes back through the RaumAuswahlListener built
        // in onRaumSelect.
        roomChooseButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onRaumSelect(evt);
            }
        });

        kursleiterCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));

        kursleiterChooseButton.setText("auswählen...");
        kursleiterChooseButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onKursleiterSelect(evt);
            }
        });

        // The duration fields are overwritten in the constructor with the stored or default
        // duration.
        dauerHhField.setText("TF_2");

        stundenLabel.setText("Stunden");

        dauerMmField.setText("TF_3");

        minutenLabel.setText("Minuten");

        javax.swing.GroupLayout dauerPanelLayout = new javax.swing.GroupLayout(dauerPanel);
        dauerPanel.setLayout(dauerPanelLayout);
        dauerPanelLayout.setHorizontalGroup(
            dauerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(dauerPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(dauerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(dauerLabel)
                    .addComponent(raumLabel_35)
                    .addComponent(kursleiterLabel_36))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(dauerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(dauerPanelLayout.createSequentialGroup()
                        .addGroup(dauerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(kursleiterCombo, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(roomCombo, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(dauerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(roomChooseButton, javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(kursleiterChooseButton, javax.swing.GroupLayout.Alignment.TRAILING)))
                    .addGroup(dauerPanelLayout.createSequentialGroup()
                        .addComponent(dauerHhField, javax.swing.GroupLayout.PREFERRED_SIZE, 45, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(stundenLabel)
                        .addGap(18, 18, 18)
                        .addComponent(dauerMmField, javax.swing.GroupLayout.PREFERRED_SIZE, 45, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(minutenLabel)
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        dauerPanelLayout.setVerticalGroup(
            dauerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(dauerPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(dauerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(raumLabel_35)
                    .addComponent(roomCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(roomChooseButton))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(dauerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(kursleiterLabel_36)
                    .addComponent(kursleiterCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(kursleiterChooseButton))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(dauerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(dauerLabel)
                    .addComponent(dauerHhField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stundenLabel)
                    .addComponent(dauerMmField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(minutenLabel))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        mainPanel.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));

        dateModeGroup.add(exactModeRadio);
        // The constructor switches to range mode afterwards, so this selection only holds while
        // initComponents runs.
        exactModeRadio.setSelected(true);
        exactModeRadio.setText("Genaue Angabe");
        // onExactSelect has an empty body; mode changes reach the code through the listener
        // registered with ID 30.
        exactModeRadio.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                onExactSelect(evt);
            }
        });

        dateLabel.setText("Datum:");

        datumField.setText("jTextField1");

        beginnLabel.setText("Beginn:");

        beginnTimeSep.setText(":");

        javax.swing.GroupLayout exactPanelLayout = new javax.swing.GroupLayout(exactPanel);
        exactPanel.setLayout(exactPanelLayout);
        exactPanelLayout.setHorizontalGroup(
            exactPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(exactPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(exactPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(exactModeRadio)
                    .addGroup(exactPanelLayout.createSequentialGroup()
                        .addGap(24, 24, 24)
                        .addGroup(exactPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(beginnLabel)
                            .addComponent(dateLabel))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(exactPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(datumField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGroup(exactPanelLayout.createSequentialGroup()
                                .addComponent(beginnHhField, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(beginnTimeSep)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(beginnMmField, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)))))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        exactPanelLayout.setVerticalGroup(
            exactPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(exactPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(exactModeRadio)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(exactPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(dateLabel)
                    .addComponent(datumField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(exactPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(beginnLabel)
                    .addComponent(beginnHhField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(beginnTimeSep)
                    .addComponent(beginnMmField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        dateModeGroup.add(rangeModeRadio);
        rangeModeRadio.setText("Ab:");

        mondayBox.setText("Jeden Montag");

        tuesdayBox.setText("Jeden Dienstag");

        wednesdayBox.setText("Jeden Mittwoch");

        thursdayBox.setText("Jeden Donnerstag");

        fridayBox.setText("Jeden Freitag");

        saturdayBox.setText("Jeden Samstag");

        sundayBox.setText("Jeden Sonntag");

        mondayTimeSep.setText(":");

        tuesdayTimeSep.setText(":");

        wednesdayTimeSep.setText(":");

        thursdayTimeSep.setText(":");

        fridayTimeSep.setText(":");

        saturdayTimeSep.setText(":");

        sundayTimeSep.setText(":");

        javax.swing.GroupLayout weekdayPanelLayout = new javax.swing.GroupLayout(weekdayPanel);
        weekdayPanel.setLayout(weekdayPanelLayout);
        weekdayPanelLayout.setHorizontalGroup(
            weekdayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(weekdayPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(weekdayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(thursdayBox)
                    .addComponent(mondayBox)
                    .addComponent(tuesdayBox)
                    .addComponent(wednesdayBox)
                    .addComponent(fridayBox)
                    .addComponent(saturdayBox)
                    .addComponent(sundayBox))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(weekdayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(weekdayPanelLayout.createSequentialGroup()
                        .addComponent(sundayStartField, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sundayTimeSep)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sundayEndField, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(weekdayPanelLayout.createSequentialGroup()
                        .addComponent(saturdayStartField, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(saturdayTimeSep)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(saturdayEndField, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(weekdayPanelLayout.createSequentialGroup()
                        .addComponent(fridayStartField, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(fridayTimeSep)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(fridayEndField, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(weekdayPanelLayout.createSequentialGroup()
                        .addComponent(wednesdayStartField, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(wednesdayTimeSep)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(wednesdayEndField, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(weekdayPanelLayout.createSequentialGroup()
                        .addComponent(tuesdayStartField, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(tuesdayTimeSep)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(tuesdayEndField, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(weekdayPanelLayout.createSequentialGroup()
                        .addComponent(mondayStartField, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(mondayTimeSep)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(mondayEndField, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(weekdayPanelLayout.createSequentialGroup()
                        .addComponent(thursdayStartField, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(thursdayTimeSep)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(thursdayEndField, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        weekdayPanelLayout.setVerticalGroup(
            weekdayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(weekdayPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(weekdayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(weekdayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(mondayStartField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(mondayTimeSep)
                        .addComponent(mondayEndField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(mondayBox))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(weekdayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(weekdayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(tuesdayStartField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(tuesdayTimeSep)
                        .addComponent(tuesdayEndField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(tuesdayBox))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(weekdayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(weekdayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(wednesdayStartField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(wednesdayTimeSep)
                        .addComponent(wednesdayEndField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(wednesdayBox))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(weekdayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(weekdayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(thursdayStartField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(thursdayTimeSep)
                        .addComponent(thursdayEndField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(thursdayBox))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(weekdayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(weekdayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(fridayStartField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(fridayTimeSep)
                        .addComponent(fridayEndField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(fridayBox))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(weekdayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(weekdayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(saturdayStartField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(saturdayTimeSep)
                        .addComponent(saturdayEndField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(saturdayBox))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(weekdayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(weekdayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(sundayStartField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(sundayTimeSep)
                        .addComponent(sundayEndField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(sundayBox))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        rangeStartField.setText("jTextField20");

        rangeEndLabel.setText("bis:");

        rangeEndField.setText("jTextField21");

        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(exactPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(mainPanelLayout.createSequentialGroup()
                                .addGap(24, 24, 24)
                                .addComponent(weekdayPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                            .addGroup(mainPanelLayout.createSequentialGroup()
                                .addComponent(rangeModeRadio)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(rangeStartField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addComponent(rangeEndLabel)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(rangeEndField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 62, Short.MAX_VALUE)))))
                .addContainerGap())
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(exactPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(rangeModeRadio)
                    .addComponent(rangeStartField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(rangeEndLabel)
                    .addComponent(rangeEndField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(weekdayPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Icons are loaded from the classpath root; if a file is missing, getResource returns null
        // and the ImageIcon constructor throws, so the dialog cannot be built.
        addButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
        addButton.setText("Hinzufügen");
        addButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onSave(evt);
            }
        });

        cancelButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cancel_24.png"))); // NOI18N
        cancelButton.setText("Abbrechen");
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onClose(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(dauerPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(addButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(dauerPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(mainPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(addButton)
                    .addComponent(cancelButton))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // pack fixes the dialog size that the constructor then uses to centre the window.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * The add button and Enter in a registered field both end in the same save.
     */
    private void onSave(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_onSave
        save();
    }//GEN-LAST:event_onSave

    /**
     * Opens the leader list in a settings dialog with the detail panel hidden, table variant 1,
     * create, edit and delete shown, the other buttons and the second filter hidden, at 800 by
     * 700.
     */
    private void onKursleiterSelect(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_onKursleiterSelect
        LeaderSettingsPanel kursleiterPanel = new LeaderSettingsPanel(controller);
        PanelEinstellungListeConfig config = ((InterfacePanelEinstellungen_Detail) kursleiterPanel).getConfig();
        config.setPanelDetailHide(true);
        config.setTabellenVariante(1);
        config.setPanelDetailHide(true);
        config.setButtonCreateHide(false);
        config.setButtonEditHide(false);
        config.setButtonDeleteHide(false);
        config.setButtonDublHide(true);
        config.setButtonPDFHide(true);
        config.setButtonPrintHide(true);
        config.setButtonExportHide(true);
        config.setButtonRefreshHide(true);
        config.setFilter1Hide(false);
        config.setFilter2Hide(true);
        config.setDialogSize(new Dimension(800, 700));
        // The list panel is wrapped in a PE_TAB and shown by DialogEinstellungenDict, which gets a
        // KursleiterAuswahlListener bound to this dialog to report the choice.
        DialogEinstellungenDict dict = new DialogEinstellungenDict(controller, new PE_TAB(controller, kursleiterPanel, null), new KursleiterAuswahlListener(this));
        dict.setVisible(true);
    }//GEN-LAST:event_onKursleiterSelect

    /**
     * Same pattern as the leader chooser, but only the detail panel, table variant 1 and a 550 by
     * 600 size are set for the room list.
     */
    private void onRaumSelect(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_onRaumSelect
        RoomDetailPanel raumPanel = new RoomDetailPanel(controller);
        PanelEinstellungListeConfig config = ((InterfacePanelEinstellungen_Detail) raumPanel).getConfig();
        config.setPanelDetailHide(true);
        config.setTabellenVariante(1);
        config.setDialogSize(new Dimension(550, 600));
        DialogEinstellungenDict dict = new DialogEinstellungenDict(controller, new PE_TAB(controller, raumPanel, null), new RaumAuswahlListener(this));
        dict.setVisible(true);
    }//GEN-LAST:event_onRaumSelect

    /**
     * Hides the dialog without saving and without notifying the listener; the form keeps its state
     * because the dialog is not disposed.
     */
    private void onClose(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_onClose
        setVisible(false);
    }//GEN-LAST:event_onClose

    /**
     * Runs on every state change of exactModeRadio and does nothing; enabling the fields is
     * handled through ID 30 in feldeGeaendert.
     */
    private void onExactSelect(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_onExactSelect
    }//GEN-LAST:event_onExactSelect
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton addButton;
    /**
     * Hour of the single appointment in exact mode, checked for 0 to 23 together with
     * beginnMmField.
     */
    private javax.swing.JTextField beginnHhField;
    private javax.swing.JLabel beginnLabel;
    private javax.swing.JTextField beginnMmField;
    private javax.swing.JLabel beginnTimeSep;
    private javax.swing.JButton cancelButton;
    private javax.swing.JTextField datumField;
    private javax.swing.JLabel dateLabel;
    /**
     * Holds the two mode radio buttons, so selecting one deselects the other.
     */
    private javax.swing.ButtonGroup dateModeGroup;
    private javax.swing.JLabel dauerLabel;
    private javax.swing.JTextField dauerMmField;
    /**
     * Duration hours, restored from and saved to the setting dauer.hh and stored unpadded in
     * column 25.
     */
    private javax.swing.JTextField dauerHhField;
    private javax.swing.JPanel dauerPanel;
    private javax.swing.JRadioButton exactModeRadio;
    private javax.swing.JPanel exactPanel;
    private javax.swing.JCheckBox fridayBox;
    private javax.swing.JTextField fridayEndField;
    private javax.swing.JTextField fridayStartField;
    private javax.swing.JLabel fridayTimeSep;
    /**
     * Index 0 is the blank entry added in the constructor; the leaders follow in the order of
     * TerminPanel.listedLeaders.
     */
    private javax.swing.JComboBox kursleiterCombo;
    private javax.swing.JButton kursleiterChooseButton;
    private javax.swing.JLabel kursleiterLabel_36;
    private javax.swing.JPanel mainPanel;
    private javax.swing.JCheckBox mondayBox;
    /**
     * Minute part of the Monday appointment time, read as mm by saveAppointmentFromFields.
     */
    private javax.swing.JTextField mondayEndField;
    /**
     * Hour part of the Monday appointment time, read as hh by saveAppointmentFromFields; the other
     * weekdays use their field pairs the same way.
     */
    private javax.swing.JTextField mondayStartField;
    private javax.swing.JLabel mondayTimeSep;
    private javax.swing.JLabel minutenLabel;
    private javax.swing.JLabel raumLabel_35;
    private javax.swing.JRadioButton rangeModeRadio;
    private javax.swing.JTextField rangeEndField;
    private javax.swing.JLabel rangeEndLabel;
    private javax.swing.JTextField rangeStartField;
    /**
     * Filled from table 2540 in the constructor; its selected index maps to rows of that table
     * starting at 1.
     */
    private javax.swing.JComboBox roomCombo;
    private javax.swing.JButton roomChooseButton;
    private javax.swing.JTextField saturdayEndField;
    private javax.swing.JTextField saturdayStartField;
    private javax.swing.JLabel saturdayTimeSep;
    private javax.swing.JCheckBox saturdayBox;
    private javax.swing.JTextField sundayEndField;
    private javax.swing.JTextField sundayStartField;
    private javax.swing.JLabel sundayTimeSep;
    private javax.swing.JCheckBox sundayBox;
    private javax.swing.JLabel stundenLabel;
    private javax.swing.JTextField thursdayEndField;
    private javax.swing.JTextField thursdayStartField;
    private javax.swing.JLabel thursdayTimeSep;
    private javax.swing.JCheckBox thursdayBox;
    private javax.swing.JTextField tuesdayEndField;
    private javax.swing.JTextField tuesdayStartField;
    private javax.swing.JLabel tuesdayTimeSep;
    private javax.swing.JCheckBox tuesdayBox;
    private javax.swing.JTextField wednesdayEndField;
    private javax.swing.JTextField wednesdayStartField;
    private javax.swing.JLabel wednesdayTimeSep;
    private javax.swing.JCheckBox wednesdayBox;
    private javax.swing.JPanel weekdayPanel;
    // End of variables declaration//GEN-END:variables
}
