// Stand-in for the in-house framework interface tmtemplate.gui.wizard.InterfaceWizardPanel: one page
// of the first-start wizard.
package tmtemplate.gui.wizard;

import javax.swing.JPanel;

public interface InterfaceWizardPanel {
	String getTitel();
	void refreshLang();
	JPanel getPanel();
	void setWizard(DialogWizard wizard);
	void save();
}
