/*
 * Lets the user lay out an invoice footer of one to four side-by-side text columns and stores the
 * column count and each column's text as settings through the controller. The constructor builds
 * the Swing components, swaps the designer's German placeholder texts for strings from the
 * controller's language lookup, and sets the column combo to 4. It then registers the combo as
 * field 0 so that feldeGeaendert can enable the first N text areas and disable the rest. The
 * wizard calls save to write the combo value and the four area texts under the rechnung.fus keys.
 */
package pridedex.invoicesetup;

import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.GroupLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;

import pridedex.VereController;

import tmtemplate.Controller;
import tmtemplate.gui.wizard.DialogWizard;
import tmtemplate.gui.wizard.InterfaceWizardPanel;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmUtils;

public final class FooterPanel extends JPanel implements InterfaceWizardPanel, TmListenersInterface {

  private Controller controller = null;
  /**
   * Becomes true only as the constructor's last step, so isFormInitialisiert reports false while
   * components and texts are still being set up.
   */
  private boolean initialised = false;

  /**
   * initComponents must run first because every component field is null until it does, and
   * controller must be assigned before any controller.s call. VereController is stored in a
   * Controller field, so it is a Controller subtype.
   */
  public FooterPanel(VereController propController) {
    initComponents();

    controller = propController;

    //Alle Beschreibungstext werden über die Sprachdatei zugewiesen.
    columnLabel.setText(controller.s("bitte_geben_sie_die_anzahl_der_spalten_in_ihrer_fusszeile_an")+":");
    // footnoteArea is a read-only, borderless area on the panel background, so it serves as a
    // wrapping caption rather than an input.
    footnoteArea.setText(controller.s("bitte_geben_sie_ihre_fussnote_an")+":");
    // Each footer area is prefilled with a heading line followed by localized template lines the
    // user overwrites, replacing the German texts set in initComponents.
    companyArea.setText(controller.s("firma")+":\n"+
            controller.s("firmenname")+"\n"+
            controller.s("geschaeftsfuehrer")+"\n"+controller.s("muster_steuer_nummer"));
    addressArea.setText(controller.s("anschrift")+":\n"+controller.s("briefkastenname")+"\n"+
            controller.s("strasse,_hausnummer")+"\n"+controller.s("ihre_plz/ort")+"\n"+controller.s("dummy_land"));
    // The phone and fax numbers are literal sample digits appended after the localized labels, not
    // lookups.
    contactArea.setText(controller.s("kontaktdaten")+":\n"+controller.s("telefon")+
            " 0 (89) 111 11 11\n"+controller.s("fax")+" 0 (89) 111 11 12\n"+controller.s("e-mail")+"\n"+controller.s("internetseite")+" www.");
    bankArea.setText(controller.s("bankverbindung")+"\n"+controller.s("dummy_firma")+
            "\n"+controller.s("iban")+":\n"+controller.s("bic")+":\n"+controller.s("bankname")+":");

    // The combo model holds "1" to "4", so "4" selects the last entry, where all four areas stay
    // enabled.
    TmUtils.setComboItem("4",columnCombo); //Standarmäßig sind 4 Spalten angewählt

    // Field number 0 is the value feldeGeaendert checks; registering the combo under another
    // number would stop the areas from following the column count.
    TmListeners.initListener(this,columnCombo,0);

    // Only the caption area gets the alternative font, and only when the controller says to show
    // other fonts; the footer areas keep the Arial Unicode MS font from initComponents.
    if (controller.showOtherFonts())
    {
      footnoteArea.setFont(controller.getOtherFont());
    }

    initialised = true;
  }

  public final String getTitel() {
    return controller.s("fusszeile");
  }

  public final void refreshLang() {
  }

  public final JPanel getPanel() {
    return this;
  }

  public final void setWizard(DialogWizard dialog) {
  }

