/*
 * Non-modal window that shows error text in a scrollable area above a close button, centred on the
 * screen when it is built. Callers fill in the title, message and errors through showErrors. The
 * close button and Escape only hide the window, so the same instance can be filled and shown
 * again, while the window's own close control disposes it.
 */
package pridedex.dialogs;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;

import tmtemplate.Controller;

public final class ErrorDialog extends JDialog
{
	private Controller controller;
	private boolean initialized = false;

	private JButton   closeButton;
	private JLabel    messageLabel;
	private JScrollPane scrollPane;
	private JTextArea   errorArea;

	/**
	 * Creates new form ErrorDialog
	 */
	public ErrorDialog(Controller controller)
	{
		// Passing false makes the dialog non-modal, so its owner stays usable while the errors are
		// shown.
		super(controller.getGui(), false);
		
		messageLabel = new javax.swing.JLabel();
		scrollPane   = new javax.swing.JScrollPane();
		errorArea    = new javax.swing.JTextArea();
		closeButton  = new javax.swing.JButton();

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

		messageLabel.setText("Zahlungen konnten nicht generiert werden. Bitte korrigieren Sie folgende Fehler:");

		errorArea.setColumns(20);
		errorArea.setFont(UIManager.getFont("TextField.font"));
		errorArea.setRows(5);
		scrollPane.setViewportView(errorArea);

		closeButton.setText("Schlie\u00dfen");
		closeButton.addActionListener(new CloseListener(this));

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addContainerGap()
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
								          .addGroup(layout.createSequentialGroup()
								        		  .addComponent(messageLabel)
								        		  .addGap(0, 395, Short.MAX_VALUE))
								          .addComponent(scrollPane)
								          .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
								        		  .addGap(0, 0, Short.MAX_VALUE)
								        		  .addComponent(closeButton)))
						.addContainerGap())
				);
		layout.setVerticalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addContainerGap()
						.addComponent(messageLabel)
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 438, Short.MAX_VALUE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(closeButton)
						.addContainerGap())
				);
		// pack() sizes the window before the button caption is replaced below, so the size follows
		// the literal caption set above.
		pack();
		this.controller = controller;
		
		ErrorEscapeListener escape = new ErrorEscapeListener(this);
		KeyStroke keystroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
		// WHEN_IN_FOCUSED_WINDOW lets Escape hide the dialog whichever of its components has
		// focus.
		this.getRootPane().registerKeyboardAction(escape, keystroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
		
		// set dialog in the centre of the screen
  	Toolkit toolKit = Toolkit.getDefaultToolkit();
  	Dimension screenSize = toolKit.getScreenSize();
  	// Example: a 1920-pixel-wide screen and a 600-pixel-wide dialog give x = (1920 - 600) / 2 =
  	// 660; a dialog wider than the screen gets a negative x.
  	int x = (screenSize.width - this.getWidth()) / 2;
  	int y = (screenSize.height - this.getHeight()) / 2;
  	this.setLocation(x, y);
  	
  	closeButton.setText(this.controller.s("schliessen"));

		initialized = true;
	}

	/**
	 * Replaces the title, message and error text but does not make the dialog visible, so the
	 * caller must still show it.
	 */
	public final void showErrors(String title, String message, String errors) 
	{
		setTitle(title);
		messageLabel.setText(message);
		errorArea.setText(errors);
		// Puts the caret at the start so the scroll pane shows the beginning of the error text.
		errorArea.setCaretPosition(0);
	}
	
}
