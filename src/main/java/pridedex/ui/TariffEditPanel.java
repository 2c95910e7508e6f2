/*
 * Provides a Swing form for creating or editing one tariff held as a DataboxZeile row: number,
 * description, price, billing type, payment frequency and the created and changed time stamps. The
 * constructor builds, lays out and translates the widgets through the Controller. setObjToGui then
 * either loads an existing row or, when given null, proposes the next free number from two stored
 * settings. sindEingabenKorrekt checks the fields and shows all collected errors at once, and
 * setGuiToObj writes the fields back by column index. createdTimestamp is shared state for
 * loading, the duplicate-number scan over table 2529 and saving.
 */
package pridedex.ui;

import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmZeit;

/**
 * Panel für das Anlegen bzw. Ändern eines Tarifes im Vereinsverwaltungsprogramm.
 *
 */
public final class TariffEditPanel extends JPanel implements InterfacePanel_Edit {

    // Controller für Zugriff auf Daten, Internationalisierung und das restliche Programm
    private Controller controller;
    // Datenzeile, in der die Informationen zum Mitgliedsbeitrag gespeichert werden
    private DataboxZeile dataRow;

    // flag das kennzeichnet, dass das Panel vollständig initialisiert ist
    private boolean initialized = false;

    // Zeitstempel des aktuellen Mitgliedsbeitrages das momentan bearbeitet wird
    private String createdTimestamp;
    /**
     * Holds the changed time stamp shown in the form; setGuiToObj writes a fresh time stamp rather
     * than this value when the target row already has one.
     */
    private String updatedTimestamp;
    
    // Einstellung in der die aktuelle wiederkehrende Belastungsnummer gepeichert wird
    private static String numberPrefixSetting = "num.praefix.2529";
    /**
     * The prefix setting and this counter setting are read together in setObjToGui to build a
     * proposed number such as prefix plus counter plus one; setGuiToObj writes the counter back.
     */
    private static String numberSetting = "num.nummer.2529";
    // zuletzt verwendete Belastungsnummer
    private int lastNumber; 

    // Buttongruppe mit den Möglichen Typen der Abrechnung
    private ButtonGroup billingTypeGroup;
    // Buttongruppe mit den möglichen Längen der Zahlungsfrequenz
    private ButtonGroup frequencyGroup;

    // Beschriftungen
    private javax.swing.JLabel labelCreated;
    private javax.swing.JLabel labelCurrency;
    private javax.swing.JLabel labelUpdated;
    private javax.swing.JLabel labelCreatedDate;
    private javax.swing.JLabel labelCreatedTime;
    private javax.swing.JLabel labelUpdatedDate;
    private javax.swing.JLabel labelUpdatedTime;
    private javax.swing.JLabel labelNumber;
    private javax.swing.JLabel labelDescription;
    private javax.swing.JLabel labelPrice;

    // Panels
    private javax.swing.JPanel outerPanel;
    private javax.swing.JPanel billingTypePanel;
    private javax.swing.JPanel frequencyPanel;

    // Buttons
    private javax.swing.JRadioButton radioBeforeStart;
    private javax.swing.JRadioButton radioAfterEnd;
    private javax.swing.JRadioButton radioMonthly;
    private javax.swing.JRadioButton radioQuarterly;
    private javax.swing.JRadioButton radioHalfYearly;
    private javax.swing.JRadioButton radioYearly;

    // Angabefelder
    private javax.swing.JTextField fieldNumber;
    private javax.swing.JTextField fieldDescription;
    private javax.swing.JTextField fieldPrice;

