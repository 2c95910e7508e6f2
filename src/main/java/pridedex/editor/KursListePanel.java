/*
 * Shows the course table (data table 2532, layout variant 1) with create, edit, delete, refresh,
 * print, export and PDF buttons, plus a search field and a category combo. The constructor wires
 * things in a fixed order: generated components, localized texts, the filter conditions, the table
 * model, then the three action classes, which reach controller, editPanel, tabellenModell and the
 * table through package access. A change in the search field or the category combo reaches
 * feldeGeaendert, which calls refreshKurse; that rebuilds the conditions in applyFilter and
 * reloads the table and the count label. The static kursTitel is shared with the print, PDF and
 * export handlers.
 */
package pridedex.editor;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTable;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.gui.andere.DialogPrintPdf;
import tmtemplate.gui.andere.InterfaceWaitCursor;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmExportTabelle;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmUtils;
import tmtemplate.tmUtils.TmZahl;

/**
 * Bedienfeld zur Anzeige und Bearbeitung der Kurs-Tabelle.
 *
 */
final public class KursListePanel extends javax.swing.JPanel implements InterfaceWaitCursor, TmListenersInterface {

    /**
     * Source of the localized texts via s() and of the data store; the action classes read it
     * directly.
     */
    Controller controller;
    /**
     * Holds the participant record panel; the actions cast it back to ParticipantRecordPanel and
     * check and save it before they open dialogs.
     */
    InterfacePanel_Edit editPanel;
    private DataboxZeile selectedZeile;
    /**
     * Overwritten by the selected row's id when a row is passed to the constructor.
     */
    private int objektId;
    /**
     * Set true only as the constructor's last step; until then refreshKurse does nothing, so
     * listener events during setup cannot reload a half-built table.
     */
    private boolean formInitialisiert = false;

    // Tabelle:
    private PanelEinstellungListe_Filter_BenDef filterEinstellungen;
    /**
     * Das Tabellen-Modell.
     */
    TabellenModell tabellenModell = null;

    // eigener Wert
    private String filterValue;
    // Kurstitel für Druck und Export
    public static String kursTitel;
    
    /**
     * Erzeugt das Panel.
     *
     * @param controller
     * @param editPanel
     * @param selected
     * @param objektId
     * @param filterValue
     */
    public KursListePanel(Controller controller, ParticipantRecordPanel editPanel, DataboxZeile selected, int objektId, String filterValue) {
        // Must come first: every component field is null until the generated code creates it.
        initComponents();

        this.controller = controller;
        this.editPanel = editPanel;
        this.selectedZeile = selected;
        this.objektId = objektId;
        this.filterValue = filterValue;

        // Beschriftungen:
        kursTitel = controller.s("kurse");
        // Replaces the generated design-time texts with localized ones; kursTitel, set just above,
        // is static and later serves as print and PDF title and as export file name prefix.
        anlegenButton.setText(controller.s("kurs"));
        aktualisierenButton.setToolTipText(controller.s("aktualisieren"));
        druckenButton.setToolTipText(controller.s("tabelle_ausdrucken"));
        exportButton.setToolTipText(controller.s("tabelle_in_csv-format_exportieren"));
        pdfButton.setToolTipText(controller.s("tabelle_als_pdf-datei_abspeichern"));
        filterLabel.setText(controller.s("filterbegriff") + ":");
        kategorieLabel.setText(controller.s("kategorie") + ":");
        einstellungenButton.setToolTipText(controller.s("tabelleneinstellungen"));
        // Clears the generated placeholder text; otherwise the first applyFilter would search for
        // "jTextField1" and show only rows containing it.
        filterFeld.setText("");

        // Fills kategorieBox from data table 2533; applyFilter later treats index 0 as no category
        // filter.
        Databox_Combobox.fillComboAusDatabox(controller, kategorieBox, 2533, 0, 2);

        // Tabelle, Buttons, Listener:
        int tabellenId = 2532;
        // The short local aliases only feed the setup calls below; tip1 to tip4 become tooltips
        // and are passed again to setBE_und_DoppelClick.
        JTable tab = tabelle;
        JButton anl = anlegenButton;
        String tip1 = controller.s("anlegen");
        anl.setToolTipText(tip1);
        JButton loe = loeschenButton;
        String tip2 = controller.s("loeschen");
        loe.setToolTipText(tip2);
        JButton edi = aendernButton;
        String tip3 = controller.s("aendern");
        edi.setToolTipText(tip3);
        JButton einst = einstellungenButton;
        String tip4 = controller.s("tabelleneinstellungen");
        einst.setToolTipText(tip4);
        JLabel anza = anzahlLabel;

        // Filter anlegen:
        filterEinstellungen = new PanelEinstellungListe_Filter_BenDef(controller);
        // Runs after filterEinstellungen exists and before setTabMod, so the very first load of
        // the table already uses the search, category and filterValue conditions.
        applyFilter();

        // initialisiert die Tabelle:
        tabellenModell = TmTabelle.setTabMod(controller, tabellenId, 1, tab, filterEinstellungen);

        // Each action gets this panel and the table; the create and edit actions also get the
        // count label so their refresh listeners can update it.
        anl.addActionListener(new KursAnlegenAction(this, tab, anza));
        loe.addActionListener(new KursLoeschenAction(this, tab));
        edi.addActionListener(new KursBearbeitenAction(this, tab, anza));

        // Attaches a settings popup to the settings button, which is why the generated
        // einstellungenButton handler stays empty.
        TmTabelle.initEinstPopup(controller, einst, tabellenId, 1, tabellenModell, tab);
        // A second popup, built without a button, goes to setBE_und_DoppelClick together with the
        // create, delete, edit and settings buttons and their tooltips.
        TmTabelle.setBE_und_DoppelClick(tab, TmTabelle.initEinstPopup(controller, null, tabellenId, 1, tabellenModell, tab), anl, tip1, loe, tip2, edi, tip3, einst, tip4);

        if (anza != null) {
            // Shows the row count in brackets, for example [12] when the table holds twelve rows,
            // with the number formatted through TmZahl.
            anza.setText("[" + TmZahl.getZahlToString(controller, tab.getRowCount()) + "]");
        }

        // Listener anlegen:
        TmListeners.initListener(this, filterFeld, 0);
        // This combo and the search field above both register field id 0, so a change in either
        // reaches feldeGeaendert and refreshes the list.
        TmListeners.initListener(this, kategorieBox, 0);

        // ID aus der ausgewählten Zeile übernehmen:
        if (selectedZeile != null) {
            // A passed row wins over the objektId argument.
            this.objektId = selectedZeile.getId();
        }

        formInitialisiert = true;
    }

