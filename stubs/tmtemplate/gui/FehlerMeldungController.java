// Stand-in for the in-house framework class tmtemplate.gui.FehlerMeldungController: collects the
// input errors of a form and shows them all in one message.
package tmtemplate.gui;

import java.util.ArrayList;
import java.util.List;

import tmtemplate.Controller;

public class FehlerMeldungController {

	private final Controller controller;
	private final List<String> fehler = new ArrayList<>();

	public FehlerMeldungController(Controller controller) {
		this.controller = controller;
	}

	public void addFehler(String text) {
		fehler.add(text);
	}

	public void addFehlerLeeresFeld(String feld) {
		fehler.add(controller.s("das_feld_ist_leer") + ": " + feld);
	}

	public void addFehlerInkorrektesFeld(String feld) {
		fehler.add(controller.s("das_feld_ist_nicht_korrekt") + ": " + feld);
	}

	public void addFehlerNummerVorhanden() {
		fehler.add(controller.s("die_nummer_ist_bereits_vorhanden"));
	}

	public boolean istFehlerhaft() {
		return !fehler.isEmpty();
	}

	public void showFehlermeldung() {
		controller.showFehler(String.join("\n", fehler));
	}
}
