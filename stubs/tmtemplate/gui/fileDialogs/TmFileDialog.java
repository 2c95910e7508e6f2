// Stand-in for the in-house framework class tmtemplate.gui.fileDialogs.TmFileDialog: the file or
// folder chooser of the program.
package tmtemplate.gui.fileDialogs;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

import tmtemplate.Controller;

public class TmFileDialog {

	/**
	 * Shows a chooser of the given type (JFileChooser.OPEN_DIALOG/SAVE_DIALOG) and selection mode
	 * (FILES_ONLY/DIRECTORIES_ONLY), starting in dir with the suggested name. With pdf, only PDF files
	 * are offered and a chosen name gets ".pdf". The last two flags are false at every call and not used.
	 * Returns null on cancel.
	 */
	public static File dialogVerz(Controller controller, int dialogTyp, int auswahl, String dir, String name,
			boolean pdf, boolean b2, boolean b3) {
		JFileChooser fc = new JFileChooser(dir);
		fc.setDialogType(dialogTyp);
		fc.setFileSelectionMode(auswahl);
		if (pdf) {
			fc.setFileFilter(new FileNameExtensionFilter("PDF", "pdf"));
		}
		if (name != null && !name.isEmpty()) {
			fc.setSelectedFile(new File(fc.getCurrentDirectory(), name));
		}
		if (fc.showDialog(controller.getGui(), null) != JFileChooser.APPROVE_OPTION) {
			return null;
		}
		File f = fc.getSelectedFile();
		if (pdf && !f.getName().toLowerCase().endsWith(".pdf")) {
			f = new File(f.getPath() + ".pdf");
		}
		return f;
	}
}
