/*
 * Shows the given popup menu on every mouse press, with its top at the pointer's y and its left
 * edge shifted left of the pointer's x by the menu's current width.
 */
package pridedex.delivery;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

final class PopupMenuMouseAdapter extends MouseAdapter {

	private JPopupMenu menu;
	private InvoiceDialog panel;

	PopupMenuMouseAdapter(InvoiceDialog panel, JPopupMenu menu) {
		this.panel = panel;
		this.menu = menu;
	}

	@Override
	public final void mousePressed(MouseEvent event) {
		menu.show(event.getComponent(), event.getX() - menu.getWidth(), event.getY());
	}
}
