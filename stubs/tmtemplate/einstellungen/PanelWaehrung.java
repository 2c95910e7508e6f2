// Stand-in for the in-house framework class tmtemplate.einstellungen.PanelWaehrung: the settings page of
// the currency sign (setting "waehrung", read by Controller.getWaehrungszeichen()).
package tmtemplate.einstellungen;

import javax.swing.JComboBox;

import tmtemplate.Controller;

public class PanelWaehrung extends EinstellungSeite {

	private final JComboBox<String> waehrung = new JComboBox<String>(new String[] { "\u20ac", "CHF", "$", "\u00a3" });

	public PanelWaehrung(Controller c) {
		super(c, true);
		waehrung.setEditable(true);
		zeile(c.s("waehrung") + ":", waehrung);
	}

	public void refreshForm() {
		waehrung.setSelectedItem(controller.getWaehrungszeichen());
	}

	public String getTitle() {
		return controller.s("waehrung");
	}

	/** Stores the sign; an empty entry keeps the stored one. */
	public int save() {
		String w = String.valueOf(waehrung.getSelectedItem()).trim();
		if (!w.isEmpty()) {
			controller.setEinstellung("waehrung", w);
		}
		return 0;
	}
}
