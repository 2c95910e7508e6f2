package pridedex.sepa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * listener to forward actions from entry panel to owner
 */
final class OwnerForwardListener5 implements ActionListener {
    private SepaPanel owner;


    /**
     * create an object listen to owner
     *
     * @param owner the panel this object is working on
     */
    OwnerForwardListener5(SepaPanel owner) {
        this.owner = owner;
    }


    /**
     * execute action if called
     */
    @Override
    public final void actionPerformed(ActionEvent event) {
        // Forwards the button event to the owner's export of FNAL entries.
        owner.exportToAqFnalActionPerformed(event);
    }
}
