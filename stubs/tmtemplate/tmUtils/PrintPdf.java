// Stand-in for the in-house framework class tmtemplate.tmUtils.PrintPdf: sends a PDF file to the
// system's default printer (javax.print).
package tmtemplate.tmUtils;

import java.nio.file.Files;
import java.nio.file.Paths;

import javax.print.DocFlavor;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.standard.JobName;
import javax.swing.JOptionPane;

public class PrintPdf {

	/** Prints the file under the job name titel; says so when there is no printer. */
	public static void print(String pdfPfad, String titel) throws Exception {
		PrintService drucker = PrintServiceLookup.lookupDefaultPrintService();
		if (drucker == null) {
			JOptionPane.showMessageDialog(null, "Kein Drucker gefunden. / No printer found.", titel, JOptionPane.WARNING_MESSAGE);
			return;
		}
		DocFlavor art = drucker.isDocFlavorSupported(DocFlavor.BYTE_ARRAY.PDF) ? DocFlavor.BYTE_ARRAY.PDF : DocFlavor.BYTE_ARRAY.AUTOSENSE;
		if (!drucker.isDocFlavorSupported(art))
			throw new PrintException(drucker.getName() + ": nimmt kein PDF an / does not accept PDF");
		HashPrintRequestAttributeSet attr = new HashPrintRequestAttributeSet();
		attr.add(new JobName(titel, null));
		drucker.createPrintJob().print(new SimpleDoc(Files.readAllBytes(Paths.get(pdfPfad)), art, null), attr);
	}
}
