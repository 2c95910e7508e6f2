/*
 * Shows a modal dialog for four SEPA values of the user's own: payee, IBAN, BIC and creditor ID.
 * The constructor builds the form, translates its texts through the controller, loads each field
 * from the settings keys sepa.1 to sepa.4 and centres the window on screen. A save click, or a
 * change reported through feldeGeaendert with index 0 (the index every field is registered with),
 * writes all four fields back under the same keys and hides the dialog. Escape and cancel hide it
 * without writing. The formInitialised flag turns true only once the stored values are in the
 * fields.
 */
package pridedex.dialogs;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.border.TitledBorder;

import tmtemplate.Controller;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;

public final class SepaDialog extends JDialog implements TmListenersInterface {

    /**
     * Source of the translated texts and of the stored settings that the dialog reads and writes.
     */
    private Controller controller;
    
    /**
     * Stays false until every field holds its stored value; isFormInitialisiert returns it.
     */
    private boolean formInitialised = false;
    
    public SepaDialog(Controller _controller) {
        // The true argument makes the dialog modal, so the owner window from getGui is blocked
        // while it is open.
        super(_controller.getGui(), true);
        controller = _controller;
        // initComponents must run first: it creates every component used below and packs the
        // dialog, so getWidth and getHeight already hold real sizes for the centring.
        initComponents();
        EscapeKeyListener listenerAktionEscape = new EscapeKeyListener(this);
        KeyStroke strgStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        // Condition 2 is JComponent.WHEN_IN_FOCUSED_WINDOW, so Escape works whichever field has
        // focus; the action only hides the dialog.
        this.getRootPane().registerKeyboardAction(listenerAktionEscape, strgStroke, 2);
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension dimension = toolkit.getScreenSize();
        
        // Centres the packed dialog: for a 1920 by 1080 screen and a 420 by 200 dialog the
        // location is ((1920-420)/2, (1080-200)/2) = (750, 440).
        this.setLocation((dimension.width - this.getWidth()) / 2, (dimension.height - this.getHeight()) / 2);
        // Replaces the fixed German texts from initComponents with translations looked up by key;
        // each label gets a colon appended.
        this.setTitle(_controller.s("sepa-einstellungen"));
        ((TitledBorder) ownDataPanel.getBorder()).setTitle(_controller.s("eigene_angaben"));
        payeeLabel.setText(_controller.s("zahlungsempfaenger") + ":");
        ibanLabel.setText(_controller.s("iban")+ ":");
        bicLabel.setText(_controller.s("bic")+ ":");
        creditorIdLabel.setText(_controller.s("glaeubiger-id") + ":");
        saveButton.setText(_controller.s("speichern"));
        cancelButton.setText(_controller.s("abbrechen"));

        // Every field is registered with index 0, the only index feldeGeaendert acts on, so an
        // event from any of the four fields saves all of them.
        TmListeners.initEnterListener(this, payeeField, 0);
        TmListeners.initEnterListener(this, ibanField, 0);
        TmListeners.initEnterListener(this, bicField, 0);
        TmListeners.initEnterListener(this, creditorIdField, 0);
        // Loaded after the listeners are attached but before formInitialised is set, so
        // isFormInitialisiert still returns false while these setText calls run.
        this.payeeField.setText(controller.getDBEinstellung("sepa.1"));
        this.ibanField.setText(controller.getDBEinstellung("sepa.2"));
        this.bicField.setText(controller.getDBEinstellung("sepa.3"));
        this.creditorIdField.setText(controller.getDBEinstellung("sepa.4"));
        
        this.formInitialised = true;
    }
    
    @Override
    public final boolean isFormInitialisiert() {
        return this.formInitialised;
    }

    @Override
    public final void feldeGeaendert(int index) {
        // Any other index is ignored; index 0 stores the fields and closes the dialog.
        if (index == 0) {
            saveSettings();
        }
    }

