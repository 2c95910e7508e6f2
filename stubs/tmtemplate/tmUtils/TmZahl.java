// Stand-in for the in-house framework class tmtemplate.tmUtils.TmZahl: number to display text.
package tmtemplate.tmUtils;

import tmtemplate.Controller;

public class TmZahl {

	public static String getZahlToString(Controller c, int zahl) {
		return Integer.toString(zahl);
	}
}
