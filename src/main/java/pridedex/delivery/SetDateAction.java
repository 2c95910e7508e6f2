package pridedex.delivery;

import java.awt.event.ActionEvent;
import java.util.Date;
import java.util.Calendar;

import javax.swing.AbstractAction;

import tmtemplate.tmUtils.TmDatum;

/**
 * The action for setting a target date.
 */
final class SetDateAction extends AbstractAction {
    private InvoiceDialog owner;

    SetDateAction(InvoiceDialog owner, String text) {
        super(text);
        this.owner = owner;
    }


    /**
     * Fills the due date field with a date relative to today.
     * @param e action/listener event
     */
    @Override
    public final void actionPerformed(ActionEvent e) {
        // The new due date is today shifted by getDatum_Plus with the arguments 5 and 14; changing
        // them changes every date this action sets.
        Date newDate = TmDatum.getDatum_Plus(TmDatum.getCurDatum(), Calendar.DATE, 14);

        // The text is formatted for the GUI through the owner's controller, so it follows the same
        // date format as typed input.
        this.owner.dueDateInputField.setText(TmDatum.dateToGui(this.owner.controller, newDate));
    }
}
