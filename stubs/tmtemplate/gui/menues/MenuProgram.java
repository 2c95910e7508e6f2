// Stand-in for the in-house framework class tmtemplate.gui.menues.MenuProgram: the program menu with
// its "about" entry (version and data folder).
package tmtemplate.gui.menues;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;

import tmtemplate.Controller;
import tmtemplate.TmTemplate;

public class MenuProgram {

	public static JMenu getMenu(Controller controller, JTabbedPane tabs) {
		JMenu menu = new JMenu(controller.s("programm"));
		JMenuItem ueber = new JMenuItem(controller.s("ueber"));
		ueber.addActionListener(e -> JOptionPane.showMessageDialog(tabs, controller.s("version") + ": " + controller.getVersion()
				+ "\n" + controller.s("datenverzeichnis") + ": " + TmTemplate.DATA_PFAD, controller.s("ueber"),
				JOptionPane.INFORMATION_MESSAGE));
		menu.add(ueber);
		return menu;
	}
}
