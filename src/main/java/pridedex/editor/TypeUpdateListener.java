/*
 * Copies a received row into the membership panel: value 5 selects the combo_Tarif entry and value
 * 4 becomes tarifid; anything but a DataboxZeile fails the cast.
 */
package pridedex.editor;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

final class TypeUpdateListener implements IListener {

    private MembershipEditPanel panel;

    TypeUpdateListener(MembershipEditPanel panel) {
        super();
        this.panel = panel;
    }

    @Override
    public final void updateListener(Object obj) {
        DataboxZeile row = (DataboxZeile) obj;
        TmUtils.setComboItem(row.get(5), this.panel.combo_Tarif);
        this.panel.tarifid = row.get(4);
    }
}
