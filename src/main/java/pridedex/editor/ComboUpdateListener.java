/*
 * Selects the combo_Kategorie entry that matches value 2 of the row it receives; the panel's
 * istAufgebaut flag is cleared while the combo changes and ends true whatever it was before.
 */
package pridedex.editor;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

final class ComboUpdateListener implements IListener {

    private MembershipEditPanel panel;

    ComboUpdateListener(MembershipEditPanel panel) {
        super();
        this.panel = panel;
    }

    @Override
    public final void updateListener(Object obj) {
        DataboxZeile row = (DataboxZeile) obj;
        this.panel.istAufgebaut = false;
        TmUtils.setComboItem(row.get(2), this.panel.combo_Kategorie);
        this.panel.istAufgebaut = true;
    }
}
