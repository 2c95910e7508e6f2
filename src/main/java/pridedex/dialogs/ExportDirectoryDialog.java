/*
 * Modal dialog that asks for the directory the XML files are written to. The read-only field is
 * prefilled from the stored setting sepa.out.verz and changed only through BrowseListener.
 * ContinueListener reads the field, hands a non-empty path to the listener and hides the dialog.
 * Those listeners reach the package-private fields directly, and Escape hides the dialog without
 * passing anything on.
 */
package pridedex.dialogs;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;

import tmtemplate.Controller;
import tmtemplate.einstellungen.IListener;
import pridedex.sepa.SepaGenerateListener;

public final class ExportDirectoryDialog extends JDialog {

    /**
     * Package-private so BrowseListener and ContinueListener can read and store settings and texts
     * through it.
     */
    Controller controller;
    /**
     * Stored as IListener although the constructor takes a SepaGenerateListener; ContinueListener
     * calls only updateListener on it.
     */
    IListener listener;

    /**
     * Not editable, so the user cannot type a path; its text comes from the stored setting or the
     * browse chooser.
     */
    JTextField directoryField;
    private JButton   continueButton;
    private JButton   browseButton;
    private JLabel    directoryLabel;

    /**
     * Creates new form ExportDirectoryDialog
     */
    public ExportDirectoryDialog(Controller controller, SepaGenerateListener listener) {
	// set parent and make modal
	super(controller.getGui(), true);

	directoryLabel = new javax.swing.JLabel();
	directoryField = new javax.swing.JTextField();
	continueButton = new javax.swing.JButton();
	browseButton   = new javax.swing.JButton();

	// what to do on close
	setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
	// set title
	setTitle("Daten sichern");
	// make not resizable
	setResizable(false);

	// set label text
	directoryLabel.setText("Verzeichnis, in dem XML-Dateien abgelegt werden sollen:");

	// make text field not editable
	directoryField.setEditable(false);

	// set button formatting
	continueButton.setIcon(new ImageIcon(getClass().getResource("/start_mig_button 24-24.png")));
	continueButton.setText("Weiter");
	// add action listener to button
	continueButton.addActionListener(new ContinueListener(this));
	
	// set button text
	browseButton.setText("auswählen...");
	// add action listener to button
	browseButton.addActionListener(new BrowseListener(this));

	GroupLayout layout = new GroupLayout(getContentPane());
	getContentPane().setLayout(layout);
	layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
					.addContainerGap()
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
							          .addComponent(directoryLabel)
							          .addComponent(continueButton)
							          .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
							        		  .addComponent(directoryField, GroupLayout.DEFAULT_SIZE, 467, Short.MAX_VALUE)
							        		  .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							        		  .addComponent(browseButton)))
					.addContainerGap())
			);
	layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
					.addContainerGap()
					.addComponent(directoryLabel)
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
							          .addComponent(directoryField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
							          .addComponent(browseButton))
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addComponent(continueButton)
					.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
			);
				// pack() runs before the labels and buttons get their texts from controller.s, so
				// the window size follows the literal texts set above, and setResizable(false)
				// keeps that size.
				pack();
		// The button listeners read these fields only when a button fires, so assigning them after
		// the listeners were attached is enough.
		this.controller = controller;
		this.listener   = listener;
		
		ExportEscapeListener escape = new ExportEscapeListener(this);
		KeyStroke keystroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
		// Escape acts whichever component of the dialog has focus and only hides it, so the
		// directory listener is not called.
		this.getRootPane().registerKeyboardAction(escape, keystroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
		
		// set dialog in the centre of the screen
  	Toolkit toolKit = Toolkit.getDefaultToolkit();
  	Dimension screenSize = toolKit.getScreenSize();
  	int x = (screenSize.width - this.getWidth()) / 2;
  	// Same centring as in ErrorDialog: a 1280-pixel screen and a 520-pixel dialog give x = (1280 -
  	// 520) / 2 = 380.
  	int y = (screenSize.height - this.getHeight()) / 2;
  	this.setLocation(x, y);
  	
  	directoryLabel.setText(this.controller.s("verzeichnis,_in_dem_xml-dateien_abgelegt_werden_sollen:") + ":");
  	browseButton.setText(this.controller.s("auswaehlen..."));
  	continueButton.setText(this.controller.s("weiter"));
  	
  	// set text field value - only if it finds the setting
  	String defaultDir;
  	// When the setting is missing, the field stays empty, and ContinueListener refuses to continue
  	// until a directory is chosen.
  	if ((defaultDir = this.controller.getDBEinstellung("sepa.out.verz")) != null) directoryField.setText(defaultDir);
		
  }

}
