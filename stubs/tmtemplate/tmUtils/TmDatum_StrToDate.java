// Stand-in for the in-house framework class tmtemplate.tmUtils.TmDatum_StrToDate: formats a date by pattern.
package tmtemplate.tmUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TmDatum_StrToDate {

	public static String getDatumString(Date d, String muster) {
		return new SimpleDateFormat(muster).format(d);
	}
}
