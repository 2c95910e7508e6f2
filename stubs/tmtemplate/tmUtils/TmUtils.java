// Stand-in for the in-house framework class tmtemplate.tmUtils.TmUtils: small helpers for parsing,
// combos, check boxes, dialogs, HTML text and files.
package tmtemplate.tmUtils;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.DateFormatSymbols;

import javax.swing.AbstractAction;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;

import tmtemplate.Controller;

public class TmUtils {

	/** The number in s, or def for null, empty or bad text. */
	public static int pars(String s, int def) {
		try {
			return Integer.parseInt(s.trim());
		} catch (RuntimeException e) {
			return def;
		}
	}

	/** The selected item as text; "" if nothing is selected. */
	public static String getComboValue(JComboBox<?> combo) {
		Object o = combo.getSelectedItem();
		return o == null ? "" : o.toString();
	}

	/** Selects the item whose text is wert; with no such item the selection stays. */
	public static void setComboItem(String wert, JComboBox<?> combo) {
		for (int i = 0; i < combo.getItemCount(); i++) {
			Object o = combo.getItemAt(i);
			if (o != null && o.toString().equals(wert)) {
				combo.setSelectedIndex(i);
				return;
			}
		}
	}

	/** "J" if selected, otherwise "N". */
	public static String getCheckboxValue(JCheckBox box) {
		return box.isSelected() ? "J" : "N";
	}

	public static void setCheckboxItem(String wert, JCheckBox box) {
		box.setSelected("J".equals(wert));
	}

	/** A blank item, then the month names of the default locale, so that index == month (1-12). */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static void fillComboMitMonaten(Controller c, JComboBox combo) {
		combo.removeAllItems();
		combo.addItem("");
		String[] monate = new DateFormatSymbols().getMonths();
		for (int i = 0; i < 12; i++)
			combo.addItem(monate[i]);
	}

	/** Escapes text for XHTML (&amp; &lt; &gt; &quot;), line breaks become br tags, null becomes "". */
	public static String stringToHtml(String text) {
		if (text == null)
			return "";
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
				.replace("\r\n", "\n").replace("\r", "\n").replace("\n", "<br />");
	}

	/** Writes content to the file as UTF-8. */
	public static void writeFile(String pfad, String inhalt) throws IOException {
		Files.write(Paths.get(pfad), inhalt.getBytes(StandardCharsets.UTF_8));
	}

	public static void setEnabled(JTextArea feld) {
		TmTextArea.setEnabled(feld, true);
	}

	public static void setDisabled(JTextArea feld) {
		TmTextArea.setEnabled(feld, false);
	}

	/** ESC closes the dialog as the window's close button does. */
	public static void setEscListener(final JDialog d) {
		d.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "tmEsc");
		d.getRootPane().getActionMap().put("tmEsc", new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				d.dispatchEvent(new WindowEvent(d, WindowEvent.WINDOW_CLOSING));
			}
		});
	}

	/** Centres the dialog on its owner, or on the screen without one. */
	public static void setDialogPosition(JDialog d) {
		d.setLocationRelativeTo(d.getOwner());
	}
}
