/*
 * Controller created once in PrideDex.main: its constructor fixes the tutorial language codes, and
 * getWizardPanels returns fresh setup-wizard pages in display order, with the language page only
 * when requested.
 */
package pridedex;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pridedex.invoicesetup.WizardIntroPanel;
import pridedex.invoicesetup.FooterPanel;
import pridedex.invoicesetup.VatRatePanel;

import tmtemplate.Controller;
import tmtemplate.gui.wizard.DialogWizard_Panel_Lang;

public final class VereController extends Controller {


  public VereController(final String logoName, final String versionsjahr) {
    super(logoName, versionsjahr);

    // This is assigned after super returns, so any value the superclass constructor gave
    // wwwLangTutorials is replaced by these six codes.
    wwwLangTutorials = Arrays.asList(new String[] { "de", "ru", "en", "fr", "es", "it" });
  }


  @Override
  public final List getWizardPanels(boolean withLang) {
    // A new list with new panel instances is built on each call, so no panel is shared between two
    // wizards.
    final List panels = new ArrayList();
    if (withLang) {
      panels.add(new DialogWizard_Panel_Lang(this));
    }
    // Wizard pages appear in the order they are added: language (if requested), intro, then footer, then VAT rate.
    panels.add(new WizardIntroPanel(this));
    panels.add(new FooterPanel(this));
    panels.add(new VatRatePanel(this));

    return panels;
  }

}
