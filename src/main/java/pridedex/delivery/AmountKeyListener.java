package pridedex.delivery;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * The amount key listener. This listener currently does nothing.
 */
final class AmountKeyListener extends KeyAdapter {
    private InvoiceItemDialog dialog;

    AmountKeyListener(InvoiceItemDialog dialog) {
        super();

        this.dialog = dialog;
    }


    /**
     * Left empty; amount recalculation comes through the listener registered with code 3 instead.
     */
    @Override
    public final void keyPressed(KeyEvent e) {

    }
}
