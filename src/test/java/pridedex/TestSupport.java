package pridedex;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import tmtemplate.TmTemplate;

/** Test fixture: a program controller on a fresh data folder, and a watcher that answers modal messages. */
public final class TestSupport {

  /** Texts of the modal dialogs that the watcher closed, oldest first. */
  public static final List<String> MESSAGES = new ArrayList<String>();

  /** The option index that the watcher picks in a question (0: yes / ok / the first option). */
  public static volatile int answer = 0;

  private static Thread watcher;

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
      closeModalDialogs();
      return vc;
    }
    catch (Exception e) {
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
              synchronized (MESSAGES) {
                MESSAGES.add(text(w));
              }
              final JOptionPane pane = find(w);
              SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                  if (pane == null) {
                    w.dispose();
                  }
                  else {
                    Object[] options = pane.getOptions();
                    pane.setValue(options == null ? Integer.valueOf(answer) : options[Math.min(answer, options.length - 1)]);
                  }
                }
              });
            }
          }
          try {
            Thread.sleep(100);
          }
          catch (InterruptedException e) {
            return;
          }
        }
      }
    }, "modal-dialog-closer");
    watcher.setDaemon(true);
    watcher.start();
  }

  /** The last closed dialog's text, waiting up to two seconds for one to show. */
  public static String lastMessage() {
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

  private static JOptionPane find(Component c) {
    if (c instanceof JOptionPane) {
      return (JOptionPane) c;
    }
    if (c instanceof Container) {
      for (Component k : ((Container) c).getComponents()) {
        JOptionPane p = find(k);
        if (p != null) {
          return p;
        }
      }
    }
    return null;
  }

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
