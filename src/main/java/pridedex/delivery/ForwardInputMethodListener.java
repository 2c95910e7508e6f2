/*
 * Input-method listener that forwards only caret-position changes to
 * InvoiceDialog.mainTabsInputMethodChanged. Text-change events are received and dropped.
 */
package pridedex.delivery;

import java.awt.event.InputMethodEvent;
import java.awt.event.InputMethodListener;

final class ForwardInputMethodListener implements InputMethodListener {

	ForwardInputMethodListener(InvoiceDialog panel) {
		this.panel = panel;
	}

	@Override
	public final void caretPositionChanged(InputMethodEvent event) {
		panel.mainTabsInputMethodChanged(event);
	}

	@Override
	public final void inputMethodTextChanged(InputMethodEvent event) {
		// leer
	}

	private InvoiceDialog panel;
}
