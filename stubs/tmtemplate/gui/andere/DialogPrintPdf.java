// Stand-in for the in-house framework class tmtemplate.gui.andere.DialogPrintPdf: prints a JTable
// on the default printer or saves it as a PDF file (iText).
package tmtemplate.gui.andere;

import java.awt.Color;
import java.io.File;
import java.io.FileOutputStream;
import java.text.MessageFormat;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.swing.JFileChooser;
import javax.swing.JTable;

import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import tmtemplate.Controller;
import tmtemplate.gui.fileDialogs.TmFileDialog;

public class DialogPrintPdf {

	private final Controller controller;
	private final JTable table;
	private final String titel;
	private final InterfaceWaitCursor wait;
	private String kommentar = "";

	public DialogPrintPdf(Controller controller, JTable table, String titel, InterfaceWaitCursor wait) {
		this.controller = controller;
		this.table = table;
		this.titel = titel == null ? "" : titel;
		this.wait = wait;
	}

	/** An extra line under the title. */
	public void setKommentar(String kommentar) {
		this.kommentar = kommentar == null ? "" : kommentar;
	}

	/** Prints the table on the system's default printer, or says that there is none. */
	public void drucken() {
		PrintService drucker = PrintServiceLookup.lookupDefaultPrintService();
		if (drucker == null) {
			controller.showFehler(controller.s("kein_drucker_gefunden"));
			return;
		}
		String kopf = kommentar.isEmpty() ? titel : titel + " - " + kommentar;
		wait.setCursorWait();
		try {
			table.print(JTable.PrintMode.FIT_WIDTH, new MessageFormat("'" + kopf.replace("'", "''") + "'"),
					new MessageFormat("- {0} -"), false, null, false, drucker);
		}
		catch (Exception e) {
			controller.showFehler(e);
		}
		finally {
			wait.setCursorDefault();
		}
	}

	/** Asks for a file name and saves the table there as a PDF. */
	public void speichernAlsPdf() {
		File file = TmFileDialog.dialogVerz(controller, JFileChooser.SAVE_DIALOG, JFileChooser.FILES_ONLY, null,
				titel.replaceAll("[\\\\/:*?\"<>|]", "_") + ".pdf", true, false, false);
		if (file == null) {
			return;
		}
		wait.setCursorWait();
		try {
			schreibePdf(file);
		}
		catch (Exception e) {
			controller.showFehler(e);
		}
		finally {
			wait.setCursorDefault();
		}
	}

	/** Writes title, comment and the shown rows and columns of the table as a PDF file. */
	public void schreibePdf(File file) throws Exception {
		int spalten = table.getColumnCount();
		Document doc = new Document(spalten > 6 ? PageSize.A4.rotate() : PageSize.A4, 30, 30, 30, 30);
		PdfWriter.getInstance(doc, new FileOutputStream(file));
		doc.open();
		try {
			doc.add(new Paragraph(titel, FontFactory.getFont(FontFactory.HELVETICA_BOLD, 14)));
			if (!kommentar.isEmpty()) {
				doc.add(new Paragraph(kommentar, FontFactory.getFont(FontFactory.HELVETICA, 10)));
			}
			if (spalten == 0) {
				return;
			}
			PdfPTable pt = new PdfPTable(spalten);
			pt.setWidthPercentage(100);
			pt.setSpacingBefore(10);
			float[] breiten = new float[spalten];
			Font kopf = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 8);
			Font normal = FontFactory.getFont(FontFactory.HELVETICA, 8);
			for (int c = 0; c < spalten; c++) {
				breiten[c] = Math.max(1, table.getColumnModel().getColumn(c).getWidth());
				PdfPCell cell = new PdfPCell(new Phrase(String.valueOf(table.getColumnModel().getColumn(c).getHeaderValue()), kopf));
				cell.setBackgroundColor(Color.LIGHT_GRAY);
				pt.addCell(cell);
			}
			pt.setWidths(breiten);
			pt.setHeaderRows(1);
			for (int r = 0; r < table.getRowCount(); r++) {
				for (int c = 0; c < spalten; c++) {
					Object v = table.getValueAt(r, c);
					pt.addCell(new Phrase(v == null ? "" : v.toString(), normal));
				}
			}
			doc.add(pt);
		}
		finally {
			doc.close();
		}
	}
}
