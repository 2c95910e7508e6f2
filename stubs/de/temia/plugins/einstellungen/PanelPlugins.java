// Stand-in for the plug-in settings page de.temia.plugins.einstellungen.PanelPlugins of the in-house
// framework: lists the installed plug-ins; none are installed here.
package de.temia.plugins.einstellungen;

import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.einstellungen.InterfaceEinstellungPanel;

public class PanelPlugins extends JPanel implements InterfaceEinstellungPanel {

	private final Controller controller;

	public PanelPlugins(Controller c) {
		super(new FlowLayout(FlowLayout.LEFT));
		controller = c;
		add(new JLabel(c.s("keine_plugins_installiert")));
	}

	public void refreshForm() {}
	public JPanel getPanel() { return this; }
	public JPanel getDetailPanel() { return this; }
	public String getTitle() { return controller.s("plugins"); }
	public int save() { return 0; }
	public String toString() { return getTitle(); }
}
