// Stand-in for the in-house framework interface tmtemplate.tmUtils.TmListenersInterface: a form told
// by TmListeners which field changed. The defaults fit a form that tracks no changes.
package tmtemplate.tmUtils;

public interface TmListenersInterface {

	/** Changes are reported only while this is true. */
	default boolean isFormInitialisiert() { return true; }

	default void feldeGeaendert(int feld) {}
}
