/*
 * Builds a settings page with two wrapped, scrollable text areas and a save button, and stores
 * their contents as the settings "rechnung.text1" and "rechnung.text2". The constructor lays out
 * the components and fills both areas through the static getters. Those getters fall back to texts
 * from controller.s when nothing is stored. Only after the fill does the constructor register
 * change listeners, both as field number 0. An edit reaches feldeGeaendert and enables the save
 * button; a click runs save through InvoiceTextSaveListener, which writes both areas back and
 * disables the button again.
 */
package pridedex.adresse;

import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;

import tmtemplate.Controller;
import tmtemplate.einstellungen.InterfaceEinstellungPanel;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;

/**
 * Acts as the settings page (InterfaceEinstellungPanel) and as the callback target passed to
 * TmListeners (TmListenersInterface); several interface methods here do nothing or return null.
 */
public final class InvoiceTextPanel extends JPanel implements InterfaceEinstellungPanel, TmListenersInterface {
	private Controller controller;
	/**
	 * Static, so all instances share one title: each constructor call overwrites it with
	 * controller.s("rechnungstext"), and getTitle and toString return null until the first panel
	 * is built.
	 */
	private static String title;
	/**
	 * Reported through isFormInitialisiert; it is false while the texts are loaded and true once
	 * the listeners are attached.
	 */
	private boolean formInitialised = false;
	
	private javax.swing.ButtonGroup buttonGroup;
	private JPanel buttonPanel;
	private JButton saveButton;
	private JPanel textPanel;
	private JPanel  block1Container, block2Container;
	private JPanel textBlock1Panel, textBlock2Panel;
	private JScrollPane scrollPane1, scrollPane2;
	private JTextArea textArea1, textArea2;

	
	public InvoiceTextPanel(Controller controller){
		buttonGroup = new javax.swing.ButtonGroup();
		buttonPanel = new JPanel();
		saveButton = new JButton();
		
		textPanel = new JPanel();
		block1Container = new JPanel();
		textBlock1Panel = new JPanel();
		scrollPane1 = new JScrollPane();
		textArea1 = new JTextArea();
		
		block2Container = new JPanel();
		textBlock2Panel = new JPanel();
		scrollPane2 = new JScrollPane();
		textArea2 = new JTextArea();
		

		// The icon is loaded from the classpath root. The label set here is replaced further down
		// by controller.s("speichern"), and the button stays disabled until an edit is reported.
		saveButton.setIcon(new ImageIcon(getClass().getResource("/save 24-24.png")));
		saveButton.setText("Speichern");
		saveButton.setEnabled(false);
		saveButton.addActionListener(new InvoiceTextSaveListener(this));
		
		javax.swing.GroupLayout buttonPanelLayout = new javax.swing.GroupLayout(buttonPanel);
		buttonPanel.setLayout(buttonPanelLayout);
		// The save button sits at the left; the trailing gap prefers 896 pixels and may grow to
		// Short.MAX_VALUE, so extra width goes to the gap, not the button.
		buttonPanelLayout.setHorizontalGroup(
			buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(buttonPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(saveButton)
				.addContainerGap(896, Short.MAX_VALUE))
		);
		buttonPanelLayout.setVerticalGroup(
			buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(buttonPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(saveButton)
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		
		// Two rows of equal height, one per text block, filled in the order the containers are
		// added below.
		textPanel.setLayout(new GridLayout(2, 1));
		
		textBlock1Panel.setBorder(BorderFactory.createTitledBorder("Textblock 1"));
	
		textArea1.setColumns(20);
		// Uses the font the current look and feel gives text fields instead of the text area
		// default.
		textArea1.setFont(UIManager.getFont("TextField.font"));
		// Word wrapping keeps text inside the visible width instead of scrolling sideways; rows
		// and columns only shape the preferred size inside the scroll pane.
		textArea1.setLineWrap(true);
		textArea1.setRows(5);
		textArea1.setWrapStyleWord(true);	
		
		scrollPane1.setViewportView(textArea1);

		GroupLayout textBlock1PanelLayout = new GroupLayout(textBlock1Panel);
		textBlock1Panel.setLayout(textBlock1PanelLayout);
		// The scroll pane prefers 841 pixels wide (and 201 high in the vertical group), may
		// stretch without limit and keeps a container gap on each side.
		textBlock1PanelLayout.setHorizontalGroup(
				textBlock1PanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(textBlock1PanelLayout.createSequentialGroup()
						.addContainerGap()
						.addComponent(scrollPane1, GroupLayout.DEFAULT_SIZE, 841, Short.MAX_VALUE)
						.addContainerGap())
				);
		textBlock1PanelLayout.setVerticalGroup(
				textBlock1PanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(textBlock1PanelLayout.createSequentialGroup()
						.addContainerGap()
						.addComponent(scrollPane1, GroupLayout.DEFAULT_SIZE, 201, Short.MAX_VALUE)
						.addContainerGap())
				);
		
		GroupLayout blockContainerLayout = new GroupLayout(block1Container);
		block1Container.setLayout(blockContainerLayout);
		blockContainerLayout.setHorizontalGroup(
				blockContainerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(blockContainerLayout.createSequentialGroup()
						.addContainerGap()
						.addComponent(textBlock1Panel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addContainerGap())
				);
		// The vertical group has no leading gap, so the titled panel sits flush with the top of
		// its container and keeps a gap only below.
		blockContainerLayout.setVerticalGroup(
				blockContainerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING, blockContainerLayout.createSequentialGroup()
						.addComponent(textBlock1Panel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addContainerGap())
				);
		
		// Added first, so it takes the upper grid row.
		textPanel.add(block1Container);
		
		// The second block repeats the first block's setup exactly, with its own components.
		textBlock2Panel.setBorder(BorderFactory.createTitledBorder("Textblock 2"));
		
		textArea2.setColumns(20);
		textArea2.setFont(UIManager.getFont("TextField.font"));
		textArea2.setLineWrap(true);
		textArea2.setRows(5);
		textArea2.setWrapStyleWord(true);

		scrollPane2.setViewportView(textArea2);

		GroupLayout textBlock2PanelLayout = new GroupLayout(textBlock2Panel);
		textBlock2Panel.setLayout(textBlock2PanelLayout);
		textBlock2PanelLayout.setHorizontalGroup(
				textBlock2PanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(textBlock2PanelLayout.createSequentialGroup()
						.addContainerGap()
						.addComponent(scrollPane2, GroupLayout.DEFAULT_SIZE, 841, Short.MAX_VALUE)
						.addContainerGap())
				);
		textBlock2PanelLayout.setVerticalGroup(
				textBlock2PanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(textBlock2PanelLayout.createSequentialGroup()
						.addContainerGap()
						.addComponent(scrollPane2, GroupLayout.DEFAULT_SIZE, 201, Short.MAX_VALUE )
						.addContainerGap())
				);
		
		GroupLayout blockContainerLayout2 = new GroupLayout(block2Container);
		block2Container.setLayout(blockContainerLayout2);
		blockContainerLayout2.setHorizontalGroup(
				blockContainerLayout2.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(blockContainerLayout2.createSequentialGroup()
						.addContainerGap()
						.addComponent(textBlock2Panel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addContainerGap())
				);
		blockContainerLayout2.setVerticalGroup(
				blockContainerLayout2.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING, blockContainerLayout2.createSequentialGroup()
						.addComponent(textBlock2Panel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addContainerGap())
				);
		
		// Added second, so it takes the lower grid row.
		textPanel.add(block2Container);
		
		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
		this.setLayout(layout);
		// The text panel is held at exactly 901 pixels wide, since its minimum and maximum equal
		// its preferred size, while the button panel stretches across the full width.
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addGroup(layout.createSequentialGroup()
						.addComponent(textPanel, GroupLayout.PREFERRED_SIZE, 901, GroupLayout.PREFERRED_SIZE)
						.addGap(0, 0, Short.MAX_VALUE)))
				.addContainerGap())
		);
		// Vertically, the button panel is fixed at 53 and the text panel at 531; any extra height
		// goes to the bottom gap, which prefers 128.
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, 53, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(textPanel, GroupLayout.PREFERRED_SIZE, 531, GroupLayout.PREFERRED_SIZE)
				.addContainerGap(128, Short.MAX_VALUE))
		);
		
		
		// A null controller fails at the first controller.s call below, since every lookup and
		// both getters go through it.
		this.controller = controller;
		title= controller.s("rechnungstext");
		
