// Stand-in for the in-house framework class tmtemplate.gui.wizard.DialogWizard: the modal first-start
// wizard. It shows the pages of controller.getWizardPanels(withLang) one after the other (Back / Next /
// Finish); Finish saves every page. When it closes, it shows the controller's main window.
package tmtemplate.gui.wizard;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import tmtemplate.Controller;

public class DialogWizard extends JDialog {

	private final Controller controller;
	private final List<InterfaceWizardPanel> seiten = new ArrayList<InterfaceWizardPanel>();
	private final JLabel titel = new JLabel();
	private final JPanel inhalt = new JPanel(new BorderLayout());
	private final JButton zurueck, weiter, fertig;
	private int index;

	public DialogWizard(Controller c, boolean withLang) {
		super(c.getGui(), true);
		controller = c;
		setTitle(c.s("assistent"));
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		for (Object o : c.getWizardPanels(withLang)) {
			InterfaceWizardPanel p = (InterfaceWizardPanel) o;
			p.setWizard(this);
			seiten.add(p);
		}
		titel.setFont(titel.getFont().deriveFont(Font.BOLD, 16f));
		titel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		zurueck = new JButton("< " + c.s("zurueck"));
		zurueck.addActionListener(e -> zurueck());
		weiter = new JButton(c.s("weiter") + " >");
		weiter.addActionListener(e -> weiter());
		fertig = new JButton(c.s("fertigstellen"));
		fertig.addActionListener(e -> fertig());
		JPanel knoepfe = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		knoepfe.add(zurueck);
		knoepfe.add(weiter);
		knoepfe.add(fertig);
		getContentPane().add(titel, BorderLayout.NORTH);
		getContentPane().add(inhalt, BorderLayout.CENTER);
		getContentPane().add(knoepfe, BorderLayout.SOUTH);
		zeigen(0);
		setSize(new Dimension(760, 560));
		setLocationRelativeTo(getOwner());
	}

	/** Shows page i (if there is one). */
	private void zeigen(int i) {
		index = i;
		inhalt.removeAll();
		if (i < seiten.size()) {
			InterfaceWizardPanel p = seiten.get(i);
			p.refreshLang();
			titel.setText(p.getTitel() + "   (" + (i + 1) + "/" + seiten.size() + ")");
			inhalt.add(p.getPanel(), BorderLayout.CENTER);
		}
		zurueck.setEnabled(i > 0);
		weiter.setEnabled(i < seiten.size() - 1);
		inhalt.revalidate();
		inhalt.repaint();
	}

	public void weiter() {
		if (index < seiten.size() - 1) {
			zeigen(index + 1);
		}
	}

	public void zurueck() {
		if (index > 0) {
			zeigen(index - 1);
		}
	}

	/** Finish: saves every page and closes the wizard. */
	public void fertig() {
		for (InterfaceWizardPanel p : seiten) {
			p.save();
		}
		dispose();
	}

	/** Closing (Finish or the window's close button) shows the main window. */
	@Override
	public void dispose() {
		super.dispose();
		JFrame gui = controller.getGui();
		if (gui != null && !gui.isVisible()) {
			gui.setVisible(true);
		}
	}
}
