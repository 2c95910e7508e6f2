// Stand-in for the in-house framework class tmtemplate.gui.wizard.DialogWizard_Panel_Lang: the wizard
// page about the program language. The language is chosen at start-up (TmTemplate.selectLang), so the
// page shows it and has nothing to save.
package tmtemplate.gui.wizard;

import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

import tmtemplate.Controller;

public class DialogWizard_Panel_Lang extends JPanel implements InterfaceWizardPanel {

	private final Controller controller;
	private final JLabel sprache = new JLabel();

	public DialogWizard_Panel_Lang(Controller c) {
		super(new FlowLayout(FlowLayout.LEFT));
		controller = c;
		add(sprache);
		refreshLang();
	}

	public String getTitel() {
		return controller.s("sprache");
	}

	public void refreshLang() {
		sprache.setText(controller.s("sprache") + ": " + controller.getLang());
	}

	public JPanel getPanel() {
		return this;
	}

	public void setWizard(DialogWizard wizard) {
	}

	public void save() {
	}
}
