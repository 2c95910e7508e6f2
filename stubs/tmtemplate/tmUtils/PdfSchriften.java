// Stand-in for the in-house framework class tmtemplate.tmUtils.PdfSchriften: fonts for the invoice
// PDF made with Flying Saucer / iText 2.1.7.
package tmtemplate.tmUtils;

import java.io.File;

import org.xhtmlrenderer.pdf.ITextFontResolver;
import org.xhtmlrenderer.pdf.ITextRenderer;

import com.lowagie.text.pdf.BaseFont;

import tmtemplate.TmTemplate;

public class PdfSchriften {

	/** Family name under which the Unicode font is registered and which the fallback spans use. */
	static final String UNICODE_SCHRIFT = "Arial Unicode MS";

	/** iText 2.1.7 as used by Flying Saucer has no shaping switch, so there is nothing to switch on. */
	public static void formungEinschalten() {
	}

	/** Wraps runs of body text beyond Latin-1 (except general punctuation and currency signs) in spans with the Unicode font. */
	public static String ausweichSpans(String html) {
		int start = Math.max(0, html.toLowerCase().indexOf("<body"));
		StringBuilder sb = new StringBuilder(html.substring(0, start));
		boolean imTag = false, imSpan = false;
		for (int i = start; i < html.length();) {
			int cp = html.codePointAt(i);
			imTag = cp == '<' || (imTag && cp != '>');
			boolean fremd = !imTag && cp > 255 && !(cp >= 0x2000 && cp <= 0x20CF) && cp != 0xFEFF;
			if (fremd != imSpan)
				sb.append(fremd ? "<span style=\"font-family: '" + UNICODE_SCHRIFT + "'\">" : "</span>");
			imSpan = fremd;
			sb.appendCodePoint(cp);
			i += Character.charCount(cp);
		}
		return sb.append(imSpan ? "</span>" : "").toString();
	}

	/** Flying Saucer 9.1.22 lays text out left to right only; the text keeps its logical order. */
	public static String rechtsNachLinks(String html) {
		return html;
	}

	/** Registers ARIALUNI.TTF from the data folder, if there, under its own family name and as UNICODE_SCHRIFT. */
	public static void anmelden(ITextFontResolver resolver) throws Exception {
		File datei = new File(TmTemplate.DATA_PFAD, "ARIALUNI.TTF");
		if (datei.isFile()) {
			resolver.addFont(datei.getPath(), BaseFont.IDENTITY_H, true);
			resolver.addFont(datei.getPath(), UNICODE_SCHRIFT, BaseFont.IDENTITY_H, true, null);
		}
	}

	/** Flying Saucer 9.1.22 has no bidi switch on ITextRenderer, so there is nothing to set. */
	public static void bidiEinschalten(ITextRenderer renderer) {
	}
}
