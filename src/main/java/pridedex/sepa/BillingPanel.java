/*
 * Builds the billing screen as one tab pane that fills the panel. It creates four tabs in this
 * order, each from the same controller: AvailableBillingPanel, DebitPanel, SepaPanel and
 * PaymentPanel. Each tab title is read from a field of its panel after that panel is constructed.
 * The public methods forward to two tabs: they select the debit tab, open its new-entry dialog or
 * reload its table, or refresh the report table.
 */
package pridedex.sepa;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import pridedex.VereController;

import tmtemplate.Controller;
import tmtemplate.tmUtils.TmLog;

public final class BillingPanel extends JPanel {
	private Controller controller;
	private boolean initialized = false;
	public static String title;
	private AvailableBillingPanel invoicePanel;
	private DebitPanel debitPanel;
	private SepaPanel reportPanel;
	private PaymentPanel paymentPanel;
	private JTabbedPane tabs = new JTabbedPane();

	/**
	 * Create the panel.
	 */

	public BillingPanel(VereController controller) {
		GroupLayout layout = new GroupLayout(this);
		setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(Alignment.LEADING)
				.addComponent(tabs, GroupLayout.DEFAULT_SIZE, 408, Short.MAX_VALUE)
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(Alignment.LEADING)
				.addComponent(tabs, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
		);

		this.controller = controller;
		// title is static, so each new BillingPanel overwrites the value shared by all instances
		// with the controller's string for "abrechnung".
		title = this.controller.s("abrechnung");

		this.invoicePanel = new AvailableBillingPanel(controller);
		tabs.add(invoicePanel.availableText, invoicePanel);
		TmLog.log("PanelA1 created.");

		debitPanel = new DebitPanel(controller);
		tabs.add(debitPanel.listTitle, debitPanel);
		TmLog.log("PanelA2 created.");

		reportPanel = new SepaPanel(controller);
		tabs.add(reportPanel.sepaTitle, reportPanel);
		TmLog.log("PanelA3 created.");
		
		// Panel mit Zahlungen
		paymentPanel = new PaymentPanel(controller);
		// paymentsTitle is a static field assigned inside the PaymentPanel constructor, so it can
		// only be read once the panel is built, as here; read earlier, it would still be null the
		// first time.
		tabs.add(paymentPanel.paymentsTitle, paymentPanel);
		TmLog.log("PanelA4 created.");

		initialized = true;
	}

	public final void showDebitTab() {
		tabs.setSelectedComponent(debitPanel);
	}
	
	public final void initDebitTab() {
		debitPanel.openNewDialog();
	}

	public final void reloadDebitTab() {
		debitPanel.refreshTable();
	}
	
	public final void refresh() {
		this.reportPanel.refreshTable();
	}
}