    /**
     * Reports whether the constructor has finished; the flag turns true once and is never reset.
     */
    public boolean isFormInitialisiert() {
        return formInitialisiert;
    }


    @Override
    public void feldeGeaendert(int feldId) {
        // Only id 0 is handled; both registered inputs use it, and any other id is ignored.
        if (feldId == 0) {
            refreshKurse();
        }
    }

    @Override
    public void setCursorWait() {
        return;
    }

    @Override
    public void setCursorDefault() {
        return;
    }

    /**
     * Called by feldeGeaendert, the refresh button and KursLoeschenAction; it reapplies the filter
     * before reloading, so each reload reflects the current search text and category.
     */
    public void refreshKurse() {
        if (!formInitialisiert) {
            return;
        }
        // spezielle Filter-Einstellungen:
        applyFilter();
        // alles aktualisieren:
        if (tabellenModell == null) {
            return;
        }
        // Passes no row, whereas the refresh listeners pass the row the dialog returned; the count
        // label is then rewritten from the table's new row count.
        TmTabelle.refreshTabelle(tabellenModell, null, tabelle);
        anzahlLabel.setText("[" + TmZahl.getZahlToString(controller, tabelle.getRowCount()) + "]");
    }

    /**
     * Setzt die Bedingungen für den Filter
     *
     */
    private void applyFilter() {
        setCursorWait();

        // Filtereinstellungen erzeugen:
        filterEinstellungen.removeAllBedingungen();

        // An empty search field adds no id condition at all, which differs from the empty list
        // added when a search matches nothing.
        if (!filterFeld.getText().isEmpty()) {
            // The match is case-insensitive and searches the row text of the shown layout (variant
            // 1, the course columns), for example "abend" matches "Yoga Abend". Matching row ids go
            // to condition -1 as strings; if none match, the list is added empty.
            List<String> listeFelder = new ArrayList<>();
            // holt die Zeilen der Tabelle aus der Datenbox
            List<DataboxZeile> zeilen = controller.getData().getTabelle(2532, 0).getZeilen();
            //durchsuche jede Zeile nach dem Filterbegriff und speichere die ID in der Liste
            for (DataboxZeile zeile : zeilen) {
                // Searches every stored row of data table 2532, not only the rows the table
                // currently shows.
                String zeilentext = zeile.getAlleWerte(controller, 2532, 1);
                if ( zeilentext.toUpperCase().contains(filterFeld.getText().toUpperCase()) ) {
                    listeFelder.add(zeile.getId()+"");
                }
            }
            filterEinstellungen.addBedingung(-1, listeFelder);
        }

        // Index 0 adds no category condition; any later entry filters condition 20 by that entry's
        // value from TmUtils.getComboValue.
        if (kategorieBox.getSelectedIndex() > 0) {
            filterEinstellungen.addBedingung(20, TmUtils.getComboValue(kategorieBox));
        }
        
        // Filter auf den übergebenen Wert:
        filterEinstellungen.addBedingung(6, filterValue);
        
        setCursorDefault();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
  

  @SuppressWarnings("unchecked")
  // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
  private void initComponents() {

    radioGroup = new javax.swing.ButtonGroup();
    radioGroupB = new javax.swing.ButtonGroup();
    contentPanel = new javax.swing.JPanel();
    loeschenButton = new javax.swing.JButton();
    aendernButton = new javax.swing.JButton();
    tabellenScroll = new javax.swing.JScrollPane();
    tabelle = new javax.swing.JTable();
    anzahlLabel = new javax.swing.JLabel();
    einstellungenButton = new javax.swing.JButton();
    anlegenButton = new javax.swing.JButton();
    filterLabel = new javax.swing.JLabel();
    filterFeld = new javax.swing.JTextField();
    druckenButton = new javax.swing.JButton();
    exportButton = new javax.swing.JButton();
    pdfButton = new javax.swing.JButton();
    kategorieBox = new javax.swing.JComboBox<>();
    kategorieLabel = new javax.swing.JLabel();
    aktualisierenButton = new javax.swing.JButton();

    loeschenButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
    loeschenButton.setToolTipText("");
    loeschenButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        loeschenButtonActionPerformed(evt);
      }
    });

    aendernButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
    aendernButton.setToolTipText("");
    aendernButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        aendernButtonActionPerformed(evt);
      }
    });

    // Placeholder model with four empty rows and columns; the constructor's TmTabelle.setTabMod
    // call sets up the real course table on this JTable afterwards.
    tabelle.setModel(new javax.swing.table.DefaultTableModel(
      new Object [][] {
        {null, null, null, null},
        {null, null, null, null},
        {null, null, null, null},
        {null, null, null, null}
      },
      new String [] {
        "Title 1", "Title 2", "Title 3", "Title 4"
      }
    ));
    tabelle.setRowHeight(20);
    tabellenScroll.setViewportView(tabelle);

    // Design-time count; the constructor replaces it once the table model exists.
    anzahlLabel.setText("[0]");

    einstellungenButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/einst24.png"))); // NOI18N
    einstellungenButton.setToolTipText("");
    einstellungenButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        einstellungenButtonActionPerformed(evt);
      }
    });

    anlegenButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
    // Text and tooltip here are overwritten in the constructor with localized strings.
    anlegenButton.setText("Kurs");
    anlegenButton.setToolTipText("Kurs hinzufügen");

    filterLabel.setText("Filterbegriff:");

    // Placeholder that the constructor clears before the first filter run.
    filterFeld.setText("jTextField1");

    druckenButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/print 24-24.png"))); // NOI18N
    druckenButton.setToolTipText("Drucken");
    druckenButton.setFocusPainted(false);
    druckenButton.setMaximumSize(new java.awt.Dimension(57, 33));
    druckenButton.setMinimumSize(new java.awt.Dimension(57, 33));
    druckenButton.setPreferredSize(new java.awt.Dimension(57, 33));
    druckenButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        druckenButtonActionPerformed(evt);
      }
    });

    exportButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/export_24.png"))); // NOI18N
    exportButton.setToolTipText("Exportieren");
    exportButton.setFocusPainted(false);
    exportButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        exportButtonActionPerformed(evt);
      }
    });

    pdfButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pdf_24.png"))); // NOI18N
    pdfButton.setToolTipText("Als pdf-Datei speichern");
    pdfButton.setFocusPainted(false);
    pdfButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        pdfButtonActionPerformed(evt);
      }
    });

    // Design-time entry only; the constructor fills the combo from data table 2533.
    kategorieBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "status" }));

    kategorieLabel.setText("Kategorie:");

    aktualisierenButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/refresh_24.png"))); // NOI18N
    aktualisierenButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        aktualisierenButtonActionPerformed(evt);
      }
    });

    javax.swing.GroupLayout contentPanelLayout = new javax.swing.GroupLayout(contentPanel);
    contentPanel.setLayout(contentPanelLayout);
    // One row of controls above the table: the create, edit, delete, refresh, print, export and
    // PDF buttons, then the search and category inputs, and a stretchable gap that pushes the
    // count label and the settings button to the right edge.
    contentPanelLayout.setHorizontalGroup(
      contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(contentPanelLayout.createSequentialGroup()
        .addContainerGap()
        .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
          .addComponent(tabellenScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 957, Short.MAX_VALUE)
          .addGroup(contentPanelLayout.createSequentialGroup()
            .addComponent(anlegenButton)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(aendernButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(loeschenButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(aktualisierenButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(druckenButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(exportButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(pdfButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addGap(18, 18, 18)
            .addComponent(filterLabel)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(filterFeld, javax.swing.GroupLayout.PREFERRED_SIZE, 128, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addGap(18, 18, 18)
            .addComponent(kategorieLabel)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(kategorieBox, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(anzahlLabel)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(einstellungenButton, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE)))
        .addContainerGap())
    );
    // The controls sit 14 pixels below the top, the labels and inputs another 5 pixels lower, and
    // the table scroll area takes the remaining height below them, starting from a default of 268.
    contentPanelLayout.setVerticalGroup(
      contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, contentPanelLayout.createSequentialGroup()
        .addGap(14, 14, 14)
        .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
          .addComponent(einstellungenButton)
          .addComponent(aendernButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
          .addComponent(loeschenButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
          .addComponent(anlegenButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
          .addComponent(aktualisierenButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
          .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
            .addComponent(druckenButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
              .addComponent(pdfButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
              .addComponent(exportButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)))
          .addGroup(contentPanelLayout.createSequentialGroup()
            .addGap(5, 5, 5)
            .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
              .addComponent(anzahlLabel)
              .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(filterLabel)
                .addComponent(filterFeld, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(kategorieBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(kategorieLabel)))))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(tabellenScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 268, Short.MAX_VALUE)
        .addContainerGap())
    );

    // The panel itself only holds contentPanel, stretched in both directions.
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

    private void pdfButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_pdfButtonActionPerformed
        // Saves the table as a PDF, passing kursTitel and this panel to the library's
        // DialogPrintPdf.
        new DialogPrintPdf(controller,tabelle,kursTitel,this).speichernAlsPdf();
    }//GEN-LAST:event_pdfButtonActionPerformed

    private void exportButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_exportButtonActionPerformed
        // The export name is the static course title, a space and the current date as TmDatum
        // formats it.
        String dateiname = kursTitel + " " + TmDatum.getCurDatum(controller);
        TmExportTabelle.export(controller, tabelle, dateiname);
    }//GEN-LAST:event_exportButtonActionPerformed

    private void druckenButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_druckenButtonActionPerformed
        // Prints through the same DialogPrintPdf setup as the PDF button.
        new DialogPrintPdf(controller,tabelle,kursTitel,this).drucken();
    }//GEN-LAST:event_druckenButtonActionPerformed

    private void einstellungenButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_einstellungenButtonActionPerformed
        // das Einstellungs-Popup wird über TmTabelle.initEinstPopup zugewiesen
    }//GEN-LAST:event_einstellungenButtonActionPerformed

    private void aendernButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_aendernButtonActionPerformed
        // Die Logik für das Ändern liegt in KursBearbeitenAction
    }//GEN-LAST:event_aendernButtonActionPerformed

    private void loeschenButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_loeschenButtonActionPerformed
        // Die Logik für das Löschen liegt in KursLoeschenAction
    }//GEN-LAST:event_loeschenButtonActionPerformed

    /**
     * Resets the view: empties the search field, refills the categories from table 2533 and
     * reloads through refreshKurse, which rebuilds the filter from these reset inputs.
     */
    private void aktualisierenButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_aktualisierenButtonActionPerformed
        // Filterfeld leeren
        filterFeld.setText("");
        // Combobox wieder mit allen Einträgen befüllen
        Databox_Combobox.fillComboAusDatabox(controller, kategorieBox, 2533, 0, 2);
        // Tabelle neu einlesen
        refreshKurse();
    }//GEN-LAST:event_aktualisierenButtonActionPerformed
 
  // Variables declaration - do not modify//GEN-BEGIN:variables
  private javax.swing.JButton aendernButton;
  private javax.swing.JButton aktualisierenButton;
  private javax.swing.JButton anlegenButton;
  private javax.swing.JLabel anzahlLabel;
  private javax.swing.ButtonGroup radioGroup;
  private javax.swing.ButtonGroup radioGroupB;
  private javax.swing.JButton druckenButton;
  private javax.swing.JButton exportButton;
  javax.swing.JComboBox kategorieBox;
  private javax.swing.JLabel kategorieLabel;
  private javax.swing.JButton loeschenButton;
  private javax.swing.JButton einstellungenButton;
  private javax.swing.JPanel contentPanel;
  private javax.swing.JScrollPane tabellenScroll;
  javax.swing.JTable tabelle;
  javax.swing.JTextField filterFeld;
private javax.swing.JLabel filterLabel;

  private javax.swing.JButton pdfButton;
  // End of variables declaration//GEN-END:variables
}
