// Stand-in for the in-house framework class tmtemplate.vorlagen.VorlagenFactoryGlobal: the built-in
// invoice template (well-formed XHTML with the #...# placeholders DeliveryNote fills in), its screen
// CSS and its file/PDF CSS (with the #ARIALUNI# font placeholder). Users may edit the stored copies.
package tmtemplate.vorlagen;

public class VorlagenFactoryGlobal {

	public static String getVorlage_delivery_xhtml() {
		return "<html>\n<head>\n<title>#doc_name#</title>\n"
				+ "<link rel=\"stylesheet\" type=\"text/css\" href=\"R0_vorlage.css\" media=\"print\"/>\n"
				+ "<link rel=\"stylesheet\" type=\"text/css\" href=\"R0_vorlage_html.css\" media=\"screen\"/>\n"
				+ "</head>\n<body>\n"
				+ "<div class=\"logo\" style=\"background-image:url(#logo#);\"></div>\n"
				+ "<div class=\"eigene_adresse\"><b>#addr_zeile0#</b><br />#addr_zeilen1_9#</div>\n"
				+ "<div class=\"umschlag\" style=\"padding-top:#umschalg_oben#pt;padding-left:#umschalg_links#pt;padding-bottom:#umschalg_unten#pt;\">\n"
				+ "<div class=\"absender\">#abs_klein#</div>\n"
				+ "<div class=\"empfaenger\">#kunden_addr#</div>\n</div>\n"
				+ "<h2>#doc_name#</h2>\n"
				+ "<table class=\"kopf\">\n"
				+ "<tr><td>#doc_nr_title#:</td><td>#doc_nr#</td></tr>\n"
				+ "<tr><td>#kunden_nr_title#:</td><td>#kunden_nr#</td></tr>\n"
				+ "<tr><td>#datum_title#:</td><td>#doc_dt#</td></tr>\n</table>\n"
				+ "<div class=\"text\">#vorlage_text_1#</div>\n"
				+ "<table class=\"positionen\">\n<tr>\n#rp_header#</tr>\n#rp#</table>\n"
				+ "<div class=\"text\">#vorlage_text_2#</div>\n"
				+ "<div class=\"fuss_bildschirm\">#footer_scr#</div>\n"
				+ "<div class=\"fuss_druck\">#footer_pdf#</div>\n"
				+ "</body>\n</html>\n";
	}

	private static final String CSS_GEMEINSAM = ".logo { height: 80px; background-repeat: no-repeat; background-position: right top; }\n"
			+ ".absender { font-size: 7pt; text-decoration: underline; }\n"
			+ ".eigene_adresse { float: right; text-align: right; font-size: 9pt; }\n"
			+ "h2 { clear: both; font-size: 14pt; margin-top: 12pt; }\n"
			+ ".kopf td { padding-right: 12pt; }\n"
			+ ".positionen { width: 100%; border-collapse: collapse; margin: 12pt 0; }\n"
			+ ".positionen td { border: thin solid black; padding: 2pt 4pt; }\n"
			+ ".text { margin: 8pt 0; }\n";

	public static String getVorlage_delivery_screen_css() {
		return "body { font-family: sans-serif; font-size: 10pt; margin: 16px; background: white; }\n" + CSS_GEMEINSAM
				+ ".fuss_druck { display: none; }\n"
				+ ".fuss_bildschirm { clear: both; border-top: thin solid gray; margin-top: 16pt; font-size: 8pt; }\n";
	}

	public static String getVorlage_delivery_file_css() {
		return "@font-face { font-family: \"ARIALUNI\"; src: url(#ARIALUNI#); -fs-pdf-font-embed: embed; -fs-pdf-font-encoding: Identity-H; }\n"
				+ "@page { size: A4; margin: 15mm 15mm 35mm 20mm; @bottom-center { content: element(fuss); } }\n"
				+ "body { font-family: \"ARIALUNI\", sans-serif; font-size: 10pt; }\n" + CSS_GEMEINSAM
				+ ".fuss_bildschirm { display: none; }\n"
				+ ".fuss_druck { position: running(fuss); border-top: thin solid gray; font-size: 8pt; width: 100%; }\n";
	}
}
