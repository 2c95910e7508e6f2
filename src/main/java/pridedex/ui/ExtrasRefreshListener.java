/*
 * Listens to the main window's tab pane; whenever the newly selected tab is an EvaluationPanel, it
 * asks the frame's extras panel to load if it still needs to.
 */
package pridedex.ui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import pridedex.evaluation.EvaluationPanel;

final class ExtrasRefreshListener implements ChangeListener {
	
	private MainFrame parent;
	
	ExtrasRefreshListener(MainFrame parent) {
		this.parent = parent;
	}

	public final void stateChanged(ChangeEvent event) {
		if (this.parent.tabs.getSelectedComponent() instanceof EvaluationPanel) {
			this.parent.panelExtras.loadIfNeeded();
		}
	}
}
