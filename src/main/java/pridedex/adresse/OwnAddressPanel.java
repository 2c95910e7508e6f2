/*
 * Edits eleven stored settings, ten address lines under the keys rechnung.adr1 to rechnung.adr10
 * and an envelope line under rechnung.adrbr, inside a settings dialog. The constructor runs
 * initComponents, replaces the placeholder label texts with texts from controller.s, and fills the
 * fields through the static readers, which turn a missing setting into an empty string. It then
 * registers each field with TmListeners under an id. Changes come back through feldeGeaendert,
 * which enables the save button and may rebuild the envelope line. SaveButtonListener routes
 * clicks to save, which writes all eleven fields back through setDBEinstellung.
 */
package pridedex.adresse;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.border.TitledBorder;

import tmtemplate.Controller;
import tmtemplate.einstellungen.InterfaceEinstellungPanel;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;

/**
 * Serves as its own panel and detail panel for the settings contract, and as the listener target
 * whose callbacks are isFormInitialisiert and feldeGeaendert; several contract methods are empty
 * or return null because the panel has no entries, filter or fixed size.
 */
public final class OwnAddressPanel extends JPanel implements InterfaceEinstellungPanel, TmListenersInterface {

    /**
     * Static, so it is shared by every instance and overwritten by each constructor; getTitle and
     * toString return null until the first panel has been built.
     */
    private static String title;
    private Controller controller;
    /**
     * Reported through isFormInitialisiert; it is false only while the constructor copies the
     * stored settings into the fields.
     */
    private boolean initialised = false;
    private ButtonGroup buttonGroup;
    /**
     * Starts disabled, becomes enabled when feldeGeaendert receives id 0 or 1, and is disabled
     * again only after every write in save has succeeded.
     */
    private JButton saveButton;
    private JLabel addressLabel1;
    private JLabel addressLabel2;
    private JLabel addressLabel3;
    private JLabel addressLabel4;
    private JLabel addressLabel5;
    private JLabel addressLabel6;
    private JLabel addressLabel7;
    private JLabel addressLabel8;
    private JLabel addressLabel9;
    private JLabel addressLabel10;
    private JLabel envelopeLineLabel;
    private JPanel addressPanel;
    private JPanel buttonPanel;
    private JTextField addressField1;
    private JTextField addressField2;
    private JTextField addressField3;
    private JTextField addressField4;
    private JTextField addressField5;
    private JTextField addressField6;
    private JTextField addressField7;
    private JTextField addressField8;
    private JTextField addressField9;
    private JTextField addressField10;
    private JTextField envelopeLineField;

    /**
     * initComponents must run first because every following line dereferences components it
     * creates; calling them earlier would throw a NullPointerException.
     */
    public OwnAddressPanel(Controller m) {
        initComponents();
        this.controller = m;
        title = controller.s("eigene_adresse");
        saveButton.setText(controller.s("speichern"));
        ((TitledBorder) addressPanel.getBorder()).setTitle(controller.s("eigene_adresse"));
        addressLabel1.setText(controller.s("zeile_1") + ":");
        addressLabel2.setText(controller.s("zeile_2") + ":");
        addressLabel3.setText(controller.s("zeile_3") + ":");
        addressLabel4.setText(controller.s("zeile_4") + ":");
        addressLabel5.setText(controller.s("zeile_5") + ":");
        addressLabel6.setText(controller.s("zeile_6") + ":");
        addressLabel7.setText(controller.s("zeile_7") + ":");
        addressLabel8.setText(controller.s("zeile_8") + ":");
        addressLabel9.setText(controller.s("zeile_9") + ":");
        addressLabel10.setText(controller.s("zeile_10") + ":");
        envelopeLineLabel.setText(controller.s("zeile_im_briefumschlag") + ":");

        // Disabled again after the texts are set so that loading the form does not count as an
        // unsaved edit.
        saveButton.setEnabled(false);

        // Cleared while the stored values replace the placeholder texts, so the form reports
        // itself as not initialised during loading.
        initialised = false;
        addressField1.setText(readAddressLine1(controller));
        addressField2.setText(readAddressLine2(controller));
        addressField3.setText(readAddressLine3(controller));
        addressField4.setText(readAddressLine4(controller));
        addressField5.setText(readAddressLine5(controller));
        addressField6.setText(readAddressLine6(controller));
        addressField7.setText(readAddressLine7(controller));
        addressField8.setText(readAddressLine8(controller));
        addressField9.setText(readAddressLine9(controller));
        addressField10.setText(readAddressLine10(controller));
        envelopeLineField.setText(readEnvelopeLine(controller));
        initialised = true;

        // Id 1 marks the first three lines, whose edits can rebuild the envelope line in
        // feldeGeaendert; id 0 only enables saving. Registration follows the loading of the
        // fields, so the loaded texts are already in place when the listeners are attached.
        TmListeners.initListener(this, addressField1, 1);
        TmListeners.initListener(this, addressField2, 1);
        TmListeners.initListener(this, addressField3, 1);
        TmListeners.initListener(this, addressField4, 0);
        TmListeners.initListener(this, addressField5, 0);
        TmListeners.initListener(this, addressField6, 0);
        TmListeners.initListener(this, addressField7, 0);
        TmListeners.initListener(this, addressField8, 0);
        TmListeners.initListener(this, addressField9, 0);
        TmListeners.initListener(this, addressField10, 0);
        TmListeners.initListener(this, envelopeLineField, 0);
        initialised = true;
    }

