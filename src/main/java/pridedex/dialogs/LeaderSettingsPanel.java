/*
 * Gives the list framework three things: a config for table 2570, a read-only view of number and
 * name, and a new LeaderEditPanel for every edit request.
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

/**
 * Read-only detail view for the course leader list (table 2570); the list panel is configured
 * here, and editing happens in a new LeaderEditPanel. The course pickers switch the config to the
 * picker variant 1 themselves.
 */
public final class LeaderSettingsPanel extends JPanel implements InterfacePanelEinstellungen_Detail
{
   private Controller controller;
   private PanelEinstellungListe listPanel;
   private PanelEinstellungListeConfig config;

   public LeaderSettingsPanel(Controller ctrl)
   {
      // Built once; getConfig returns this same instance, so changes made by callers stay in
      // effect.
      config = new PanelEinstellungListeConfig();
      controller = ctrl;

      nummerLabel.setText(controller.s("nummer") + ":");
      nameLabel.setText(controller.s("name") + ":");
      nummerField.setEditable(false);
      nameField.setEditable(false);
      // A 2 by 2 grid with labels on the left and the read-only fields on the right.
      setLayout(new java.awt.GridLayout(2, 2, 6, 6));
      add(nummerLabel);
      add(nummerField);
      add(nameLabel);
      add(nameField);

      config.setJtreeName(controller.s("kursleiter"));
      config.setJtreeIcon("16_16/user_16.png");
      // Table 2570 in variant 0, single selection, with the second filter, the refresh button and
      // the detail panel hidden.
      config.setTabelleNummer(2570);
      config.setTabellenVariante(0);
      config.setFilter2Hide(true);
      config.setMultiSelect(false);
      config.setButtonRefreshHide(true);
      config.setPanelDetailHide(true);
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
      // A new edit panel for each request, so no form state carries over from one edit to the
      // next.
      return new LeaderEditPanel(this.controller);
   }

   @Override
   public void setPanelTabelle(PanelEinstellungListe panel)
   {
      this.listPanel = panel;
   }

   /**
    * Shows the number and the names of the first selected leader; an empty list clears the fields.
    */
   @Override
   public void showDataboxZeile(List<DataboxZeile> list)
   {
      // Only the first row counts, which fits the single-selection setting.
      DataboxZeile zeile = list.isEmpty() ? null : list.get(0);
      nummerField.setText(zeile == null ? "" : zeile.get(4));
      // Joins columns 6 and 7 and trims the result. Example: "Berg" and "" give "Berg" without a
      // trailing space.
      nameField.setText(zeile == null ? "" : (zeile.get(6) + " " + zeile.get(7)).trim());
   }

   private final javax.swing.JLabel nummerLabel = new javax.swing.JLabel();
   private final javax.swing.JLabel nameLabel = new javax.swing.JLabel();
   private final javax.swing.JTextField nummerField = new javax.swing.JTextField();
   private final javax.swing.JTextField nameField = new javax.swing.JTextField();
}
