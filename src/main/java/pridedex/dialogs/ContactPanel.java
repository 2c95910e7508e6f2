/*
 * Lays out two stacked placeholder areas of equal height and, when fillPanels is called with an
 * id, puts a TmPanelAdressen into the upper one and a TmPanelKontaktdaten into the lower one. The
 * constructor builds the empty placeholders and sets the shared static title, so both areas stay
 * empty until fillPanels runs.
 */
package pridedex.dialogs;

import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.gui.standard.TmPanelAdressen;
import tmtemplate.gui.standard.TmPanelKontaktdaten;

public final class ContactPanel extends JPanel
{
   /**
    * Static, so every instance shares it and each constructor call overwrites it. It keeps its
    * initial value until the first ContactPanel is built.
    */
   public static String title ="";
   private Controller controller;
   private boolean initialized =false ;
   
   public ContactPanel(Controller ctrl)
   {
      initComponents();
      this.controller = ctrl;
      title = controller.s("kontaktdaten");
      initialized = true;
   }
   
   /**
    * Each call constructs fresh sub-panels from the controller, id1 and fixed numeric arguments,
    * then passes each one its placeholder through integrateIn.
    */
   public void fillPanels(DataboxZeile zeile, int id1)
   {
      TmPanelAdressen adressen = new TmPanelAdressen(controller, id1, 2573, 
               0, 2574, 0, 2575, 0);
      adressen.integrateIn(adressenPanel);
      
      TmPanelKontaktdaten kontaktdaten = new TmPanelKontaktdaten(controller, id1, 2576, 
               0, 2577, 0, 2578, 0);
      kontaktdaten.integrateIn(kontaktdatenPanel);
      
      if(zeile==null) return;
   }
   

    private void initComponents()
    {
        adressenPanel = new javax.swing.JPanel();
        kontaktdatenPanel = new javax.swing.JPanel();

        // Two rows and one column, so GridLayout gives the address and contact placeholders the
        // same height, in the order they are added below.
        setLayout(new java.awt.GridLayout(2, 1));

        javax.swing.GroupLayout adressenPanelLayout = new javax.swing.GroupLayout(adressenPanel);
        adressenPanel.setLayout(adressenPanelLayout);
        adressenPanelLayout.setHorizontalGroup(
            adressenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 601, Short.MAX_VALUE)
        );
        adressenPanelLayout.setVerticalGroup(
            adressenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 272, Short.MAX_VALUE)
        );

        add(adressenPanel);

        javax.swing.GroupLayout kontaktdatenPanelLayout = new javax.swing.GroupLayout(kontaktdatenPanel);
        kontaktdatenPanel.setLayout(kontaktdatenPanelLayout);
        kontaktdatenPanelLayout.setHorizontalGroup(
            kontaktdatenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 601, Short.MAX_VALUE)
        );
        kontaktdatenPanelLayout.setVerticalGroup(
            kontaktdatenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 272, Short.MAX_VALUE)
        );

        add(kontaktdatenPanel);
    }

    private javax.swing.JPanel adressenPanel;
    private javax.swing.JPanel kontaktdatenPanel;
}
