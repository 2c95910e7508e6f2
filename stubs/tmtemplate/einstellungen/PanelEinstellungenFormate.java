// Stand-in for the in-house framework class tmtemplate.einstellungen.PanelEinstellungenFormate: the
// settings page of the formats. Dates are always shown as dd.MM.yyyy; the time pattern (setting
// "format.zeit") is the one Controller.getFormatTmZeitLang() returns.
package tmtemplate.einstellungen;

import java.text.SimpleDateFormat;

import javax.swing.JComboBox;
import javax.swing.JLabel;

import tmtemplate.Controller;
import tmtemplate.gui.FehlerMeldungController;

public class PanelEinstellungenFormate extends EinstellungSeite {

	private final JComboBox<String> zeit = new JComboBox<String>(new String[] { "HH:mm:ss", "HH:mm", "hh:mm:ss a", "hh:mm a" });

	public PanelEinstellungenFormate(Controller c) {
		super(c, true);
		zeit.setEditable(true);
		zeile(c.s("datum") + ":", new JLabel("dd.MM.yyyy"));
		zeile(c.s("uhrzeit") + ":", zeit);
	}

	public void refreshForm() {
		zeit.setSelectedItem(controller.getFormatTmZeitLang());
	}

	public String getTitle() {
		return controller.s("formate");
	}

	/** Stores the time pattern; a pattern SimpleDateFormat rejects is reported and not stored. */
	public int save() {
		String muster = String.valueOf(zeit.getSelectedItem()).trim();
		try {
			new SimpleDateFormat(muster);
		}
		catch (IllegalArgumentException e) {
			muster = "";
		}
		if (muster.isEmpty()) {
			FehlerMeldungController f = new FehlerMeldungController(controller);
			f.addFehlerInkorrektesFeld(controller.s("uhrzeit"));
			f.showFehlermeldung();
			return -1;
		}
		controller.setEinstellung("format.zeit", muster);
		return 0;
	}
}
