/*
 * Builds a settings page with one text field for a tax rate, a percent label and a save button,
 * and stores the rate as the setting "rechnung.ustsatz". The constructor lays out the row and
 * fills the field from getVatRate, formatted by TmBetrag for display. Only then does it attach a
 * change listener as field 0. An edit enables the button; a click runs save through
 * VatRateSaveListener, which parses the field into a TmBetrag, stores its database form and
 * rewrites the field in display form.
 */
package pridedex.adresse;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import tmtemplate.Controller;
import tmtemplate.einstellungen.InterfaceEinstellungPanel;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;

public final class VatRatePanel extends JPanel implements InterfaceEinstellungPanel, TmListenersInterface {
	private Controller controller;
	/**
	 * Static and shared by all instances; each constructor call overwrites it, and it is null
	 * until the first panel is built.
	 */
	private static String title;
	private boolean formInitialised = false;
	
	private javax.swing.ButtonGroup buttonGroup;
	private JPanel buttonPanel;
	private JButton saveButton;
	private JLabel vatLabel, percentLabel;
	private JTextField vatField;
	private JPanel rowPanel;
	
	public VatRatePanel(Controller controller){
		buttonGroup = new javax.swing.ButtonGroup();
		buttonPanel = new JPanel();
		saveButton = new JButton();
		
		rowPanel = new JPanel();
		vatLabel = new JLabel();
		vatField = new JTextField();
		percentLabel = new JLabel();
		
		
		saveButton.setIcon(new ImageIcon(getClass().getResource("/save 24-24.png")));
		saveButton.setText("Speichern");
		saveButton.setEnabled(false);
		saveButton.addActionListener(new VatRateSaveListener(this));
		
		javax.swing.GroupLayout buttonPanelLayout = new javax.swing.GroupLayout(buttonPanel);
		buttonPanel.setLayout(buttonPanelLayout);
		buttonPanelLayout.setHorizontalGroup(
			buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(buttonPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(saveButton)
				.addContainerGap(558, Short.MAX_VALUE))
		);
		buttonPanelLayout.setVerticalGroup(
			buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(buttonPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(saveButton)
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		
		vatLabel.setText("Umsatzsteuersatz:");
		// Replaced below by the stored or default rate before the panel is shown.
		vatField.setText("jTextField1");
		percentLabel.setText("%");
		
		GroupLayout rowPanelLayout = new GroupLayout(rowPanel);
		rowPanel.setLayout(rowPanelLayout);
		// The field is fixed at 90 pixels wide; the trailing gap prefers 324 and absorbs extra
		// width.
		rowPanelLayout.setHorizontalGroup(
			rowPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(rowPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(vatLabel)
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(vatField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(percentLabel)
				.addContainerGap(324, Short.MAX_VALUE))
		);
		rowPanelLayout.setVerticalGroup(
			rowPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(rowPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(rowPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(vatLabel)
					.addComponent(vatField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addComponent(percentLabel))
				.addContainerGap(71, Short.MAX_VALUE))
		);

		
		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addGroup(layout.createSequentialGroup()
						.addComponent(rowPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addGap(0, 0, Short.MAX_VALUE)))
				.addContainerGap())
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, 53, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(rowPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addContainerGap(205, Short.MAX_VALUE))
		);
		
		
		this.controller = controller;
		title= controller.s("umsatzsteuersatz");
		
		saveButton.setText(controller.s("speichern"));
		vatLabel.setText(controller.s("umsatzsteuersatz")+ ":");
				
		saveButton.setEnabled(false);
		formInitialised = false;
		
		// The field is filled while formInitialised is false and before the listener exists, so
		// the initial value does not enable the save button.
		vatField.setText(getVatRate(controller).getTmbetragToGui(controller));
		
		formInitialised= true;
		    			
		// Field number 0 is the only number feldeGeaendert reacts to.
		TmListeners.initListener(this, vatField, 0);
		
		formInitialised = true;
		
	}
	
	/**
	 * Reads "rechnung.ustsatz". On null it picks a default by getLang: "de" gives 19, "ru" and
	 * "en" give 18, "fr" and every other code give 20, each built as a TmBetrag from the long
	 * value. A stored string is read with parseDbToTmbetrag_OhneException, the counterpart of
	 * getTmbetragToDb used in save.
	 */
	public static TmBetrag getVatRate(Controller controller){
		String vatRateDb = controller.getDBEinstellung("rechnung.ustsatz");
		TmBetrag vatRate;
		
		// without a stored value the default rate depends on the UI language
		if (vatRateDb == null){
			if (controller.getLang().equals("de")){
				vatRate = new TmBetrag(19L);
			}
			else if(controller.getLang().equals("ru")){
			vatRate= new TmBetrag(18L);	
			}
			else if(controller.getLang().equals("fr")){
				vatRate= new TmBetrag(20L);
			}
			else  if(controller.getLang().equals("en")){
				vatRate = new TmBetrag(18L);
			}
			else vatRate = new TmBetrag(20L);
				

		}
		
	else {
		vatRate = TmBetrag.parseDbToTmbetrag_OhneException(vatRateDb);
	}
	return vatRate;
			
	}
	
	
	@Override
	public boolean isFormInitialisiert() {
		return formInitialised;
	}

	@Override
	public void feldeGeaendert(int feldNr) {
		switch(feldNr){
		case 0: saveButton.setEnabled(true);
		}
		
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
		return "16_16/percent_16(2).png";
	}

	@Override
	public JPanel getDetailPanel() {
		return this;
	}

	@Override
	public void setFocusToFilter() {
		
	}

	@Override
	public Object getCurrentEintrag() {
		return null;
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public java.awt.Dimension getDialogSize() {
		return null;
	}

	@Override
	public void setmDialog(DialogEinstellungenDict dialog) {
		
	}
	
	@Override
	public String toString(){
		return title;
	}

	@Override
	public int save() {
		try{
			// The text goes through the display-side parse and is stored in database form. If
			// either step throws, nothing after it runs: the field keeps its text and the button
			// stays enabled.
			TmBetrag vatField_Tmbetrag = TmBetrag.getGuiToTmbetrag(controller, vatField.getText());
			controller.setDBEinstellung("rechnung.ustsatz", vatField_Tmbetrag.getTmbetragToDb());
			
			// formInitialised is false while the field is rewritten, so isFormInitialisiert
			// reports false during this programmatic change. Afterwards the field shows the
			// display form of what was stored.
			formInitialised = false;	
			vatField.setText(vatField_Tmbetrag.getTmbetragToGui(controller));
			formInitialised = true;
			
	      	 saveButton.setEnabled(false);
	    		
	    	   JOptionPane.showMessageDialog(this, 
	    		controller.s("ihre_angabe_ist_gespeichert."),
	    		controller.s("bestaetigung"), 
	    		JOptionPane.INFORMATION_MESSAGE);
			}
			catch (Exception ee){
			JOptionPane.showMessageDialog(this,
	    		controller.s("fehler_beim_speichern."), 
	    		controller.s("fehler"),
				JOptionPane.ERROR_MESSAGE);
			}		
			// Returned on success and on failure alike.
			return JOptionPane.OK_OPTION;
	}
}
