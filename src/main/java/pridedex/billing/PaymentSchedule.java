/*
 * Rebuilds table 2550 of due billing entries: membership periods from the debtor rows of table
 * 2500, and course charges from table 2530 with their participants in table 2532. computeNextDate
 * advances a date by the period code of a rate row from table 2529 and caps it at an end date.
 * generateEntries walks those dates up to today and hands each period to addEntry, which numbers
 * entries with a static counter.
 */
package pridedex.billing;

import java.util.Date;
import java.util.List;
import java.util.Calendar;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmUtils;

public final class PaymentSchedule {

	/**
	 * Incremented for each added entry and never reset here, so numbering continues across calls
	 * even though table 2550 is cleared.
	 */
	private static int sequence = 0;
	
	/**
	 * Reads start, end and rate label from columns 20, 21 and 22, and returns null when no rate
	 * row has that label. Column 7 is parsed with 1 as the second argument, while generateEntries
	 * passes -1.
	 */
	public static Date computeNextDueDateForRow(Controller controller, DataboxZeile row, Date anchor) {
		Date begin = TmDatum.dbToDate(row.get(20));
		Date until = TmDatum.dbToDate(row.get(21));
		DataboxZeile rateRow = RowLookup.findRowByLabel(controller, row.get(22));
		if (rateRow == null) {
			return null;
		}
		boolean annual = false;
		if (rateRow.get(6).equals("J")) {
			annual = true;
		}
		return computeNextDate(begin, until, anchor, annual, TmUtils.pars(rateRow.get(7), 1));
	}
	
	/**
	 * Period codes: 1 adds one month, 2 three months, 3 six months and 4 one year. Codes 0 and -1
	 * give null, as does a missing begin.
	 */
	public static Date computeNextDate(Date begin, Date until, Date lastDate, boolean annual, int period) {
		// period: -1: keine
		Date res = null;
		if (begin == null) {
			return null;
		}
		if (period == -1) {
			return null;
		}
		// Without a previous date, an annual row is due at begin itself, while other rows get one
		// step after begin, capped at until.
		if (lastDate == null) {
			// Noch kein Datum erfasst. Erstes Datum liefern
			if (annual) {
				return begin;
			} else {
				if (period == 0) {
					return null;
				}
				if (period == 1) {
					res = TmDatum.getDatum_Plus(begin, Calendar.MONTH, 1);
				} else if (period == 2) {
					res = TmDatum.getDatum_Plus(begin, Calendar.MONTH, 3);
				} else if (period == 3) {
					res = TmDatum.getDatum_Plus(begin, Calendar.MONTH, 6);
				} else if (period == 4) {
					res = TmDatum.getDatum_Plus(begin, Calendar.YEAR, 1);
				}
				if (until != null) {
					if (res.after(until)) {
						res = until;
					}
				}
				return res;
			}
		} else {
			if (period == 0) {
				return null;
			}
			if (period == 1) {
				res = TmDatum.getDatum_Plus(lastDate, Calendar.MONTH, 1);
			} else if (period == 2) {
				res = TmDatum.getDatum_Plus(lastDate, Calendar.MONTH, 3);
			} else if (period == 3) {
				res = TmDatum.getDatum_Plus(lastDate, Calendar.MONTH, 6);
			} else if (period == 4) {
				res = TmDatum.getDatum_Plus(lastDate, Calendar.YEAR, 1);
			}
			if (until != null) {
				// Reaching or passing the end makes the end date the last date; annual rows that
				// already stand at the end stop.
				if (!res.before(until)) {
					if (annual && !lastDate.before(until)) {
						return null;
					} else {
						res = until;
					}
				}
			}
			// Requiring a strictly later date ends the series. Take lastDate two months before
			// until with period 2: the step passes until, so until is returned. The next call
			// starts from until and yields null.
			if (res.after(lastDate)) {
				return res;
			} else {
				return null;
			}
		}
	}

