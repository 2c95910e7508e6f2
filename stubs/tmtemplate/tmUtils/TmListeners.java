// Stand-in for the in-house framework class tmtemplate.tmUtils.TmListeners: wires change and Enter
// listeners on form components.
package tmtemplate.tmUtils;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

import tmtemplate.einstellungen.IListener;

public class TmListeners {

	private static void melden(TmListenersInterface l, int feld) {
		if (l.isFormInitialisiert())
			l.feldeGeaendert(feld);
	}

	/** Every change of the text, also by setText, is reported while the form is initialised. */
	public static void initListener(final TmListenersInterface l, JTextComponent c, final int feld) {
		c.getDocument().addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent e) {
				melden(l, feld);
			}

			public void removeUpdate(DocumentEvent e) {
				melden(l, feld);
			}

			public void changedUpdate(DocumentEvent e) {
			}
		});
	}

	/** Every selection, also by setSelectedItem, is reported while the form is initialised. */
	public static void initListener(TmListenersInterface l, JComboBox<?> c, int feld) {
		c.addActionListener(e -> melden(l, feld));
	}

	/** Check boxes and radio buttons: every change of the selection, also by setSelected. */
	public static void initListener(TmListenersInterface l, AbstractButton c, int feld) {
		c.addItemListener(e -> melden(l, feld));
	}

	/** Enter in the field (or combo) reports feld. */
	public static void initEnterListener(TmListenersInterface l, JComponent c, int feld) {
		enter(c, () -> l.feldeGeaendert(feld));
	}

	/** Enter in the field calls l.updateListener(null). */
	@SuppressWarnings("unchecked")
	public static void initEnterListener(@SuppressWarnings("rawtypes") IListener l, JTextField c) {
		enter(c, () -> l.updateListener(null));
	}

	private static void enter(JComponent c, Runnable r) {
		if (c instanceof JTextField) {
			((JTextField) c).addActionListener(e -> r.run());
			return;
		}
		KeyAdapter k = new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER)
					r.run();
			}
		};
		c.addKeyListener(k);
		if (c instanceof JComboBox)
			((JComboBox<?>) c).getEditor().getEditorComponent().addKeyListener(k);
	}
}
