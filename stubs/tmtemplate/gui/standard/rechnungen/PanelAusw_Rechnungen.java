// Stand-in for the in-house framework class tmtemplate.gui.standard.rechnungen.PanelAusw_Rechnungen:
// the invoice report, the invoices of table 10000 (rows whose column 70 is not "J"; payments are "J")
// in the given layout variant, with a search field and their count and gross sum. A double-click
// hands the row to openMember when it hits a customer column (fields 28-38), else to openInvoice.
package tmtemplate.gui.standard.rechnungen;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.tmUtils.TmBetrag;

public class PanelAusw_Rechnungen extends JPanel {

	public static String K_NAME;

	private final Controller controller;
	private final int variante;
	private final JTable table = new JTable();
	private final JTextField suche = new JTextField(20);
	private final JLabel summe = new JLabel();
	private final PanelEinstellungListe_Filter_BenDef filter;
	private TabellenModell model;

	public PanelAusw_Rechnungen(Controller controller, int variante, IListener openInvoice, IListener openMember) {
		super(new BorderLayout());
		this.controller = controller;
		this.variante = variante;
		K_NAME = controller.s("rechnungen");
		filter = new PanelEinstellungListe_Filter_BenDef(controller);
		JButton laden = new JButton(controller.s("aktualisieren"));
		laden.addActionListener(e -> laden());
		suche.addActionListener(e -> laden());
		JPanel oben = new JPanel(new FlowLayout(FlowLayout.LEFT));
		oben.add(new JLabel(controller.s("suchen")));
		oben.add(suche);
		oben.add(laden);
		add(oben, BorderLayout.NORTH);
		add(new JScrollPane(table), BorderLayout.CENTER);
		add(summe, BorderLayout.SOUTH);
		table.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				int r = table.rowAtPoint(e.getPoint());
				if (e.getClickCount() == 2 && r >= 0 && model != null) {
					int feld = feld(table.columnAtPoint(e.getPoint()));
					(feld >= 28 && feld <= 38 ? openMember : openInvoice).updateListener(model.getObjNachIndex(r));
				}
			}
		});
	}

	/** The field shown in view column c of the table. */
	private int feld(int c) {
		TabellenColumns tc = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(10000, variante);
		int m = c < 0 ? -1 : table.convertColumnIndexToModel(c);
		return tc == null || m < 0 || m >= tc.getSichtbareSpalten().size() ? -1 : tc.getSichtbareSpalten().get(m).feld;
	}

	/** Loads the invoices (those containing the search text), with their count and gross sum (field 45). */
	public void laden() {
		filter.removeAllBedingungen();
		filter.addBedingung(70, "J", PanelEinstellungListe_Filter_BenDef.UNGLEICH);
		String text = suche.getText().trim().toUpperCase();
		if (!text.isEmpty()) {
			List<String> ids = new ArrayList<>();
			for (DataboxZeile z : controller.getData().getTabelle(10000, variante).getZeilen()) {
				if (z.getAlleWerte(controller, 10000, variante).toUpperCase().contains(text)) {
					ids.add(z.getId() + "");
				}
			}
			filter.addBedingung(-1, ids);
		}
		if (model == null) {
			model = TmTabelle.setTabMod(controller, 10000, variante, table, filter);
		}
		else {
			TmTabelle.refreshTabelle(model, null, table);
		}
		TmBetrag brutto = new TmBetrag();
		for (int i = 0; i < model.getRowCount(); i++) {
			brutto = brutto.plus(TmBetrag.parseDbToTmbetrag_OhneException(model.getObjNachIndex(i).get(45)));
		}
		summe.setText(" " + controller.s("anzahl") + ": " + model.getRowCount() + "   " + controller.s("brutto") + ": "
				+ brutto.getTmbetragToGui(controller) + " " + controller.getWaehrungszeichen());
	}

	/** Loads the invoices on the first showing, while the table is still empty. */
	public void refreshFallsLeer() {
		if (model == null || model.getRowCount() == 0) {
			laden();
		}
	}
}
