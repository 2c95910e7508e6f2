/*
 * Reads the invoice layout from the controller's settings, with each getter looking up one key and
 * falling back to a default when that key is unset. The show flags decide which optional columns
 * and sum lines appear, and the label getters supply column and sum captions. The width getters
 * give column widths as parts of 100, from which getRemainingWidth derives what is left for the
 * description. Nothing is cached, so every call reflects the current settings.
 */
package pridedex.delivery;

import tmtemplate.Controller;
import tmtemplate.tmUtils.TmUtils;

public final class InvoiceHeaderSettings {

	private Controller controller;

	public InvoiceHeaderSettings(Controller controller) {
		this.controller = controller;
	}

	/**
	 * Counts how many of the five optional columns are shown; quantity and description are not
	 * included. With no settings, unit, price and amount are shown, giving 3.
	 */
	public final int countShownColumns() {
		int result = 0;
		if (isUnitShown()) {
			result++;
		}
		if (isPriceShown()) {
			result++;
		}
		if (isVatRateShown()) {
			result++;
		}
		if (isVatShown()) {
			result++;
		}
		if (isAmountShown()) {
			result++;
		}
		return result;
	}

	/**
	 * Only the value "1" means shown. Any other value, including an empty string, hides the
	 * column, while an unset key shows it.
	 */
	public final boolean isUnitShown() {
		String setting = controller.getEinstellung("bestellung.rp.header.einheit.show");
		if (setting == null) {
			return true;
		}
		if (!(setting.equals("1"))) {
			return false;
		}
		return true;
	}

	public final boolean isPriceShown() {
		String setting = controller.getEinstellung("bestellung.rp.header.preis.show");
		if (setting == null) {
			return true;
		}
		if (!(setting.equals("1"))) {
			return false;
		}
		return true;
	}

	/**
	 * Unlike unit, price and amount, an unset key hides the VAT rate column; only "1" shows it.
	 */
	public final boolean isVatRateShown() {
		String setting = controller.getEinstellung("bestellung.rp.header.ustsatz.show");
		if (setting == null) {
			return false;
		}
		if (!(setting.equals("1"))) {
			return false;
		}
		return true;
	}

	/**
	 * Same rule as the VAT rate: hidden unless the key holds "1".
	 */
	public final boolean isVatShown() {
		String setting = controller.getEinstellung("bestellung.rp.header.ust.show");
		if (setting == null) {
			return false;
		}
		if (!(setting.equals("1"))) {
			return false;
		}
		return true;
	}

	public final boolean isAmountShown() {
		String setting = controller.getEinstellung("bestellung.rp.header.betrag.show");
		if (setting == null) {
			return true;
		}
		if (!(setting.equals("1"))) {
			return false;
		}
		return true;
	}

	/**
	 * Sum lines follow the column rule, with an unset key meaning shown.
	 */
	public final boolean isNetSumShown() {
		String setting = controller.getEinstellung("bestellung.rp.header.sumNetto.show");
		if (setting == null) {
			return true;
		}
		if (!(setting.equals("1"))) {
			return false;
		}
		return true;
	}

	public final boolean isVatSumShown() {
		String setting = controller.getEinstellung("bestellung.rp.header.sumUst.show");
		if (setting == null) {
			return true;
		}
		if (!(setting.equals("1"))) {
			return false;
		}
		return true;
	}

	public final boolean isGrossSumShown() {
		String setting = controller.getEinstellung("bestellung.rp.header.sumBrutto.show");
		if (setting == null) {
			return true;
		}
		if (!(setting.equals("1"))) {
			return false;
		}
		return true;
	}

	/**
	 * Label getters return a configured value verbatim, an empty string included, and use the
	 * localized text only when the key is unset.
	 */
	public final String getDescriptionLabel() {
		String setting = controller.getEinstellung("bestellung.rp.bez.beschreibung");
		if (setting != null) {
			return setting;
		}
		return controller.s("beschreibung");
	}

	public final String getQuantityLabel() {
		String setting = controller.getEinstellung("bestellung.rp.bez.faktor");
		if (setting != null) {
			return setting;
		}
		return controller.s("menge");
	}

	public final String getUnitLabel() {
		String setting = controller.getEinstellung("bestellung.rp.bez.einheit");
		if (setting != null) {
			return setting;
		}
		return controller.s("einheit");
	}

	public final String getPriceLabel() {
		String setting = controller.getEinstellung("bestellung.rp.bez.preis");
		if (setting != null) {
			return setting;
		}
		return controller.s("preis");
	}

	public final String getVatRateLabel() {
		String setting = controller.getEinstellung("bestellung.rp.bez.ustsatz");
		if (setting != null) {
			return setting;
		}
		return controller.s("umsatzsteuersatz");
	}

	public final String getVatLabel() {
		String setting = controller.getEinstellung("bestellung.rp.bez.ust");
		if (setting != null) {
			return setting;
		}
		return controller.s("umsatzsteuer");
	}

	public final String getAmountLabel() {
		String setting = controller.getEinstellung("bestellung.rp.bez.betrag");
		if (setting != null) {
			return setting;
		}
		return controller.s("betrag");
	}

