// Stand-in for the in-house framework class tmtemplate.tmUtils.TmZeit: time part of a timestamp.
package tmtemplate.tmUtils;

import java.text.SimpleDateFormat;

public class TmZeit {

	/** Time of a getCurTimeStamp stamp in the given pattern (e.g. "HH:mm:ss"); "" for empty or bad text. */
	public static String getGuiZeitAusTS(String muster, String ts) {
		try {
			return new SimpleDateFormat(muster).format(TmTimestamp.getDateFromTimeStamp(ts));
		} catch (RuntimeException e) {
			return "";
		}
	}
}
