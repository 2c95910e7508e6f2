/*
 * Implements IListener with an empty updateListener, so every update, null included, has no
 * effect. The constructor only stores the TerminPanel it is given.
 */
package pridedex.termin;

import tmtemplate.einstellungen.IListener;

public final class NoOpListener implements IListener {

	/** 
	 * @see tmtemplate.einstellungen.IListener#updateListener(java.lang.Object) 
	 */
	public final void updateListener(Object obj) {}

	NoOpListener(TerminPanel terminpanel) {
		this.owner = terminpanel;
	}


///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
//	private fields
///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////	
	private TerminPanel owner;
}