    /**
     * Looks up rechnung.adr1 and maps a missing setting to an empty string so the field never
     * receives null; the nine readers that follow apply the same rule to their own keys.
     */
    public static String readAddressLine1(Controller m) {
        String value = m.getDBEinstellung("rechnung.adr1");
        if (value == null) {
            value = "";
        }
        return value;
    }

    public static String readAddressLine2(Controller m) {
        String value = m.getDBEinstellung("rechnung.adr2");
        if (value == null) {
            value = "";
        }
        return value;
    }

    public static String readAddressLine3(Controller m) {
        String value = m.getDBEinstellung("rechnung.adr3");
        if (value == null) {
            value = "";
        }
        return value;
    }

    public static String readAddressLine4(Controller m) {
        String value = m.getDBEinstellung("rechnung.adr4");
        if (value == null) {
            value = "";
        }
        return value;
    }

    public static String readAddressLine5(Controller m) {
        String value = m.getDBEinstellung("rechnung.adr5");
        if (value == null) {
            value = "";
        }
        return value;
    }

    public static String readAddressLine6(Controller m) {
        String value = m.getDBEinstellung("rechnung.adr6");
        if (value == null) {
            value = "";
        }
        return value;
    }

    public static String readAddressLine7(Controller m) {
        String value = m.getDBEinstellung("rechnung.adr7");
        if (value == null) {
            value = "";
        }
        return value;
    }

    public static String readAddressLine8(Controller m) {
        String value = m.getDBEinstellung("rechnung.adr8");
        if (value == null) {
            value = "";
        }
        return value;
    }

    public static String readAddressLine9(Controller m) {
        String value = m.getDBEinstellung("rechnung.adr9");
        if (value == null) {
            value = "";
        }
        return value;
    }

    public static String readAddressLine10(Controller m) {
        String value = m.getDBEinstellung("rechnung.adr10");
        if (value == null) {
            value = "";
        }
        return value;
    }

    /**
     * Hides the difference between a missing and an empty envelope setting, which is why
     * feldeGeaendert queries rechnung.adrbr directly instead of calling this method.
     */
    public static String readEnvelopeLine(Controller m) {
        String value = m.getDBEinstellung("rechnung.adrbr");
        if (value == null) {
            value = "";
        }
        return value;
    }

    @Override
    public boolean isFormInitialisiert() {
        return initialised;
    }

    @Override
    public void feldeGeaendert(int id) {
        switch (id) {
            case 0:
                break;
            case 1:
                // Build the envelope line from the first three lines as long as none has been stored yet
                String storedEnvelopeLine = controller.getDBEinstellung("rechnung.adrbr");
                if (storedEnvelopeLine == null) {
                    String text1 = addressField1.getText();
                    String text2 = addressField2.getText();
                    String text3 = addressField3.getText();
                    String text = text1;
                    if (!text1.isEmpty() && !text2.isEmpty()) {
                        text += " - ";
                    }
                    text += text2;
                    if (!text.isEmpty() && !text3.isEmpty()) {
                        text += " - ";
                    }
                    text += text3;
                    envelopeLineField.setText(text);
                }
                break;
            default:
                return;
        }
        // Reached for ids 0 and 1 only, because the default branch returns first.
        saveButton.setEnabled(true);
    }

