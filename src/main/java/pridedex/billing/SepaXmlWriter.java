/*
 * Writes a list of SEPA rows, as built by SepaRowFactory, to a pain.008.003.02 direct-debit XML
 * file assembled by string concatenation. writeXml reads the creditor name, IBAN, BIC and creditor
 * id from the database settings sepa.1 to sepa.4. All rows go under a single PmtInf block, and the
 * control sum comes from calculateSum. Each transaction uses the sequenceType argument rather than
 * the row's column 16. Amounts pass through formatAmount, and name and remittance texts pass
 * through escapeXml.
 */
package pridedex.billing;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmDatum_StrToDate;
import tmtemplate.tmUtils.TmLog;
import tmtemplate.tmUtils.TmTimestamp;

public final class SepaXmlWriter {

	// pain.008.003.02 is the message type for Direct Debit
	public static void writeXml(final Controller ctrl, final List dtos, final String path, final String invoiceTime, final String sequenceType) {
		// Message and payment-info ids both come from invoiceTime and the sequence type. For
		// example, invoiceTime T with RCUR gives MT-RCUR and PT-RCUR, so repeated calls with the
		// same two values repeat these ids.
		final String msgId = "M" + invoiceTime + "-" + sequenceType;
		final String creDtTm = TmTimestamp.getCurTimeStamp_inISOFormat();
		final String name = ctrl.getDBEinstellung("sepa.1");
		final String iban = ctrl.getDBEinstellung("sepa.2");
		final String bic = ctrl.getDBEinstellung("sepa.3");
		final String creditorId = ctrl.getDBEinstellung("sepa.4");
		final String pmtInfId = "P" + invoiceTime + "-" + sequenceType;
		// CtrlSum totals column 14 of every row; a row whose amount fails to convert there adds
		// nothing to the sum.
		final String ctrlSum = calculateSum(ctrl, dtos);
		// The requested collection date is the first ten characters of the current timestamp,
		// taken when the file is written.
		final String reqdColltnDt = TmTimestamp.getCurTimeStamp().substring(0, 10);
		final StringBuilder data = new StringBuilder();
		// The declared UTF-8 encoding matches the charset the FileWriter uses below.
		data.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		data.append("\n");
		data.append("<Document xmlns=\"urn:iso:std:iso:20022:tech:xsd:pain.008.003.02\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:schemaLocation=\"urn:iso:std:iso:20022:tech:xsd:pain.008.003.02 pain.008.003.02.xsd\">");
		data.append("\n");
		data.append("\t<CstmrDrctDbtInitn>");
		data.append("\n");
		data.append("\t\t<GrpHdr>");
		data.append("\n");
		data.append("\t\t\t<MsgId>" + msgId + "</MsgId>");
		data.append("\n");
		data.append("\t\t\t<CreDtTm>" + creDtTm + "</CreDtTm>");
		data.append("\n");
		// Both NbOfTxs elements are the list size, so an empty list writes 0 and a PmtInf with no
		// DrctDbtTxInf.
		data.append("\t\t\t<NbOfTxs>" + dtos.size() + "</NbOfTxs>");
		data.append("\n");
		data.append("\t\t\t<InitgPty>");
		data.append("\n");
		data.append("\t\t\t\t<Nm>" + escapeXml(name) + "</Nm>");
		data.append("\n");
		data.append("\t\t\t</InitgPty>");
		data.append("\n");
		data.append("\t\t</GrpHdr>");
		data.append("\n");
		data.append("\t\t<PmtInf>");
		data.append("\n");
		data.append("\t\t\t<PmtInfId>" + pmtInfId + "</PmtInfId>");
		data.append("\n");
		// Payment method DD, service level SEPA, local instrument CORE and charge bearer SLEV are
		// the same in every file written here.
		data.append("\t\t\t<PmtMtd>DD</PmtMtd>");
		data.append("\n");
		data.append("\t\t\t<NbOfTxs>" + dtos.size() + "</NbOfTxs>");
		data.append("\n");
		data.append("\t\t\t<CtrlSum>" + ctrlSum + "</CtrlSum>");
		data.append("\n");
		data.append("\t\t\t<PmtTpInf>");
		data.append("\n");
		data.append("\t\t\t\t<SvcLvl>");
		data.append("\n");
		data.append("\t\t\t\t\t<Cd>SEPA</Cd>");
		data.append("\n");
		data.append("\t\t\t\t</SvcLvl>");
		data.append("\n");
		data.append("\t\t\t\t<LclInstrm>");
		data.append("\n");
		data.append("\t\t\t\t\t<Cd>CORE</Cd>");
		data.append("\n");
		data.append("\t\t\t\t</LclInstrm>");
		data.append("\n");
		data.append("\t\t\t\t<SeqTp>" + sequenceType + "</SeqTp>");
		data.append("\n");
		data.append("\t\t\t</PmtTpInf>");
		data.append("\n");
		data.append("\t\t\t<ReqdColltnDt>" + reqdColltnDt + "</ReqdColltnDt>");
		data.append("\n");
		data.append("\t\t\t<Cdtr>");
		data.append("\n");
		data.append("\t\t\t\t<Nm>" + escapeXml(name) + "</Nm>");
		data.append("\n");
		data.append("\t\t\t</Cdtr>");
		data.append("\n");
		data.append("\t\t\t<CdtrAcct>");
		data.append("\n");
		data.append("\t\t\t\t<Id>");
		data.append("\n");
		data.append("\t\t\t\t\t<IBAN>" + iban + "</IBAN>");
		data.append("\n");
		data.append("\t\t\t\t</Id>");
		data.append("\n");
		data.append("\t\t\t</CdtrAcct>");
		data.append("\n");
		data.append("\t\t\t<CdtrAgt>");
		data.append("\n");
		data.append("\t\t\t\t<FinInstnId>");
		data.append("\n");
		data.append("\t\t\t\t\t<BIC>" + bic + "</BIC>");
		data.append("\n");
		data.append("\t\t\t\t</FinInstnId>");
		data.append("\n");
		data.append("\t\t\t</CdtrAgt>");
		data.append("\n");
		data.append("\t\t\t<ChrgBr>SLEV</ChrgBr>");
		data.append("\n");
		data.append("\t\t\t<CdtrSchmeId>");
		data.append("\n");
		data.append("\t\t\t\t<Id>");
		data.append("\n");
		data.append("\t\t\t\t\t<PrvtId>");
		data.append("\n");
		data.append("\t\t\t\t\t\t<Othr>");
		data.append("\n");
		data.append("\t\t\t\t\t\t\t<Id>" + creditorId + "</Id>");
		data.append("\n");
		data.append("\t\t\t\t\t\t\t<SchmeNm>");
		data.append("\n");
		data.append("\t\t\t\t\t\t\t\t<Prtry>SEPA</Prtry>");
		data.append("\n");
		data.append("\t\t\t\t\t\t\t</SchmeNm>");
		data.append("\n");
		data.append("\t\t\t\t\t\t</Othr>");
		data.append("\n");
		data.append("\t\t\t\t\t</PrvtId>");
		data.append("\n");
		data.append("\t\t\t\t</Id>");
		data.append("\n");
		data.append("\t\t\t</CdtrSchmeId>");
		data.append("\n");
		DataboxZeile dto;
		// Writes one DrctDbtTxInf per row, in list order, using the columns SepaRowFactory sets: 5
		// id, 9 mandate, 10 name, 11 IBAN, 12 BIC, 14 amount, 15 currency, 17 signature date and
		// 18 remittance text.
		for (Iterator iterator = dtos.iterator(); iterator.hasNext();) {
			dto = (DataboxZeile) iterator.next();
			data.append("\t\t\t<DrctDbtTxInf>");
			data.append("\n");
			data.append("\t\t\t\t<PmtId>");
			data.append("\n");
			data.append("\t\t\t\t\t<EndToEndId>" + dto.get(5) + "</EndToEndId>");
			data.append("\n");
			data.append("\t\t\t\t</PmtId>");
			data.append("\n");
			data.append("\t\t\t\t<InstdAmt Ccy=\"" + dto.get(15) + "\">" + formatAmount(dto.get(14)) + "</InstdAmt>");
			data.append("\n");
			data.append("\t\t\t\t<DrctDbtTx>");
			data.append("\n");
			data.append("\t\t\t\t\t<MndtRltdInf>");
			data.append("\n");
			data.append("\t\t\t\t\t\t<MndtId>" + dto.get(9) + "</MndtId>");
			data.append("\n");
			// When dbToDate returns null for column 17, the current date is used, so DtOfSgntr
			// always gets a yyyy-MM-dd value.
			Date dateOfSignature = TmDatum.dbToDate(dto.get(17));
			if (dateOfSignature == null)
				dateOfSignature = TmDatum.getCurDatum();
			final String dateOfSignatureString = TmDatum_StrToDate.getDatumString(dateOfSignature, "yyyy-MM-dd");
			data.append("\t\t\t\t\t\t<DtOfSgntr>" + dateOfSignatureString + "</DtOfSgntr>");
			data.append("\n");
			data.append("\t\t\t\t\t\t<AmdmntInd>false</AmdmntInd>");
			data.append("\n");
			data.append("\t\t\t\t\t</MndtRltdInf>");
			data.append("\n");
			data.append("\t\t\t\t</DrctDbtTx>");
			data.append("\n");
			data.append("\t\t\t\t<DbtrAgt>");
			data.append("\n");
			data.append("\t\t\t\t\t<FinInstnId>");
			data.append("\n");
			data.append("\t\t\t\t\t\t<BIC>" + dto.get(12) + "</BIC>");
			data.append("\n");
			data.append("\t\t\t\t\t</FinInstnId>");
			data.append("\n");
			data.append("\t\t\t\t</DbtrAgt>");
			data.append("\n");
			data.append("\t\t\t\t<Dbtr>");
			data.append("\n");
			data.append("\t\t\t\t\t<Nm>" + escapeXml(dto.get(10)) + "</Nm>");
			data.append("\n");
			data.append("\t\t\t\t</Dbtr>");
			data.append("\n");
			data.append("\t\t\t\t<DbtrAcct>");
			data.append("\n");
			data.append("\t\t\t\t\t<Id>");
			data.append("\n");
			data.append("\t\t\t\t\t\t<IBAN>" + dto.get(11) + "</IBAN>");
			data.append("\n");
			data.append("\t\t\t\t\t</Id>");
			data.append("\n");
			data.append("\t\t\t\t</DbtrAcct>");
			data.append("\n");
			data.append("\t\t\t\t<UltmtDbtr>");
			data.append("\n");
			// The ultimate debtor repeats the debtor name from column 10.
			data.append("\t\t\t\t\t<Nm>" + escapeXml(dto.get(10)) + "</Nm>");
			data.append("\n");
			data.append("\t\t\t\t</UltmtDbtr>");
			data.append("\n");
			data.append("\t\t\t\t<RmtInf>");
			data.append("\n");
			data.append("\t\t\t\t\t<Ustrd>" + escapeXml(dto.get(18)) + "</Ustrd>");
			data.append("\n");
			data.append("\t\t\t\t</RmtInf>");
			data.append("\n");
			data.append("\t\t\t</DrctDbtTxInf>");
			data.append("\n");
		}

		data.append("\t\t</PmtInf>");
		data.append("\n");
		data.append("\t</CstmrDrctDbtInitn>");
		data.append("\n");
		data.append("</Document>");
		// The text ends with two line feeds and a CRLF, and the platform line separator is written
		// after it.
		data.append("\n");
		data.append("\n");
		data.append("\r\n");
		final String dataString = data.toString();
		final File file = new File(path);
		try {
			// Written in UTF-8, the charset the header declares. An IOException shows an error
			// and is logged, and no file or only part of one may remain.
			final FileWriter fw = new FileWriter(file, StandardCharsets.UTF_8);
			fw.write(dataString);
			fw.write(System.getProperty("line.separator"));
			fw.flush();
			fw.close();
		} catch (IOException e) {
			ctrl.showUnerwartetenFehler();
			TmLog.log("Error-writeXml: " + path + " " + e.getMessage());
		}
	}