  /**
   * Writes the combo string under rechnung.fus.anz and each area's text under rechnung.fus.1 to
   * .4, left to right. All four texts are written whatever the column count, including those of
   * disabled areas.
   */
  public final void save() {
    controller.setDBEinstellung("rechnung.fus.anz",TmUtils.getComboValue(columnCombo));
    controller.setDBEinstellung("rechnung.fus.1",companyArea.getText());
    controller.setDBEinstellung("rechnung.fus.2",addressArea.getText());
    controller.setDBEinstellung("rechnung.fus.3",contactArea.getText());
    controller.setDBEinstellung("rechnung.fus.4",bankArea.getText());
  }

  public final boolean isFormInitialisiert() {
    if (initialised) return true;
    return false;
  }

  /**
   * Reacts only to field 0, the column combo; any other field number does nothing.
   */
  public final void feldeGeaendert(int propFeldnummer) {
    if (propFeldnummer == 0)
    {
      // The combo value is parsed to an int with 4 as the second argument, the same value as the
      // default selection.
      int columns = TmUtils.pars(TmUtils.getComboValue(columnCombo),4); //Ermittlung der ausgewählet Menge an Spalten

      //Zunächst werden alle Flächen aktiviert, um dann je nach ausgewählter Anzahl an Spalten wieder deaktiviert zu werden
      TmUtils.setEnabled(companyArea);
      TmUtils.setEnabled(addressArea);
      TmUtils.setEnabled(contactArea);
      TmUtils.setEnabled(bankArea);
      // Enabling all four first lets each branch only disable the areas beyond the count. Example:
      // with 2 selected, contact and bank are disabled and company and address stay enabled. With
      // 4, or any value not in 1 to 3, nothing is disabled.
      if (columns == 1)
      {
        TmUtils.setDisabled(addressArea);
        TmUtils.setDisabled(contactArea);
        TmUtils.setDisabled(bankArea);
      }
      else
      if (columns == 2)
      {
        TmUtils.setDisabled(contactArea);
        TmUtils.setDisabled(bankArea);
      }
      else
      if (columns == 3)
        TmUtils.setDisabled(bankArea);
    }
  }

