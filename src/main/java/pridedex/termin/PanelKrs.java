/*
 * Shows the course list of table 2530 in tab 0 and opens each course in a CourseEditPanel tab
 * behind it. tabPanels holds the open edit panels in tab order, shifted by tabOffset against the
 * tab indices, and TmTabReiter receives that list, the tab pane and the offset whenever a course
 * tab is opened or dropped. The filter field, registered with id 0, calls feldeGeaendert on every
 * change, and refreshTabelle then turns the text into a list of matching row ids for the filter
 * before reloading the table. Edit panels call back into refreshTabelle, refreshTabName and
 * tabClose after saving or closing.
 */
package pridedex.termin;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import pridedex.VereController;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.miListe.InterfaceOpenReiter;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.gui.reiter.TmTabReiter;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmZahl;

/**
 * Tab "Kurse": the course list (table 2530) is always tab 0, and the course tabs opened later
 * follow it.
 */
public final class PanelKrs extends JPanel implements InterfaceOpenReiter, TmListenersInterface {

	/**
	 * Static, so each new PanelKrs overwrites it with the translated title.
	 */
	public static String tabTitle;
	//
	private Controller controller;
	private boolean initialized = false;
	private JTabbedPane tabbedPane = new JTabbedPane();
	/**
	 * Raw list of the open edit panels; entry i belongs to tab i + tabOffset.
	 */
	private List tabPanels = new ArrayList();
	//Diese Zahl gibt die Anzahl der Tabs an, die vor den Kurs-Reitern liegen
	private int tabOffset = 1;

	// Kursliste
	private JTable table = new JTable();
	private JTextField filterField = new JTextField(20);
	private JLabel countLabel = new JLabel();
	private PanelEinstellungListe_Filter_BenDef filter;
	/**
	 * Model of table 2530, variant 0, filtered through filter; the edit and delete actions pass
	 * the table's selected row indices to it directly.
	 */
	private TabellenModell tableModel;

	public PanelKrs(VereController controller) {
		this.controller = controller;
		tabTitle = this.controller.s("kurse");
		JButton newButton = button("/add 24-24.png", "anlegen");
		newButton.setText(controller.s("kurs"));
		JButton editButton = button("/Edit 24-24.png", "aendern");
		JButton deleteButton = button("/delete_24-24.png", "loeschen");
		JButton refreshButton = button("/refresh_24.png", "aktualisieren");
		JButton settingsButton = button("/einst24.png", "tabelleneinstellungen");
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		buttonPanel.add(newButton);
		buttonPanel.add(editButton);
		buttonPanel.add(deleteButton);
		buttonPanel.add(refreshButton);
		buttonPanel.add(new JLabel(controller.s("filterbegriff") + ":"));
		buttonPanel.add(filterField);
		buttonPanel.add(countLabel);
		buttonPanel.add(settingsButton);
		JPanel listPanel = new JPanel(new BorderLayout());
		listPanel.add(buttonPanel, BorderLayout.NORTH);
		listPanel.add(new JScrollPane(table), BorderLayout.CENTER);

		TmTabelle.setStyle(table);
		filter = new PanelEinstellungListe_Filter_BenDef(controller);
		tableModel = TmTabelle.setTabMod(controller, 2530, 0, table, filter);
		// The count shows the rows currently in the table in brackets, for example [12];
		// refreshTabelle updates it after every reload.
		countLabel.setText("[" + TmZahl.getZahlToString(controller, table.getRowCount()) + "]");
		newButton.addActionListener(e -> openTab(null));
		editButton.addActionListener(e -> {
			int[] rows = table.getSelectedRows();
			// Only exactly one selected row opens a tab; no selection or several selected rows do
			// nothing.
			if (rows.length == 1) openTab(tableModel.getObjNachIndex(rows[0]));
		});
		deleteButton.addActionListener(e -> deleteSelected());
		refreshButton.addActionListener(e -> refreshTabelle(null));
		TmTabelle.initEinstPopup(controller, settingsButton, 2530, 0, tableModel, table);
		// The second initEinstPopup call, without a button, supplies the popup that is passed here
		// together with the four buttons and their labels.
		TmTabelle.setBE_und_DoppelClick(table, TmTabelle.initEinstPopup(controller, null, 2530, 0, tableModel, table),
				newButton, controller.s("anlegen"), deleteButton, controller.s("loeschen"),
				editButton, controller.s("aendern"), settingsButton, controller.s("tabelleneinstellungen"));
		// Registers the filter field with id 0, which then arrives in feldeGeaendert.
		TmListeners.initListener(this, filterField, 0);

		this.setLayout(new BorderLayout());
		this.add(tabbedPane, BorderLayout.CENTER);
		// Added first, so the list is tab 0, which is what tabOffset accounts for.
		tabbedPane.add(this.controller.s("kurse"), listPanel);
		//
		initialized = true;
	}

