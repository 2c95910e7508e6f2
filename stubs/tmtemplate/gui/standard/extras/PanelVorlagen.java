// Stand-in for the in-house framework class tmtemplate.gui.standard.extras.PanelVorlagen: the
// settings page where the registered document templates (Data.getDataVorlagen()) are edited: the
// names on the left, the text of the chosen one on the right, stored by the save button.
package tmtemplate.gui.standard.extras;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;

import tmtemplate.Controller;
import tmtemplate.einstellungen.InterfaceEinstellungPanel;

public class PanelVorlagen extends JPanel implements InterfaceEinstellungPanel {

	private final Controller controller;
	private final JList<String> namen = new JList<>();
	private final JTextArea text = new JTextArea();

	public PanelVorlagen(Controller controller) {
		super(new BorderLayout());
		this.controller = controller;
		text.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 12));
		namen.addListSelectionListener(e -> {
			String n = namen.getSelectedValue();
			text.setText(n == null ? "" : controller.getData().getDataVorlagen().getVorlageTxt(n));
			text.setCaretPosition(0);
		});
		JButton speichern = new JButton(controller.s("speichern"));
		speichern.addActionListener(e -> save());
		JPanel unten = new JPanel();
		unten.add(speichern);
		add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(namen), new JScrollPane(text)), BorderLayout.CENTER);
		add(unten, BorderLayout.SOUTH);
	}

	/** Reads the template names again and selects the first. */
	@Override
	public void refreshForm() {
		namen.setListData(controller.getData().getDataVorlagen().getNamen().toArray(new String[0]));
		namen.setSelectedIndex(0);
	}

	/** Stores the text of the chosen template. */
	@Override
	public int save() {
		if (namen.getSelectedValue() != null) {
			controller.getData().getDataVorlagen().setVorlageTxt(namen.getSelectedValue(), text.getText());
		}
		return 0;
	}

	@Override
	public JPanel getPanel() { return this; }

	@Override
	public String getPanelIconName() { return "16_16/vorlagen16.png"; }

	@Override
	public JPanel getDetailPanel() { return this; }

	@Override
	public String getTitle() { return controller.s("vorlagen"); }

	@Override
	public String toString() { return getTitle(); }
}