    @Override
    public void refreshForm() {
    }

    @Override
    public JPanel getPanel() {
        return this;
    }

    @Override
    public String getPanelIconName() {
        // A path relative to the icon location the settings dialog resolves; the panel itself does
        // not load this file.
        return "16_16/address16.png";
    }

    @Override
    public JPanel getDetailPanel() {
        return this;
    }

    @Override
    public Object getCurrentEintrag() {
        // No current entry exists because the panel edits fixed settings rather than a list of
        // records.
        return null;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int save() {
        try {
            controller.setDBEinstellung("rechnung.adr1", addressField1.getText());
            controller.setDBEinstellung("rechnung.adr2", addressField2.getText());
            controller.setDBEinstellung("rechnung.adr3", addressField3.getText());
            controller.setDBEinstellung("rechnung.adr4", addressField4.getText());
            controller.setDBEinstellung("rechnung.adr5", addressField5.getText());
            controller.setDBEinstellung("rechnung.adr6", addressField6.getText());
            controller.setDBEinstellung("rechnung.adr7", addressField7.getText());
            controller.setDBEinstellung("rechnung.adr8", addressField8.getText());
            controller.setDBEinstellung("rechnung.adr9", addressField9.getText());
            controller.setDBEinstellung("rechnung.adr10", addressField10.getText());
            controller.setDBEinstellung("rechnung.adrbr", envelopeLineField.getText());
            // Runs only after all eleven writes have returned without an exception.
            saveButton.setEnabled(false);
            JOptionPane.showMessageDialog(this, controller.s("ihre_angabe_ist_gespeichert."),
                    controller.s("bestaetigung"), JOptionPane.INFORMATION_MESSAGE);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, controller.s("fehler_beim_speichern."), controller.s("fehler"),
                    JOptionPane.ERROR_MESSAGE);
        }
        return 0;
    }

    @Override
    public void setmDialog(DialogEinstellungenDict dialog) {
    }

    @Override
    public void setFocusToFilter() {
    }

    @Override
    public Dimension getDialogSize() {
        // Returning null leaves the dialog size to the caller.
        return null;
    }

    @Override
    public String toString() {
        return title;
    }

