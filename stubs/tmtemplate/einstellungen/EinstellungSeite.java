// Part of the stand-in for the in-house framework package tmtemplate.einstellungen: the common frame of
// the fixed settings pages (PanelEinstellungenFormate, PanelWaehrung, PanelLogos, PanelNummirierung):
// the page's form, with a Save button under it that calls save().
package tmtemplate.einstellungen;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import tmtemplate.Controller;

abstract class EinstellungSeite extends JPanel implements InterfaceEinstellungPanel {

	protected final Controller controller;
	/** The form; lines are added with zeile(..). */
	protected final JPanel formular = new JPanel(new GridBagLayout());
	private int zeilen;

	/** mitSpeichern: with the Save button (pages whose changes are not stored at once). */
	EinstellungSeite(Controller c, boolean mitSpeichern) {
		super(new BorderLayout());
		controller = c;
		JPanel oben = new JPanel(new BorderLayout());
		oben.add(formular, BorderLayout.WEST);
		add(oben, BorderLayout.NORTH);
		if (mitSpeichern) {
			JPanel unten = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JButton speichern = new JButton(c.s("speichern"));
			speichern.addActionListener(e -> save());
			unten.add(speichern);
			add(unten, BorderLayout.SOUTH);
		}
	}

	/** Adds a line: a label and the components after it. */
	protected void zeile(String label, JComponent... komponenten) {
		GridBagConstraints g = new GridBagConstraints();
		g.insets = new Insets(4, 8, 4, 8);
		g.anchor = GridBagConstraints.WEST;
		g.gridy = zeilen++;
		formular.add(new JLabel(label), g);
		for (JComponent k : komponenten) {
			formular.add(k, g);
		}
		formular.revalidate();
	}

	public JPanel getPanel() {
		return this;
	}

	public JPanel getDetailPanel() {
		return this;
	}

	@Override
	public String toString() {
		return getTitle();
	}
}