    /**Konstruliert ein Panel für die Bearbeitung eines Mitgliedsbeitrages. Kein Mitgliedsbeitrag 
     * wird in diesem Schritt initialisiert. Durch die Methode setObjToGui ist es möglich Daten 
     * zur Ansicht oder Bearbeitung hinzuzufügen. 
     * @param controller Controller des Programms
     */
    public TariffEditPanel(Controller controller) {

        // The steps run in a fixed order: create every component, give it placeholder text, build
        // the nested GroupLayouts, then overwrite the texts with translations and clear the
        // fields. The placeholder strings are never visible once the constructor has finished.
        billingTypeGroup = new javax.swing.ButtonGroup();
        frequencyGroup = new javax.swing.ButtonGroup();
        outerPanel = new javax.swing.JPanel();
        labelCreated = new javax.swing.JLabel();
        labelUpdated = new javax.swing.JLabel();
        labelCreatedDate = new javax.swing.JLabel();
        labelCreatedTime = new javax.swing.JLabel();
        labelUpdatedDate = new javax.swing.JLabel();
        labelUpdatedTime = new javax.swing.JLabel();
        labelNumber = new javax.swing.JLabel();
        labelDescription = new javax.swing.JLabel();
        fieldNumber = new javax.swing.JTextField();
        fieldDescription = new javax.swing.JTextField();
        labelPrice = new javax.swing.JLabel();
        fieldPrice = new javax.swing.JTextField();
        labelCurrency = new javax.swing.JLabel();
        billingTypePanel = new javax.swing.JPanel();
        radioBeforeStart = new javax.swing.JRadioButton();
        radioAfterEnd = new javax.swing.JRadioButton();
        frequencyPanel = new javax.swing.JPanel();
        radioMonthly = new javax.swing.JRadioButton();
        radioQuarterly = new javax.swing.JRadioButton();
        radioHalfYearly = new javax.swing.JRadioButton();
        radioYearly = new javax.swing.JRadioButton();

        labelCreated.setText("createdt:");

        labelUpdated.setText("updatedt:");

        labelCreatedDate.setText("jLabel3");

        labelCreatedTime.setText("jLabel4");

        labelUpdatedDate.setText("jLabel5");

        labelUpdatedTime.setText("jLabel6");

        labelNumber.setText("Nummer:");

        labelDescription.setText("Bezeichnung:");

        fieldNumber.setText("jTextField1");

        fieldDescription.setText("jTextField2");

        labelPrice.setText("Preis:");

        fieldPrice.setText("jTextField3");

        labelCurrency.setText("EUR");

        billingTypePanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Abrechnungsart"));

        billingTypeGroup.add(radioBeforeStart);
        // In a ButtonGroup exactly one button stays selected once one has been selected, so a new
        // tariff defaults to billing before start and setGuiToObj always finds one of the two
        // choices set.
        radioBeforeStart.setSelected(true);
        radioBeforeStart.setText("Abrechnung vor Beginn");

        billingTypeGroup.add(radioAfterEnd);
        radioAfterEnd.setText("Abrechnung nach dem Ablauf");

        // The two billing radio buttons are stacked left-aligned, with a trailing gap of at least
        // 127 pixels that can grow, so the titled panel stretches to the width of the outer form.
        javax.swing.GroupLayout billingTypePanelLayout = new javax.swing.GroupLayout(billingTypePanel);
        billingTypePanel.setLayout(billingTypePanelLayout);
        billingTypePanelLayout.setHorizontalGroup(
                billingTypePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(billingTypePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(billingTypePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(radioBeforeStart)
                .addComponent(radioAfterEnd))
                .addContainerGap(127, Short.MAX_VALUE))
        );
        billingTypePanelLayout.setVerticalGroup(
                billingTypePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(billingTypePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(radioBeforeStart)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(radioAfterEnd)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        frequencyPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Zahlungsfrequenz"));

        frequencyGroup.add(radioMonthly);
        // Monthly is the default frequency, so column 7 is written as "1" unless the user or a
        // loaded row picks another button.
        radioMonthly.setSelected(true);
        radioMonthly.setText("monatlich");

        frequencyGroup.add(radioQuarterly);
        radioQuarterly.setText("vierteljährlich");

        frequencyGroup.add(radioHalfYearly);
        radioHalfYearly.setText("halbjährlich");

        frequencyGroup.add(radioYearly);
        radioYearly.setText("jährlich");

        // The four frequency buttons are stacked vertically; the flexible gap above them pushes
        // them to the bottom of the titled panel when it is taller than needed.
        javax.swing.GroupLayout frequencyPanelLayout = new javax.swing.GroupLayout(frequencyPanel);
        frequencyPanel.setLayout(frequencyPanelLayout);
        frequencyPanelLayout.setHorizontalGroup(
                frequencyPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(frequencyPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(frequencyPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(radioMonthly)
                .addComponent(radioQuarterly)
                .addComponent(radioHalfYearly)
                .addComponent(radioYearly))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        frequencyPanelLayout.setVerticalGroup(
                frequencyPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(frequencyPanelLayout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(radioMonthly)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(radioQuarterly)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(radioHalfYearly)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(radioYearly))
        );

        // Horizontally, the labels form a right-aligned column and the values a left-aligned
        // column beside it. The number and price fields are fixed at 90 pixels, the description
        // field stretches, and both titled panels span the full width below.
        javax.swing.GroupLayout outerPanelLayout = new javax.swing.GroupLayout(outerPanel);
        outerPanel.setLayout(outerPanelLayout);
        outerPanelLayout.setHorizontalGroup(
                outerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, outerPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(outerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                .addComponent(frequencyPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(javax.swing.GroupLayout.Alignment.LEADING, outerPanelLayout.createSequentialGroup()
                .addGroup(outerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                .addComponent(labelPrice)
                .addComponent(labelDescription)
                .addComponent(labelNumber)
                .addComponent(labelUpdated)
                .addComponent(labelCreated))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(outerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(fieldDescription)
                .addGroup(outerPanelLayout.createSequentialGroup()
                .addGroup(outerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(outerPanelLayout.createSequentialGroup()
                .addComponent(labelCreatedDate)
                .addGap(18, 18, 18)
                .addComponent(labelCreatedTime))
                .addGroup(outerPanelLayout.createSequentialGroup()
                .addComponent(labelUpdatedDate)
                .addGap(18, 18, 18)
                .addComponent(labelUpdatedTime))
                .addComponent(fieldNumber, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGroup(outerPanelLayout.createSequentialGroup()
                .addComponent(fieldPrice, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(labelCurrency)))
                .addGap(0, 0, Short.MAX_VALUE))))
                .addComponent(billingTypePanel, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );

        // Vertically, each label sits on the same baseline as its value in its own row, followed
        // by the billing panel and then the frequency panel at their preferred heights.
        outerPanelLayout.setVerticalGroup(
                outerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(outerPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(outerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(labelCreated)
                .addComponent(labelCreatedDate)
                .addComponent(labelCreatedTime))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(outerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(labelUpdated)
                .addComponent(labelUpdatedDate)
                .addComponent(labelUpdatedTime))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(outerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(labelNumber)
                .addComponent(fieldNumber, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(outerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(labelDescription)
                .addComponent(fieldDescription, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(outerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(labelPrice)
                .addComponent(fieldPrice, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(labelCurrency))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(billingTypePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(frequencyPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The panel itself holds only outerPanel: it stretches horizontally but keeps its
        // preferred height, so extra vertical space stays empty below the form.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(outerPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(outerPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        );

        // Controller initialisieren
        this.controller = controller;

        // Übersetzung durchführen
        labelCreated.setText(controller.s("createdt") + ":");
        // Each label gets its translated text plus a colon, looked up by key through controller.s.
        labelUpdated.setText(controller.s("geaendert") + ":");
        labelNumber.setText(controller.s("nummer") + ":");
        labelDescription.setText(controller.s("bezeichnung") + ":");
        labelPrice.setText(controller.s("preis") + ":");
        // The currency label shows the controller's currency symbol instead of the fixed text set
        // above.
        labelCurrency.setText(controller.getWaehrungszeichen());
        ((TitledBorder) billingTypePanel.getBorder()).setTitle(controller.s("abrechnungsart"));
        radioBeforeStart.setText(controller.s("abrechnung_vor_beginn"));
        radioAfterEnd.setText(controller.s("abrechnung_nach_dem_ablauf"));
        ((TitledBorder) frequencyPanel.getBorder()).setTitle(controller.s("zahlungsfrequenz"));
        radioMonthly.setText(controller.s("monatlich"));
        radioQuarterly.setText(controller.s("vierteljaehrlich"));
        radioHalfYearly.setText(controller.s("halbjaehrlich"));
        radioYearly.setText(controller.s("jaehrlich"));

        // Daten initialisieren
        createdTimestamp = TmTimestamp.getCurTimeStamp();
        updatedTimestamp = createdTimestamp;
        // Clearing the fields here means a form with no row loaded never shows the placeholder
        // texts set above.
        fieldNumber.setText("");
        fieldDescription.setText("");
        fieldPrice.setText("");

        // setObjToGui wird verwendet 
        if (dataRow != null) {
            setObjToGui(dataRow);
        }

        // Initialisierung abgeschlossen
        initialized = true;
    }

    /**Gibt den Titel für das Bearbeiten zurück; hier immer ein leerer String.
     * @return leerer String
     */
    @Override
    public String getPanelTitelEdit() {
        // Both title methods return an empty string, so this panel supplies no heading of its own
        // for edit or new mode.
        return "";
    }

    /**Gibt den Titel für einen neuen Datensatz zurück; hier immer ein leerer String.
     * @return leerer String
     */
    @Override
    public String getPanelTitelNew() {
        return "";
    }

    /**Setzt Daten aus dem übergebenen objekt in die GUI Elemente dieses Panels. Wird kein Objekt 
     * übergeben, werden eine neue Nummer und Bezeichnung vorgeschlagen.
     * @param row Datenzeile des Mitgliedsbeitrages oder null für einen neuen Datensatz
     */
    @Override
    public void setObjToGui(DataboxZeile row) {

        // Daten initialisieren
        this.dataRow = row;

        // Wenn neuer Datensatz neue Nummer und Bezeichnung einfügen
        if (row == null) {
            // A missing prefix becomes an empty string, because Java string concatenation would
            // otherwise insert the text "null" into the proposed number.
            String prefix = controller.getEinstellung(numberPrefixSetting);
            if (prefix == null) {
                prefix = "";
            }
            // The proposal starts one above the stored counter and moves up while another row
            // already holds that number. For example, with prefix "T", a counter of 41 and "T42"
            // taken, lastNumber ends at 43 and the fields show "T43" and the translated tariff
            // word followed by " T43".
            lastNumber = controller.getEinstellungInt(numberSetting) + 1;

            while (isNumberTaken(prefix+lastNumber)) {
                lastNumber++;
            }

            fieldNumber.setText(prefix + lastNumber);
            fieldDescription.setText(controller.s("mitgliedstarif") + " " + prefix + lastNumber);
        }
        // Zeitstempel des vorhandenen Datensatzes lesen
        else {
            // Column 0 holds the creation stamp and column 2 the change stamp. An empty column
            // keeps the stamp already in the field, so a row without stamps shows the time the
            // panel was built.
            if (!row.get(0).isEmpty()) {
                createdTimestamp = row.get(0);
            }
            if (!row.get(2).isEmpty()) {
                updatedTimestamp = row.get(2);
            }
        }
        // The date and time labels are filled in both branches, from the created and changed
        // stamps, using the controller's date format and its long time format.
        labelCreatedDate.setText(TmDatum.getGuiDatumAusTS(controller, createdTimestamp));
        labelCreatedTime.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), createdTimestamp));
        labelUpdatedDate.setText(TmDatum.getGuiDatumAusTS(controller, updatedTimestamp));
        labelUpdatedTime.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), updatedTimestamp));

        // Funktion verlassen wenn kein Datensatz übergeben wird und damit auch keine weiteren Daten
        // ausgelesen werden müssen
        if (row == null) {
            // A new record stops here, keeping the proposed number and description and leaving the
            // price empty and the radio buttons as they were.
            return;
        }

        // Zeitstempel aus der Datenzeile auslesen
        if (!row.get(0).isEmpty()) {
            createdTimestamp = row.get(0);
        }
        if (!row.get(2).isEmpty()) {
            updatedTimestamp = row.get(2);
        }

        // Werte aus Zeile lesen und in den GUI Feldern darstellen
        fieldNumber.setText(row.get(4));
        fieldDescription.setText(row.get(5));
        // Only "J" selects billing before start; any other value, including an empty column,
        // selects billing after the end.
        if (row.get(6).equals("J")) {
            radioBeforeStart.setSelected(true);
        } else {
            radioAfterEnd.setSelected(true);
        }
        // Codes "1" to "4" map to monthly, quarterly, half-yearly and yearly. Any other value
        // leaves the frequency button that was selected before unchanged.
        if (row.get(7).equals("1")) {
            radioMonthly.setSelected(true);
        } else if (row.get(7).equals("2")) {
            radioQuarterly.setSelected(true);
        } else if (row.get(7).equals("3")) {
            radioHalfYearly.setSelected(true);
        } else if (row.get(7).equals("4")) {
            radioYearly.setSelected(true);
        }
        // Column 8 stores the amount in database form; TmBetrag.dbToGui turns it into the text
        // shown in the price field.
        fieldPrice.setText(TmBetrag.dbToGui(controller, row.get(8)));
    }

    /**Liest die Daten des Mitgliedsbeitrages aus der GUI und schreibt sie in die übergebene Zeile
     * des Databoxes
     * @param zeile Zeile des Databoxes, in die der Mitgliedsbeitrag übertragen wird
     */
    @Override
    public void setGuiToObj(DataboxZeile zeile) {

        // Falls vorhanden die Vorlagenummer des Mitgliedsbeitrages aktualisieren
        if(lastNumber != 0) {
            // lastNumber stays 0 until setObjToGui proposes a number for a new record. Saving then
            // stores that proposed counter, for example 43 from "T43", even if the user typed a
            // different number into the field.
            controller.setEinstellung(numberSetting, lastNumber+"");
        }

        // A row whose change column is still empty gets the creation stamp there, so created and
        // changed match on first save. A row that already has a change stamp gets the current time
        // instead.
        zeile.set(0, createdTimestamp);
        if (zeile.get(2).isEmpty()) {
            zeile.set(2, createdTimestamp);
        } else {
            zeile.set(2, TmTimestamp.getCurTimeStamp());
        }
        // Number and description are stored exactly as typed. The price is only known to parse if
        // sindEingabenKorrekt returned true before this call, since that check uses the parser
        // that throws.
        zeile.set(4, fieldNumber.getText());
        zeile.set(5, fieldDescription.getText());
        // The billing choice becomes "J" or "N" in column 6, which setObjToGui reads back with "J"
        // meaning before start.
        if (radioBeforeStart.isSelected()) {
            zeile.set(6, "J");
        } else {
            zeile.set(6, "N");
        }
        // The frequency codes mirror those read in setObjToGui. If no button were selected, column
        // 7 would keep its previous value.
        if (radioMonthly.isSelected()) {
            zeile.set(7, "1");
        } else if (radioQuarterly.isSelected()) {
            zeile.set(7, "2");
        } else if (radioHalfYearly.isSelected()) {
            zeile.set(7, "3");
        } else if (radioYearly.isSelected()) {
            zeile.set(7, "4");
        }
        // The price text goes through the non-throwing parser and is stored in database form in
        // column 8.
        zeile.set(8, TmBetrag.parseGuiToTmbetrag_OhneException(controller, fieldPrice.getText()).getTmbetragToDb());
    }

    /**Überprüft die Daten in den Feldern der GUI. Wird ein Fehler entdeckt, wird eine
     * Fehlermeldung angezeigt und false zurückgegeben.
     * 
     * @return fehlerfrei
     */
    @Override
    public boolean sindEingabenKorrekt() {
        
        // Every failed check adds a message to one FehlerMeldungController, so the user sees all
        // problems in a single dialog rather than only the first.
        FehlerMeldungController fmc = new FehlerMeldungController(controller);
        
        // Nummer und Titel darf nicht leer sein, muss einzigartig sein
        if (fieldNumber.getText().isEmpty()) {
            fmc.addFehlerLeeresFeld(controller.s("nummer"));
        } else if (isNumberTaken(fieldNumber.getText())) {
            fmc.addFehlerNummerVorhanden();
         }
        // The description is trimmed before the check, so a description of only spaces counts as
        // empty.
        if (fieldDescription.getText().trim().isEmpty()) {
            fmc.addFehlerLeeresFeld(controller.s("bezeichnung"));
        }
        
        // Es muss ein korrekter Preis eingegeben werden
        try {
            // Only whether the price parses matters here; the parsed amount is discarded, and any
            // exception marks the price field as incorrect.
            TmBetrag.getGuiToTmbetrag(controller, fieldPrice.getText());
        } catch (Exception e) {
            fmc.addFehlerInkorrektesFeld(controller.s("preis"));
        }
        
        // Falsche Eingaben in einem Fenster anzeigen
        if(fmc.istFehlerhaft()) {
            fmc.showFehlermeldung();
            return false;
        }
        return true;
    }

    // Prüft, ob ein anderer Datensatz (anderer Erstellungszeitstempel) die Nummer schon verwendet
    private boolean isNumberTaken(String number) {
        // The scan reads every row of table 2529 from the controller's data on each call, so its
        // cost grows with the number of stored tariffs and repeats for every step of the proposal
        // loop in setObjToGui.
        List<DataboxZeile> beitraege = (List<DataboxZeile>) (List) controller.getData().getTabelle(2529, 0).getZeilen();
        for (DataboxZeile mbeitrag : beitraege) {
            // A row counts as a conflict only if column 4 equals the number and its creation stamp
            // differs from createdTimestamp. That lets a loaded record keep its own number, but it
            // depends on createdTimestamp having been taken from that row first.
            if(mbeitrag.get(4).equals(number)
                    && !mbeitrag.get(0).equals(createdTimestamp)) {
                return true;
            }
        }
        return false;
    }

    /**Gibt dieses Panel zurück.
     * @return diesPanel
     */
    @Override
    public JPanel getPanel() {
        // The panel returns itself because it both implements the edit interface and is the Swing
        // component to display.
        return this;
    }

    @Override
    public boolean tabEscFragen() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String tabFrageTitle() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String tabFrageMess() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean tabEscClickSave() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void tabEscClickCancel() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void feldeGeaendert(int index) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean isFormInitialisiert() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void tabClose(int index) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public DataboxZeile getObj() {
        // Returns the row last passed to setObjToGui, which is null for a new record; setGuiToObj
        // changes only the row it is handed.
        return dataRow;
    }

    @Override
    public void setEnterKeyListener(IListener iListener) {
        // Pressing Enter in the number, description or price field fires the given listener; the
        // radio buttons get no Enter handling.
        TmListeners.initEnterListener(iListener, fieldNumber);
        TmListeners.initEnterListener(iListener, fieldDescription);
        TmListeners.initEnterListener(iListener, fieldPrice);
    }
}
