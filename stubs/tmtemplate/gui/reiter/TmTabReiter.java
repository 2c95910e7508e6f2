// Stand-in for the in-house framework class tmtemplate.gui.reiter.TmTabReiter: record tabs, one per
// open row, after the fixed tabs of a JTabbedPane. Each tab has a close button, and Esc closes it too;
// with unsaved changes (tabEscFragen false) the user is asked first.
package tmtemplate.gui.reiter;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;

public class TmTabReiter {

	/**
	 * Selects the tab already showing row; otherwise fills panel with row (null = new record), puts
	 * it into tabPanels and opens it as a new tab.
	 */
	public static void openTab(Controller controller, DataboxZeile row, List tabPanels, JTabbedPane pane,
			InterfacePanel_Edit panel, int tabOffset) {
		InterfacePanel_Edit offen = suche(row, tabPanels);
		if (offen != null) {
			pane.setSelectedComponent(offen.getPanel());
			return;
		}
		panel.setObjToGui(row);
		tabPanels.add(panel);
		JPanel comp = panel.getPanel();
		pane.addTab(row == null ? panel.getPanelTitelNew() : panel.getPanelTitelEdit(), comp);
		pane.setTabComponentAt(pane.indexOfComponent(comp), reiter(pane, panel));
		comp.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
				"tabSchliessen");
		comp.getActionMap().put("tabSchliessen", new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				schliessen(pane, panel);
			}
		});
		pane.setSelectedComponent(comp);
	}

	/** The open panel of tabPanels that shows row (same id), or null. */
	private static InterfacePanel_Edit suche(DataboxZeile row, List tabPanels) {
		for (Object o : tabPanels) {
			InterfacePanel_Edit p = (InterfacePanel_Edit) o;
			if (row != null && p.getObj() != null && p.getObj().getId() == row.getId()) {
				return p;
			}
		}
		return null;
	}

	/** The tab head: the title (read from the pane, so setTitleAt changes it) and a close button. */
	private static JPanel reiter(JTabbedPane pane, InterfacePanel_Edit panel) {
		JPanel kopf = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 0));
		kopf.setOpaque(false);
		kopf.add(new JLabel() {
			@Override
			public String getText() {
				int i = getParent() == null ? -1 : pane.indexOfTabComponent(getParent());
				return i >= 0 ? pane.getTitleAt(i) : "";
			}
		});
		JButton zu = new JButton("\u00d7");
		zu.setMargin(new Insets(0, 2, 0, 2));
		zu.setBorderPainted(false);
		zu.setContentAreaFilled(false);
		zu.setFocusable(false);
		zu.addActionListener(e -> schliessen(pane, panel));
		kopf.add(zu);
		return kopf;
	}

	/**
	 * Closes the tab of panel: at once if tabEscFragen() allows it; otherwise after asking (yes saves
	 * and closes only if saving worked, no discards, cancel keeps the tab). Then panel.tabClose(index
	 * of the closed tab). Returns whether the tab was closed.
	 */
	public static boolean schliessen(JTabbedPane pane, InterfacePanel_Edit panel) {
		if (pane.indexOfComponent(panel.getPanel()) < 0) {
			return false;
		}
		if (!panel.tabEscFragen()) {
			int antwort = JOptionPane.showConfirmDialog(pane, panel.tabFrageMess(), panel.tabFrageTitle(),
					JOptionPane.YES_NO_CANCEL_OPTION);
			if (antwort == JOptionPane.NO_OPTION) {
				panel.tabEscClickCancel();
			}
			else if (antwort != JOptionPane.YES_OPTION || !panel.tabEscClickSave()) {
				return false;
			}
		}
		int i = pane.indexOfComponent(panel.getPanel());
		pane.remove(i);
		panel.tabClose(i);
		return true;
	}

	/** Renames the tab that shows the given component. */
	public static void refreshTabName(Component panel, String titel, JTabbedPane pane) {
		int i = pane.indexOfComponent(panel);
		if (i >= 0) {
			pane.setTitleAt(i, titel);
			pane.revalidate();
			pane.repaint();
		}
	}

	/** Closes the tab showing row (without asking) and removes its panel from tabPanels. */
	public static void deleteObjGui(DataboxZeile row, List tabPanels, JTabbedPane pane, int tabOffset) {
		InterfacePanel_Edit p = suche(row, tabPanels);
		if (p != null) {
			pane.remove(p.getPanel());
			tabPanels.remove(p);
		}
	}
}
