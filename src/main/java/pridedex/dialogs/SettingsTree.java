/*
 * Builds the settings navigation tree by overriding createNodes: a root titled by the translation
 * key einstellungen holds six groups, each filled with settings pages. Passing a translated title
 * to addEinstellungenPanelGroup creates a group node and returns it; passing that node with a
 * panel adds a page to it. Every page is built with the controller, many after a cast to
 * VereController, and the SEPA page sits in the general group. The constructor hands its arguments
 * to the base class unchanged.
 */
package pridedex.dialogs;

import de.temia.plugins.einstellungen.PanelPlugins;

import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;

import pridedex.VereController;
import pridedex.billing.InvoiceNumbers;
import pridedex.ui.MembershipRatePanel;
import pridedex.ui.SettingsTabOpener;
import pridedex.adresse.FooterSettingsPanel;
import pridedex.adresse.InvoiceTextPanel;
import pridedex.adresse.OwnAddressPanel;
import pridedex.adresse.VatRatePanel;
import pridedex.editor.AusweisEditPanel;
import pridedex.editor.MembershipEditPanel;
import pridedex.editor.ZahlungPanel;
import pridedex.termin.TerminPanel;

import tmtemplate.databox.Databox_Combobox_Anrede;
import tmtemplate.einstellungen.EinstellungenTree;
import tmtemplate.einstellungen.MyTreeNode;
import tmtemplate.einstellungen.PE_TAB_DictEinheit_Detail;
import tmtemplate.einstellungen.PE_TAB_Dict_Combo_Detail;
import tmtemplate.einstellungen.PanelEinstellungenFormate;
import tmtemplate.einstellungen.PanelLogos;
import tmtemplate.einstellungen.PanelNummirierung;
import tmtemplate.einstellungen.PanelWaehrung;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.gui.standard.extras.PanelVorlagen;

public final class SettingsTree extends EinstellungenTree {
    
    @Override
    protected final DefaultMutableTreeNode createNodes() {
        MyTreeNode node, node2;
        // Assigns the inherited root field; the same node is returned at the end.
        topTreeNode = new MyTreeNode(controller.s("einstellungen"));
        
        // node is reused: each later group title reassigns it, so every page lands in the group
        // created just before it.
        node = addEinstellungenPanelGroup(topTreeNode, controller.s("allgemein"));
        addEinstellungenPanelGroup(node, new PanelEinstellungenFormate(controller));
        addEinstellungenPanelGroup(node, new PanelLogos(controller));
        addEinstellungenPanelGroup(node, Databox_Combobox_Anrede.getDictAnrede(controller));
        // The cast to VereController relies on the constructor accepting only a VereController.
        // Each PE_TAB_Dict_Combo_Detail gets its own numeric argument and icon.
        addEinstellungenPanelGroup(node, new PE_TAB(controller, new PE_TAB_Dict_Combo_Detail((VereController) controller, controller.s("laender"), 10014, 0, "16_16/laender16.png"), null));
        addEinstellungenPanelGroup(node, new PE_TAB(controller, new PE_TAB_DictEinheit_Detail(controller), null));
        addEinstellungenPanelGroup(node, new SepaPanel(controller));
        // Lists five record kinds, each pairing a translated title with a prefix key and a counter
        // key declared as static fields on the matching class.
        PanelNummirierung panelNummirierung = new PanelNummirierung(controller);
        panelNummirierung.addItem(controller.s("teilnehmer"), MembershipEditPanel.praefixSettingKey, MembershipEditPanel.nummerSettingKey);
        panelNummirierung.addItem(controller.s("ausweise"), AusweisEditPanel.numberPrefixKey, AusweisEditPanel.numberKey);
        panelNummirierung.addItem(controller.s("kurse"), TerminPanel.praefixEinstellung, TerminPanel.nummerEinstellung);
        panelNummirierung.addItem(controller.s("rechnungen"), InvoiceNumbers.prefixKey, InvoiceNumbers.numberKey);
        panelNummirierung.addItem(controller.s("zahlungen"), ZahlungPanel.praefixEinstellung, ZahlungPanel.nummerEinstellung);
        // Added to the group only after all five items are registered.
        addEinstellungenPanelGroup(node, panelNummirierung);
        addEinstellungenPanelGroup(node, new PanelWaehrung(controller));

        node = addEinstellungenPanelGroup(topTreeNode, controller.s("mitglieder_und_teilnehmer"));
        addEinstellungenPanelGroup(node, new PE_TAB(controller, new PE_TAB_Dict_Combo_Detail((VereController) controller, controller.s("kategorien"), 2512, 0, "16_16/kategorien16.png"), null));
        addEinstellungenPanelGroup(node, new PE_TAB(controller, new MembershipRatePanel((VereController) controller), null));

        /**
         * Kursmanagement
         */
        node = addEinstellungenPanelGroup(topTreeNode, controller.s("kurse"));
        // Same title and icon as the member categories page but a different number, so the two
        // pages stay separate.
        addEinstellungenPanelGroup(node, new PE_TAB(controller, new PE_TAB_Dict_Combo_Detail((VereController) controller, controller.s("kategorien"), 2533, 0, "16_16/kategorien16.png"), null));
        addEinstellungenPanelGroup(node, new PE_TAB(controller, new RoomDetailPanel((VereController) controller), null));
        addEinstellungenPanelGroup(node, new PE_TAB(controller, new LeaderSettingsPanel((VereController) controller), null));
        
        /**
         * Rechnungen
         */
        node = addEinstellungenPanelGroup(topTreeNode, controller.s("rechnungen"));
        addEinstellungenPanelGroup(node, new VatRatePanel(controller));
        addEinstellungenPanelGroup(node, new InvoiceTextPanel(controller));
        addEinstellungenPanelGroup(node, new PE_TAB(controller, new PE_TAB_Dict_Combo_Detail((VereController) controller, controller.s("zahlungsstatus"), 10034, 0, "16_16/payment_status16.png"), null));
        addEinstellungenPanelGroup(node, new PE_TAB(controller, new PE_TAB_Dict_Combo_Detail((VereController) controller, controller.s("zahlungsweise"), 10035, 0, "16_16/payment16.png"), null));
        addEinstellungenPanelGroup(node, new OwnAddressPanel(controller));
        addEinstellungenPanelGroup(node, new FooterSettingsPanel(controller));
        
        /**
         * Extras
         */  
        node = addEinstellungenPanelGroup(topTreeNode, controller.s("extras"));
        addEinstellungenPanelGroup(node, new PanelVorlagen(controller));
        
        /**
         * Plugins
         */
        node2 = addEinstellungenPanelGroup(topTreeNode, controller.s("plugins"));
        addEinstellungenPanelGroup(node2, new PanelPlugins(controller));
        
        return topTreeNode;
    }
    
    /**
     * tParams is a raw List passed straight to the base class; the VereController parameter type
     * is what the casts in createNodes rely on.
     */
    public SettingsTree(VereController controller, SettingsTabOpener editorTabOpener, List tParams) {
        super(controller, editorTabOpener, tParams);
    }

}