	public static void generateEntries(Controller controller) {
		// Cleared first, so each call rebuilds the table instead of adding to earlier results.
		controller.getData().removeAlleZeilen(2550);

		for (DataboxZeile billingRow : (List<DataboxZeile>) (List) controller.getData().getTabelle(2500, 0).getZeilen()) {
			// Column 25 must be set and not after today; rows failing this, or without a rate row,
			// are skipped.
			Date lastBillingDate = TmDatum.dbToDate(billingRow.get(25));
			if (lastBillingDate == null) {
				continue;
			}
			if (lastBillingDate.after(TmDatum.getCurDatum())) {
				// Leistung startet erst zu einem spaeteren Zeitpunkt
				continue;
			}
			Date startDate = TmDatum.dbToDate(billingRow.get(20));
			Date endDate = TmDatum.dbToDate(billingRow.get(21));
			Date offsetDate = TmDatum.dbToDate(billingRow.get(24));
			DataboxZeile rateRow = RowLookup.findRowByLabel(controller, billingRow.get(22));
			if (rateRow == null) {
				continue;
			}
			int period = TmUtils.pars(rateRow.get(7), -1);
			TmBetrag amount = TmBetrag.parseDbToTmbetrag_OhneException(rateRow.get(8));
			boolean annual = false; 
			if (rateRow.get(6).equals("J")) {
				annual = true; 
			}
			// Annual rows start at column 25 and emit one entry per due date while that date is
			// not after today, so the last entry's end may lie in the future.
			if (annual) {
				Date dueDate = lastBillingDate;
				Date newDueDate = computeNextDate(startDate, endDate, dueDate, true, period);
				while (newDueDate != null) {
					if (dueDate.after(TmDatum.getCurDatum())) {
						break;
					}
					addEntry(controller, dueDate, newDueDate, amount, 0, billingRow, null);
					dueDate = newDueDate;
					newDueDate = computeNextDate(startDate, endDate, dueDate, true, period);
				}				
			} else {
				// Other rows start at column 24, or at column 20 when 24 is empty, and end at
				// column 25. Each entry's end must not be after today, and each end becomes the
				// next start.
				Date dueDate = offsetDate;
				if (dueDate == null) {
					dueDate = startDate;
				}
				Date newDueDate = lastBillingDate;
				while (newDueDate != null) {
					if (newDueDate.after(TmDatum.getCurDatum())) {
						break;
					}
					addEntry(controller, dueDate, newDueDate, amount, 0, billingRow, null);
					dueDate = newDueDate;
					newDueDate = computeNextDate(startDate, endDate, dueDate, false, period);
				}				
			}
		}
		
		for (DataboxZeile courseRow : (List<DataboxZeile>) (List) controller.getData().getTabelle(2530, 0).getZeilen()) {
			Date dueDateFrom;
			// Abrechnung erfolgt nur, wenn Flag 1 gesetzt wurde und ein Betrag gesetzt ist
			if (!courseRow.get(19).equals("1") || courseRow.get(20).isEmpty()) {
				continue;
			}
			if (courseRow.get(21).equals("1")) {
				// Abrechnung zum Startdatum
				dueDateFrom = TmDatum.dbToDate(courseRow.get(13));
				if (dueDateFrom == null) {
					// Kein Startdatum angegeben: heutiges Datum verwenden
					dueDateFrom = TmDatum.getCurDatum();
				}
			} else {
				dueDateFrom = TmDatum.dbToDate(courseRow.get(14));
				if (dueDateFrom == null) {
					// Wenn Enddatum nicht angegeben ist
					continue;
				}
			}
			if (dueDateFrom.after(TmDatum.getCurDatum())) {
				// Leistung startet erst zu einem spaeteren Zeitpunkt
				continue;
			}
			// The date chosen above only decides whether the course is due; entries carry the
			// course's own start and end, which may be empty.
			Date startDate = TmDatum.dbToDate(courseRow.get(13));
			Date endDate = TmDatum.dbToDate(courseRow.get(14));
			TmBetrag amount = TmBetrag.parseDbToTmbetrag_OhneException(courseRow.get(20));
			// Each participant row with the course id in column 3 and an empty column 15 gets its
			// own entry. If column 6 matches no debtor, the entry still gets added, with its
			// debtor columns blank.
			for (DataboxZeile participantsRow : (List<DataboxZeile>) (List) controller.getData().getTabelle(2532, 0).getZeilen()) {
				if (participantsRow.get(3).equals(courseRow.getId() + "")) {
					// Dann gehoert der Teilnehmer zu diesem Kurs
					// Wenn er bereits ausgeschieden ist, wird er nicht abgerechnet
					if (participantsRow.get(15).isEmpty()) {
						DataboxZeile debitorRow = controller.getData().getTabelle(2500, 0).suchen(4, participantsRow.get(6));
						addEntry(controller, startDate, endDate, amount, 1, debitorRow, courseRow);
					}
				}
			}
		}
	}

	/**
	 * typ 0 is a membership entry and typ 1 a course entry; only typ 1 reads courseRow, for
	 * columns 14 to 17.
	 */
	private static void addEntry(Controller controller, Date begin, Date end, TmBetrag amount, int typ, DataboxZeile billingRow, DataboxZeile courseRow) {
		DataboxZeile rowNew = controller.newDto();
		if (typ == 0) {
			// Mitgliedschaft
			rowNew.set(0, TmDatum.dateToDb(begin));
			// Membership end is stored one day earlier than the next due date, so consecutive
			// periods do not overlap.
			rowNew.set(1, TmDatum.dateToDb(TmDatum.getDatum_Plus(end, Calendar.DATE, -1)));			
		} else {
			// Course dates may be absent and are then stored as empty strings.
			if (begin == null) {
				rowNew.set(0, "");
			} else {
				rowNew.set(0, TmDatum.dateToDb(begin));
			}
			if (end == null) {
				rowNew.set(1, "");
			} else {
				rowNew.set(1, TmDatum.dateToDb(end));
			}
		}
		rowNew.set(2, amount.getTmbetragToDb());
		rowNew.set(3, "" + typ);
		String type = "";
		if (typ == 0) {
			type = controller.s("mitgliedsschaft");
		} else {
			type = controller.s("kurs");
		}
		rowNew.set(4, type);
		if (billingRow != null) {
			rowNew.set(5, billingRow.get(4));
			rowNew.set(6, billingRow.get(6));
			rowNew.set(7, billingRow.get(7));
			rowNew.set(8, billingRow.get(8));
			rowNew.set(9, billingRow.get(9));
			rowNew.set(10, billingRow.get(19));
			rowNew.set(11, billingRow.get(22));
			rowNew.set(12, billingRow.get(23));
		} else {
			rowNew.set(5, "");
			rowNew.set(6, "");
			rowNew.set(7, "");
			rowNew.set(8, "");
			rowNew.set(9, "");
			rowNew.set(10, "");
			rowNew.set(11, "");
			rowNew.set(12, "");
		}
		sequence++;
		rowNew.set(13, "" + sequence);
		if (typ == 1) {
			rowNew.set(14, courseRow.getId() + "");
			rowNew.set(15, courseRow.get(4));
			rowNew.set(16, courseRow.get(5));
			rowNew.set(17, courseRow.get(22));
		}
		controller.getData().add(2550, rowNew);
	}
	
}
