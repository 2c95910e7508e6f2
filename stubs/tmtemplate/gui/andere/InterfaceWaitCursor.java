// Stand-in for the in-house framework interface tmtemplate.gui.andere.InterfaceWaitCursor: a panel
// that shows the wait cursor while a long action (print, PDF) runs.
package tmtemplate.gui.andere;

public interface InterfaceWaitCursor {
	void setCursorWait();
	void setCursorDefault();
}
