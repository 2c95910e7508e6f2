// Stand-in for the in-house framework interface tmtemplate.einstellungen.miListe.InterfacePanel_Edit:
// the form that edits one row, hosted by DialogEinstellung_Edit or in a record tab (TmTabReiter).
// The defaults fit a form whose tab closes without asking.
package tmtemplate.einstellungen.miListe;

import javax.swing.JPanel;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmListenersInterface;

public interface InterfacePanel_Edit extends TmListenersInterface {
	String getPanelTitelNew();
	String getPanelTitelEdit();
	void setObjToGui(DataboxZeile row);
	void setGuiToObj(DataboxZeile row);
	boolean sindEingabenKorrekt();
	JPanel getPanel();
	default boolean tabEscFragen() { return true; }
	default String tabFrageTitle() { return ""; }
	default String tabFrageMess() { return ""; }
	default boolean tabEscClickSave() { return true; }
	default void tabEscClickCancel() {}
	default void tabClose(int tabIndex) {}
	DataboxZeile getObj();
	void setEnterKeyListener(IListener listener);
}