	/**
	 * A configured title is returned unchanged. Otherwise the localized text is upper-cased with
	 * the default locale and, if it has no blank, spread out with a blank after each character;
	 * e.g. "ABC" becomes "A B C " with a trailing blank.
	 */
	public final String getDocumentTitle() {
		String setting = controller.getEinstellung("bestellung.scheinbez");
		if (setting != null) {
			return setting;
		}
		{
			String documentTitle = controller.s("rechnung").toUpperCase();
			if (documentTitle.contains(" ")) {
				return documentTitle;
			}
			// letter-spaced title: a blank after every character
			final StringBuilder buf = new StringBuilder();
			for (int i = 0; i < documentTitle.length(); i++) {
				buf.append(documentTitle.substring(i, i + 1));
				buf.append(" ");
			}
			documentTitle = buf.toString();
			return documentTitle;
		}
	}

	/**
	 * Without a setting, the localized salutation is followed by a blank and the literal token
	 * !customer8!, which is returned as part of the text.
	 */
	public final String getGreetingMale() {
		String setting = controller.getEinstellung("bestellung.salutation.herr");
		if (setting != null) {
			return setting;
		}
		return controller.s("sehr_geehrter_herr") + " !customer8!";
	}

	public final String getGreetingFemale() {
		String setting = controller.getEinstellung("bestellung.salutation.frau");
		if (setting != null) {
			return setting;
		}
		return controller.s("sehr_geehrte_frau") + " !customer8!";
	}

	/**
	 * The generic salutation appends no token.
	 */
	public final String getGreetingGeneric() {
		String setting = controller.getEinstellung("bestellung.salutation.rest");
		if (setting != null) {
			return setting;
		}
		return controller.s("sehr_geehrte_damen_und_herren");
	}

	public final String getNetLabel() {
		String setting = controller.getEinstellung("bestellung.rp.bez.sum.netto");
		if (setting != null) {
			return setting;
		}
		return controller.s("netto");
	}

	/**
	 * Falls back to the same localized text as getVatLabel but is configured under its own key.
	 */
	public final String getVatSumLabel() {
		String setting = controller.getEinstellung("bestellung.rp.bez.sum.ust");
		if (setting != null) {
			return setting;
		}
		return controller.s("umsatzsteuer");
	}

	public final String getGrossLabel() {
		String setting = controller.getEinstellung("bestellung.rp.bez.sum.brutto");
		if (setting != null) {
			return setting;
		}
		return controller.s("summe");
	}

	/**
	 * Starts from 100, always subtracts the quantity width, then subtracts the width of each shown
	 * optional column. With no settings this gives 100 - 15 (quantity) - 15 (unit) - 15 (price) -
	 * 15 (amount) = 40. Nothing clamps the result, so configured widths summing past 100 yield a
	 * negative value.
	 */
	public final int getRemainingWidth() {
		int width = 100;
		width -= getQuantityWidth();
		if (isUnitShown()) {
			width -= getUnitWidth();
		}
		if (isPriceShown()) {
			width -= getPriceWidth();
		}
		if (isVatRateShown()) {
			width -= getVatRateWidth();
		}
		if (isVatShown()) {
			width -= getVatWidth();
		}
		if (isAmountShown()) {
			width -= getAmountWidth();
		}
		return width;
	}

	/**
	 * Widths default to 15; a configured value is parsed by TmUtils.pars, with 15 also passed as
	 * its second argument.
	 */
	public final int getQuantityWidth() {
		String setting = controller.getEinstellung("bestellung.rp.breite.faktor");
		if (setting != null) {
			return TmUtils.pars(setting, 15);
		}
		return 15;
	}

	public final int getUnitWidth() {
		String setting = controller.getEinstellung("bestellung.rp.breite.einheit");
		if (setting != null) {
			return TmUtils.pars(setting, 15);
		}
		return 15;
	}

	public final int getPriceWidth() {
		String setting = controller.getEinstellung("bestellung.rp.breite.preis");
		if (setting != null) {
			return TmUtils.pars(setting, 15);
		}
		return 15;
	}

	public final int getVatRateWidth() {
		String setting = controller.getEinstellung("bestellung.rp.breite.ustsatz");
		if (setting != null) {
			return TmUtils.pars(setting, 15);
		}
		return 15;
	}

	public final int getVatWidth() {
		String setting = controller.getEinstellung("bestellung.rp.breite.ust");
		if (setting != null) {
			return TmUtils.pars(setting, 15);
		}
		return 15;
	}

	public final int getAmountWidth() {
		String setting = controller.getEinstellung("bestellung.rp.breite.betrag");
		if (setting != null) {
			return TmUtils.pars(setting, 15);
		}
		return 15;
	}

	/**
	 * Envelope margins default to 65 at the top and bottom and 25 at the left, and are given to
	 * TmUtils.pars the same way as the column widths.
	 */
	public final int getEnvelopeTopMargin() {
		String setting = controller.getEinstellung("bestellung.abstand.umschlag.oben");
		if (setting != null) {
			return TmUtils.pars(setting, 65);
		}
		return 65;
	}

	public final int getEnvelopeLeftMargin() {
		String setting = controller.getEinstellung("bestellung.abstand.umschlag.links");
		if (setting != null) {
			return TmUtils.pars(setting, 25);
		}
		return 25;
	}

	public final int getEnvelopeBottomMargin() {
		String setting = controller.getEinstellung("bestellung.abstand.umschlag.unten");
		if (setting != null) {
			return TmUtils.pars(setting, 65);
		}
		return 65;
	}

}
