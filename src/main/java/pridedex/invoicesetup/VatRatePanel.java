/*
 * Wizard panel that shows and edits the default VAT rate as a percentage. The constructor fills
 * the text field from the current rate through pridedex.adresse.VatRatePanel.getVatRate, converted
 * to GUI text. save converts the field text back with TmBetrag and stores the database form under
 * rechnung.ustsatz. If the conversion fails, nothing is stored.
 */
package pridedex.invoicesetup;

import java.awt.Dimension;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import pridedex.VereController;

import tmtemplate.Controller;
import tmtemplate.gui.wizard.DialogWizard;
import tmtemplate.gui.wizard.InterfaceWizardPanel;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmListenersInterface;

public final class VatRatePanel extends JPanel implements InterfaceWizardPanel, TmListenersInterface {

  private Controller controller = null;
  /**
   * Set true only at the end of the constructor; isFormInitialisiert returns this flag.
   */
  private boolean initialised = false;

  public VatRatePanel(VereController propController) {
    initComponents();
    controller = propController;

    //Auswahl des Satzausmaßes wird über die Sprachdatei bezeichnet
    promptLabel.setText(controller.s("bitte_geben_sie_einen_umsatzsteuersatz_an")+":");
    // The fully qualified name refers to a different class with the same simple name in
    // pridedex.adresse. The stored rate overrides the "19" set in initComponents.
    rateField.setText(pridedex.adresse.VatRatePanel.getVatRate(controller).getTmbetragToGui(controller));

    initialised = true;
  }

  public final String getTitel() {
    return controller.s("umsatzsteuersatz");
  }

  public final void refreshLang() {
  }

  public final JPanel getPanel() {
    return this;
  }

  public final void setWizard(DialogWizard dialog) {
  }

  /**
   * TmBetrag.getGuiToTmbetrag parses the field text in the controller's GUI format. If it or the
   * following calls throw, the exception is swallowed, so the wizard continues without an error.
   */
  public final void save() {
    try
    {
      //Speichern des Satzes nach einer Konvertierung
      TmBetrag betrag = TmBetrag.getGuiToTmbetrag(controller,rateField.getText());
      // If the conversion above throws, this call is never reached and the previously stored rate
      // stays unchanged.
      controller.setDBEinstellung("rechnung.ustsatz",betrag.getTmbetragToDb());
    }
    catch (Exception e)
    {
      // Ungültige Eingaben werden nicht gespeichert
    }
  }


  public final boolean isFormInitialisiert() {
    if (initialised) return true;
    return false;
  }

  /**
   * No fields are registered with a listener here, so field changes need no handling.
   */
  public final void feldeGeaendert(int propFeldnummer) {
  }

  private void initComponents() {
    contentPanel = new JPanel();
    promptLabel = new JLabel();
    rateField = new JTextField();
    unitLabel = new JLabel();

    // Same fixed 710 by 400 size as the other wizard panels, so equal minimum, maximum and
    // preferred sizes keep it from resizing.
    setMaximumSize(new Dimension(710, 400));
    setMinimumSize(new Dimension(710, 400));
    setPreferredSize(new Dimension(710, 400));

    promptLabel.setText("Bitte geben SIe einen standarten Umsatzsteuersatz:");

    // A designer default only; the constructor always replaces it with the stored rate.
    rateField.setText("19");

    unitLabel.setText("%");

    GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
    contentPanel.setLayout(contentPanelLayout);
    // The field is fixed at 79 pixels wide, with the "%" label right after it, so the user types
    // only the number.
    contentPanelLayout.setHorizontalGroup(
      contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(contentPanelLayout.createSequentialGroup()
        .addContainerGap()
        .addComponent(promptLabel)
        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
        .addComponent(rateField, GroupLayout.PREFERRED_SIZE, 79, GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(unitLabel)
        .addContainerGap(269, Short.MAX_VALUE))
    );
    contentPanelLayout.setVerticalGroup(
      contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(GroupLayout.Alignment.TRAILING, contentPanelLayout.createSequentialGroup()
        .addContainerGap()
        .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
          .addComponent(promptLabel)
          .addComponent(rateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
          .addComponent(unitLabel))
        .addContainerGap(339, Short.MAX_VALUE))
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

  private JPanel contentPanel;
  private JLabel promptLabel;
  private JTextField rateField;
  private JLabel unitLabel;
}
