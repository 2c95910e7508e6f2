// Stand-in for the in-house framework interface tmtemplate.tmUtils.TmListenersInterface: a form told
// by TmListeners which field changed.
package tmtemplate.tmUtils;

public interface TmListenersInterface {

	/** Changes are reported only while this is true. */
	boolean isFormInitialisiert();

	void feldeGeaendert(int feld);
}
