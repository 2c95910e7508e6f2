/*
 * Builds a delivery document from one invoice row and its detail rows, either for display in an
 * XHTMLPanel or as a PDF file that can be printed. show and createPdf each load the "delivery"
 * template, swap its two stylesheet links for inline CSS meant for screen or file output, and pass
 * the text to buildHtml. buildHtml fills the #...# placeholders from the invoice row, the detail
 * rows carrying its id and InvoiceHeaderSettings, and runs replaceSalutation and replaceImageTags
 * on the two free text blocks. The screen path parses the result with parseXml. The PDF path
 * writes it to a temporary invoice.html, renders that file with ITextRenderer and, through print,
 * hands the PDF to PrintPdf.
 */
package pridedex.delivery;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

import javax.swing.JOptionPane;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xhtmlrenderer.pdf.ITextRenderer;
import org.xhtmlrenderer.simple.XHTMLPanel;
import org.xml.sax.InputSource;

import tmtemplate.Controller;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.dto.DtoUtils;
import tmtemplate.tmUtils.PdfSchriften;
import tmtemplate.tmUtils.PrintPdf;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmLog;
import tmtemplate.tmUtils.TmUtils;

/**
 * Holds only static methods and no fields, so every call reads current data and settings through
 * the Controller it is given.
 */
