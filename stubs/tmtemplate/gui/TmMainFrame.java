// Stand-in for the in-house framework class tmtemplate.gui.TmMainFrame: helpers for the program's
// main window (icon, standard size and place, menu items with shortcut) and the loading of classpath icons.
package tmtemplate.gui;

import java.awt.Image;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

import tmtemplate.Controller;
import tmtemplate.TmTemplate;

public class TmMainFrame {

	public static void setIcon(Image image, JFrame frame) {
		if (image != null) {
			frame.setIconImage(image);
		}
	}

	/** Gives the controller's window its title (version and data folder) and standard size, centred on the screen. */
	public static void initStandard(Controller controller) {
		JFrame gui = controller.getGui();
		gui.setTitle(controller.getVersion() + " - " + TmTemplate.DATA_PFAD);
		gui.setSize(1024, 720);
		gui.setLocationRelativeTo(null);
	}

	public static JMenuItem createQuickMenuItem(Controller controller, String text, String icon, KeyStroke key,
			ActionListener action) {
		JMenuItem item = new JMenuItem(text, icon(icon));
		item.setAccelerator(key);
		item.addActionListener(action);
		return item;
	}

	/** The classpath image under the given name ("16_16/x.png" or "/16_16/x.png"), or null if there is none. */
	public static ImageIcon icon(String name) {
		URL url = name == null || name.isEmpty() ? null : TmMainFrame.class.getResource(name.startsWith("/") ? name : "/" + name);
		return url == null ? null : new ImageIcon(url);
	}
}
