// Stand-in for the in-house framework class tmtemplate.TmTemplate: start-up settings (data folder,
// language) and the trial check.
//
// Command line read by parseArgs: the first argument that does not start with "-" names the data
// folder (DATA_PFAD, made absolute); without it the data folder is <user.home>/<dataSubPath>.
// "-lang=xx" gives the language code (ARGS_LANG). Other arguments are ignored.
package tmtemplate;

import java.io.File;
import java.util.List;
import java.util.Locale;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

import tmtemplate.databox.DataboxZeile;

public class TmTemplate {

	/** Edition marker; "demo" makes istTestVersion true. */
	public static String DEMO_PRO = "demo";
	/** Language code from the command line, after selectLang the current language; never null. */
	public static String ARGS_LANG = "";
	/** Absolute path of the data folder. */
	public static String DATA_PFAD;
	/** Name of the image subfolder of the data folder (logo files). */
	public static String DATA_PFAD_IMG = "img";

	public static void parseArgs(String[] args, String dataSubPath) {
		DATA_PFAD = null;
		for (String a : args) {
			if (a.startsWith("-lang=")) {
				ARGS_LANG = a.substring(6).trim();
			}
			else if (!a.startsWith("-") && DATA_PFAD == null) {
				DATA_PFAD = new File(a).getAbsolutePath();
			}
		}
		if (DATA_PFAD == null) {
			DATA_PFAD = new File(System.getProperty("user.home"), dataSubPath).getAbsolutePath();
		}
	}

	/** General start-up: the system look and feel. */
	public static void initStandard(String programName) {
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		}
		catch (Exception e) {
			System.err.println("Look and feel not set: " + e);
		}
	}

	/** Never started as a UWP app package here. */
	public static boolean isUwpStart() {
		return false;
	}

	/** Chooses the UI language: the command-line language, else the system language, else "de", if in langs. */
	public static void selectLang(List langs) {
		String sys = Locale.getDefault().getLanguage();
		if (ARGS_LANG.isEmpty() || !langs.contains(ARGS_LANG)) {
			ARGS_LANG = langs.contains(sys) ? sys : "de";
		}
	}

	/** As selectLang(langs); the flag (asking the user) is not used, no chooser is shown. */
	public static void selectLang(List langs, boolean b) {
		selectLang(langs);
	}

	/** Trial check: true while DEMO_PRO is "demo". */
	public static boolean istTestVersion(Controller c) {
		return "demo".equals(DEMO_PRO);
	}

	public static void showTestVersionFehlermeldung(Controller c) {
		c.meldung(c.s("in_der_testversion_nicht_moeglich"), c.s("demo_v"), JOptionPane.WARNING_MESSAGE);
	}

	/** Writes the translation of field keyFeld into field textFeld, for each row of the table. */
	public static void translateDataboxTabelle(Controller c, int tabNr, int kategorie, int keyFeld, int textFeld) {
		for (DataboxZeile z : c.getData().getTabelle(tabNr, kategorie).getZeilen()) {
			String key = z.get(keyFeld);
			if (!key.isEmpty() && !c.s(key).equals(z.get(textFeld))) {
				z.set(textFeld, c.s(key));
				c.getData().updateTabelle(tabNr, z);
			}
		}
	}
}
