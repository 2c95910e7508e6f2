// Stand-in for the in-house framework class tmtemplate.tmUtils.TmExportTabelle: exports the visible
// columns and rows of a JTable as a CSV file (";" separated, UTF-8) that the user chooses.
package tmtemplate.tmUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.filechooser.FileNameExtensionFilter;

import tmtemplate.Controller;

public class TmExportTabelle {

	/** Asks for the file (titel is the proposed name) and writes the table to it. */
	public static void export(Controller c, JTable tabelle, String titel) {
		JFileChooser fc = new JFileChooser();
		fc.setFileFilter(new FileNameExtensionFilter("CSV", "csv"));
		fc.setSelectedFile(new File(titel + ".csv"));
		if (fc.showSaveDialog(c.getGui()) != JFileChooser.APPROVE_OPTION)
			return;
		File datei = fc.getSelectedFile();
		if (!datei.getName().toLowerCase().endsWith(".csv"))
			datei = new File(datei.getPath() + ".csv");
		if (datei.exists() && JOptionPane.showConfirmDialog(c.getGui(), c.s("datei_ueberschreiben?") + "\n" + datei.getPath(),
				titel, JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION)
			return;
		try {
			Files.write(datei.toPath(), csv(tabelle).getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			c.showFehler(e);
		}
	}

	/** Header line (the shown header texts) and one line per visible row, in view order. */
	static String csv(JTable t) {
		StringBuilder sb = new StringBuilder("\ufeff");
		for (int s = 0; s < t.getColumnCount(); s++)
			sb.append(s > 0 ? ";" : "").append(feld(t.getColumnModel().getColumn(s).getHeaderValue()));
		sb.append("\r\n");
		for (int z = 0; z < t.getRowCount(); z++) {
			for (int s = 0; s < t.getColumnCount(); s++)
				sb.append(s > 0 ? ";" : "").append(feld(t.getValueAt(z, s)));
			sb.append("\r\n");
		}
		return sb.toString();
	}

	private static String feld(Object o) {
		String s = o == null ? "" : o.toString();
		if (s.matches("(?s).*[;\"\r\n].*"))
			return "\"" + s.replace("\"", "\"\"") + "\"";
		return s;
	}
}
