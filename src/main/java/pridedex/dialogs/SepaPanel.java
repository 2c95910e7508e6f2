/*
 * Provides the SEPA page of the settings tree: four fields for payee, IBAN, BIC and creditor ID,
 * stored under the settings keys sepa.1 to sepa.4. The constructor builds and translates the form
 * but loads no values; refreshForm fills the fields from the settings, turning null into an empty
 * string, and disables the save button. A change reported through feldeGeaendert with index 0
 * enables the button, and save writes all four fields back and disables it again. Several of the
 * interface methods return null or do nothing.
 */
package pridedex.dialogs;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.border.TitledBorder;

import tmtemplate.Controller;
import tmtemplate.einstellungen.InterfaceEinstellungPanel;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;

public final class SepaPanel extends JPanel implements InterfaceEinstellungPanel, TmListenersInterface {

    /**
     * Assigned after initComponents, which does not use it; every later method needs it.
     */
    private Controller controller;
    
    /**
     * False while code is filling the fields, in the constructor and during refreshForm;
     * isFormInitialisiert returns it.
     */
    private boolean formInitialised;

    /**
     * Creates new form SepaPanel
     */
    public SepaPanel(Controller controller1) {
        this.formInitialised = false;
        // Builds the components with German defaults that the following lines replace with
        // translations from the controller.
        initComponents();
        this.controller = controller1;
        saveButton.setText(this.controller.s("speichern"));
        ((TitledBorder) this.ownDataPanel.getBorder()).setTitle(this.controller.s("eigene_angaben"));

        this.payeeLabel.setText(this.controller.s("zahlungsempfaenger") + ":");
        this.ibanLabel.setText(this.controller.s("iban") + ":");
        this.bicLabel.setText(this.controller.s("bic") + ":");
        this.creditorIdLabel.setText(this.controller.s("glaeubiger-id") + ":");

        // Each field is registered with index 0; feldeGeaendert enables the save button only for
        // that index.
        TmListeners.initListener(this, payeeField, 0);
        TmListeners.initListener(this, ibanField, 0);
        TmListeners.initListener(this, bicField, 0);
        TmListeners.initListener(this, creditorIdField, 0);
        
        this.formInitialised = true;
    }

    /**
     * Clears the flag for the whole reload, so isFormInitialisiert reports false while the setText
     * calls run, then sets it again. The save button ends disabled because the fields now match
     * the stored values.
     */
    public final void refreshForm() {
        this.formInitialised = false;
        // nullToEmpty shows a null setting as an empty field: null gives "" and "abc" stays "abc".
        this.payeeField.setText(nullToEmpty(this.controller.getDBEinstellung("sepa.1")));
        this.ibanField.setText(nullToEmpty(this.controller.getDBEinstellung("sepa.2")));
        this.bicField.setText(nullToEmpty(this.controller.getDBEinstellung("sepa.3")));
        this.creditorIdField.setText(nullToEmpty(this.controller.getDBEinstellung("sepa.4")));
        this.saveButton.setEnabled(false);
        this.formInitialised = true;
    }

    private static String nullToEmpty(String s) {
        if (s == null) {
            return "";
        }
        return s;
    }

    @Override
    public final JPanel getPanel() {
        return this;
    }

    @Override
    public final String getPanelIconName() {
        return "16_16/Interface16.png";
    }
    
    /**
     * This page has no detail panel, no current entry and no preferred dialog size, so these
     * getters return null and the two setters below do nothing.
     */
    @Override
    public final JPanel getDetailPanel() {
        return null;
    }

    @Override
    public final Object getCurrentEintrag() {
        return null;
    }

    @Override
    public final String toString() {
        return getTitle();
    }

    @Override
    public final String getTitle() {
        return "SEPA";
    }

    /**
     * Writes the fields under the same keys refreshForm reads and SepaDialog uses, then disables
     * the button until the next change. Always returns 0; no failure is reported.
     */
    public final int save() {
        this.controller.setDBEinstellung("sepa.1", this.payeeField.getText());
        this.controller.setDBEinstellung("sepa.2", this.ibanField.getText());
        this.controller.setDBEinstellung("sepa.3", this.bicField.getText());
        this.controller.setDBEinstellung("sepa.4", this.creditorIdField.getText());
        this.saveButton.setEnabled(false);
        return 0;
    }
    
    @Override
    public final void setmDialog(DialogEinstellungenDict mDialog) {
    }

    @Override
    public final void setFocusToFilter() {
    }

    @Override
    public final Dimension getDialogSize() {
        return null;
    }

    @Override
    public final boolean isFormInitialisiert() {
        return this.formInitialised;
    }

    @Override
    public final void feldeGeaendert(int componentIndex) {
        // Other indices are ignored. Index 0 only enables saving; nothing is written until save
        // runs.
        if (componentIndex == 0) {
            this.saveButton.setEnabled(true);
        }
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
        saveButton = new JButton();

        ownDataPanel.setBorder(BorderFactory.createTitledBorder("Eigene Angaben"));

        payeeLabel.setText("Zahlungsempfänger:");

        ibanLabel.setText("IBAN:");

        bicLabel.setText("BIC:");

        creditorIdLabel.setText("Gläubiger-ID:");

        // These texts remain visible until refreshForm replaces them with the stored settings.
        creditorIdField.setText("jTextField4");

        bicField.setText("jTextField3");

        ibanField.setText("jTextField2");

        payeeField.setText("jTextField1");

        GroupLayout ownDataPanelLayout = new GroupLayout(ownDataPanel);
        ownDataPanel.setLayout(ownDataPanelLayout);
        // Labels are right-aligned in one column; payeeField asks for a preferred width of 242 and
        // may grow without limit.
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
                        .addComponent(payeeField, GroupLayout.DEFAULT_SIZE, 242, Short.MAX_VALUE)
                        .addComponent(ibanField)
                        .addComponent(bicField)
                        .addComponent(creditorIdField))
                    .addContainerGap())
        );
        // Four baseline-aligned label and field rows at their preferred heights; the bottom gap
        // takes any extra height.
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

        // getResource returns null if the icon is missing from the classpath root, and the
        // ImageIcon constructor then throws.
        saveButton.setIcon(new ImageIcon(getClass().getResource("/save 24-24.png"))); // NOI18N
        saveButton.setText("Speichern");
        saveButton.addActionListener(new SepaSaveListener(this));

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Button and panel sit at the top left; the trailing gaps, preferring 351 and 321 and able
        // to grow, fill the rest of the page.
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(ownDataPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(saveButton))
                    .addContainerGap(351, Short.MAX_VALUE))
        );
        // Unlike in SepaDialog, the save button sits above the field panel.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(saveButton)
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addComponent(ownDataPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(321, Short.MAX_VALUE))
        );
    }

    /**
     * Created in initComponents, which the constructor calls before touching any of them.
     */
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
