// Stand-in for the in-house framework class tmtemplate.startfenster.StartFenster: the start window
// (image and version text), shown from construction until hideStartFenster().
package tmtemplate.startfenster;

import java.awt.BorderLayout;
import java.awt.GraphicsEnvironment;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JWindow;

public class StartFenster {

	private JWindow fenster;

	public StartFenster(String versionsjahr, ImagePanel panel) {
		if (GraphicsEnvironment.isHeadless()) {
			return;
		}
		fenster = new JWindow();
		fenster.getContentPane().add(panel, BorderLayout.CENTER);
		JLabel version = new JLabel(versionsjahr, JLabel.RIGHT);
		version.setBorder(BorderFactory.createEmptyBorder(2, 6, 2, 6));
		fenster.getContentPane().add(version, BorderLayout.SOUTH);
		fenster.pack();
		fenster.setLocationRelativeTo(null);
		fenster.setVisible(true);
	}

	public void hideStartFenster() {
		if (fenster != null) {
			fenster.setVisible(false);
			fenster.dispose();
			fenster = null;
		}
	}
}
