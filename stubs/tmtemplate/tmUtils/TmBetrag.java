// Stand-in for the in-house framework class tmtemplate.tmUtils.TmBetrag: a mutable money amount kept
// in whole cents. DB text and GUI text are both "-1234,56" (comma decimals, no currency sign).
package tmtemplate.tmUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

import tmtemplate.Controller;

public class TmBetrag {

	private long cent;

	public TmBetrag() {
	}

	/** Whole units, e.g. 19L = 19,00. */
	public TmBetrag(long einheiten) {
		cent = einheiten * 100;
	}

	private static TmBetrag ausCent(long c) {
		TmBetrag b = new TmBetrag();
		b.cent = c;
		return b;
	}

	private BigDecimal wert() {
		return BigDecimal.valueOf(cent, 2);
	}

	private static TmBetrag ausWert(BigDecimal w) {
		return ausCent(w.setScale(2, RoundingMode.HALF_UP).unscaledValue().longValueExact());
	}

	/** Parses "1234,56", "1.234,56", "1234.56" or "2"; throws NumberFormatException on empty or bad text. */
	private static TmBetrag parse(String text) {
		if (text == null)
			throw new NumberFormatException("null");
		String s = text.trim().replace(" ", "").replace("\u00a0", "");
		if (s.indexOf(',') >= 0)
			s = s.replace(".", "").replace(',', '.');
		else if (s.indexOf('.') != s.lastIndexOf('.'))
			s = s.replace(".", "");
		if (!s.matches("[-+]?(\\d+(\\.\\d*)?|\\.\\d+)"))
			throw new NumberFormatException(text);
		return ausWert(new BigDecimal(s));
	}

	public static TmBetrag getDbToTmbetrag(String db) {
		return parse(db);
	}

	public static TmBetrag getGuiToTmbetrag(Controller c, String gui) {
		return parse(gui);
	}

	public static TmBetrag parseDbToTmbetrag_OhneException(String db) {
		try {
			return parse(db);
		} catch (RuntimeException e) {
			return new TmBetrag();
		}
	}

	public static TmBetrag parseGuiToTmbetrag_OhneException(Controller c, String gui) {
		return parseDbToTmbetrag_OhneException(gui);
	}

	/** DB text to GUI text; "" for empty or unreadable text. */
	public static String dbToGui(Controller c, String db) {
		if (db == null || db.trim().isEmpty())
			return "";
		try {
			return parse(db).getTmbetragToGui(c);
		} catch (RuntimeException e) {
			return "";
		}
	}

	/** Net part of a gross amount: gross * 100 / (100 + rate), rounded to cents. */
	public static TmBetrag getNetto(TmBetrag satz, TmBetrag brutto) {
		BigDecimal teiler = BigDecimal.valueOf(100).add(satz.wert());
		return ausWert(brutto.wert().multiply(BigDecimal.valueOf(100)).divide(teiler, 2, RoundingMode.HALF_UP));
	}

	/** VAT = gross - net. */
	public static TmBetrag getUst(TmBetrag netto, TmBetrag brutto) {
		return brutto.minus(netto);
	}

	public String getTmbetragToDb() {
		long a = Math.abs(cent);
		return (cent < 0 ? "-" : "") + a / 100 + "," + (a % 100 < 10 ? "0" : "") + a % 100;
	}

	public String getTmbetragToGui(Controller c) {
		return getTmbetragToDb();
	}

	public TmBetrag plus(TmBetrag b) {
		return ausCent(Math.addExact(cent, b.cent));
	}

	public TmBetrag minus(TmBetrag b) {
		return ausCent(Math.subtractExact(cent, b.cent));
	}

	public TmBetrag multiplizieren(TmBetrag b) {
		return ausWert(wert().multiply(b.wert()));
	}

	public TmBetrag multiplizieren(long faktor) {
		return ausCent(Math.multiplyExact(cent, faktor));
	}

	/** Throws ArithmeticException when dividing by zero. */
	public TmBetrag dividieren(TmBetrag b) {
		return ausWert(wert().divide(b.wert(), 2, RoundingMode.HALF_UP));
	}

	/** Rounds this amount in place to the nearest 0,05. */
	public void runden5Cent() {
		long a = (Math.abs(cent) + 2) / 5 * 5;
		cent = cent < 0 ? -a : a;
	}

	/** Sets the sign in place: negative for vorzeichen < 0, otherwise positive. */
	public void setZeichen(int vorzeichen) {
		cent = vorzeichen < 0 ? -Math.abs(cent) : Math.abs(cent);
	}

	public boolean istGleich(TmBetrag b) {
		return b != null && cent == b.cent;
	}

	/** True if this amount is strictly greater than b. */
	public boolean istGroesse(TmBetrag b) {
		return cent > b.cent;
	}

	public long getEuro() {
		return cent / 100;
	}

	public int getCent() {
		return (int) Math.abs(cent % 100);
	}

	public double toDouble() {
		return cent / 100.0;
	}

	@Override
	public String toString() {
		return getTmbetragToDb();
	}
}
