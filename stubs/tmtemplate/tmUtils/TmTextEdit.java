// Stand-in for the in-house framework class tmtemplate.tmUtils.TmTextEdit: helpers for JTextField.
package tmtemplate.tmUtils;

import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

public class TmTextEdit {

	/** Editable and enabled, or read-only and disabled (setText still works). */
	public static void setEnabled(JTextField feld, boolean an) {
		feld.setEditable(an);
		feld.setEnabled(an);
	}

	/** Limits what can be typed or pasted to max characters. */
	public static void setMaxLength(JTextField feld, final int max) {
		((AbstractDocument) feld.getDocument()).setDocumentFilter(new DocumentFilter() {
			@Override
			public void insertString(FilterBypass fb, int off, String s, AttributeSet a) throws BadLocationException {
				replace(fb, off, 0, s, a);
			}

			@Override
			public void replace(FilterBypass fb, int off, int len, String s, AttributeSet a) throws BadLocationException {
				int rest = max - (fb.getDocument().getLength() - len);
				if (s != null && s.length() > rest)
					s = s.substring(0, Math.max(0, rest));
				fb.replace(off, len, s, a);
			}
		});
	}
}