		saveButton.setText(controller.s("speichern"));
		((javax.swing.border.TitledBorder)textBlock1Panel.getBorder()).setTitle(controller.s("textblock_1"));
		((javax.swing.border.TitledBorder)textBlock2Panel.getBorder()).setTitle(controller.s("textblock_2"));
				
		saveButton.setEnabled(false);
		// The texts are loaded while formInitialised is false and before any change listener
		// exists, so filling the areas does not enable the save button.
		formInitialised = false;
		
		textArea1.setText(getInvoiceText1(controller));
		textArea2.setText(getInvoiceText2(controller));
		
		formInitialised= true;
		    			
		// Both areas report as field 0, so an edit in either one enables the same save button.
		TmListeners.initListener(this, textArea1, 0);
		TmListeners.initListener(this, textArea2, 0);
		
		formInitialised = true;
		
	}
	
	/**
	 * Returns the stored "rechnung.text1". When getDBEinstellung returns null, it builds the
	 * greeting text, a comma, a blank line, then the "dummy_rechnung_1" text: with texts "G" and
	 * "B" the result is "G,\n\nB". A stored empty string is returned as is.
	 */
	public static String getInvoiceText1(Controller controller){
		String rechnungsText1 = controller.getDBEinstellung("rechnung.text1");
		if (rechnungsText1 == null){
			rechnungsText1= controller.s("sehr_geehrte_damen_und_herren")+ ",\n\n" + controller.s("dummy_rechnung_1");
		}
		return rechnungsText1;
		
	}
	
	/**
	 * Same rule for "rechnung.text2": on null the default is the closing text, a line break and
	 * the "bitte_einfuegen" text in square brackets, so texts "C" and "P" give "C\n[P]".
	 */
	public static String getInvoiceText2(Controller controller){
		String rechnungsText2 = controller.getDBEinstellung("rechnung.text2");
		if(rechnungsText2 == null){
			rechnungsText2 = controller.s("mit_freundlichen_gruessen") +
    	    		"\n[" +  controller.s("bitte_einfuegen")  +"]";
		}
		return rechnungsText2;
		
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
		// A relative path without a leading slash, unlike the save icon, returned for the caller
		// to resolve.
		return "16_16/document16(4).png";
	}

	@Override
	public JPanel getDetailPanel() {
		return this;
	}

	@Override
	public void setFocusToFilter() {
		
	}

	/**
	 * The page has no selectable entry, so there is nothing to return.
	 */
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
			controller.setDBEinstellung("rechnung.text1", textArea1.getText());
			controller.setDBEinstellung("rechnung.text2",  textArea2.getText());
			
	      	 // Disabling the button only after both writes succeed leaves it enabled for a retry
	      	 // after a failure.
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
			return JOptionPane.OK_OPTION;
	}
}
