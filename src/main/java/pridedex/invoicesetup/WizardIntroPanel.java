package pridedex.invoicesetup;

import java.awt.Dimension;

import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.UIManager;

import pridedex.VereController;

import tmtemplate.Controller;
import tmtemplate.gui.wizard.DialogWizard;
import tmtemplate.gui.wizard.InterfaceWizardPanel;

/**
 * First wizard page: a read-only welcome text before the footer and VAT rate pages. It has no
 * input, so save stores nothing.
 */
public final class WizardIntroPanel extends JPanel implements InterfaceWizardPanel {

  /**
   * Null until the constructor finishes, so the page's methods only work after construction.
   */
  private Controller controller = null;

  public WizardIntroPanel(VereController propController) {
    // This must run first, because introArea is created here and filled just below.
    initComponents();
    controller = propController;

    //Der Begrüßungstext wird über die Sprachdatei zugewiesen.
    introArea.setText(controller.s("willkommen_zur_ersteinrichtung") + "\n\n"
        + controller.s("bitte_geben_sie_auf_den_folgenden_seiten_die_angaben_fuer_ihre_rechnungen_an"));
  }

  /**
   * The title comes from the controller, so it is read each time it is called.
   */
  public final String getTitel() {
    return controller.s("willkommen");
  }

  /**
   * The text is set once in the constructor, so a language change does not update this page.
   */
  public final void refreshLang() {
  }

  public final JPanel getPanel() {
    return this;
  }

  public final void setWizard(DialogWizard dialog) {
  }

  public final void save() {
    // Die Einleitungsseite hat keine Eingaben.
  }

  private void initComponents() {
    introArea = new JTextArea();

    // Fixed at 710x400 as minimum, preferred and maximum, so the wizard cannot resize this page.
    setMaximumSize(new Dimension(710, 400));
    setMinimumSize(new Dimension(710, 400));
    setPreferredSize(new Dimension(710, 400));

    // Shown as a read-only label-like text, like the footnote of the footer page.
    introArea.setEditable(false);
    // The panel background makes the text area look like a label.
    introArea.setBackground(UIManager.getDefaults().getColor("Panel.background"));
    introArea.setLineWrap(true);
    introArea.setWrapStyleWord(true);
    introArea.setBorder(null);

    GroupLayout layout = new GroupLayout(this);
    this.setLayout(layout);
    layout.setHorizontalGroup(
      layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(layout.createSequentialGroup()
        .addContainerGap()
        .addComponent(introArea, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        .addContainerGap())
    );
    layout.setVerticalGroup(
      layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(layout.createSequentialGroup()
        .addContainerGap()
        .addComponent(introArea, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        .addContainerGap())
    );
  }

  private JTextArea introArea;
}