  /**
   * Builds the components with German default texts that the constructor replaces with localized
   * ones, and nests the layout: this panel holds contentPanel, which holds the label and combo
   * row, the caption, and the footer row.
   */
  private void initComponents() {
    contentPanel = new JPanel();
    footnoteScroll = new JScrollPane();
    footnoteArea = new JTextArea();
    footerPanel = new JPanel();
    companyScroll = new JScrollPane();
    companyArea = new JTextArea();
    addressScroll = new JScrollPane();
    addressArea = new JTextArea();
    contactScroll = new JScrollPane();
    contactArea = new JTextArea();
    bankScroll = new JScrollPane();
    bankArea = new JTextArea();
    columnLabel = new JLabel();
    columnCombo = new JComboBox<String>();

    // Setting the minimum, maximum and preferred sizes to the same value fixes the panel at 710 by
    // 400 regardless of the dialog's layout.
    setMaximumSize(new Dimension(710, 400));
    setMinimumSize(new Dimension(710, 400));
    setPreferredSize(new Dimension(710, 400));

    footnoteScroll.setBorder(null);

    footnoteArea.setEditable(false);
    footnoteArea.setBackground(UIManager.getDefaults().getColor("Panel.background"));
    footnoteArea.setColumns(20);
    footnoteArea.setFont(new java.awt.Font("Tahoma", 0, 13)); // NOI18N
    footnoteArea.setLineWrap(true);
    footnoteArea.setRows(2);
    footnoteArea.setText("Bitte geben Sie Ihre Fußnote an:");
    footnoteArea.setWrapStyleWord(true);
    footnoteArea.setBorder(null);
    footnoteScroll.setViewportView(footnoteArea);

    // A one-row, four-column grid gives the four areas equal widths in the order company, address,
    // contact, bank. A disabled area keeps its cell.
    footerPanel.setLayout(new GridLayout(1, 4));

    companyArea.setColumns(15);
    companyArea.setFont(new java.awt.Font("Arial Unicode MS", 0, 11)); // NOI18N
    companyArea.setRows(5);
    companyArea.setTabSize(5);
    companyArea.setText("Firma:\n" +
            "Firmenname\nGeschäftsführer\nHRB-");
    companyArea.setAutoscrolls(false);
    companyScroll.setViewportView(companyArea);

    footerPanel.add(companyScroll);

    addressArea.setColumns(15);
    addressArea.setFont(new java.awt.Font("Arial Unicode MS", 0, 11)); // NOI18N
    addressArea.setRows(5);
    addressArea.setTabSize(5);
    addressArea.setText("Anschrift:\n" +
            "Briefkastenname\nStraße Hausnummer\nPLZ Ort\nDeutschland");
    addressArea.setAutoscrolls(false);
    addressScroll.setViewportView(addressArea);

    footerPanel.add(addressScroll);

    contactArea.setColumns(15);
    contactArea.setFont(new java.awt.Font("Arial Unicode MS", 0, 11)); // NOI18N
    contactArea.setRows(5);
    contactArea.setTabSize(5);
    contactArea.setText("Kontakt:\n" +
            "Telefon: +49 ()\nFax: +49 ()\nE-Mail:\nWeb: www.");
    contactArea.setAutoscrolls(false);
    contactScroll.setViewportView(contactArea);

    footerPanel.add(contactScroll);

    bankArea.setColumns(15);
    bankArea.setFont(new java.awt.Font("Arial Unicode MS", 0, 11)); // NOI18N
    bankArea.setRows(5);
    bankArea.setTabSize(5);
    bankArea.setText("Bankverbindung:\n" +
            "Max Mustermann\nIBAN:\nBIC:\nBank:");
    bankArea.setAutoscrolls(false);
    bankScroll.setViewportView(bankArea);

    footerPanel.add(bankScroll);

    columnLabel.setText("Bitte geben Sie die Anzahl der Spalten in Ihrer Fußzeile an:");

    // These four strings are the only values TmUtils.pars receives from the combo in
    // feldeGeaendert.
    columnCombo.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "1", "2", "3", "4" }));

    GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
    contentPanel.setLayout(contentPanelLayout);
    contentPanelLayout.setHorizontalGroup(
            contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(contentPanelLayout.createSequentialGroup()
                            .addContainerGap()
                            .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(footerPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(footnoteScroll, GroupLayout.DEFAULT_SIZE, 702, Short.MAX_VALUE)
                                    .addGroup(contentPanelLayout.createSequentialGroup()
                                            .addComponent(columnLabel)
                                            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                            .addComponent(columnCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                            .addGap(0, 0, Short.MAX_VALUE)))
                            .addContainerGap())
    );
    // Vertically, the label and combo share a baseline, the caption follows, and the footer row is
    // held at 129 pixels. The trailing gap of up to 164 absorbs the rest of the fixed 400-pixel
    // height.
    contentPanelLayout.setVerticalGroup(
            contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, contentPanelLayout.createSequentialGroup()
                            .addContainerGap()
                            .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(columnLabel)
                                    .addComponent(columnCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(footnoteScroll, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(footerPanel, GroupLayout.PREFERRED_SIZE, 129, GroupLayout.PREFERRED_SIZE)
                            .addContainerGap(164, Short.MAX_VALUE))
    );

    GroupLayout layout = new GroupLayout(this);
    this.setLayout(layout);
    layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                            .addContainerGap()
                            .addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addContainerGap())
    );
    layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                            .addContainerGap()
                            .addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addContainerGap())
    );
  }

  // Variables declaration - do not modify
  private JTextArea addressArea;
  private JScrollPane addressScroll;
  private JTextArea bankArea;
  private JScrollPane bankScroll;
  private JTextArea companyArea;
  private JScrollPane companyScroll;
  private JTextArea contactArea;
  private JScrollPane contactScroll;
  private JPanel contentPanel;
  private JComboBox<String> columnCombo;
  private JLabel columnLabel;
  private JPanel footerPanel;
  private JTextArea footnoteArea;
  private JScrollPane footnoteScroll;
  // End of variables declaration
}