public final class DeliveryNote {
	
	
	// ****************************************************************************
	// Verlieferungsbeleg am Bildschirm anzeigen
	public static void show(Controller controller, XHTMLPanel xhtmlRenderer, int id, TmBetrag mwstInZahlen) {
		try {
			
			// Vorlage aus TmTemplate_Data holen
			String vorlage = controller.getData().getDataVorlagen().getVorlageTxt("delivery");
			
			// für die HTML-Version für den Bildschirm muss noch CSS für den Bildschirm eingefügt werden
			// in den TmTemplate-Daten gezielt ein Platzhalter für das Css eingefügt
			// Bildschirm-Version (css für den Bildschirm)
			vorlage = vorlage.replace( "<link rel=\"stylesheet\" type=\"text/css\" href=\"R0_vorlage.css\" media=\"print\"/>", "");
			// The print link is removed, and the screen link is replaced by a style block holding
			// the "delivery_screen" template text, so the panel gets its CSS inline rather than
			// from a referenced file.
			vorlage = vorlage.replace( "<link rel=\"stylesheet\" type=\"text/css\" href=\"R0_vorlage_html.css\" media=\"screen\"/>",  "<style>" + controller.getData().getDataVorlagen().getVorlageTxt("delivery_screen") + "</style>");
			
			// Html-Code aufbereiten
			String htmlCode = buildHtml( vorlage, controller, id, true, null, null, null, null, null,mwstInZahlen); 
			
			// HTML an die Ausgabe für den Bildschrim übergeben
			xhtmlRenderer.setDocument(parseXml(htmlCode), null);
			
		} catch (Exception ex) {
			// Any exception from template lookup, HTML building or XML parsing ends here as a
			// modal error dialog showing its toString(); nothing is rethrown to the caller.
			JOptionPane.showMessageDialog(controller.getGui(), controller.s("es_ist_ein_fehler_aufgetreten.") + "\n" + ex.toString(), controller.s("fehler"),
					JOptionPane.ERROR_MESSAGE);
		}
	}
	
	
	// ****************************************************************************
	// Datensatz mit der ID "rechnungId" lesen und in den String "htmlVorlage" 
	// das Html-Dokument mit den Inhalten bilden.
	private static String buildHtml(String htmlVorlage, Controller controller, int rechnungId, boolean alsRechnung, String Waehrungszeichen, 
			String ust, String ustText, String datumVon, String datumBis, TmBetrag mwstInZahlen) {
		
		// Rechnungs-Zeile anhand der ID finden, 
		DataboxZeile rechnung = new DataboxZeile();
		// Scans the rows of the table read with key 10000 for the one whose id equals rechnungId.
		// If no row matches, the empty DataboxZeile created above is kept, and every field read
		// below comes from it.
		for( DataboxZeile dbz : controller.getData().getTabelle(10000, 0).getZeilen()){
			if( dbz.getId() == rechnungId) {
				rechnung = dbz;
				break;
			}
		}
		
		// die aktuellen Einstellungen holen
		InvoiceHeaderSettings ihs = new InvoiceHeaderSettings( controller);
		
		if( controller.isMacOs()) {
			String pfad = System.getProperty("java.library.path");
			pfad = pfad + File.separator;
			pfad = pfad.replace(" ", "%20");
		}
		else if( !controller.isUnix( )) {
			controller.isSolaris();
		}
		
		// Hält das Logo im Tabelle Rechnungen (Feld 12 - logo) eine ID ungleich -1, dann wird diese heraus gesucht und
		// das hinterlegte Bild wird angezeigt.
		int imageId = TmUtils.pars(rechnung.get(12), -1);
		// Field 12 of the invoice row is parsed as an image id, with -1 passed as the fallback;
		// the id is then looked up among the rows of table 10018, whose field 3 holds the file
		// name.
		if( imageId != -1) {
			String dateiname = null;
			for( DataboxZeile dbz : controller.getData().getTabelle(10018, 0).getZeilen()) {
				if( dbz.getId() == imageId) {
					dateiname = dbz.get(3);
					break;
				}
			}
			if( dateiname != null) {
				String gesamt = TmTemplate.DATA_PFAD + File.separator + TmTemplate.DATA_PFAD_IMG + File.separator + dateiname;
				File f = new File( gesamt);
				if( f.exists()) {
					String gesamt2 = f.toString();	
					String gesamt3 = gesamt2.replace("\\", "//");
					String gesamt4 = gesamt3.replace(" ", "%20");
					String pfad = "file:///" + gesamt4;
					htmlVorlage = htmlVorlage.replace("#logo#", pfad);
				}
				else { // das Bild exisiert nicht, daher das Hintergrundbild ausblenden
					htmlVorlage = htmlVorlage.replace("background-image:url(#logo#);", "");
				}
			}
		}
		else { // kein Logo gewählt, daher das Hintergrundbild ausblenden
			htmlVorlage = htmlVorlage.replace("background-image:url(#logo#);", "");
			
		}
		// Umschlag-Abstände aus den Einstellungen übernehmen
		htmlVorlage = htmlVorlage.replace("#umschalg_oben#", "" + ihs.getEnvelopeTopMargin());
		htmlVorlage = htmlVorlage.replace("#umschalg_links#", "" + ihs.getEnvelopeLeftMargin());
		htmlVorlage = htmlVorlage.replace("#umschalg_unten#", "" + ihs.getEnvelopeBottomMargin());
		
		// (0/1) Absender in der kleinen Druckzeile
		htmlVorlage = htmlVorlage.replace("#abs_klein#", TmUtils.stringToHtml(rechnung.get(5)));
		
		// (2/3) Empfänger - Adresse
		String eAdresszeileStr = TmUtils.stringToHtml(rechnung.get(29)); 
		// Field 30 is added only when it is not empty, and field 34 only when it is not empty, in
		// which case it ends with a break; fields 31, 32 and 33 are always added. With 29="Firma",
		// 30 empty, 31="Hauptstr. 1", 32="12345", 33="Ort" and 34 empty, the block reads "Firma<br
		// />Hauptstr. 1<br />12345 Ort".
		String eAdresszeile0 = TmUtils.stringToHtml(rechnung.get(30)); 
		if( eAdresszeile0.isEmpty() == false)
			eAdresszeileStr += "<br />" + eAdresszeile0; 
		String eAdresszeile1 = TmUtils.stringToHtml(rechnung.get(31)); 
		eAdresszeileStr += "<br />" + eAdresszeile1; 
		eAdresszeileStr += "<br />" + TmUtils.stringToHtml(rechnung.get(32)) + " "
				+ TmUtils.stringToHtml(rechnung.get(33));
		String ZeileK22 = TmUtils.stringToHtml(rechnung.get(34));
		if( ZeileK22.isEmpty() == false)
			eAdresszeileStr += "<br />" + ZeileK22 + "<br />";
		
		htmlVorlage = htmlVorlage.replace("#kunden_addr#", eAdresszeileStr);
		
		
		// (4) Absender
		htmlVorlage = htmlVorlage.replace("#addr_zeile0#", TmUtils.stringToHtml(rechnung.get(16)));
		// Fields 17 to 25 are joined with breaks whether or not they are empty, so an empty field
		// still leaves a blank line; field 16 is placed on its own under #addr_zeile0#.
		String aAdresszeile = TmUtils.stringToHtml(rechnung.get(17));
		aAdresszeile  += "<br />" + TmUtils.stringToHtml(rechnung.get(18));
		aAdresszeile  += "<br />" + TmUtils.stringToHtml(rechnung.get(19));
		aAdresszeile  += "<br />" + TmUtils.stringToHtml(rechnung.get(20));
		aAdresszeile  += "<br />" + TmUtils.stringToHtml(rechnung.get(21));
		aAdresszeile  += "<br />" + TmUtils.stringToHtml(rechnung.get(22));
		aAdresszeile  += "<br />" + TmUtils.stringToHtml(rechnung.get(23));
		aAdresszeile  += "<br />" + TmUtils.stringToHtml(rechnung.get(24));
		aAdresszeile  += "<br />" + TmUtils.stringToHtml(rechnung.get(25));
		htmlVorlage = htmlVorlage.replace("#addr_zeilen1_9#", aAdresszeile);

		// (5) Rechnungsnummer
		htmlVorlage = htmlVorlage.replace("#doc_nr_title#", controller.s("nummer"));
		
		// (6) Kundennummer
		htmlVorlage = htmlVorlage.replace("#kunden_nr_title#", controller.s("kundennummer"));
		htmlVorlage = htmlVorlage.replace("#kunden_nr#", TmUtils.stringToHtml(rechnung.get(28)));
		
		// (7) Rechnungsdatum
		htmlVorlage = htmlVorlage.replace("#datum_title#", controller.s("datum"));
		// The document number comes from field 8 and the date from field 66, the same fields that
		// feed !number! and !date! in the free texts.
		htmlVorlage = htmlVorlage.replace("#doc_nr#", TmUtils.stringToHtml(rechnung.get(8)));
		htmlVorlage = htmlVorlage.replace("#doc_dt#", TmUtils.stringToHtml(rechnung.get(66)));
	   
		// (8) Text 1
		String vorlageText1 = TmUtils.stringToHtml(rechnung.get(42));
		// Field values are converted with stringToHtml first, then placeholders are substituted,
		// and image tags are expanded last, so the <img> markup added by replaceImageTags is never
		// passed through stringToHtml.
		vorlageText1 = replaceSalutation( controller, vorlageText1, rechnung, ihs);
		String vorlageText1_korr = replaceImageTags(controller,vorlageText1);
		htmlVorlage = htmlVorlage.replace("#vorlage_text_1#", vorlageText1_korr);
	   
		// (9) Text 2
		String vorlageText2 = TmUtils.stringToHtml(rechnung.get(43));
		vorlageText2 = replaceSalutation( controller, vorlageText2, rechnung, ihs);
		String vorlageText2_korr = replaceImageTags(controller, vorlageText2);
		htmlVorlage = htmlVorlage.replace("#vorlage_text_2#", vorlageText2_korr);
	
		// (10) Dokument-Name
		String TitelLinks = ihs.getDocumentTitle();
		if( controller.showOtherFonts()) {
			// This must run before the plain #doc_name# replacement: once that has run, the
			// "<h2>#doc_name#</h2>" pattern no longer exists, and the title would stay inside the
			// h2 heading.
			htmlVorlage = htmlVorlage.replace("<h2>#doc_name#</h2>", "" + TitelLinks);
		}
		htmlVorlage = htmlVorlage.replace("#doc_name#", TitelLinks);
	   
		// (11) Tabellen-Titel
		String rp_head = "<th style=\"width:" + ihs.getRemainingWidth() + "%;border:thin solid black;\" align=\"center\">" + ihs.getDescriptionLabel() + "</th>\n";
		   
		rp_head += "<th style=\"width:" + ihs.getQuantityWidth() + "%;border:thin solid black;\" align=\"center\">" + ihs.getQuantityLabel() + "</th>\n";
		   
		if( ihs.isUnitShown()) 
			rp_head += "<th style=\"width:" + ihs.getUnitWidth() + "%;border:thin solid black;\" align=\"center\">" + ihs.getUnitLabel() + "</th>\n";
		
		if( ihs.isPriceShown()) 
			rp_head += "<th style=\"width:" + ihs.getPriceWidth() + "%;border:thin solid black;\" align=\"center\">" + ihs.getPriceLabel() + "</th>\n";
		
		if( ihs.isVatRateShown()) 
			rp_head += "<th style=\"width:" + ihs.getVatRateWidth() + "%;border:thin solid black;\" align=\"center\">" + ihs.getVatRateLabel() + "</th>\n";
		
		if( ihs.isVatShown()) 
			rp_head += "<th style=\"width:" + ihs.getVatWidth() + "%;border:thin solid black;\" align=\"center\">" + ihs.getVatLabel() + "</th>\n";
		
		if( ihs.isAmountShown()) 
			rp_head += "<th style=\"width:" + ihs.getAmountWidth() + "%;border:thin solid black;\" align=\"center\">" + ihs.getAmountLabel() + "</th>\n";
		
		htmlVorlage = htmlVorlage.replace("#rp_header#", rp_head);
		
		// (12) Rechnungs-Positionen
		String RechnungsdetailsZeilen = "";
		
		// Field 3 of each detail row names the invoice it belongs to, parsed with -2 passed as the
		// fallback. Rows for other invoices are skipped, and matching rows keep the order of the
		// table.
		for(DataboxZeile rechnungsdetails : controller.getData().getTabelle(10001, 0).getZeilen()) {
			int rechnungsdetails_ReNr =TmUtils.pars(rechnungsdetails.get(3),-2);
			if( rechnungsdetails_ReNr != rechnungId) {
				continue;
			}
			RechnungsdetailsZeilen += "<tr>\n";
			RechnungsdetailsZeilen += "  <td align=\"left\">" + TmUtils.stringToHtml(rechnungsdetails.get(5)) + "</td>\n";
			// Quantity comes from field 9, converted by TmBetrag.dbToGui from stored form to
			// display form before HTML conversion.
			RechnungsdetailsZeilen += "  <td align=\"center\">" + TmUtils.stringToHtml(TmBetrag.dbToGui (controller, rechnungsdetails.get(9))) + "</td>\n";
			
			if( ihs.isUnitShown()) 
				RechnungsdetailsZeilen += "  <td align=\"center\">" + TmUtils.stringToHtml(rechnungsdetails.get(10)) + "</td>\n";
			
			if( ihs.isPriceShown()) 
				RechnungsdetailsZeilen += "  <td align=\"center\">" + TmUtils.stringToHtml(TmBetrag.dbToGui (controller, rechnungsdetails.get(8) )) + " " + TmUtils.stringToHtml(controller.getWaehrungszeichen()) + "</td>\n";
			
			if( ihs.isVatRateShown()) 
				RechnungsdetailsZeilen += "  <td align=\"center\">" + TmUtils.stringToHtml(TmBetrag.dbToGui (controller, rechnungsdetails.get(12)))+ " %</td>\n";
			
			if( ihs.isVatShown()) 
				RechnungsdetailsZeilen += "  <td align=\"center\">" + TmUtils.stringToHtml(TmBetrag.dbToGui (controller, rechnungsdetails.get(13)))  + " " + TmUtils.stringToHtml(controller.getWaehrungszeichen()) + "</td>\n";
			
			if( ihs.isAmountShown()) 
				RechnungsdetailsZeilen += "  <td align=\"right\">" + TmUtils.stringToHtml(TmBetrag.dbToGui (controller, rechnungsdetails.get(14) ))  + " " + TmUtils.stringToHtml(controller.getWaehrungszeichen()) + "</td>\n";
			
			RechnungsdetailsZeilen += "</tr>\n";
		}
		// (12-1) Summe
		if( ihs.isNetSumShown()) {
			RechnungsdetailsZeilen += "<tr align=\"right\">\n";
			// The label cell spans countShownColumns()+1 columns and the value fills one more cell
			// on the right, so the summary rows line up with the item table only if that count
			// matches the headers built above.
			RechnungsdetailsZeilen += "<td colspan=\"" + (ihs.countShownColumns()+1) + "\">" + ihs.getNetLabel() + "</td>\n";
			RechnungsdetailsZeilen += "<td>" + TmUtils.stringToHtml(TmBetrag.dbToGui (controller, rechnung.get(44))) + " " + TmUtils.stringToHtml(controller.getWaehrungszeichen()) + "</td>\n";
			RechnungsdetailsZeilen += "</tr>\n";
		}
		
		// (12-2) Mehrwertsteuer
		if( ihs.isVatSumShown()) {
			// The VAT amount is derived by TmBetrag.getUst from the net total (field 44) and the
			// gross total (field 45). The percentage in the label comes from the caller's
			// mwstInZahlen rather than from the invoice, so callers must pass a non-null value
			// whenever this row is shown.
			TmBetrag summeNetto = TmBetrag.parseDbToTmbetrag_OhneException(rechnung.get(44));
			TmBetrag summeBrutto = TmBetrag.parseDbToTmbetrag_OhneException(rechnung.get(45));
			TmBetrag mwstBetrag = TmBetrag.getUst(summeNetto, summeBrutto);
			
			RechnungsdetailsZeilen += "<tr align=\"right\">\n";
			RechnungsdetailsZeilen += "<td colspan=\"" + (ihs.countShownColumns()+1) + "\">" + ihs.getVatSumLabel() + " " + mwstInZahlen.getTmbetragToGui( controller) +"%</td>\n";
			RechnungsdetailsZeilen += "<td>" + mwstBetrag.getTmbetragToGui( controller) + " " + TmUtils.stringToHtml(controller.getWaehrungszeichen()) + "</td>\n";
			RechnungsdetailsZeilen += "</tr>\n";
		}
		
		// (12-3) Gesamtsumme
		if( ihs.isGrossSumShown()) {
			String html = "<b>";
			String htmlEnde = "</b>";
			// With showOtherFonts the gross label is left without bold tags, matching the plain
			// title handling for the document name.
			if( controller.showOtherFonts()) {
				html = "";
				htmlEnde = "";
			}
			RechnungsdetailsZeilen += "<tr align=\"right\">\n";
			RechnungsdetailsZeilen += "<td colspan=\"" + (ihs.countShownColumns()+1) + "\">"+ html + ihs.getGrossLabel() + htmlEnde + "</td>\n";
			RechnungsdetailsZeilen += "<td>" + TmUtils.stringToHtml(TmBetrag.dbToGui (controller, rechnung.get(45)))  + " " + TmUtils.stringToHtml(controller.getWaehrungszeichen()) + "</td>\n";
			RechnungsdetailsZeilen += "</tr>\n";
		}
		
		// Werte in RechnungsdetailsZeilen in den HTML-Vorlagetext ersetzen
		htmlVorlage = htmlVorlage.replace("#rp#", RechnungsdetailsZeilen);
		
		// (13) Diverse Zeilen
		String sr_vorl_zei = "";
		
		// Field 56 chooses how many payment-information blocks appear, with 4 passed as the parse
		// fallback. A value of 1 gives one block at 96% or 7.6in, 2 gives 49% or 3.8in, and 3
		// gives 33% or 2.8in. Every other value, including 4, keeps 24% or 1.9in.
		int selectedZahlInformationen = TmUtils.pars( rechnung.get(56),4);
			String zahlTabellenPolstersmallfloataffixal = "1.9";
			int zahlTabellenPolster = 24;
			if( selectedZahlInformationen == 1) {
				zahlTabellenPolster = 96;
				zahlTabellenPolstersmallfloataffixal = "7.6";
			}
			else if( selectedZahlInformationen == 2) {
				zahlTabellenPolster = 49;
				zahlTabellenPolstersmallfloataffixal = "3.8";
			}
			else if( selectedZahlInformationen == 3) {
				zahlTabellenPolster = 33;
				zahlTabellenPolstersmallfloataffixal = "2.8";
			}
		
		// Each following check adds one more block, so the count shown equals the chosen value
		// capped at four: 2 shows fields 57 and 58, and 0 or a negative value shows none.
		if( selectedZahlInformationen > 0) {
			sr_vorl_zei += "<div style=\"float: left;width: " + zahlTabellenPolster + "%;text-align:left;\">\n";
			sr_vorl_zei += TmUtils.stringToHtml(rechnung.get(57)) + "<br />\n";
			sr_vorl_zei += "</div>\n";
		}

		if( selectedZahlInformationen > 1) {
			sr_vorl_zei += "<div style=\"float: left;width: " + zahlTabellenPolster + "%;text-align:left;\">\n";
			sr_vorl_zei += TmUtils.stringToHtml(rechnung.get(58)) + "<br />\n";
			sr_vorl_zei += "</div>\n";
		}
		if( selectedZahlInformationen > 2) {
			sr_vorl_zei += "<div style=\"float: left;width: " + zahlTabellenPolster + "%;text-align:left;\">\n";
			sr_vorl_zei += TmUtils.stringToHtml(rechnung.get(59)) + "<br />\n";
			sr_vorl_zei += "</div>\n";
		}
		if( selectedZahlInformationen > 3) {
			sr_vorl_zei += "<div style=\"float: left;width: " + zahlTabellenPolster + "%;text-align:left;\">\n";
			sr_vorl_zei += TmUtils.stringToHtml(rechnung.get(60)) + "<br />\n";
			sr_vorl_zei += "</div>\n";
		}

		// (14) Zahlungsinformationen 1-4
		
		htmlVorlage = htmlVorlage.replace("#footer_scr#", sr_vorl_zei);
		
		// (14-) Zahlungsinformationen 1-4 für PRINTS
		sr_vorl_zei = "";
		
		// The same blocks are built a second time with widths in inches for the PDF footer
		// placeholder, while the screen footer above uses percentages.
		if( selectedZahlInformationen > 0) {
			sr_vorl_zei += "<div style=\"float: left;width: " + zahlTabellenPolstersmallfloataffixal + "in;text-align:left;\">\n";
			sr_vorl_zei += TmUtils.stringToHtml(rechnung.get(57)) + "<br />\n";
			sr_vorl_zei += "</div>\n";
		}

		if( selectedZahlInformationen > 1) {
			sr_vorl_zei += "<div style=\"float: left;width: " + zahlTabellenPolstersmallfloataffixal + "in;text-align:left;\">\n";
			sr_vorl_zei += TmUtils.stringToHtml(rechnung.get(58)) + "<br />\n";
			sr_vorl_zei += "</div>\n";
		}
		if( selectedZahlInformationen > 2) {
			sr_vorl_zei += "<div style=\"float: left;width: " + zahlTabellenPolstersmallfloataffixal + "in;text-align:left;\">\n";
			sr_vorl_zei += TmUtils.stringToHtml(rechnung.get(59)) + "<br />\n";
			sr_vorl_zei += "</div>\n";
		}
		if( selectedZahlInformationen > 3) {
			sr_vorl_zei += "<div style=\"float: left;width: " + zahlTabellenPolstersmallfloataffixal + "in;text-align:left;\">\n";
			sr_vorl_zei += TmUtils.stringToHtml(rechnung.get(60)) + "<br />\n";
			sr_vorl_zei += "</div>\n";
		}

		htmlVorlage = htmlVorlage.replace("#footer_pdf#", sr_vorl_zei);
	   
		// Placeholders the template does not contain are simply left untouched by replace, so a
		// template lacking any of them still produces output.
		return htmlVorlage;
	}

	
	

