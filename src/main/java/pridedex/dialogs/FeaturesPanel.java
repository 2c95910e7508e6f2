/*
 * Hosts a single TmPanelMerkmale for a given vereinId inside a placeholder that fills the whole
 * panel. The constructor builds the placeholder and sets the shared static title. fillPanel then
 * creates the TmPanelMerkmale and integrates it into that placeholder.
 */
package pridedex.dialogs;

import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.gui.standard.TmPanelMerkmale;

public final class FeaturesPanel extends JPanel
{
   /**
    * Shared by all instances; whichever constructor ran last decides its value.
    */
   public static String title = "";
   private Controller controller;
   private boolean initialized =false;
   
   public FeaturesPanel(Controller ctrl)
   {
      initComponents();
      this.controller = ctrl;
      title = controller.s("weitere_merkmale");
      initialized=true;
   }
   
   /**
    * A new TmPanelMerkmale is constructed on every call and passed merkmalePanel through
    * integrateIn. The id and the fixed numeric arguments go straight to its constructor.
    */
   public void fillPanel(DataboxZeile zeile, int vereinId)
   {
      TmPanelMerkmale merkmale = new TmPanelMerkmale(controller,vereinId, 2579,0, 
              2580, 0, 2581, 0);
      merkmale.integrateIn(merkmalePanel);
      
      if (zeile == null) return;
   }

 private void initComponents()
    {
        merkmalePanel = new javax.swing.JPanel();

        javax.swing.GroupLayout merkmalePanelLayout = new javax.swing.GroupLayout(merkmalePanel);
        merkmalePanel.setLayout(merkmalePanelLayout);
        merkmalePanelLayout.setHorizontalGroup(
            merkmalePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 400, Short.MAX_VALUE)
        );
        merkmalePanelLayout.setVerticalGroup(
            merkmalePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 300, Short.MAX_VALUE)
        );

        // The outer GroupLayout gives merkmalePanel its default minimum and preferred size and an
        // unbounded maximum in both directions, so the placeholder stretches with this panel.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(merkmalePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(merkmalePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
    }

    private javax.swing.JPanel merkmalePanel;
}
