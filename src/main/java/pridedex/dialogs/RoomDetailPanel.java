/*
 * Read-only detail view for one entry of a settings list, together with the configuration that
 * list uses. The constructor builds two text fields, clears them and fills a
 * PanelEinstellungListeConfig. The list side gets this through getConfig, passes its list in
 * through setPanelTabelle, asks getPanelEinstellung_Edit for an editor and pushes selections into
 * showDataboxZeile. A selection shows columns 0 and 1 of the chosen row, and an empty selection
 * clears both fields.
 */
package pridedex.dialogs;

import java.util.List;

import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;

public final class RoomDetailPanel extends JPanel implements InterfacePanelEinstellungen_Detail
{
   private Controller controller;
   /**
    * Set through setPanelTabelle; it stays null until that call.
    */
   private PanelEinstellungListe listPanel;
   private PanelEinstellungListeConfig config;
   /**
    * Row currently displayed, or null when the last selection was empty.
    */
   private DataboxZeile currentZeile;

   //checkt ob panel geladen ist
   private boolean initialized =false;

   public RoomDetailPanel(Controller ctrl)
   {
      config = new PanelEinstellungListeConfig();
      controller = ctrl;
      
      initComponents();
      // This runs after initComponents, which writes placeholder texts, so the fields start out
      // empty. currentZeile is still null here, so clearFields only blanks them.
      clearFields();
      
      config.setJtreeName(controller.s("raum"));
      config.setJtreeIcon("16_16/zal16.png");
      // Table 2540, variant 0, is the same table that RoomEditPanel scans when it checks for
      // duplicate numbers.
      config.setTabelleNummer(2540);
      config.setTabellenVariante(0);
      config.setFilter1Hide(true);
      config.setFilter2Hide(true);
      // Single selection fits showDataboxZeile, which reads only the first element of the list it
      // receives.
      config.setMultiSelect(false);
      config.setButtonRefreshHide(true);
      config.setPanelDetailHide(true);
      config.setFeldNoDel(5);
      
      initialized=true;
   }

   @Override
   public JPanel getPanel()
   {
      return this;
   }

   @Override
   public PanelEinstellungListeConfig getConfig()
   {
      return config;
   }

   @Override
   public InterfacePanel_Edit getPanelEinstellung_Edit()
   {
      // Returns a new RoomEditPanel on every call, so editor state such as its timestamps and
      // generated number is never shared between two calls.
      return new RoomEditPanel(this.controller);
   }

   @Override
   public void setPanelTabelle(PanelEinstellungListe panel)
   {
      this.listPanel = panel;
   }

   @Override
   public void showDataboxZeile(List list)
   {
      // select --> show --> ganzes panel mit details fuellen
      if (list.isEmpty())
      {
         currentZeile = null;
      }
      else
      {
         // Only the first selected row is used. The raw list element is cast, so an element that
         // is not a DataboxZeile throws a ClassCastException here.
         this.currentZeile = (DataboxZeile) list.get(0);
      }

      // Both paths end in exactly one call, either clearFields or fillFields, so the fields never
      // keep text from the previous selection.
      if (currentZeile == null)
      {
         clearFields();
         return;
      }

    fillFields(currentZeile);
   }

   private void clearFields()
   {
      jTextField1.setText("");
      jTextField2.setText("");

      if (currentZeile != null)
      {
         fillFields(currentZeile);
      }
   }

   /**
    * Column 0 goes to the first field and column 1 to the second. A null row leaves both fields
    * unchanged.
    */
   private void fillFields(DataboxZeile zeile)
   {
      if (zeile == null) return;
      jTextField1.setText(zeile.get(0));
      jTextField2.setText(zeile.get(1));
   }

   
 private void initComponents()
    {
        jLabel1 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        jTextField2 = new javax.swing.JTextField();

        jLabel1.setText("jLabel1");

        // Both fields are not editable, so this panel only displays a row; changes are made in
        // RoomEditPanel.
        jTextField1.setEditable(false);
        jTextField1.setText("jTextField1");

        jLabel2.setText("jLabel2");

        jTextField2.setEditable(false);
        jTextField2.setText("jTextField2");

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel1)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jTextField1, javax.swing.GroupLayout.DEFAULT_SIZE, 616, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel2)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jTextField2)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(jTextField1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(jTextField2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }

    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JTextField jTextField1;
    private javax.swing.JTextField jTextField2;
}
