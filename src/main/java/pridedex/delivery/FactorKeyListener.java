package pridedex.delivery;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * The factor key listener. This listener currently does nothing.
 */
final class FactorKeyListener extends KeyAdapter {
    private InvoiceItemDialog dialog;

    FactorKeyListener(InvoiceItemDialog dialog) {
        super();

        this.dialog = dialog;
    }


    /**
     * Left empty; factor recalculation comes through the listener registered with code 1 instead.
     */
    @Override
    public final void keyPressed(KeyEvent e) {

    }
}
