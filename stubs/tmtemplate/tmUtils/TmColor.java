// Stand-in for the in-house framework class tmtemplate.tmUtils.TmColor: the program's colours.
package tmtemplate.tmUtils;

import java.awt.Color;

public class TmColor {

	public static final Color GREEN = new Color(76, 175, 80);
	public static final Color BLUE = new Color(33, 150, 243);
	public static final Color ORANGE = new Color(255, 152, 0);
	public static final Color RED = new Color(244, 67, 54);
	public static final Color YELLOW = new Color(255, 235, 59);
}