	private JButton button(String icon, String tip) {
		JButton b = new JButton(new ImageIcon(getClass().getResource(icon)));
		b.setToolTipText(controller.s(tip));
		return b;
	}

	/**
	 * Removes the selected courses from table 2530, with their appointments (2531) and bookings
	 * (2532), after a yes/no confirmation and closes their tabs.
	 */
	private void deleteSelected() {
		List<DataboxZeile> rows = new ArrayList<>();
		String names = "";
		for (int i : table.getSelectedRows()) {
			DataboxZeile row = tableModel.getObjNachIndex(i);
			if (row != null) {
				rows.add(row);
				// Columns 4 and 5 of each row make up its line in the confirmation text.
				names += "\n" + row.get(4) + " " + row.get(5);
			}
		}
		// An empty selection returns before the dialog is shown; any answer other than yes returns
		// as well.
		if (rows.isEmpty() || JOptionPane.showConfirmDialog(null, controller.s("wollen_sie_wirklich_folgende_objekte_loeschen") + "\n" + names,
				controller.s("bestaetigung"), JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
			return;
		}
		for (DataboxZeile row : rows) {
			for (int tabNr : new int[] { 2531, 2532 }) {
				for (DataboxZeile z : controller.getData().getTabelle(tabNr, 0).getZeilen()) {
					// Dependent rows point at the course through column 3, which holds its id as a
					// string, for example "42" for course id 42.
					if (z.get(3).equals(row.getId() + "")) controller.getData().remove(tabNr, z);
				}
			}
			controller.getData().remove(2530, row);
			deleteObjGui(row);
		}
		// One reload after all deletions, not one per course.
		refreshTabelle(null);
	}

	@Override
	public void openTab(DataboxZeile kurs) {
		CourseEditPanel kursPanel = new CourseEditPanel(controller, this, kurs);
		TmTabReiter.openTab(controller, kurs, tabPanels, tabbedPane, kursPanel, tabOffset);
	}

	@Override
	public void refreshTabName(Component panel, String objTitel) {
		TmTabReiter.refreshTabName(panel, objTitel, tabbedPane);
	}

	/**
	 * Reloads the course list; a filter text keeps only the rows whose text contains it, in any
	 * case.
	 */
	@Override
	public void refreshTabelle(DataboxZeile anzeige) {
		// Conditions from the previous call are cleared first, so an emptied filter field shows
		// all rows again.
		filter.removeAllBedingungen();
		// Both sides are upper-cased, so the text yoga matches a row whose values contain Yoga.
		String text = filterField.getText().toUpperCase();
		if (!text.isEmpty()) {
			List<String> ids = new ArrayList<>();
			for (DataboxZeile row : controller.getData().getTabelle(2530, 0).getZeilen()) {
				if (row.getAlleWerte(controller, 2530, 0).toUpperCase().contains(text)) {
					ids.add(row.getId() + "");
				}
			}
			// Field -1 gets the ids collected above; when nothing matches, the list is empty.
			filter.addBedingung(-1, ids);
		}
		TmTabelle.refreshTabelle(tableModel, anzeige, table);
		countLabel.setText("[" + TmZahl.getZahlToString(controller, table.getRowCount()) + "]");
	}

	@Override
	public void tabClose(int inx) {
		//List tabPanels - Remove
		InterfacePanel_Edit p = (InterfacePanel_Edit) tabPanels.get(inx - tabOffset);
		tabPanels.remove(p);
	}

	@Override
	public void deleteObjGui(DataboxZeile anzeige) {
		TmTabReiter.deleteObjGui(anzeige, tabPanels, tabbedPane, tabOffset);
	}

	@Override
	public boolean isFormInitialisiert() {
		return initialized;
	}

	/**
	 * The filter field reports id 0; each change reloads the list.
	 */
	@Override
	public void feldeGeaendert(int feldId) {
		refreshTabelle(null);
	}
}
