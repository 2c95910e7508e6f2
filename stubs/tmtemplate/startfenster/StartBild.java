// Stand-in for the in-house framework class tmtemplate.startfenster.StartBild: loads the start image.
package tmtemplate.startfenster;

import java.awt.Image;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

public class StartBild {

	/** The classpath image "/" + name + ".png" (or .jpg), or null if there is none. */
	public static Image laden(Class<?> base, String name) {
		for (String endung : new String[] { ".png", ".jpg" }) {
			URL u = base.getResource("/" + name + endung);
			if (u != null) {
				try {
					return ImageIO.read(u);
				}
				catch (IOException e) {
					System.err.println("Start image unreadable: " + e);
				}
			}
		}
		return null;
	}
}
