// Stand-in for the in-house framework class tmtemplate.gui.menues.MenuFile: the entries of the File
// menu: import of CSV files into tables, backup and restore of the data file, exit.
package tmtemplate.gui.menues;

import java.io.File;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.DialogImportInterface;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.gui.TmMainFrame;
import tmtemplate.gui.fileDialogs.TmFileDialog;

public class MenuFile {

	public static JMenu getMenuImport(Controller controller) {
		return new JMenu(controller.s("import"));
	}

	/** Adds an entry that imports a chosen CSV file into table tabNr (see importieren). */
	public static void addTabelle(Controller controller, JMenu menu, int tabNr, int variante, String titel,
			String icon, DialogImportInterface nachbearbeitung) {
		menu.add(new ImportEintrag(controller, tabNr, variante, titel, icon, nachbearbeitung));
	}

	/** The import entry of one table; after the file chooser it runs importieren(File). */
	public static class ImportEintrag extends JMenuItem {
		private final Controller controller;
		private final int tabNr, variante;
		private final DialogImportInterface nachbearbeitung;

		ImportEintrag(Controller controller, int tabNr, int variante, String titel, String icon,
				DialogImportInterface nachbearbeitung) {
			super(titel, TmMainFrame.icon(icon));
			this.controller = controller;
			this.tabNr = tabNr;
			this.variante = variante;
			this.nachbearbeitung = nachbearbeitung;
			addActionListener(e -> {
				File f = TmFileDialog.dialogVerz(controller, JFileChooser.OPEN_DIALOG, JFileChooser.FILES_ONLY, null, null,
						false, false, false);
				if (f == null) {
					return;
				}
				controller.setCursorWait();
				try {
					int n = importieren(f);
					controller.setCursorDefault();
					controller.showBestaetigung(n + " " + controller.s("datensaetze_importiert"));
				}
				catch (Exception ex) {
					controller.setCursorDefault();
					controller.showFehler(ex);
				}
			});
		}

		/** Imports the file into this entry's table; returns the number of rows stored. */
		public int importieren(File f) throws Exception {
			return MenuFile.importieren(controller, f, tabNr, variante, nachbearbeitung);
		}
	}

	/**
	 * Imports a CSV file (UTF-8, else ISO-8859-1; separator ';', tab or ',' as found in the header;
	 * fields may be quoted with "). The header names the column keys (or their texts) of the layout
	 * (tabNr, variante); columns it does not know are skipped. Each line becomes a new row, which goes
	 * through nachbearbeitung before it is stored. Returns the number of rows stored.
	 */
	public static int importieren(Controller controller, File file, int tabNr, int variante,
			DialogImportInterface nachbearbeitung) throws Exception {
		List<String> zeilen;
		try {
			zeilen = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
		}
		catch (CharacterCodingException e) {
			zeilen = Files.readAllLines(file.toPath(), StandardCharsets.ISO_8859_1);
		}
		zeilen.removeIf(z -> z.trim().isEmpty());
		TabellenColumns tc = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabNr, variante);
		if (zeilen.isEmpty() || tc == null) {
			throw new IllegalArgumentException(controller.s("keine_daten_zum_importieren"));
		}
		String kopf = zeilen.get(0).replace("\uFEFF", "");
		char trenner = kopf.indexOf(';') >= 0 ? ';' : kopf.indexOf('\t') >= 0 ? '\t' : ',';
		List<String> keys = teile(kopf, trenner);
		int[] felder = new int[keys.size()];
		boolean bekannt = false;
		for (int i = 0; i < felder.length; i++) {
			felder[i] = -1;
			for (TabellenColumns.Spalte s : tc.getSpalten()) {
				if (s.nameKey.equalsIgnoreCase(keys.get(i).trim()) || controller.s(s.nameKey).equalsIgnoreCase(keys.get(i).trim())) {
					felder[i] = s.feld;
					bekannt = true;
					break;
				}
			}
		}
		if (!bekannt) {
			throw new IllegalArgumentException(controller.s("unbekannte_spalten") + ": " + kopf);
		}
		int n = 0;
		for (String zeile : zeilen.subList(1, zeilen.size())) {
			List<String> werte = teile(zeile, trenner);
			DataboxZeile z = controller.newDto();
			for (int i = 0; i < felder.length && i < werte.size(); i++) {
				if (felder[i] >= 0) {
					z.set(felder[i], werte.get(i).trim());
				}
			}
			if (nachbearbeitung != null) {
				nachbearbeitung.nachbearbeiten(z);
			}
			controller.getData().add(tabNr, z);
			n++;
		}
		return n;
	}

	/** The fields of one CSV line; "" inside a quoted field is one ". */
	static List<String> teile(String zeile, char trenner) {
		List<String> l = new ArrayList<>();
		StringBuilder sb = new StringBuilder();
		boolean inQuote = false;
		for (int i = 0; i < zeile.length(); i++) {
			char c = zeile.charAt(i);
			if (c == '"' && inQuote && i + 1 < zeile.length() && zeile.charAt(i + 1) == '"') {
				sb.append('"');
				i++;
			}
			else if (c == '"') {
				inQuote = !inQuote;
			}
			else if (c == trenner && !inQuote) {
				l.add(sb.toString());
				sb.setLength(0);
			}
			else {
				sb.append(c);
			}
		}
		l.add(sb.toString());
		return l;
	}

	/** Backup menu: save the data file to a chosen file, or restore the data from such a file. */
	public static JMenuItem getMenuSicherung(Controller controller) {
		JMenu menu = new JMenu(controller.s("sicherung"));
		JMenuItem sichern = new JMenuItem(controller.s("sicherung_erstellen"));
		sichern.addActionListener(e -> {
			File f = TmFileDialog.dialogVerz(controller, JFileChooser.SAVE_DIALOG, JFileChooser.FILES_ONLY, null,
					"sicherung_" + java.time.LocalDate.now() + ".ser", false, false, false);
			if (f == null) {
				return;
			}
			try {
				Files.copy(controller.getData().getDatei().toPath(), f.toPath(), StandardCopyOption.REPLACE_EXISTING);
				controller.showBestaetigung(controller.s("sicherung_erstellt") + ": " + f);
			}
			catch (Exception ex) {
				controller.showFehler(ex);
			}
		});
		JMenuItem laden = new JMenuItem(controller.s("sicherung_wiederherstellen"));
		laden.addActionListener(e -> {
			File f = TmFileDialog.dialogVerz(controller, JFileChooser.OPEN_DIALOG, JFileChooser.FILES_ONLY, null, null,
					false, false, false);
			if (f == null || JOptionPane.showConfirmDialog(controller.getGui(), controller.s("die_aktuellen_daten_werden_ersetzt"),
					controller.s("sicherung_wiederherstellen"), JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION) {
				return;
			}
			try {
				controller.getData().wiederherstellen(f);
			}
			catch (Exception ex) {
				controller.showFehler(ex);
				return;
			}
			// The open windows still show the old rows, so the program ends and is started anew.
			controller.showBestaetigung(controller.s("sicherung_wiederhergestellt_bitte_neu_starten"));
			System.exit(0);
		});
		menu.add(sichern);
		menu.add(laden);
		return menu;
	}

	public static JMenuItem getMenuBeenden(Controller controller) {
		JMenuItem item = new JMenuItem(controller.s("beenden"));
		// Every change is already stored, so the program can end at once.
		item.addActionListener(e -> System.exit(0));
		return item;
	}
}
