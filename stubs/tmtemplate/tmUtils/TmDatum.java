// Stand-in for the in-house framework class tmtemplate.tmUtils.TmDatum: date helpers. GUI text and
// DB text are both dd.MM.yyyy; the parsers are strict, also take one-digit day/month and ISO yyyy-MM-dd.
package tmtemplate.tmUtils;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tmtemplate.Controller;

public class TmDatum {

	static final String FORMAT = "dd.MM.yyyy";
	private static final Pattern DE = Pattern.compile("(\\d{1,2})\\.(\\d{1,2})\\.(\\d{4})");
	private static final Pattern ISO = Pattern.compile("(\\d{4})-(\\d{1,2})-(\\d{1,2})");

	private static String format(Date d, String muster) {
		return d == null ? "" : new SimpleDateFormat(muster).format(d);
	}

	private static Date datum(int jahr, int monat, int tag) {
		return Date.from(LocalDate.of(jahr, monat, tag).atStartOfDay(ZoneId.systemDefault()).toInstant());
	}

	/** Parses dd.MM.yyyy (or yyyy-MM-dd); null for empty or invalid text. */
	private static Date parse(String text) {
		if (text == null)
			return null;
		String s = text.trim();
		try {
			Matcher m = DE.matcher(s);
			if (m.matches())
				return datum(Integer.parseInt(m.group(3)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(1)));
			m = ISO.matcher(s);
			if (m.matches())
				return datum(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
		} catch (RuntimeException e) {
			// invalid day or month
		}
		return null;
	}

	public static String dateToDb(Date d) {
		return format(d, FORMAT);
	}

	public static String dateToGui(Controller c, Date d) {
		return format(d, FORMAT);
	}

	public static Date dbToDate(String db) {
		return parse(db);
	}

	public static Date guiToDate(Controller c, String gui) {
		return parse(gui);
	}

	public static String dbToGui(Controller c, String db) {
		return format(parse(db), FORMAT);
	}

	/** GUI text to DB text; null for empty or invalid text. */
	public static String guiToDb(Controller c, String gui) {
		Date d = parse(gui);
		return d == null ? null : dateToDb(d);
	}

	/** GUI text to DB text; "" for empty or invalid text. */
	public static String guiToDb_onheNull(Controller c, String gui) {
		return format(parse(gui), FORMAT);
	}

	/** Today, 00:00. */
	public static Date getCurDatum() {
		return Date.from(LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant());
	}

	public static String getCurDatum(Controller c) {
		return dateToGui(c, getCurDatum());
	}

	public static String getCurDatumToDb() {
		return dateToDb(getCurDatum());
	}

	/** Date from day, month (1-12) and year; null if these make no valid date. */
	public static Date getDateFrom_String(String dd, String mm, String yyyy) {
		return getDateFrom_String(dd, mm, yyyy, "0", "0");
	}

	public static Date getDateFrom_String(String dd, String mm, String yyyy, String hh, String mi) {
		try {
			return Date.from(LocalDate.of(Integer.parseInt(yyyy.trim()), Integer.parseInt(mm.trim()), Integer.parseInt(dd.trim()))
					.atTime(Integer.parseInt(hh.trim()), Integer.parseInt(mi.trim())).atZone(ZoneId.systemDefault()).toInstant());
		} catch (RuntimeException e) {
			return null;
		}
	}

	/** A copy of d moved by anzahl units of the Calendar field feld. */
	public static Date getDatum_Plus(Date d, int feld, int anzahl) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(d);
		cal.add(feld, anzahl);
		return cal.getTime();
	}

	/** Date part of a timestamp (yyyy-MM-dd HH:mm:ss.f) as GUI text; "" for empty text. */
	public static String getGuiDatumAusTS(Controller c, String ts) {
		if (ts == null || ts.trim().length() < 10)
			return "";
		return dbToGui(c, ts.trim().substring(0, 10));
	}

	public static String getMIN_ausDate(Date d) {
		return format(d, "mm");
	}

	public static String getMMYYYY_ausDate(Date d) {
		return format(d, "MM.yyyy");
	}

	public static String getMM_ausDate(Date d) {
		return format(d, "MM");
	}

	public static int getMM_int_ausDate(Date d) {
		return feld(d, Calendar.MONTH) + 1;
	}

	/** Short weekday name in the language of the default locale. */
	public static String getWochentagKurz_ausDate(Controller c, Date d) {
		return format(d, "EE");
	}

	/** 1 = Monday ... 7 = Sunday. */
	public static int getWochentag_int_ausDate(Date d) {
		return (feld(d, Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
	}

	public static String getYYYY_ausDate(Date d) {
		return format(d, "yyyy");
	}

	public static int getYYYY_int_ausDate(Date d) {
		return feld(d, Calendar.YEAR);
	}

	public static String getdd_ausDate(Date d) {
		return format(d, "dd");
	}

	private static int feld(Date d, int feld) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(d);
		return cal.get(feld);
	}
}
