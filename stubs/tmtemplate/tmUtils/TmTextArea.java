// Stand-in for the in-house framework class tmtemplate.tmUtils.TmTextArea: helpers for JTextArea.
package tmtemplate.tmUtils;

import java.awt.KeyboardFocusManager;

import javax.swing.JTextArea;

public class TmTextArea {

	public static void setEnabled(JTextArea feld, boolean an) {
		feld.setEditable(an);
		feld.setEnabled(an);
	}

	/** Tab and Shift+Tab move the focus instead of inserting a tab. */
	public static void turnOffTabs(JTextArea feld) {
		feld.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, null);
		feld.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, null);
	}
}
