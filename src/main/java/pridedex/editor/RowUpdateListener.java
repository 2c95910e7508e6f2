/*
 * Takes the row chosen in the picker opened by ParticipantEditPanel and copies its id and its
 * columns 4, 5, 13, 14 and 22 into the panel's objId, number, description, start, end and
 * category.
 */
package pridedex.editor;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmDatum;

final class RowUpdateListener implements IListener {
    private ParticipantEditPanel f;
    
    RowUpdateListener(ParticipantEditPanel f) {
        this.f = f;
    }

    @Override
    public void updateListener(Object source) {
        DataboxZeile rowAnzeige = (DataboxZeile) source;
        // The panel reports itself uninitialized until all fields are set. The two dates are
        // converted from database format for display.
        f.initialized = false;
        f.objId = ""+rowAnzeige.getId();
        f.numberField.setText(rowAnzeige.get(4));
        f.descriptionField.setText(rowAnzeige.get(5));
        f.startField.setText(TmDatum.dbToGui(f.controller, rowAnzeige.get(13)));
        f.endField.setText(TmDatum.dbToGui(f.controller, rowAnzeige.get(14)));
        f.categoryField.setText(rowAnzeige.get(22));
        f.initialized = true;
    }
}