    /**
     * Package-private so SepaDialogSaveListener can call it. Writes the keys in the order the
     * constructor reads them; SepaPanel uses the same four keys, so a key change must be made in
     * both classes. Hiding keeps the dialog object alive.
     */
    final void saveSettings() {
        this.controller.setDBEinstellung("sepa.1", this.payeeField.getText());
        this.controller.setDBEinstellung("sepa.2", this.ibanField.getText());
        this.controller.setDBEinstellung("sepa.3", this.bicField.getText());
        this.controller.setDBEinstellung("sepa.4", this.creditorIdField.getText());
        this.setVisible(false);
    }
    
    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        ownDataPanel = new JPanel();
        payeeLabel = new JLabel();
        ibanLabel = new JLabel();
        bicLabel = new JLabel();
        creditorIdLabel = new JLabel();
        creditorIdField = new JTextField();
        bicField = new JTextField();
        ibanField = new JTextField();
        payeeField = new JTextField();
        cancelButton = new JButton();
        saveButton = new JButton();

        // Closing through the window frame disposes the dialog, whereas Escape, cancel and save
        // only hide it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // The German border title and label texts set here are replaced by translations in the
        // constructor.
        ownDataPanel.setBorder(BorderFactory.createTitledBorder("Eigene Angaben"));

        payeeLabel.setText("Zahlungsempfänger:");

        ibanLabel.setText("IBAN:");

        bicLabel.setText("BIC:");

        creditorIdLabel.setText("Gläubiger-ID:");

        // These four field texts are overwritten with the stored settings before the constructor
        // finishes.
        creditorIdField.setText("jTextField4");

        bicField.setText("jTextField3");

        ibanField.setText("jTextField2");

        payeeField.setText("jTextField1");

        GroupLayout ownDataPanelLayout = new GroupLayout(ownDataPanel);
        ownDataPanel.setLayout(ownDataPanelLayout);
        // Two columns: labels right-aligned so their colons line up, fields left-aligned in the
        // column after an unrelated-size gap.
        ownDataPanelLayout.setHorizontalGroup(
            ownDataPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(ownDataPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(ownDataPanelLayout.createParallelGroup(Alignment.TRAILING)
                        .addComponent(creditorIdLabel)
                        .addComponent(bicLabel)
                        .addComponent(ibanLabel)
                        .addComponent(payeeLabel))
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addGroup(ownDataPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addComponent(payeeField)
                        .addComponent(ibanField)
                        .addComponent(bicField)
                        .addComponent(creditorIdField))
                    .addContainerGap())
        );
        // Each row aligns its label and field on the text baseline; fields keep their preferred
        // height and the bottom gap absorbs extra height.
        ownDataPanelLayout.setVerticalGroup(
            ownDataPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(ownDataPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(ownDataPanelLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(payeeLabel)
                        .addComponent(payeeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(ownDataPanelLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(ibanLabel)
                        .addComponent(ibanField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(ownDataPanelLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(bicLabel)
                        .addComponent(bicField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(ownDataPanelLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(creditorIdLabel)
                        .addComponent(creditorIdField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // getResource returns null if the icon is not at the classpath root, and the ImageIcon
        // constructor then throws, so the dialog cannot be built without both images.
        cancelButton.setIcon(new ImageIcon(getClass().getResource("/cancel_24.png"))); // NOI18N
        cancelButton.setText("Abbrechen");
        cancelButton.addActionListener(new SepaCancelListener(this));

        saveButton.setIcon(new ImageIcon(getClass().getResource("/save 24-24.png"))); // NOI18N
        saveButton.setText("Speichern");
        saveButton.addActionListener(new SepaDialogSaveListener(this));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The flexible gap, minimum 0 and preferred 252, pushes save and cancel to the right edge
        // below the panel, which stretches to the full width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(ownDataPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                            .addGap(0, 252, Short.MAX_VALUE)
                            .addComponent(saveButton)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(cancelButton)))
                    .addContainerGap())
        );
        // Panel on top, then both buttons on one baseline; extra height goes to the bottom gap.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(ownDataPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(cancelButton)
                        .addComponent(saveButton))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Packing fixes the size that the constructor uses to centre the dialog.
        pack();
    }

    /**
     * All created by initComponents; every use in the constructor depends on that call having run
     * first.
     */
    private JButton cancelButton;
    private JLabel bicLabel;
    private JTextField bicField;
    private JTextField creditorIdField;
    private JLabel creditorIdLabel;
    private JLabel ibanLabel;
    private JTextField ibanField;
    private JPanel ownDataPanel;
    private JTextField payeeField;
    private JLabel payeeLabel;
    private JButton saveButton;

}
