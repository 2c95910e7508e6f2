// Stand-in for the in-house framework class tmtemplate.gui.menues.MenuExtra: the screenshot entry
// of the Extras menu.
package tmtemplate.gui.menues;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JRootPane;

import tmtemplate.Controller;
import tmtemplate.gui.fileDialogs.TmFileDialog;

public class MenuExtra {

	/** An entry that saves a PNG image of the main window to a chosen file. */
	public static JMenuItem getMenuScreenshot(Controller controller) {
		JMenuItem item = new JMenuItem(controller.s("screenshot"));
		item.addActionListener(e -> {
			File f = TmFileDialog.dialogVerz(controller, JFileChooser.SAVE_DIALOG, JFileChooser.FILES_ONLY, null,
					"screenshot.png", false, false, false);
			if (f == null) {
				return;
			}
			if (!f.getName().toLowerCase().endsWith(".png")) {
				f = new File(f.getPath() + ".png");
			}
			try {
				screenshot(controller, f);
				controller.showBestaetigung(controller.s("gespeichert") + ": " + f);
			}
			catch (Exception ex) {
				controller.showFehler(ex);
			}
		});
		return item;
	}

	/** Saves a PNG image of the main window's content (with its menu bar) to the given file. */
	public static void screenshot(Controller controller, File file) throws Exception {
		JRootPane root = controller.getGui().getRootPane();
		BufferedImage img = new BufferedImage(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
				BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		try {
			root.printAll(g);
		}
		finally {
			g.dispose();
		}
		ImageIO.write(img, "png", file);
	}
}
