/*
 * PDF creation hook that, in preOpen, sets the writer's viewer preferences and fills the document
 * information dictionary. Title, author and subject come from the invoice row, while creator,
 * description and keywords are fixed or localized text.
 */
package pridedex.delivery;

import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfString;

import org.xhtmlrenderer.pdf.DefaultPDFCreationListener;
import org.xhtmlrenderer.pdf.ITextRenderer;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;

public final class PdfMetadataListener extends DefaultPDFCreationListener {

	private Controller controller;
	private DataboxZeile row;
	private String title = "";

	public PdfMetadataListener(Controller controller, DataboxZeile row, String title) {
		this.controller = controller;
		this.row = row;
		this.title = title;

	}

	@Override
	public final void preOpen(ITextRenderer iTextRenderer) {
		iTextRenderer.getWriter().setViewerPreferences(131072);
		// The title is the given title, a blank, then row column 8; e.g. "Invoice" and "1042" give
		// "Invoice 1042".
		iTextRenderer.getWriter().getInfo().put(PdfName.TITLE,
				new PdfString(title + " " + row.get(8)));
		iTextRenderer.getWriter().getInfo().put(PdfName.AUTHOR,
				new PdfString(row.get(16)));
		iTextRenderer.getWriter().getInfo().put(PdfName.SUBJECT,
				new PdfString(row.get(4)));

		iTextRenderer.getWriter().getInfo().put(PdfName.CREATOR,
				new PdfString("http://product.example"));
		iTextRenderer.getWriter().getInfo().put(PdfName.DESC,
				new PdfString(controller.s("tm15_vere")));
		iTextRenderer.getWriter().getInfo().put(PdfName.KEYWORDS,
				new PdfString("product.example, vendor.example"));

	}
}