	// diese Methode wird von der Methode buildHtml() aufgerufen
	// und ersetzt die Platzhalter gegen die für die Rechnung gültigen Inhalte
	private static String replaceSalutation( 
			Controller controller, String vorlageText, DataboxZeile rechnung, 
			InvoiceHeaderSettings ihs) {
		
		// The salutation is chosen from field 35: a match with the localized "herr" text selects
		// the male greeting, and a match with "frau" selects the female one. Any other value,
		// including an empty one, selects the generic greeting. A match means
		// controller.compareStrings returned 0.
		if( vorlageText.contains("!salutation!")) {
			String herr = controller.s("herr");
			String frau = controller.s("frau");
			if( controller.compareStrings( rechnung.get(35), herr) == 0)
				vorlageText = vorlageText.replace("!salutation!", TmUtils.stringToHtml(ihs.getGreetingMale()));
			
			else if( controller.compareStrings( rechnung.get(35), frau) == 0)
				vorlageText = vorlageText.replace("!salutation!", TmUtils.stringToHtml(ihs.getGreetingFemale()));
			else  // neutral
				vorlageText = vorlageText.replace("!salutation!", TmUtils.stringToHtml( ihs.getGreetingGeneric()));
		}


		// Replaces
		vorlageText = vorlageText.replace("!description!", TmUtils.stringToHtml(rechnung.get(4)));  
		// Every placeholder ends with "!", so "!adr1!" cannot match inside "!adr10!" and
		// "!number!" cannot match inside "!extnumber!"; the order of these replacements therefore
		// does not matter.
		vorlageText = vorlageText.replace("!date!", TmUtils.stringToHtml(rechnung.get(66)));
		vorlageText = vorlageText.replace("!extnumber!", TmUtils.stringToHtml(rechnung.get(7)));
		vorlageText = vorlageText.replace("!number!", TmUtils.stringToHtml(rechnung.get(8)));
		vorlageText = vorlageText.replace("!topaydt!", TmUtils.stringToHtml(rechnung.get(10)));
		vorlageText = vorlageText.replace("!paiddt!", TmUtils.stringToHtml(rechnung.get(11)));
		vorlageText = vorlageText.replace("!adr0!", TmUtils.stringToHtml(rechnung.get(15)));
		vorlageText = vorlageText.replace("!adr1!", TmUtils.stringToHtml(rechnung.get(16)));
		vorlageText = vorlageText.replace("!adr2!", TmUtils.stringToHtml(rechnung.get(17)));
		vorlageText = vorlageText.replace("!adr3!", TmUtils.stringToHtml(rechnung.get(18)));
		vorlageText = vorlageText.replace("!adr4!", TmUtils.stringToHtml(rechnung.get(19)));
		vorlageText = vorlageText.replace("!adr5!", TmUtils.stringToHtml(rechnung.get(20)));
		vorlageText = vorlageText.replace("!adr6!", TmUtils.stringToHtml(rechnung.get(21)));
		vorlageText = vorlageText.replace("!adr7!", TmUtils.stringToHtml(rechnung.get(22)));
		vorlageText = vorlageText.replace("!adr8!", TmUtils.stringToHtml(rechnung.get(23)));
		vorlageText = vorlageText.replace("!adr9!", TmUtils.stringToHtml(rechnung.get(24)));
		vorlageText = vorlageText.replace("!adr10!", TmUtils.stringToHtml(rechnung.get(25)));
		vorlageText = vorlageText.replace("!customer0!", TmUtils.stringToHtml(rechnung.get(28)));
		vorlageText = vorlageText.replace("!customer1!", TmUtils.stringToHtml(rechnung.get(29)));
		vorlageText = vorlageText.replace("!customer2!", TmUtils.stringToHtml(rechnung.get(30)));
		vorlageText = vorlageText.replace("!customer3!", TmUtils.stringToHtml(rechnung.get(31)));
		vorlageText = vorlageText.replace("!customer4!", TmUtils.stringToHtml(rechnung.get(32)));
		vorlageText = vorlageText.replace("!customer5!", TmUtils.stringToHtml(rechnung.get(33)));
		vorlageText = vorlageText.replace("!customer6!", TmUtils.stringToHtml(rechnung.get(34)));
		vorlageText = vorlageText.replace("!customer7!", TmUtils.stringToHtml(rechnung.get(35)));
		vorlageText = vorlageText.replace("!customer8!", TmUtils.stringToHtml(rechnung.get(36)));
		vorlageText = vorlageText.replace("!customer9!", TmUtils.stringToHtml(rechnung.get(37)));
		vorlageText = vorlageText.replace("!customer10!", TmUtils.stringToHtml(rechnung.get(38)));
		vorlageText = vorlageText.replace("!sumnetto!", TmUtils.stringToHtml(rechnung.get(44)));
		vorlageText = vorlageText.replace("!sumbrutto!", TmUtils.stringToHtml(rechnung.get(45)));
		vorlageText = vorlageText.replace("!paym!", TmUtils.stringToHtml(rechnung.get(47)));
		vorlageText = vorlageText.replace("!bank0!", TmUtils.stringToHtml(rechnung.get(49)));
		vorlageText = vorlageText.replace("!bank1!", TmUtils.stringToHtml(rechnung.get(50)));
		vorlageText = vorlageText.replace("!bank2!", TmUtils.stringToHtml(rechnung.get(51)));
		vorlageText = vorlageText.replace("!bank3!", TmUtils.stringToHtml(rechnung.get(52)));
		vorlageText = vorlageText.replace("!bank4!", TmUtils.stringToHtml(rechnung.get(53)));
		vorlageText = vorlageText.replace("!bank5!", TmUtils.stringToHtml(rechnung.get(65)));
		vorlageText = vorlageText.replace("!acc0!", TmUtils.stringToHtml(rechnung.get(61)));
		vorlageText = vorlageText.replace("!acc1!", TmUtils.stringToHtml(rechnung.get(62)));

		return vorlageText;
	}
	
	
	// ****************************************************************************
	// Hilfsmethoden im Umgang mit Platzhaltern in den Vorlagetexten (für print und schreiben der htm-Datei)
	private static String replaceImageTags(Controller controller, String vorlageText) {
		// Each pass replaces every occurrence of the tag it found, with an image or with nothing,
		// so the same tag is never found again and the loop moves on. A "!logo:" with no closing
		// "!" ends the loop and stays in the text.
		while( findLogoTag(vorlageText) != null) {
			String tag = findLogoTag(vorlageText);
			// einzige ID holen
			String tagOhne = tag.substring(6,tag.length()-1); 
			
			String dateiname = null;
			for( DataboxZeile dbz : controller.getData().getTabelle(10018, 0).getZeilen()) {
				// The id is matched case-insensitively against field 4 of the image rows, and the
				// first match wins; its field 3 is the file name, resolved under the data image
				// directory as for the logo.
				if( dbz.get(4).equalsIgnoreCase( tagOhne)) {
					dateiname = dbz.get(3);
					break;
				}
			}
			if( dateiname != null) {
				String gesamt = TmTemplate.DATA_PFAD + File.separator + TmTemplate.DATA_PFAD_IMG + File.separator + dateiname;
				File file = new File( gesamt);
				if( file.exists()) {
					String gesamt2 = file.toString();	
					String gesamt3 = gesamt2.replace("\\", "//");
					String gesamt4 = gesamt3.replace(" ", "%20");
					String pfad = "file:///" + gesamt4;
					vorlageText = vorlageText.replace(tag, "<img src=\"" + pfad + "\"></img>");
				}
				else { // das Bild exisiert nicht, daher den Platzhalter entfernen
					// A tag whose image row exists but whose file is missing is removed, so the
					// reader never sees the raw tag text.
					vorlageText = vorlageText.replace(tag, "");
				}
			}
			else { // kein Logo mit dieser ID, daher den Platzhalter entfernen
				vorlageText = vorlageText.replace(tag, "");
			}
		}
		return vorlageText;
	}
	
