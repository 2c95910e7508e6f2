package pridedex.delivery;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * The price key listener. This listener currently does nothing.
 */
final class PriceKeyListener extends KeyAdapter {
    private InvoiceItemDialog dialog;

    PriceKeyListener(InvoiceItemDialog dialog) {
        super();

        this.dialog = dialog;
    }


    /**
     * Left empty; price recalculation comes through the listener registered with code 2 instead.
     */
    @Override
    public final void keyPressed(KeyEvent e) {

    }
}
