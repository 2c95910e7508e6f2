// Stand-in for the in-house framework class tmtemplate.tmUtils.TmTimestamp: timestamps in the
// java.sql.Timestamp text form "yyyy-MM-dd HH:mm:ss.f" (stamps of one run never repeat).
package tmtemplate.tmUtils;

import java.sql.Timestamp;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TmTimestamp {

	private static long letzte;

	/** Now; a later call in the same run always gets a later stamp. */
	public static String getCurTimeStamp() {
		long jetzt;
		synchronized (TmTimestamp.class) {
			jetzt = Math.max(System.currentTimeMillis(), letzte + 1);
			letzte = jetzt;
		}
		return new Timestamp(jetzt).toString();
	}

	public static String getCurTimeStamp_inISOFormat() {
		return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
	}

	/** Parses a stamp from getCurTimeStamp (a plain date is taken as 00:00). */
	public static Date getDateFromTimeStamp(String ts) {
		String s = ts.trim();
		return s.length() <= 10 ? getDateFromTimeStamp(s, "yyyy-MM-dd") : new Date(Timestamp.valueOf(s).getTime());
	}

	/** Parses text by a SimpleDateFormat pattern; null if it does not fit. */
	public static Date getDateFromTimeStamp(String text, String muster) {
		if (text == null)
			return null;
		SimpleDateFormat f = new SimpleDateFormat(muster);
		f.setLenient(false);
		ParsePosition pos = new ParsePosition(0);
		Date d = f.parse(text.trim(), pos);
		return pos.getIndex() == text.trim().length() ? d : null;
	}
}