    private void initComponents() {
        // Builds every component with fixed German texts and placeholder field contents, all of
        // which the constructor replaces. It then lays out three GroupLayouts: the button bar, the
        // two-column address form, and the panel that stacks them.
        buttonGroup = new ButtonGroup();
        buttonPanel = new JPanel();
        saveButton = new JButton();
        addressPanel = new JPanel();
        addressLabel1 = new JLabel();
        addressLabel2 = new JLabel();
        addressLabel3 = new JLabel();
        addressLabel4 = new JLabel();
        addressLabel5 = new JLabel();
        addressLabel6 = new JLabel();
        addressLabel7 = new JLabel();
        addressLabel8 = new JLabel();
        addressLabel9 = new JLabel();
        addressLabel10 = new JLabel();
        envelopeLineLabel = new JLabel();
        addressField1 = new JTextField();
        addressField2 = new JTextField();
        addressField3 = new JTextField();
        addressField4 = new JTextField();
        addressField5 = new JTextField();
        addressField6 = new JTextField();
        addressField7 = new JTextField();
        addressField8 = new JTextField();
        addressField9 = new JTextField();
        addressField10 = new JTextField();
        envelopeLineField = new JTextField();
        // getResource returns null if this image is not on the classpath, and the ImageIcon
        // constructor then throws, so construction of the panel would fail.
        saveButton.setIcon(new ImageIcon(getClass().getResource("/save 24-24.png"))); // NOI18N
        saveButton.setText("Speichern");
        saveButton.setEnabled(false);
        // Each click calls save on this panel through the listener.
        saveButton.addActionListener(new SaveButtonListener(this));
        GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        // Places the save button at the left, with a trailing gap of at least 558 pixels that can
        // grow without limit and absorbs extra width.
        buttonPanelLayout.setHorizontalGroup(
                buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(buttonPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(saveButton)
                                .addContainerGap(558, Short.MAX_VALUE))
        );
        buttonPanelLayout.setVerticalGroup(
                buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(buttonPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(saveButton)
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        addressPanel.setBorder(BorderFactory.createTitledBorder("Eigene Adresse"));
        addressLabel1.setText("Zeile 1:");
        addressLabel2.setText("Zeile 2:");
        addressLabel3.setText("Zeile 3:");
        addressLabel4.setText("Zeile 4:");
        addressLabel5.setText("Zeile 5:");
        addressLabel6.setText("Zeile 6:");
        addressLabel7.setText("Zeile 7:");
        addressLabel8.setText("Zeile 8:");
        addressLabel9.setText("Zeile 9:");
        addressLabel10.setText("Zeile 10:");
        envelopeLineLabel.setText("Zeile im Brifumschlag:");
        // Placeholder texts that the constructor overwrites with the stored settings.
        addressField1.setText("jTextField20");
        addressField2.setText("jTextField21");
        addressField3.setText("jTextField22");
        addressField4.setText("jTextField23");
        addressField5.setText("jTextField24");
        addressField6.setText("jTextField25");
        addressField7.setText("jTextField26");
        addressField8.setText("jTextField27");
        addressField9.setText("jTextField28");
        addressField10.setText("jTextField29");
        envelopeLineField.setText("jTextField30");
        GroupLayout addressPanelLayout = new GroupLayout(addressPanel);
        addressPanel.setLayout(addressPanelLayout);
        // Labels share a right-aligned column and fields share a left-aligned one. addressField1
        // sets a preferred width of 272 with no maximum, and the other fields stretch to the same
        // column width.
        addressPanelLayout.setHorizontalGroup(
                addressPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(addressPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(addressPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                        .addComponent(envelopeLineLabel)
                                        .addComponent(addressLabel10)
                                        .addComponent(addressLabel9)
                                        .addComponent(addressLabel8)
                                        .addComponent(addressLabel7)
                                        .addComponent(addressLabel6)
                                        .addComponent(addressLabel5)
                                        .addComponent(addressLabel4)
                                        .addComponent(addressLabel3)
                                        .addComponent(addressLabel2)
                                        .addComponent(addressLabel1))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(addressPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(addressField1, GroupLayout.DEFAULT_SIZE, 272, Short.MAX_VALUE)
                                        .addComponent(addressField2)
                                        .addComponent(addressField3)
                                        .addComponent(addressField4)
                                        .addComponent(addressField5)
                                        .addComponent(addressField6)
                                        .addComponent(addressField7)
                                        .addComponent(addressField8)
                                        .addComponent(addressField9)
                                        .addComponent(addressField10)
                                        .addComponent(envelopeLineField))
                                .addContainerGap())
        );
        // Pairs each label with its field on a common baseline, one row per setting, with fields
        // fixed at their preferred height; the closing gap takes any extra height.
        addressPanelLayout.setVerticalGroup(
                addressPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(addressPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(addressPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(addressLabel1)
                                        .addComponent(addressField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(addressPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(addressLabel2)
                                        .addComponent(addressField2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(addressPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(addressLabel3)
                                        .addComponent(addressField3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(addressPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(addressLabel4)
                                        .addComponent(addressField4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(addressPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(addressLabel5)
                                        .addComponent(addressField5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(addressPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(addressLabel6)
                                        .addComponent(addressField6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(addressPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(addressLabel7)
                                        .addComponent(addressField7, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(addressPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(addressLabel8)
                                        .addComponent(addressField8, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(addressPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(addressLabel9)
                                        .addComponent(addressField9, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(addressPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(addressLabel10)
                                        .addComponent(addressField10, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(addressPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(envelopeLineLabel)
                                        .addComponent(envelopeLineField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        )
        );
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The button panel spans the full width, while the address panel keeps its preferred width
        // and leaves the remaining width to a trailing gap.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addContainerGap())
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(addressPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        )
        );
        // The button panel is fixed at 53 pixels high, the address panel sits below it at its
        // preferred height, and a bottom gap of at least 73 pixels takes the remaining height.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, 53, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(addressPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(73, Short.MAX_VALUE))
        );
    }

}