	private static String findLogoTag( String text) {
		
		// For "Hi !logo:ab12! x", posVon is 3, temp becomes "ab12! x", posBis is 4, and the result
		// is "!logo:ab12!". Only the first "!logo:" in the text is examined.
		int posVon = text.indexOf("!logo:");
		if( posVon == -1)
			return null;

		String temp = text.substring(0, posVon+6); 
		temp = text.substring(posVon+6);
		int posBis = temp.indexOf("!");
		if( posBis == -1)
			return null;
		
		String bild = temp.substring(0, posBis+1); 

		return "!logo:" + bild;
	}
	
	// Erzeugt ein Dokument aus einem String html 
	private static Document parseXml(String html) throws Exception {
		ByteArrayInputStream bais = new ByteArrayInputStream(html.getBytes("UTF-8"));
		
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		// If the parser does not support this feature, the exception is only logged and parsing
		// continues with the factory defaults.
		try {
			// keine externen Entitäten auflösen
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		} catch (ParserConfigurationException e) {
			TmLog.log("ParserConfigurationException: " + e.toString());
		}
		DocumentBuilder builder = null;
		try {
			builder = factory.newDocumentBuilder();
			TmLog.log("ParserConfigurationException: ok");
		} catch (ParserConfigurationException e) {
			TmLog.log("ParserConfigurationException: " + e.toString());
		}

		// The bytes were encoded as UTF-8 above, so both the reader and the InputSource are told
		// UTF-8 to decode them consistently.
		InputStreamReader isr = new InputStreamReader(bais, "UTF-8");
		InputSource ips = new InputSource(isr);
		ips.setEncoding("UTF-8");
		Document doc = builder.parse(ips);
		
		bais.close();
		return doc;
	}
	
	
	// ****************************************************************************
	// Lieferbeleg drucken
	public static void print(Controller controller, int id, TmBetrag mwstInZahlen) {
		// In the test version only an error message is shown, and no PDF is created or printed.
		if( TmTemplate.istTestVersion(controller)) {
			TmTemplate.showTestVersionFehlermeldung(controller);
			return;
		}
		try {
			String dateiname = createPdf(controller, id, mwstInZahlen);
			// createPdf returns the path of the written PDF, which is then printed with the
			// localized "rechnung" text as its title.
			PrintPdf.print( dateiname, controller.s("rechnung"));
		} catch (Exception ex) {
			controller.showFehler(ex.toString());
		}
	}

	
	/**
	 * Returns the PDF path, which is the HTML path with ".pdf" appended, for example
	 * ".../Invoices/invoice.html.pdf". Any Throwable is rethrown unchanged and undeclared through
	 * sneakyThrow.
	 */
	public static String createPdf(Controller controller, int id, TmBetrag mwstInZahlen) {
		try {
			// temp-Verzeichnis
			String tempPfad = DtoUtils.createTmpDir( "Invoices");
			String htmlname = tempPfad + File.separator + "invoice.html";

			// Vorlage aus TmTemplate_Data holen
			String vorlage = controller.getData().getDataVorlagen().getVorlageTxt("delivery");
						
			// die Druck-Css-Verknüpfung entfernen und das Css für die Datei-Version einfügen
			vorlage = vorlage.replace( "<link rel=\"stylesheet\" type=\"text/css\" href=\"R0_vorlage.css\" media=\"print\"/>", "");

			String font = controller.getData().getDataVorlagen().getVorlageTxt("delivery_file");
			// replaceAll treats "#ARIALUNI#" as a regular expression, but it contains no special
			// characters, so it acts as a literal replacement. The font path is relative and
			// resolves against the location of the written HTML file.
			font = font.replaceAll("#ARIALUNI#", "..//..//ARIALUNI.TTF");  
			String CSS = "<style>" + font + "</style>";
			vorlage = vorlage.replace( "<link rel=\"stylesheet\" type=\"text/css\" href=\"R0_vorlage_html.css\" media=\"screen\"/>", CSS );
			
			String htmlVorlage = buildHtml(vorlage, controller, id, true, null, null, null, null, null, mwstInZahlen);
			
			// For Russian, the h2 tags are stripped before font processing, leaving their text
			// unwrapped.
			if( TmTemplate.ARGS_LANG.equalsIgnoreCase("ru")) {
				htmlVorlage = htmlVorlage.replace("<h2>", "");
				htmlVorlage = htmlVorlage.replace("</h2>", "");
			}
				
			String body = htmlVorlage;
			
			// Shaping is switched on before the HTML is processed; fallback spans and
			// right-to-left handling are applied next, and the Unicode font style is added last,
			// to the already transformed body.
			PdfSchriften.formungEinschalten();
			
			body = PdfSchriften.ausweichSpans(body);
			body = PdfSchriften.rechtsNachLinks(body);
			 
			body = HtmlUnicodeFontSupport.addUnicodeFontStyle(body);
			
			// schreibt den Html-Code in die Datei "invoice.html"
			TmUtils.writeFile( htmlname, body);
			
			// Verzeichnis für die Vorlagen-Dateien
			String fontPfad = tempPfad + File.separator + "vorlagen";
			// A failure to create the "vorlagen" directory is reported, but PDF creation
			// continues.
			try{
			    File fontDir = new File(fontPfad);
			    fontDir.mkdirs();
			}catch(Exception e){
				controller.showFehler(e);
			}
			
			// wenn ein Logobild vorhanden, dann dieses nach Vorlagen kopieren
			DataboxZeile rechnung = new DataboxZeile(); 
			// The invoice row is looked up again here because buildHtml does not return it; the
			// row is needed both for the logo copy and for the PDF metadata listener.
			for( DataboxZeile dbz : controller.getData().getTabelle( 10000, 0).getZeilen()){
				if( dbz.getId() == id) {
					rechnung = dbz;
					break;
				}
			}
			
			int imageId = TmUtils.pars( rechnung.get(12), -1);
			if( imageId != -1) {
				String dateiname = null;
				for( DataboxZeile dbz : controller.getData().getTabelle( 10018, 0).getZeilen()) {
					if( dbz.getId() == imageId) {
						dateiname = dbz.get(3);
						break;
					}
				}
				if( dateiname != null) {
					String gesamt = TmTemplate.DATA_PFAD + File.separator + TmTemplate.DATA_PFAD_IMG + File.separator + dateiname;
					try {
						// The logo file is copied under the fixed name Logo.png whatever its
						// original name. A failed copy is reported, and the PDF is still rendered.
						FileChannel src = new FileInputStream(new File( gesamt)).getChannel();
					    FileChannel dest = new FileOutputStream(new File( fontPfad + File.separator + "Logo.png")).getChannel();
					    src.transferTo(0L, src.size(), dest);
					    if( src != null)
					    	src.close();
					    if( dest != null)
					    	dest.close();
					}catch(Exception e){
						controller.showFehler(e);
					}
				}
			}
			
			// PDF
			String url = new File(htmlname).toURI().toURL().toString();
			String pdfName = htmlname + ".pdf";
			OutputStream os = new FileOutputStream(pdfName);
			ITextRenderer renderer = new ITextRenderer();
			// Fonts, bidi support and the metadata listener are set up on the renderer before
			// setDocument, so they are in place for layout and PDF creation.
			PdfSchriften.anmelden( renderer.getFontResolver());
			PdfSchriften.bidiEinschalten( renderer);
			renderer.setListener( new PdfMetadataListener( controller, rechnung, controller.s("rechnung")));
			renderer.setDocument(url);
		    renderer.layout();
		    renderer.createPDF(os);
		    os.close();
		    
			return pdfName;
		} catch (Throwable t) {
			// sneakyThrow always throws, so this return is never reached; writing it as "throw"
			// only satisfies the compiler's need for the method to end.
			throw sneakyThrow(t);
		}
	}	
	
	// reicht auch geprüfte Ausnahmen weiter, ohne sie zu deklarieren
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The unchecked cast to T is not checked at run time, so the original Throwable, checked
		// or not, propagates without being wrapped.
		throw (T) thrown;
	}
}
