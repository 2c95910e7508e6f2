/*
 * Builds one SEPA direct-debit row from an invoice row and from the address row that RowLookup
 * returns for the invoice's column 28; SepaXmlWriter later writes such rows out. createSepaRow
 * copies invoice and address values into fixed columns. It chooses the sequence type by searching
 * table 2553 for a stored row with the same mandate id. It gets an End-to-End-ID from
 * nextFreeEndToEndId, which counts up until column 5 of that same table does not already hold the
 * value. The returned row is not stored here.
 */
package pridedex.billing;

import java.util.Iterator;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmLog;
import tmtemplate.tmUtils.TmTimestamp;

public final class SepaRowFactory {

	// Returns null if no address row is found for the invoice
	public static DataboxZeile createSepaRow(final Controller ctrl, final DataboxZeile dto) {
		final DataboxZeile sepaDownloadRow = ctrl.newDto();
		final DataboxZeile adresse = RowLookup.findRowByName(ctrl, dto.get(28));
		if (adresse == null) {
			TmLog.log("Person not found: " + dto.get(8));
			return null;
		}

		// Columns of the SEPA row as used for the XML export:
		// 5 = End-to-End-ID
		// 9 = Mandate id
		// 10 = Debtor name
		// 11 = Debtor IBAN
		// 12 = Debtor BIC
		// 14 = Amount
		// 15 = Currency
		// 16 = SequenceType //FRST, RCUR, OOFF
		// 17 = Date of signature of the direct debit mandate
		// 18 = Remittance information

		sepaDownloadRow.set(0, TmTimestamp.getCurTimeStamp());
		sepaDownloadRow.set(1, "");
		sepaDownloadRow.set(2, TmTimestamp.getCurTimeStamp());
		sepaDownloadRow.set(3, "");
		sepaDownloadRow.set(4, "");

		// The id comes from the current time; the argument passed is ignored.
		final String EndToEndId = nextFreeEndToEndId(ctrl, null);
		sepaDownloadRow.set(5, EndToEndId);
		sepaDownloadRow.set(6, dto.get(8));
		sepaDownloadRow.set(7, dto.get(28));
		sepaDownloadRow.set(8, dto.get(67));
		sepaDownloadRow.set(9, adresse.get(48));
		sepaDownloadRow.set(10, adresse.get(44));
		sepaDownloadRow.set(11, adresse.get(45));
		sepaDownloadRow.set(12, adresse.get(46));
		sepaDownloadRow.set(13, adresse.get(47));
		sepaDownloadRow.set(14, dto.get(45));
		sepaDownloadRow.set(15, "EUR");

		final String ProvidedMandateId = adresse.get(48);
		String SequenceType;
		// An empty mandate id gives OOFF. Otherwise, any row in table 2553 whose column 9 equals
		// the mandate id gives RCUR, and no match gives FRST. For example, a mandate id with one
		// earlier stored row becomes RCUR.
		if (!ProvidedMandateId.isEmpty()) {
			boolean mandateExists = false;
			final Iterator dtoiter = ctrl.getData().getTabelle(2553, 0).getZeilen().iterator();
			for (DataboxZeile tempdto = null; dtoiter.hasNext();) {
				tempdto = (DataboxZeile) dtoiter.next();
				if (tempdto.get(9).equals(ProvidedMandateId)) {
					mandateExists = true;
					break;
				}
			}

			if (!mandateExists)
				SequenceType = "FRST";
			else
				SequenceType = "RCUR";
		} else {
			SequenceType = "OOFF";
		}
		sepaDownloadRow.set(16, SequenceType);

		sepaDownloadRow.set(17, adresse.get(49));
		// The remittance text is the localized "rechnungsnummer" string, a space, and the
		// invoice's column 8, which is the same value logged when no address is found.
		sepaDownloadRow.set(18, ctrl.s("rechnungsnummer") + " " + dto.get(8));
		sepaDownloadRow.set(19, "N");
		sepaDownloadRow.set(20, "");
		sepaDownloadRow.set(21, adresse.get(6));
		sepaDownloadRow.set(22, adresse.get(7));
		sepaDownloadRow.set(23, adresse.get(8));
		sepaDownloadRow.set(24, adresse.get(9));
		return sepaDownloadRow;
	}

	// startValue is not used; the search always starts at the current timestamp
	public static String nextFreeEndToEndId(final Controller ctrl, String startValue) {
		long endToEndIdVal;
		// The current timestamp has '-', ':', '.' and spaces removed and is read as a long; if
		// parsing fails, the search starts at 0.
		String timeStamp = TmTimestamp.getCurTimeStamp();
		timeStamp = timeStamp.replaceAll("-", "");
		timeStamp = timeStamp.replaceAll(":", "");
		timeStamp = timeStamp.replaceAll("\\.", "");
		timeStamp = timeStamp.replaceAll(" ", "");
		try {
			endToEndIdVal = Long.parseLong(timeStamp);
		} catch (Exception e) {
			endToEndIdVal = 0L;
		}
		// Each pass rescans the whole table. With start value N, where N and N+1 are already in
		// column 5, the loop returns N+2.
		do {
			final String tempEndToEndIdVal = String.valueOf(endToEndIdVal);
			final Iterator iter = ctrl.getData().getTabelle(2553, 0).getZeilen().iterator();
			boolean foundId = false;
			while (iter.hasNext()) {
				final DataboxZeile zeile = (DataboxZeile) iter.next();
				if (zeile.get(5).equals(tempEndToEndIdVal)) {
					foundId = true;
					break;
				}
			}
			if (!foundId)
				break;
			endToEndIdVal++;
		} while (true);
		return String.valueOf(endToEndIdVal);
	}

}
