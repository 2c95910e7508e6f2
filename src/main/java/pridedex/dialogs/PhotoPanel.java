/*
 * Shows a TmPanelFotos for a vereinId in the upper of two stacked areas. The constructor prepares
 * both placeholder areas and sets the shared static title. fillPanels then builds the photo panel,
 * hides its filter, clears its title and integrates it into the upper area.
 */
package pridedex.dialogs;

import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.gui.standard.TmPanelFotos;

/**
 * Diese Klasse stellt das TmPanelFotos im oberen Bereich dar
 */
public final class PhotoPanel extends JPanel
{
   /**
    * Static and overwritten by each constructor call, so all instances report the title set by the
    * most recently built one.
    */
   public static String title = "";
private Controller controller;
private boolean initialized = false;

   public PhotoPanel(Controller ctrl)
   {
      initComponents();
      this.controller = ctrl;
      title = controller.s("fotos");
      initialized=true;
   }
   
   public void fillPanels(DataboxZeile zeile, int vereinId)
   {
      // A new panel is built on every call from the controller, vereinId and fixed arguments.
      // hideFilter and setTitle(null) are applied before integrateIn passes it upperPanel.
      TmPanelFotos photos = new TmPanelFotos(controller, vereinId, 2571,
              0, false, 0,0);
   
      photos.hideFilter();
      photos.setTitle(null);
      photos.integrateIn(upperPanel);
      if (zeile == null)return;
   }

 private void initComponents()
    {
        upperPanel = new javax.swing.JPanel();
        lowerPanel = new javax.swing.JPanel();

        // Two rows and zero columns: GridLayout works out the column count from the number of
        // children, so the two panels added below sit one above the other at equal height.
        setLayout(new java.awt.GridLayout(2, 0));

        javax.swing.GroupLayout upperPanelLayout = new javax.swing.GroupLayout(upperPanel);
        upperPanel.setLayout(upperPanelLayout);
        upperPanelLayout.setHorizontalGroup(
            upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 400, Short.MAX_VALUE)
        );
        upperPanelLayout.setVerticalGroup(
            upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 150, Short.MAX_VALUE)
        );

        add(upperPanel);

        javax.swing.GroupLayout lowerPanelLayout = new javax.swing.GroupLayout(lowerPanel);
        lowerPanel.setLayout(lowerPanelLayout);
        lowerPanelLayout.setHorizontalGroup(
            lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 601, Short.MAX_VALUE)
        );
        lowerPanelLayout.setVerticalGroup(
            lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 228, Short.MAX_VALUE)
        );

        add(lowerPanel);
    }

    private javax.swing.JPanel lowerPanel;
    private javax.swing.JPanel upperPanel;
}
