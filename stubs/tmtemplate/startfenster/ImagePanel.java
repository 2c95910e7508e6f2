// Stand-in for the in-house framework class tmtemplate.startfenster.ImagePanel: a panel showing an image.
package tmtemplate.startfenster;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

public class ImagePanel extends JPanel {

	private final Image img;

	public ImagePanel(Image img) {
		this.img = img;
		setPreferredSize(img == null ? new Dimension(400, 250)
				: new Dimension(Math.max(1, img.getWidth(null)), Math.max(1, img.getHeight(null))));
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (img != null) {
			g.drawImage(img, 0, 0, getWidth(), getHeight(), this);
		}
	}
}
