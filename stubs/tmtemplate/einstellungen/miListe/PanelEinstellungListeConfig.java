// Stand-in for the in-house framework class tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig:
// the settings of one list (table, variant, visible buttons and filters, detail panel, dialog size).
package tmtemplate.einstellungen.miListe;

import java.awt.Dimension;

public class PanelEinstellungListeConfig {

	private boolean createHide, editHide, deleteHide, dublHide, printHide, exportHide, pdfHide, refreshHide;
	private boolean filter1Hide, filter2Hide, panelDetailHide, multiSelect = true;
	private Dimension dialogSize;
	private int feldNoDel = -1, tabelleNummer, tabellenVariante;
	private String jtreeName = "", jtreeIcon;

	public void setButtonCreateHide(boolean b) { createHide = b; }
	public void setButtonEditHide(boolean b) { editHide = b; }
	public void setButtonDeleteHide(boolean b) { deleteHide = b; }
	public void setButtonDublHide(boolean b) { dublHide = b; }
	public void setButtonPrintHide(boolean b) { printHide = b; }
	public void setButtonExportHide(boolean b) { exportHide = b; }
	public void setButtonPDFHide(boolean b) { pdfHide = b; }
	public void setButtonRefreshHide(boolean b) { refreshHide = b; }
	public void setFilter1Hide(boolean b) { filter1Hide = b; }
	public void setFilter2Hide(boolean b) { filter2Hide = b; }
	public void setPanelDetailHide(boolean b) { panelDetailHide = b; }
	public void setMultiSelect(boolean b) { multiSelect = b; }
	public void setDialogSize(Dimension d) { dialogSize = d; }
	public void setFeldNoDel(int feld) { feldNoDel = feld; }
	public void setJtreeName(String name) { jtreeName = name; }
	public void setJtreeIcon(String icon) { jtreeIcon = icon; }
	public void setTabelleNummer(int tabNr) { tabelleNummer = tabNr; }
	public void setTabellenVariante(int variante) { tabellenVariante = variante; }

	public boolean isButtonCreateHide() { return createHide; }
	public boolean isButtonEditHide() { return editHide; }
	public boolean isButtonDeleteHide() { return deleteHide; }
	public boolean isButtonDublHide() { return dublHide; }
	public boolean isButtonPrintHide() { return printHide; }
	public boolean isButtonExportHide() { return exportHide; }
	public boolean isButtonPDFHide() { return pdfHide; }
	public boolean isButtonRefreshHide() { return refreshHide; }
	public boolean isFilter1Hide() { return filter1Hide; }
	public boolean isFilter2Hide() { return filter2Hide; }
	public boolean isPanelDetailHide() { return panelDetailHide; }
	public boolean isMultiSelect() { return multiSelect; }
	public Dimension getDialogSize() { return dialogSize; }
	public int getFeldNoDel() { return feldNoDel; }
	public String getJtreeName() { return jtreeName; }
	public String getJtreeIcon() { return jtreeIcon; }
	public int getTabelleNummer() { return tabelleNummer; }
	public int getTabellenVariante() { return tabellenVariante; }
}