	public static String calculateSum(final Controller ctrl, final List dtos) {
		TmBetrag sum = new TmBetrag();
		final Iterator iter = dtos.iterator();
		while (iter.hasNext()) {
			final DataboxZeile dto = (DataboxZeile) iter.next();
			// A row whose column 14 fails to convert shows an error and is logged, and then the
			// loop continues with the next row.
			try {
				final TmBetrag betrag = TmBetrag.getDbToTmbetrag(dto.get(14));
				sum = sum.plus(betrag);
			} catch (Exception e) {
				ctrl.showUnerwartetenFehler();
				TmLog.log("Error-getSum: " + dto.get(14));
			}
		}
		// The total is turned back into the database string form so formatAmount can parse it the
		// same way as a row amount.
		final String ctrlSum = formatAmount(sum.getTmbetragToDb());
		return ctrlSum;
	}

	// Euros and two-digit cents, with '.' as separator
	private static String formatAmount(final String betragString) {
		final TmBetrag betrag = TmBetrag.parseDbToTmbetrag_OhneException(betragString);
		final String euro = String.valueOf(betrag.getEuro());
		String cent = String.valueOf(betrag.getCent());
		// Single-digit cents get a leading zero: 12 euros and 5 cents give 12.05, while 40 cents
		// stays as is, giving 12.40.
		if (cent.length() == 1)
			cent = "0" + cent;
		return euro + "." + cent;
	}

	// Escapes characters that are not allowed in XML text content
	private static String escapeXml(final String text) {
		if (text == null)
			return null;
		// The ampersand is replaced first so the ampersands added for &lt; and &gt; are not
		// escaped again. Quotes are left as they are, so this is only suitable for element text,
		// not attribute values.
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

}
