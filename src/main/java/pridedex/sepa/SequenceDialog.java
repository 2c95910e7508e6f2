/*
 * Modal dialog for choosing one SEPA sequence type, OOFF, FRST, RCUR or FNAL, for a set of
 * selected table rows. The constructor reads field 16 of each selected row and enables only the
 * radio buttons whose code appears there. It then selects the first enabled button in that order.
 * When no code matches, the confirm button is disabled, which isConfirmEnabled reports. The
 * constructor does not show the dialog; confirming runs SequenceDialogListener, which passes the
 * chosen code to the stored IListener.
 */
package pridedex.sepa;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.border.TitledBorder;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

public final class SequenceDialog extends JDialog {
	private ButtonGroup group = new ButtonGroup();
	private Controller controller;
	private JButton confirmButton = new JButton();
	private JPanel sequencePanel = new JPanel();
	private TabellenModell tableModel;
	private int[] selectedRows;
	JRadioButton oneOffRadio = new JRadioButton();
	JRadioButton firstRadio = new JRadioButton();
	JRadioButton recurringRadio = new JRadioButton();
	JRadioButton finalRadio = new JRadioButton();
	IListener listener;
	public SequenceDialog(Controller controller, TabellenModell tableModel, int[] selectedRows, IListener listener) {
		// Modal, with the controller's main window as owner, so setVisible(true) blocks the caller
		// until the dialog is hidden.
		super(controller.getGui(), true);
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		// The German literals set here are replaced with controller strings once the controller is
		// stored.
		this.setTitle("Daten sichern");
		this.setResizable(false);

		confirmButton.setIcon(new ImageIcon(SequenceDialog.class
				.getResource("/start_mig_button 24-24.png")));
		confirmButton.setText("Weiter");
		confirmButton.addActionListener(new SequenceDialogListener(this));

		// The titled border is later cast back to TitledBorder to set its localized title.
		sequencePanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Sequenz"));
		group.add(oneOffRadio);
		// Initial selection only; the selection is set again after the rows are checked.
		oneOffRadio.setSelected(true);
		oneOffRadio.setText("Einmal-Lastschrift (OOFF)");

		group.add(firstRadio);
		firstRadio.setText("Erst-Lastschrift (FRST)");

		group.add(recurringRadio);
		recurringRadio.setText("Folge-Lastschrift (RCUR)");

		group.add(finalRadio);
		finalRadio.setText("Letztmalige Lastschrift (FNAL)");
		GroupLayout sequencePanelLayout = new GroupLayout(sequencePanel);
		sequencePanel.setLayout(sequencePanelLayout);
		sequencePanelLayout.setHorizontalGroup(
			sequencePanelLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(sequencePanelLayout.createSequentialGroup()
					.addContainerGap()
					.addGroup(sequencePanelLayout.createParallelGroup(Alignment.LEADING)
						.addComponent(oneOffRadio)
						.addComponent(firstRadio)
						.addComponent(recurringRadio)
						.addComponent(finalRadio))
					.addContainerGap(189, Short.MAX_VALUE))
		);
		sequencePanelLayout.setVerticalGroup(
			sequencePanelLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(sequencePanelLayout.createSequentialGroup()
					.addContainerGap()
					.addComponent(oneOffRadio)
					.addPreferredGap(ComponentPlacement.RELATED)
					.addComponent(firstRadio)
					.addPreferredGap(ComponentPlacement.RELATED)
					.addComponent(recurringRadio)
					.addPreferredGap(ComponentPlacement.RELATED)
					.addComponent(finalRadio)
					.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
					.addContainerGap()
					.addGroup(layout.createParallelGroup(Alignment.LEADING)
						.addGroup(layout.createSequentialGroup()
							.addComponent(confirmButton)
							.addGap(0, 0, Short.MAX_VALUE))
						.addComponent(sequencePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
					.addContainerGap())
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(Alignment.LEADING)
				.addGroup(Alignment.TRAILING, layout.createSequentialGroup()
					.addContainerGap()
					.addComponent(sequencePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addPreferredGap(ComponentPlacement.RELATED)
					.addComponent(confirmButton)
					.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		// Layout and pack need no constructor data, so they run before the arguments are stored.
		pack();

		this.controller = controller;
		this.tableModel = tableModel;
		this.selectedRows = selectedRows;
		this.listener = listener;
		// Standard-Methoden

		// ESC-Listener hinzufügen
		TmUtils.setEscListener(this);
		// Position setzen
		TmUtils.setDialogPosition(this);

		// Text-Initialisierung
		this.setTitle(this.controller.s("bitte_auswaehlen"));
		((javax.swing.border.TitledBorder) sequencePanel.getBorder()).setTitle(this.controller.s("sequenz"));
		// Each label is the localized name followed by its fixed SEPA code in parentheses.
		oneOffRadio.setText(this.controller.s("einmal-lastschrift") + " (OOFF)");
		firstRadio.setText(this.controller.s("erst-lastschrift") + " (FRST)");
		recurringRadio.setText(this.controller.s("folge-lastschrift") + " (RCUR)");
		finalRadio.setText(this.controller.s("letztmalige_lastschrift") + " (FNAL)");
		confirmButton.setText(this.controller.s("weiter"));

		//Radiobuttons auf false setzen
		oneOffRadio.setEnabled(false);
		firstRadio.setEnabled(false);
		recurringRadio.setEnabled(false);
		finalRadio.setEnabled(false);

		// Precondition: each selected index must resolve to a non-null row whose field 16 is
		// non-null, or the equals calls throw. An empty array leaves all four buttons disabled.
		DataboxZeile zeile;
		int row;
		for (int i = 0; i < this.selectedRows.length; i++) {
			row = this.selectedRows[i];

			zeile = this.tableModel.getObjNachIndex(row);

			// Only exact, case-sensitive matches enable a button; any other value in field 16
			// enables none.
			if (zeile.get(16).equals("OOFF")) {
				oneOffRadio.setEnabled(true);
			}
			if (zeile.get(16).equals("FRST")) {
				firstRadio.setEnabled(true);
			}
			if (zeile.get(16).equals("RCUR")) {
				recurringRadio.setEnabled(true);
			}
			if (zeile.get(16).equals("FNAL")) {
				finalRadio.setEnabled(true);
			}
		}
		
		/*
		 * check alle vier Radiobuttons
		 * wenn enabled, lass den Button auf ausgewählt
		 */
		finalRadio.setSelected(true);
		// Later calls win because the ButtonGroup keeps a single selection, which gives the
		// priority OOFF, FRST, RCUR, FNAL. Example: rows with RCUR and FNAL enable those two
		// buttons; FNAL is selected first, RCUR then replaces it, and the OOFF and FRST checks
		// change nothing. If no button is enabled, the disabled FNAL stays selected.
		if (recurringRadio.isEnabled()) {
			recurringRadio.setSelected(true);
		}
		if (firstRadio.isEnabled()) {
			firstRadio.setSelected(true);
		}
		if (oneOffRadio.isEnabled()) {
			oneOffRadio.setSelected(true);
		}

		// With no button enabled, confirming is blocked, although the disabled FNAL button is
		// still the selection.
		if (!oneOffRadio.isEnabled() && !firstRadio.isEnabled()
				&& !recurringRadio.isEnabled() && !finalRadio.isEnabled()) {
			confirmButton.setEnabled(false);
		} else {
			confirmButton.setEnabled(true);
		}
	}

	/**
	 * Reports the state set during construction, so a caller can check it before showing the
	 * dialog.
	 */
	public final boolean isConfirmEnabled() {
		if (confirmButton.isEnabled()) {
			return true;
		}
		return false;
	}
}
