// Stand-in for the in-house framework class tmtemplate.gui.standard.rechnungen.PanelAusw_Rechnungen:
// the invoice report, a list of the invoices of table 10000 with their content (table 10001).
package tmtemplate.gui.standard.rechnungen;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.einstellungen.IListener;

public class PanelAusw_Rechnungen extends JPanel {

	public static String K_NAME;

	public PanelAusw_Rechnungen(Controller controller, int variante, IListener openInvoice, IListener openMember) {
		super(new BorderLayout());
		K_NAME = controller.s("rechnungen");
	}

	public void refreshFallsLeer() {
	}
}
