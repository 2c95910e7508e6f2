// Stand-in for the in-house framework class tmtemplate.einstellungen.PanelNummirierung: the settings page
// of the number schemes. Each line shows the prefix (setting prefixKey) and the last number given
// (setting counterKey) of one kind of record; the edit forms read and advance the same settings.
package tmtemplate.einstellungen;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTextField;

import tmtemplate.Controller;
import tmtemplate.gui.FehlerMeldungController;

public class PanelNummirierung extends EinstellungSeite {

	private final List<String[]> keys = new ArrayList<String[]>();
	private final List<JTextField[]> felder = new ArrayList<JTextField[]>();

	public PanelNummirierung(Controller c) {
		super(c, true);
		zeile("", new JLabel(c.s("praefix")), new JLabel(c.s("letzte_nummer")));
	}

	/** Adds a line for one number scheme. */
	public void addItem(String label, String prefixKey, String counterKey) {
		JTextField[] f = { new JTextField(10), new JTextField(8) };
		keys.add(new String[] { label, prefixKey, counterKey });
		felder.add(f);
		zeile(label + ":", f);
	}

	public void refreshForm() {
		for (int i = 0; i < keys.size(); i++) {
			String p = controller.getEinstellung(keys.get(i)[1]);
			felder.get(i)[0].setText(p == null ? "" : p);
			felder.get(i)[1].setText(String.valueOf(controller.getEinstellungInt(keys.get(i)[2])));
		}
	}

	public String getTitle() {
		return controller.s("nummerierung");
	}

	/** Stores every line; if a last number is not a whole number >= 0, reports it and stores nothing. */
	public int save() {
		FehlerMeldungController fehler = new FehlerMeldungController(controller);
		for (int i = 0; i < keys.size(); i++) {
			if (!felder.get(i)[1].getText().trim().matches("\\d{1,9}")) {
				fehler.addFehlerInkorrektesFeld(keys.get(i)[0]);
			}
		}
		if (fehler.istFehlerhaft()) {
			fehler.showFehlermeldung();
			return -1;
		}
		for (int i = 0; i < keys.size(); i++) {
			controller.setEinstellung(keys.get(i)[1], felder.get(i)[0].getText().trim());
			controller.setEinstellung(keys.get(i)[2], String.valueOf(Integer.parseInt(felder.get(i)[1].getText().trim())));
		}
		return 0;
	}
}
