// Stand-in for the in-house framework class tmtemplate.einstellungen.DialogEinstellung_Edit: the modal
// dialog, shown by its constructor, that edits one row in an InterfacePanel_Edit form. Save checks the
// input, writes the form into the row (a new newDto() row when none is given), stores it and hands it
// to the TabellenRefreshListener; Cancel and Esc close without storing.
package tmtemplate.einstellungen;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.tmUtils.TmUtils;

public class DialogEinstellung_Edit extends JDialog {

	/** variante: the variant of the caller's list (unused here); unbenutzt: always null. */
	public DialogEinstellung_Edit(final Controller c, final InterfacePanel_Edit form, final int tabNr, int variante,
			final TabellenRefreshListener l, final DataboxZeile row, Object unbenutzt) {
		super(c.getGui(), true);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		form.setObjToGui(row);
		setTitle(row == null ? form.getPanelTitelNew() : form.getPanelTitelEdit());
		getContentPane().add(form.getPanel(), BorderLayout.CENTER);
		form.setEnterKeyListener(o -> speichern(c, form, tabNr, row, l, this));

		JPanel knoepfe = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		JButton ok = new JButton(c.s("speichern"));
		ok.addActionListener(e -> speichern(c, form, tabNr, row, l, this));
		JButton abbrechen = new JButton(c.s("abbrechen"));
		abbrechen.addActionListener(e -> dispose());
		knoepfe.add(ok);
		knoepfe.add(abbrechen);
		getContentPane().add(knoepfe, BorderLayout.SOUTH);
		TmUtils.setEscListener(this);
		pack();
		TmUtils.setDialogPosition(this);
		setVisible(true);
	}

	/**
	 * The Save button: returns null and stores nothing if form.sindEingabenKorrekt() is false (the form
	 * shows its own message). Otherwise writes the form into row (or into a new controller.newDto() row),
	 * adds the new row to table tabNr or updates the given one, closes the window (may be null) and
	 * calls l.refreshTabelle with the stored row, which it returns.
	 */
	public static DataboxZeile speichern(Controller c, InterfacePanel_Edit form, int tabNr, DataboxZeile row,
			TabellenRefreshListener l, Window fenster) {
		if (!form.sindEingabenKorrekt()) {
			return null;
		}
		DataboxZeile z = row != null ? row : c.newDto();
		form.setGuiToObj(z);
		if (row == null) {
			c.getData().add(tabNr, z);
		}
		else {
			c.getData().updateTabelle(tabNr, z);
		}
		if (fenster != null) {
			fenster.dispose();
		}
		l.refreshTabelle(z);
		return z;
	}
}
