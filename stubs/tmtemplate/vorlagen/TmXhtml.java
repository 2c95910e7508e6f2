// Stand-in for the in-house framework class tmtemplate.vorlagen.TmXhtml: look of the XHTML preview panel.
package tmtemplate.vorlagen;

import java.awt.Color;

import javax.swing.BorderFactory;

import org.xhtmlrenderer.simple.XHTMLPanel;

public class TmXhtml {

	/** White page, small border, no link interaction. */
	public static void setStyle(XHTMLPanel p) {
		p.setBackground(Color.WHITE);
		p.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
		p.setInteractive(false);
	}
}
