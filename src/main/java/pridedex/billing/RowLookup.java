/*
 * Linear lookups over tables 2500, 2529, 2503 and 2506. Each returns the first matching row in
 * table order, or null (-1 for findIdByName) when nothing matches, so later duplicates are never
 * seen.
 */
package pridedex.billing;

import java.util.List;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;

public final class RowLookup {
	
	public static DataboxZeile findRowByName(Controller controller, String name) {
		for (DataboxZeile row : (List<DataboxZeile>) (List) controller.getData().getTabelle(2500, 0).getZeilen()) {
			if (row.get(4).equals(name)) {
				return row;
			}
		}
		return null;
	}
	
	/**
	 * Same match as findRowByName, on column 4 of table 2500, but returns the row id.
	 */
	public static int findIdByName(Controller controller, String name) {
		for (DataboxZeile row : (List<DataboxZeile>) (List) controller.getData().getTabelle(2500, 0).getZeilen()) {
			if (row.get(4).equals(name)) {
				return row.getId();
			}
		}
		return -1;
	}
	
	public static DataboxZeile findRowByLabel(Controller controller, String label) {
		for (DataboxZeile row : (List<DataboxZeile>) (List) controller.getData().getTabelle(2529, 0).getZeilen()) {
			if (row.get(4).equals(label)) {
				return row;
			}
		}
		return null;
	}
	
	/**
	 * The id is compared as text against column 0, and only a row whose column 12 is "J" counts.
	 */
	public static DataboxZeile findActiveByNumber(Controller controller, int id) {
		for (DataboxZeile row : (List<DataboxZeile>) (List) controller.getData().getTabelle(2503, 0).getZeilen()) {
			if (row.get(0).equals(id + "") && row.get(12).equals("J")) {
				return row;
			}
		}
		return null;
	}

	// Erste E-Mail-Adresse fuer die Adresse
	public static DataboxZeile findEmailContact(Controller controller, int id) {
		for (DataboxZeile row : (List<DataboxZeile>) (List) controller.getData().getTabelle(2506, 0).getZeilen()) {
			// Column 3 must equal exactly the text controller.s returns for "e-mail";
			// findPhoneContact does the same with "telefon".
			if (row.get(0).equals(id + "") && row.get(3).equals(controller.s("e-mail"))) {
				return row;
			}
		}
		return null;
	}

	// Erste Telefonnummer fuer die Adresse
	public static DataboxZeile findPhoneContact(Controller controller, int id) {
		for (DataboxZeile row : (List<DataboxZeile>) (List) controller.getData().getTabelle(2506, 0).getZeilen()) {
			if (row.get(0).equals(id + "") && row.get(3).equals(controller.s("telefon"))) {
				return row;
			}
		}
		return null;
	}
	
}
