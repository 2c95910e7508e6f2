/*
 * Edit form for one participant row, split into three titled sections: general data, comment and
 * billing. The constructor lays out the sections, replaces their texts with localized strings from
 * the controller and clears every field. setObjToGui shows a row, and setGuiToObj writes the form
 * back into one; sindEingabenKorrekt rejects an empty or duplicate member number. Only the comment
 * area takes typing. The identity fields change when the select button opens the member dialog
 * (SelectParticipantListener), whose choice returns through ParticipantSelectionListener to
 * fillGui. The creation timestamp, type id and five custom strings are kept in fields and stamped
 * into the row on save.
 */
package pridedex.termin;

import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmTextArea;
import tmtemplate.tmUtils.TmTextEdit;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmZeit;

public final class ParticipantPanel extends JPanel implements
		InterfacePanel_Edit {
	/**
	 * Left package-visible so SelectParticipantListener can build its dialog with the same
	 * controller; it also supplies every localized text through s().
	 */
	Controller controller;

	/**
	 * The row last passed to setObjToGui, returned unchanged by getObj; it stays null until then.
	 */
	private DataboxZeile currentRow;

	/**
	 * Reported by isFormInitialisiert; it is false until the constructor ends and while fillGui
	 * rewrites the identity fields.
	 */
	private boolean initialized = false;

	/**
	 * Starts as the construction time and is replaced by column 0 of a shown row when that column
	 * is non-empty. It is written back to column 0 and lets the duplicate check skip the row being
	 * edited.
	 */
	private String createdTimestamp;

	/**
	 * Display-only copy of column 2; setGuiToObj computes column 2 afresh instead of using it.
	 */
	private String updatedTimestamp;

	private static String numberKey = "num.nummer.2532";

	private int rowIndex;

	/**
	 * Written into column 3 as a decimal string (e.g. 4 becomes "4"); the duplicate check compares
	 * against it the same way.
	 */
	private int typeId = 0;

	/**
	 * custom1 through custom5 are never shown; setGuiToObj copies them unchanged into columns 16
	 * to 20.
	 */
	private String custom1 = "";

	private String custom2 = "";

	private String custom3 = "";

	private String custom4 = "";

	private String custom5 = "";

	/**
	 * When true, the constructor hides the whole billing section.
	 */
	private boolean billingHidden = false;

	private ButtonGroup buttonGroup = new ButtonGroup();

	private JButton selectButton;

	/**
	 * Disabled, so the user cannot toggle it; setObjToGui ticks it when the row has a billing date
	 * in column 15.
	 */
	private JCheckBox billedCheckBox;

	private JLabel idLabel;

	private JLabel salutationLabel;

	private JLabel updatedDateLabel;

	private JLabel updatedTimeLabel;

	private JLabel memberLabel;

	private JLabel name1Label;

	private JLabel name2Label;

	private JLabel name3Label;

	private JLabel billingDateLabel;

	private JLabel updatedLabel;

	private JLabel createdDateLabel;

	private JLabel createdLabel;

	private JLabel createdTimeLabel;

	private JPanel commentPanel;

	private JPanel generalPanel;

	private JPanel billingPanel;

	private JScrollPane commentScrollPane;

	private JTextArea commentArea;

	/**
	 * Read-only; its text is the key that sindEingabenKorrekt checks for emptiness and duplicates.
	 */
	private JTextField memberNumberField;

	private JTextField memberField;

	private JTextField billingDateField;

	private JTextField name1Field;

	private JTextField name2Field;

	private JTextField name3Field;

	private JTextField salutationField;

	/**
	 * Components are created and laid out first with fixed German or designer texts. The
	 * controller is assigned only afterwards, and the localization block below replaces those
	 * texts, so that block must stay after the assignment.
	 */
	public ParticipantPanel(Controller controller, int typeId,
			DataboxZeile t, String custom1, String custom2, String custom3,
			String custom4, String custom5, boolean billingHidden) {
		this.generalPanel = new JPanel();
		this.updatedLabel = new JLabel();
		this.createdLabel = new JLabel();
		this.createdDateLabel = new JLabel();
		this.createdTimeLabel = new JLabel();
		this.updatedDateLabel = new JLabel();
		this.updatedTimeLabel = new JLabel();
		this.idLabel = new JLabel();
		this.memberNumberField = new JTextField();
		this.selectButton = new JButton();
		this.salutationLabel = new JLabel();
		this.salutationField = new JTextField();
		this.memberField = new JTextField();
		this.memberLabel = new JLabel();
		this.name1Label = new JLabel();
		this.name1Field = new JTextField();
		this.name2Label = new JLabel();
		this.name2Field = new JTextField();
		this.name3Label = new JLabel();
		this.name3Field = new JTextField();
		this.commentPanel = new JPanel();
		this.commentScrollPane = new JScrollPane();
		this.commentArea = new JTextArea();
		this.billingPanel = new JPanel();
		this.billedCheckBox = new JCheckBox();
		this.billingDateField = new JTextField();
		this.billingDateLabel = new JLabel();

		// The border title is replaced later by casting getBorder() to TitledBorder, so this must
		// remain a titled border.
		this.generalPanel.setBorder(BorderFactory
				.createTitledBorder("Allgemein"));

		// This label sits in the layout row beside the creation date and time labels; the one set
		// next sits beside the update date and time.
		this.updatedLabel.setText("createdt:");

		this.createdLabel.setText("updatedt:");

		// The four date and time label texts are overwritten by setObjToGui from the timestamps.
		this.createdDateLabel.setText("jLabel4");

		this.createdTimeLabel.setText("jLabel6");

		this.updatedDateLabel.setText("jLabel14");

		this.updatedTimeLabel.setText("jLabel15");

		this.idLabel.setText("ID:");

		// Set non-editable; the text reaches this field only via setObjToGui or fillGui.
		this.memberNumberField.setEditable(false);
		this.memberNumberField.setText("jTextField10");

		this.selectButton.setText("auswählen...");
		// Each click opens a fresh member selection dialog bound to this panel.
		this.selectButton.addActionListener(new SelectParticipantListener(this));

		this.salutationLabel.setText("Anrede:");

		this.salutationField.setEditable(false);
		this.salutationField.setText("jTextField17");

		this.memberField.setEditable(false);
		this.memberField.setText("jTextField11");

		this.memberLabel.setText("Mitglied:");

		this.name1Label.setText("Name1:");

		this.name1Field.setEditable(false);
		this.name1Field.setText("jTextField14");

		this.name2Label.setText("Name2:");

		this.name2Field.setEditable(false);
		this.name2Field.setText("jTextField15");

		this.name3Label.setText("Name3:");

		this.name3Field.setEditable(false);
		this.name3Field.setText("jTextField16");

		GroupLayout generalLayout = new GroupLayout(this.generalPanel);
		this.generalPanel.setLayout(generalLayout);
		// In GroupLayout, -2 is PREFERRED_SIZE, -1 is DEFAULT_SIZE and 32767 is Short.MAX_VALUE.
		// So (-2, 90, -2) fixes a field at 90 pixels, while the 78-to-32767 gap pushes the member
		// label and field to the right edge. The labels form one right-aligned column, and the
		// name fields stretch across the full width.
		generalLayout
				.setHorizontalGroup(generalLayout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(
								generalLayout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												generalLayout
														.createParallelGroup(
																GroupLayout.Alignment.TRAILING)
														.addComponent(
																this.name3Label)
														.addComponent(
																this.name2Label)
														.addComponent(
																this.name1Label)
														.addComponent(
																this.salutationLabel)
														.addComponent(
																this.idLabel)
														.addComponent(
																this.createdLabel)
														.addComponent(
																this.updatedLabel))
										.addPreferredGap(
												LayoutStyle.ComponentPlacement.UNRELATED)
										.addGroup(
												generalLayout
														.createParallelGroup(
																GroupLayout.Alignment.LEADING)
														.addGroup(
																generalLayout
																		.createSequentialGroup()
																		.addComponent(
																				this.salutationField,
																				-2,
																				90,
																				-2)
																		.addPreferredGap(
																				LayoutStyle.ComponentPlacement.RELATED,
																				78,
																				32767)
																		.addComponent(
																				this.memberLabel)
																		.addPreferredGap(
																				LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(
																				this.memberField,
																				-2,
																				90,
																				-2))
														.addGroup(
																generalLayout
																		.createSequentialGroup()
																		.addGroup(
																				generalLayout
																						.createParallelGroup(
																								GroupLayout.Alignment.LEADING)
																						.addGroup(
																								generalLayout
																										.createSequentialGroup()
																										.addComponent(
																												this.createdDateLabel)
																										.addGap(18,
																												18,
																												18)
																										.addComponent(
																												this.createdTimeLabel))
																						.addGroup(
																								generalLayout
																										.createSequentialGroup()
																										.addComponent(
																												this.updatedDateLabel)
																										.addGap(18,
																												18,
																												18)
																										.addComponent(
																												this.updatedTimeLabel))
																						.addGroup(
																								generalLayout
																										.createSequentialGroup()
																										.addComponent(
																												this.memberNumberField,
																												-2,
																												90,
																												-2)
																										.addPreferredGap(
																												LayoutStyle.ComponentPlacement.RELATED)
																										.addComponent(
																												this.selectButton)))
																		.addGap(0,
																				0,
																				32767))
														.addComponent(
																this.name1Field)
														.addComponent(
																this.name2Field)
														.addComponent(
																this.name3Field))
										.addContainerGap()));

		// Rows run top to bottom: creation time, update time, ID with the select button,
		// salutation with member, then Name1 to Name3. The last container gap may grow to
		// Short.MAX_VALUE, so extra height collects below the names.
		generalLayout
				.setVerticalGroup(generalLayout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(
								generalLayout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												generalLayout
														.createParallelGroup(
																GroupLayout.Alignment.LEADING)
														.addGroup(
																generalLayout
																		.createParallelGroup(
																				GroupLayout.Alignment.BASELINE)
																		.addComponent(
																				this.createdDateLabel)
																		.addComponent(
																				this.createdTimeLabel))
														.addComponent(
																this.updatedLabel))
										.addPreferredGap(
												LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												generalLayout
														.createParallelGroup(
																GroupLayout.Alignment.LEADING)
														.addGroup(
																generalLayout
																		.createParallelGroup(
																				GroupLayout.Alignment.BASELINE)
																		.addComponent(
																				this.updatedDateLabel)
																		.addComponent(
																				this.updatedTimeLabel))
														.addComponent(
																this.createdLabel))
										.addPreferredGap(
												LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												generalLayout
														.createParallelGroup(
																GroupLayout.Alignment.BASELINE)
														.addComponent(
																this.idLabel)
														.addComponent(
																this.memberNumberField,
																-2, -1, -2)
														.addComponent(
																this.selectButton))
										.addPreferredGap(
												LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												generalLayout
														.createParallelGroup(
																GroupLayout.Alignment.BASELINE)
														.addComponent(
																this.salutationLabel)
														.addComponent(
																this.salutationField,
																-2, -1, -2)
														.addComponent(
																this.memberField,
																-2, -1, -2)
														.addComponent(
																this.memberLabel))
										.addPreferredGap(
												LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												generalLayout
														.createParallelGroup(
																GroupLayout.Alignment.BASELINE)
														.addComponent(
																this.name1Label)
														.addComponent(
																this.name1Field,
																-2, -1, -2))
										.addPreferredGap(
												LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												generalLayout
														.createParallelGroup(
																GroupLayout.Alignment.BASELINE)
														.addComponent(
																this.name2Label)
														.addComponent(
																this.name2Field,
																-2, -1, -2))
										.addPreferredGap(
												LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												generalLayout
														.createParallelGroup(
																GroupLayout.Alignment.BASELINE)
														.addComponent(
																this.name3Label)
														.addComponent(
																this.name3Field,
																-2, -1, -2))
										.addContainerGap(-1, 32767)));

		this.commentPanel.setBorder(BorderFactory
				.createTitledBorder("Kommentar"));

		// With line and word wrapping on, only vertical scrolling is needed; the single row is
		// outweighed by the 112-pixel preferred height set in the comment layout.
		this.commentArea.setColumns(20);
		// Takes the look-and-feel text field font so the comment matches the surrounding fields.
		this.commentArea.setFont(UIManager.getFont("TextField.font"));
		this.commentArea.setLineWrap(true);
		this.commentArea.setRows(1);
		this.commentArea.setWrapStyleWord(true);
		this.commentScrollPane.setViewportView(this.commentArea);

		GroupLayout commentLayout = new GroupLayout(this.commentPanel);
		this.commentPanel.setLayout(commentLayout);
		commentLayout.setHorizontalGroup(commentLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				commentLayout.createSequentialGroup()
						.addContainerGap()
						.addComponent(this.commentScrollPane)
						.addContainerGap()));

		// The scroll pane prefers 112 pixels of height but may grow up to Short.MAX_VALUE.
		commentLayout.setVerticalGroup(commentLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				commentLayout
						.createSequentialGroup()
						.addContainerGap()
						.addComponent(this.commentScrollPane, -1, 112, 32767)
						.addContainerGap()));

		this.billingPanel.setBorder(BorderFactory
				.createTitledBorder("Abrechnung"));

		this.billedCheckBox.setText("Abgerechnet");
		// Disabled; its state comes from the shown row, not from the user.
		this.billedCheckBox.setEnabled(false);

		this.billingDateField.setEditable(false);
		this.billingDateField.setText("jTextField12");

		this.billingDateLabel.setText("Datum:");

		GroupLayout billingLayout = new GroupLayout(this.billingPanel);
		this.billingPanel.setLayout(billingLayout);
		// The date label comes first, and the checkbox and a fixed 90-pixel date field are stacked
		// in the column to its right.
		billingLayout
				.setHorizontalGroup(billingLayout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(
								billingLayout
										.createSequentialGroup()
										.addContainerGap()
										.addComponent(this.billingDateLabel)
										.addPreferredGap(
												LayoutStyle.ComponentPlacement.UNRELATED)
										.addGroup(
												billingLayout
														.createParallelGroup(
																GroupLayout.Alignment.LEADING)
														.addComponent(
																this.billedCheckBox)
														.addComponent(
																this.billingDateField,
																-2, 90, -2))
										.addContainerGap(-1, 32767)));

		billingLayout.setVerticalGroup(billingLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				billingLayout
						.createSequentialGroup()
						.addContainerGap()
						.addComponent(this.billedCheckBox)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(
								billingLayout
										.createParallelGroup(
												GroupLayout.Alignment.BASELINE)
										.addComponent(this.billingDateField,
												-2, -1, -2)
										.addComponent(this.billingDateLabel))
						.addContainerGap(-1, 32767)));

		// All three sections share the full width. Vertically only the comment section is allowed
		// to grow, so resizing the panel enlarges the comment area while the general and billing
		// sections keep their preferred heights.
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				layout.createSequentialGroup()
						.addContainerGap()
						.addGroup(
								layout.createParallelGroup(
										GroupLayout.Alignment.LEADING)
										.addComponent(this.generalPanel, -1,
												-1, 32767)
										.addComponent(this.commentPanel, -1,
												-1, 32767)
										.addComponent(this.billingPanel, -1,
												-1, 32767)).addContainerGap()));

		layout.setVerticalGroup(layout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				layout.createSequentialGroup()
						.addContainerGap()
						.addComponent(this.generalPanel, -2, -1, -2)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(this.commentPanel, -1, -1, 32767)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(this.billingPanel, -2, -1, -2)
						.addContainerGap()));

		this.controller = controller;
		this.typeId = typeId;
		// No row is shown yet, so getObj returns null until setObjToGui is called.
		this.currentRow = null;

		this.custom1 = custom1;
		this.custom2 = custom2;
		this.custom3 = custom3;
		this.custom4 = custom4;
		this.custom5 = custom5;

		this.billingHidden = billingHidden;

		((TitledBorder) this.generalPanel.getBorder()).setTitle(this.controller
				.s("allgemein"));
		// Matches the layout rows: the label beside the creation time gets the "createdt" text and
		// the label beside the update time gets "geaendert".
		this.updatedLabel.setText(this.controller.s("createdt") + ":");
		this.createdLabel.setText(this.controller.s("geaendert") + ":");

		this.selectButton.setText(this.controller.s("auswaehlen..."));

		this.salutationLabel.setText(this.controller.s("anrede") + ":");
		this.memberLabel.setText(this.controller.s("mitgliedsnummer") + ":");
		this.name1Label.setText(this.controller.s("name1") + ":");
		this.name2Label.setText(this.controller.s("name2") + ":");
		this.name3Label.setText(this.controller.s("name3") + ":");

		((TitledBorder) this.commentPanel.getBorder())
				.setTitle(this.controller.s("kommentar"));

		((TitledBorder) this.billingPanel.getBorder())
				.setTitle(this.controller.s("abrechnung"));
		this.billedCheckBox.setText(this.controller.s("abgerechnet"));
		this.billingDateLabel.setText(this.controller.s("datum") + ":");

		// A new entry shows identical creation and update times from the moment of construction
		// until setObjToGui supplies a row's own timestamps.
		this.createdTimestamp = TmTimestamp.getCurTimeStamp();
		this.updatedTimestamp = this.createdTimestamp;
		// Clears the designer texts assigned above, so a form that never receives a row shows
		// empty fields.
		this.memberNumberField.setText("");
		this.memberField.setText("");
		this.salutationField.setText("");
		this.name1Field.setText("");
		this.name2Field.setText("");
		this.name3Field.setText("");
		this.commentArea.setText("");
		TmTextArea.turnOffTabs(this.commentArea);
		this.billingDateField.setText("");

		TmTextEdit.setEnabled(this.memberNumberField, false);
		TmTextEdit.setEnabled(this.memberField, false);
		TmTextEdit.setEnabled(this.salutationField, false);
		TmTextEdit.setEnabled(this.name1Field, false);
		TmTextEdit.setEnabled(this.name2Field, false);
		TmTextEdit.setEnabled(this.name3Field, false);
		// GroupLayout honours visibility by default, so the hidden billing section also gives up
		// its space.
		if (this.billingHidden) {
			this.billingPanel.setVisible(false);
		}
		// Set last, so isFormInitialisiert reports true only once the whole form is built and
		// cleared.
		this.initialized = true;
	}

	@Override
	public final String getPanelTitelEdit() {
		// Title used when an existing row is being changed; the next method gives the title for
		// creating a new one.
		return this.controller.s("aendern");
	}

	@Override
	public final String getPanelTitelNew() {
		return this.controller.s("anlegen");
	}

	@Override
	public final void setObjToGui(DataboxZeile row) {
		this.currentRow = row;
		if (row != null) {
			// Empty timestamp columns keep the previous values; a row with an empty column 0, for
			// example, keeps the construction time.
			if (!row.get(0).isEmpty())
				this.createdTimestamp = row.get(0);
			if (!row.get(2).isEmpty())
				this.updatedTimestamp = row.get(2);
		}
		this.createdDateLabel.setText(TmDatum.getGuiDatumAusTS(
				this.controller, this.createdTimestamp));
		this.createdTimeLabel.setText(TmZeit.getGuiZeitAusTS(
				this.controller.getFormatTmZeitLang(), this.createdTimestamp));

		this.updatedDateLabel.setText(TmDatum.getGuiDatumAusTS(
				this.controller, this.updatedTimestamp));
		this.updatedTimeLabel.setText(TmZeit.getGuiZeitAusTS(
				this.controller.getFormatTmZeitLang(), this.updatedTimestamp));

		if (row == null) {
			return;
		}
		// Columns 6 to 12 map in order to member number, member, salutation, Name1, Name2, Name3
		// and comment.
		this.memberNumberField.setText(row.get(6));
		this.memberField
				.setText(row.get(7));
		this.salutationField.setText(row.get(8));
		this.name1Field.setText(row.get(9));
		this.name2Field.setText(row.get(10));
		this.name3Field.setText(row.get(11));
		this.commentArea.setText(row.get(12));
		// Only a non-empty column 15 changes the billing controls: the box is ticked and the date
		// is shown in GUI format. Otherwise both keep their current state.
		if (!row.get(15).isEmpty()) {
			this.billedCheckBox.setSelected(true);
			this.billingDateField.setText(TmDatum.dbToGui(this.controller,
					row.get(15)));
		}
	}

	@Override
	public final void setGuiToObj(DataboxZeile row) {
		int index = this.rowIndex;
		row.set(0, this.createdTimestamp);
		// An empty column 2 marks a row never saved before, so it gets the creation time. A saved
		// row gets the current time; a second save of the same row therefore moves column 2
		// forward.
		if (row.get(2).isEmpty()) {
			row.set(2, this.createdTimestamp);
		} else {
			row.set(2, TmTimestamp.getCurTimeStamp());
		}
		// String concatenation turns the int into text, e.g. typeId 7 becomes "7".
		row.set(3, this.typeId + "");
		row.set(6, this.memberNumberField.getText());
		row.set(7,
				this.memberField.getText());
		row.set(8, this.salutationField.getText());
		row.set(9, this.name1Field.getText());
		row.set(10, this.name2Field.getText());
		row.set(11, this.name3Field.getText());
		row.set(12, this.commentArea.getText());
		// The five custom strings from the constructor fill columns 16 to 20 unchanged on every
		// save.
		row.set(16, this.custom1);
		row.set(17, this.custom2);
		row.set(18, this.custom3);
		row.set(19, this.custom4);
		row.set(20, this.custom5);
	}

	@Override
	public final boolean sindEingabenKorrekt() {
		FehlerMeldungController errors = new FehlerMeldungController(
				this.controller);
		if (!this.memberNumberField.getText().isEmpty()) {
			String memberNumber = this.memberNumberField.getText();
			boolean exists = false;
			// The raw Iterator over table 2532, variant 0, yields Objects, hence the cast to
			// DataboxZeile below.
			Iterator table = this.controller.getData()
					.getTabelle(2532, 0)
					.getZeilen().iterator();
			while (true) {
				if (!table.hasNext()) {
					break;
				}
				DataboxZeile zeile = (DataboxZeile) table.next();
				// A row is a duplicate when it has the same member number, a different creation
				// timestamp and the same type. For example, editing the row created at T with
				// number "42" and type 1 skips itself. Another row holding "42" with type 1 raises
				// the error; "42" with type 2 does not.
				if (zeile.get(6).equals(
						memberNumber)
						&& (!zeile.get(0).equals(
								this.createdTimestamp))
						&& (zeile.get(3)
								.equals(this.typeId + ""))) {
					exists = true;
					break;
				}
			}
			if (exists) {
				errors.addFehler(this.controller
						.s("teilnehmer_ist_bereits_vorhanden."));
			}
		} else {
			// An empty member number is reported as an empty required field instead of being
			// searched for.
			errors.addFehlerLeeresFeld(this.controller.s("teilnehmer"));
		}
		if (errors.istFehlerhaft()) {
			errors.showFehlermeldung();
			return false;
		}
		return true;
	}

	/**
	 * Reads the entry chosen in the member dialog, whose column layout differs from participant
	 * rows: columns 4, 19, 6, 7, 8 and 9 feed member number, member, salutation and Name1 to
	 * Name3. initialized is false during the writes, so isFormInitialisiert reports false while
	 * they happen.
	 */
	public final void fillGui(DataboxZeile participantData) {
		this.initialized = false;
		this.memberNumberField.setText(participantData
				.get(4));
		this.memberField.setText(participantData.get(19));
		this.salutationField.setText(participantData
				.get(6));
		this.name1Field.setText(participantData.get(7));
		this.name2Field.setText(participantData.get(8));
		this.name3Field.setText(participantData.get(9));
		this.initialized = true;
	}

	@Override
	public final JPanel getPanel() {
		return this;
	}

	/**
	 * Fixed answers for the tab-close question: no prompt on Esc, and save as the Esc choice.
	 */
	@Override
	public final boolean tabEscFragen() {
		return false;
	}

	@Override
	public final String tabFrageTitle() {
		return this.controller.s("bestaetigung");
	}

	@Override
	public final String tabFrageMess() {
		// This message is a fixed German string, whereas the dialog title is localized.
		return "Speichern?";
	}

	@Override
	public final boolean tabEscClickSave() {
		return true;
	}

	/**
	 * Cancel, the changed-field count, tab close and the Enter-key listener are accepted and
	 * ignored by this panel.
	 */
	@Override
	public final void tabEscClickCancel() {
	}

	@Override
	public final void feldeGeaendert(int anzGeaenderteFelder) {
	}

	@Override
	public final boolean isFormInitialisiert() {
		return this.initialized;
	}

	@Override
	public final void tabClose(int anzGeaenderteFelder) {
	}

	@Override
	public final DataboxZeile getObj() {
		return this.currentRow;
	}

	@Override
	public final void setEnterKeyListener(IListener listener) {
	}
}
