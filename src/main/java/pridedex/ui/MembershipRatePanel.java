/*
 * Read-only detail panel for the membership tariff settings list. The constructor builds the list
 * configuration: table 2529, variant 0, single selection, filters, refresh button and detail panel
 * hidden. The list framework reads that configuration through getConfig and passes its list panel
 * in through setPanelTabelle. showDataboxZeile receives the rows found by the underlying table and
 * shows columns 0 and 1 of the first one in two non-editable text fields. Editing goes through a
 * fresh TariffEditPanel returned by getPanelEinstellung_Edit.
 */
package pridedex.ui;

import java.util.List;

import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;

public final class MembershipRatePanel extends javax.swing.JPanel implements InterfacePanelEinstellungen_Detail {
	
	private Controller controller;
	private PanelEinstellungListe listPanel;
	private PanelEinstellungListeConfig config = new PanelEinstellungListeConfig();
	/**
	 * The row now on display, or null when the last lookup found nothing.
	 */
	private DataboxZeile currentRow;
	private boolean initialized = false;
	
	public MembershipRatePanel(Controller controller) {
		this.controller = controller;
		initComponents();

		// currentRow is still null here, so this only clears the generated placeholder texts from
		// both fields.
		refreshFields();
		
		this.config.setJtreeName(this.controller.s("mitgliedstarife"));
		this.config.setJtreeIcon("16_16/Mitgliedstarife16.png");		
		this.config.setTabelleNummer(2529);
		this.config.setTabellenVariante(0);
		this.config.setFilter1Hide(true);
		this.config.setFilter2Hide(true);
		//nur 1 Datensatz zeigen
		this.config.setMultiSelect(false);
		this.config.setButtonRefreshHide(true);
		
		//kein Detailpanel
		this.config.setPanelDetailHide(true);
		
		this.config.setFeldNoDel(5);
		
		this.initialized = true;
	}

	/**
	 * Each call builds a new TariffEditPanel, so no edit state is shared between calls.
	 */
	public final InterfacePanel_Edit getPanelEinstellung_Edit() {
		TariffEditPanel et = new TariffEditPanel(this.controller);
		return et;
	}
	
	/**
	 * Both fields are blanked first, so they end up empty when there is no current row instead of
	 * keeping the previous row's values.
	 */
	private void refreshFields() {
		this.firstField.setText("");
		this.secondField.setText("");
		if (this.currentRow != null) {
			fillFields(this.currentRow);
		}
	}
	
	/**
	 * Takes columns 0 and 1 of the row without clearing first; the null guard makes the call
	 * harmless for a missing row.
	 */
	private void fillFields(final DataboxZeile row) {
		if (row == null) {
			return;
		}
		this.firstField.setText(row.get(0));
		this.secondField.setText(row.get(1));
	}
	
	/** Liefert das eigentliche Panel. */
	public final JPanel getPanel() {
		return this;
	}

	/** Liefert die Konfiguration */
	@Override
	public final PanelEinstellungListeConfig getConfig() {
		return this.config;
	}

	/** Merkt sich die Referenz auf das Listen-Panel. */
	public final void setPanelTabelle(final PanelEinstellungListe panel) {
		this.listPanel = panel;
	}

	/** Es wurde von der darunterliegenden Tabelle ein Datensatz gefunden.	 */
	public final void showDataboxZeile(List<DataboxZeile> l) {
		// An empty list clears the current row; otherwise only element 0 is kept and any further
		// rows are ignored.
		if (l.isEmpty()) {
			this.currentRow = null;
		}
		else {
			this.currentRow = l.get(0);
		}
		
		// With no row, refreshFields blanks both fields and its own null check skips the refill;
		// otherwise the fields are overwritten directly.
		if (this.currentRow == null) {
			refreshFields();
			return;
		}
		fillFields(this.currentRow);
	}

	@SuppressWarnings("unchecked")
	// <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
	private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        firstField = new javax.swing.JTextField();
        secondLabel = new javax.swing.JLabel();
        secondField = new javax.swing.JTextField();

        jLabel1.setText("jLabel1");

        // Both text fields are display-only; values change only through fillFields and
        // refreshFields.
        firstField.setEditable(false);
        firstField.setText("jTextField1");

        secondLabel.setText("jLabel2");

        secondField.setEditable(false);
        secondField.setText("jTextField2");

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // The two label and field rows share one column. The first field asks for a preferred
        // width of 616 and can stretch to fill the panel.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel1)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(firstField, javax.swing.GroupLayout.DEFAULT_SIZE, 616, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(secondLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(secondField)))
                .addContainerGap())
        );
        // Each label sits on its field's baseline. The open-ended bottom gap takes any extra
        // height, so the rows stay at the top.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(firstField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(secondLabel)
                    .addComponent(secondField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents
    
    // Variablen-Deklaration - nicht modifizieren//GEN-BEGIN:variables
    private javax.swing.JTextField firstField;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel secondLabel;
    private javax.swing.JTextField secondField;
    // Ende der Variablen-Deklaration//GEN-END:variables

}
