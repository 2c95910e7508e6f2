// Stand-in for the in-house framework class tmtemplate.Controller: the application object. Its
// constructor loads the data store of TmTemplate.DATA_PFAD and counts the start. Texts: s(key)
// returns the key itself (no translation files ship). Messages are JOptionPane boxes on getGui();
// headless, they are written to System.err instead.
package tmtemplate;

import java.awt.Cursor;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.io.File;
import java.text.Collator;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;

import tmtemplate.databox.DataboxZeile;

public abstract class Controller {

	/** Languages for which web tutorials exist. */
	protected List wwwLangTutorials;

	private final Data data;
	private final String version;
	private JFrame gui;

	public Controller(String logoName, String versionsjahr) {
		if (TmTemplate.DATA_PFAD == null) {
			TmTemplate.parseArgs(new String[0], "tmtemplate");
		}
		version = versionsjahr;
		data = new Data(TmTemplate.DATA_PFAD);
		data.zaehleStart();
	}

	/** The version the program was built with (shown by the program menu's about box). */
	public String getVersion() {
		return version;
	}

	/** The setup wizard pages. */
	public abstract List getWizardPanels(boolean withLang);

	private static String os() {
		return System.getProperty("os.name", "").toLowerCase(Locale.ROOT);
	}

	public static boolean isMacOs() {
		return os().contains("mac");
	}

	public static boolean isUnix() {
		return os().contains("nix") || os().contains("nux") || os().contains("aix");
	}

	public static boolean isSolaris() {
		return os().contains("sunos");
	}

	public Data getData() {
		return data;
	}

	/** A new empty row carrying a new, never used id; it is stored only by getData().add(..). */
	public DataboxZeile newDto() {
		DataboxZeile z = new DataboxZeile();
		z.setId(data.neueId());
		return z;
	}

	/** The text for a key: the key itself. */
	public String s(String key) {
		return key;
	}

	public String getLang() {
		return TmTemplate.ARGS_LANG.isEmpty() ? "de" : TmTemplate.ARGS_LANG;
	}

	public int compareStrings(String a, String b) {
		return Collator.getInstance(new Locale(getLang())).compare(a, b);
	}

	/** A setting, null if unset. */
	public String getEinstellung(String key) {
		return data.getEinstellungen().getEinstellung(key);
	}

	/** A setting as int; 0 if unset or not a number. */
	public int getEinstellungInt(String key) {
		try {
			return Integer.parseInt(getEinstellung(key).trim());
		}
		catch (RuntimeException e) {
			return 0;
		}
	}

	public void setEinstellung(String key, String value) {
		data.getEinstellungen().setEinstellung(key, value);
	}

	/** A setting kept with the data, null if unset. */
	public String getDBEinstellung(String key) {
		return data.getDBEinstellungen().getEinstellung(key);
	}

	public void setDBEinstellung(String key, String value) {
		data.getDBEinstellungen().setEinstellung(key, value);
	}

	/** Pattern of the time shown next to a date: setting "format.zeit" (PanelEinstellungenFormate), else HH:mm:ss. */
	public String getFormatTmZeitLang() {
		String f = getEinstellung("format.zeit");
		return f == null || f.isEmpty() ? "HH:mm:ss" : f;
	}

	/** The currency sign: setting "waehrung", else the euro sign. */
	public String getWaehrungszeichen() {
		String w = getEinstellung("waehrung");
		return w == null || w.isEmpty() ? "\u20ac" : w;
	}

	/** True for UI languages whose script the standard fonts may lack. */
	public boolean showOtherFonts() {
		return Arrays.asList("zh", "zt", "ja", "ko", "th", "hi", "bn", "ta", "te", "mr", "gu", "kn", "ml", "pa", "ne", "si", "or",
				"km", "lo", "my", "am", "ar", "ur", "fa", "he", "hy", "ka").contains(getLang());
	}

	/** The Unicode font copied into the data folder (ARIALUNI.TTF), else the logical font Dialog. */
	public Font getOtherFont() {
		File f = new File(TmTemplate.DATA_PFAD, "ARIALUNI.TTF");
		try {
			return Font.createFont(Font.TRUETYPE_FONT, f).deriveFont(12f);
		}
		catch (Exception e) {
			return new Font(Font.DIALOG, Font.PLAIN, 12);
		}
	}

	public JFrame getGui() {
		return gui;
	}

	public void setGui(JFrame gui) {
		this.gui = gui;
	}

	/** No plug-ins are installed, so no tab is added. */
	public void loadPlugins(JTabbedPane tabs) {
	}

	public void setCursorWait() {
		if (gui != null) {
			gui.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		}
	}

	public void setCursorDefault() {
		if (gui != null) {
			gui.setCursor(Cursor.getDefaultCursor());
		}
	}

	public void showFehler(String msg) {
		meldung(msg, s("fehler"), JOptionPane.ERROR_MESSAGE);
	}

	public void showFehler(Exception e) {
		e.printStackTrace();
		meldung(s("fehler") + ": " + e, s("fehler"), JOptionPane.ERROR_MESSAGE);
	}

	public void showUnerwartetenFehler() {
		meldung(s("unerwarteter_fehler"), s("fehler"), JOptionPane.ERROR_MESSAGE);
	}

	public void showBestaetigung(String msg) {
		meldung(msg, s("information"), JOptionPane.INFORMATION_MESSAGE);
	}

	/** Shows a message box on the GUI (or logs it, see the class comment). */
	public void meldung(String text, String titel, int typ) {
		if (GraphicsEnvironment.isHeadless()) {
			System.err.println(titel + ": " + text);
		}
		else {
			JOptionPane.showMessageDialog(gui, text, titel, typ);
		}
	}
}
