// Stand-in for the in-house framework class tmtemplate.einstellungen.miListe.DialogEinstellungenDict: the
// modal picker dialog (shown by the caller's setVisible). It shows a settings page (a PE_TAB) and hands
// the chosen row to an IListener on Accept, double-click or Enter; Cancel and Esc close without a call.
package tmtemplate.einstellungen.miListe;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.InterfaceEinstellungPanel;
import tmtemplate.tmUtils.TmUtils;

public class DialogEinstellungenDict extends JDialog {

	private final InterfaceEinstellungPanel page;
	private final IListener<DataboxZeile> listener;

	public DialogEinstellungenDict(Controller c, InterfaceEinstellungPanel page, IListener<DataboxZeile> onChosen) {
		super(c.getGui(), true);
		this.page = page;
		listener = onChosen;
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setTitle(page.getTitle());
		page.setmDialog(this);
		page.refreshForm();
		getContentPane().add(page.getPanel(), BorderLayout.CENTER);

		JPanel knoepfe = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		JButton ok = new JButton(c.s("uebernehmen"));
		ok.addActionListener(e -> uebernehmen());
		JButton abbrechen = new JButton(c.s("abbrechen"));
		abbrechen.addActionListener(e -> dispose());
		knoepfe.add(ok);
		knoepfe.add(abbrechen);
		getContentPane().add(knoepfe, BorderLayout.SOUTH);
		getRootPane().setDefaultButton(ok);
		TmUtils.setEscListener(this);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowOpened(WindowEvent e) {
				DialogEinstellungenDict.this.page.setFocusToFilter();
			}
		});
		Dimension d = page.getDialogSize();
		if (d != null) {
			setSize(d);
		}
		else {
			pack();
		}
		TmUtils.setDialogPosition(this);
	}

	/** Accept: closes the dialog and hands the page's current row to the listener; no row, no action. */
	public void uebernehmen() {
		Object z = page.getCurrentEintrag();
		if (z != null) {
			dispose();
			listener.updateListener((DataboxZeile) z);
		}
	}
}
