package pridedex;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxZeile;

/**
 * Test fixture: a program controller on a fresh data folder, a watcher that answers modal messages, and the lookups
 * the tests share (components, buttons, private fields, stored rows).
 */
public final class TestSupport {

  /** Texts of the modal dialogs that the watcher closed, oldest first. */
  public static final List<String> MESSAGES = new ArrayList<String>();

  /** The option index that the watcher picks in a question (0: yes / ok / the first option). */
  public static volatile int answer = 0;

  /**
   * One watcher serves the whole test run; later calls find it started.
   */
  private static Thread watcher;

  /**
   * Weak keys let disposed dialogs be collected. The value records whether the watcher has already
   * seen the window once.
   */
  private static final java.util.Map<Window, Boolean> HANDLED = new java.util.WeakHashMap<Window, Boolean>();

  private TestSupport() {
  }

  /** As main starts: a new data folder, the data part of the start and the trial check, which a new folder passes. */
  public static VereController controller() {
    try {
      File dir = Files.createTempDirectory("pridedex").toFile();
      TmTemplate.DEMO_PRO = "demo";
      TmTemplate.parseArgs(new String[] { dir.getPath() }, "unused");
      VereController vc = new VereController("tm15_vere", "V2.01.19");
      PrideDex.initData(vc);
      PrideDex.checkTestVersion(vc);
      // The watcher starts only after initData and checkTestVersion, so it answers no dialog shown
      // during them.
      closeModalDialogs();
      return vc;
    }
    catch (Exception e) {
      // Checked exceptions are wrapped so tests need no throws clause.
      throw new IllegalStateException(e);
    }
  }

  /** Closes every modal dialog that shows from now on (a message, a question: answered with its default), keeping its text. */
  public static synchronized void closeModalDialogs() {
    if (watcher != null) {
      return;
    }
    watcher = new Thread(new Runnable() {
      public void run() {
        while (true) {
          for (final Window w : Window.getWindows()) {
            // a dialog is answered on the round after it is first seen, once its own show events have run
            if (w instanceof JDialog && w.isShowing() && ((JDialog) w).isModal()
                && Boolean.FALSE.equals(HANDLED.put(w, Boolean.valueOf(HANDLED.containsKey(w))))) {
              // put returns the old value: null on the first round, FALSE on the second (handled
              // here), TRUE afterwards. So a window is answered once; if it is shown again later,
              // it is not answered again.
              synchronized (MESSAGES) {
                MESSAGES.add(text(w));
              }
              final JOptionPane pane = find(w, JOptionPane.class);
              // The pane is answered on the event thread; the watcher itself only polls.
              SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                  // A modal dialog without an option pane is just disposed, with no answer.
                  if (pane == null) {
                    w.dispose();
                  }
                  else {
                    Object[] options = pane.getOptions();
                    // With standard buttons, the value is the option index. Custom options are
                    // clamped: answer 5 with 3 options picks options[2].
                    pane.setValue(options == null ? Integer.valueOf(answer) : options[Math.min(answer, options.length - 1)]);
                  }
                }
              });
            }
          }
          try {
            // A 100 ms poll plus the wait for a second sighting means a dialog closes about 100 to
            // 200 ms after it shows.
            Thread.sleep(100);
          }
          catch (InterruptedException e) {
            return;
          }
        }
      }
    }, "modal-dialog-closer");
    // Daemon, so the endless loop does not keep the JVM alive after the tests.
    watcher.setDaemon(true);
    watcher.start();
  }

  /** The last closed dialog's text, waiting up to two seconds for one to show. */
  public static String lastMessage() {
    // 20 × 100 ms gives the two-second wait. An older message counts too, so callers clear
    // MESSAGES first.
    for (int i = 0; i < 20; i++) {
      synchronized (MESSAGES) {
        if (!MESSAGES.isEmpty()) {
          return MESSAGES.get(MESSAGES.size() - 1);
        }
      }
      try {
        Thread.sleep(100);
      }
      catch (InterruptedException e) {
        break;
      }
    }
    return null;
  }

  /** The first component of this type in c and its children, depth first; null if there is none. */
  public static <T> T find(Component c, Class<T> type) {
    return find(c, type, 0);
  }

  /** The n-th (0: the first) component of this type in c and its children, depth first; null if there are fewer. */
  public static <T> T find(Component c, Class<T> type, int n) {
    return type.cast(find(c, type, new int[] { n }));
  }

  private static Component find(Component c, Class<?> type, int[] left) {
    // The counter drops only on a match (&& short-circuits). For n = 1, the first match takes it
    // to 0 and the second match is returned.
    if (type.isInstance(c) && left[0]-- == 0) {
      return c;
    }
    if (c instanceof Container) {
      for (Component k : ((Container) c).getComponents()) {
        Component f = find(k, type, left);
        if (f != null) {
          return f;
        }
      }
    }
    return null;
  }

  /** The first button in c whose text or tool tip is this text; null if there is none. */
  public static AbstractButton button(Component c, String textOrToolTip) {
    // Ends at the first null, after trying each button in depth-first order.
    for (int i = 0;; i++) {
      AbstractButton b = find(c, AbstractButton.class, i);
      if (b == null || textOrToolTip.equals(b.getText()) || textOrToolTip.equals(b.getToolTipText())) {
        return b;
      }
    }
  }

  /** The value of the (private) field of this name declared by the owner's class. */
  public static Object privateField(Object owner, String name) {
    try {
      // Only the runtime class is searched; a field declared in a superclass ends in
      // IllegalStateException.
      Field f = owner.getClass().getDeclaredField(name);
      f.setAccessible(true);
      return f.get(owner);
    }
    catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  /** Types the text into the owner's (private) text field of this name. */
  public static void enterText(Object owner, String textFieldName, String text) {
    ((JTextComponent) privateField(owner, textFieldName)).setText(text);
  }

  /** A new row of the table, with the given field numbers and values (field, value, field, value, ...), stored. */
  public static DataboxZeile addRow(VereController vc, int table, Object... fieldValue) {
    DataboxZeile z = vc.newDto();
    for (int i = 0; i < fieldValue.length; i += 2) {
      // Arguments alternate Integer field and String value. An odd count ends in
      // ArrayIndexOutOfBoundsException.
      z.set((Integer) fieldValue[i], (String) fieldValue[i + 1]);
    }
    vc.getData().add(table, z);
    return z;
  }

  /** The stored rows of the table whose field holds this value. */
  public static List<DataboxZeile> rows(VereController vc, int table, int field, String value) {
    List<DataboxZeile> l = new ArrayList<DataboxZeile>();
    for (DataboxZeile z : vc.getData().getTabelle(table, 0).getZeilen()) {
      if (z.get(field).equals(value)) {
        l.add(z);
      }
    }
    return l;
  }

  /**
   * Text is collected depth first, one line per message, label or text component.
   */
  private static String text(Component c) {
    StringBuilder sb = new StringBuilder();
    if (c instanceof JOptionPane) {
      sb.append(((JOptionPane) c).getMessage()).append('\n');
    }
    else if (c instanceof JLabel) {
      sb.append(((JLabel) c).getText()).append('\n');
    }
    else if (c instanceof JTextComponent) {
      sb.append(((JTextComponent) c).getText()).append('\n');
    }
    if (c instanceof Container) {
      for (Component k : ((Container) c).getComponents()) {
        sb.append(text(k));
      }
    }
    return sb.toString();
  }
}
