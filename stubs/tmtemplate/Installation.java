// Stand-in for the framework object returned by InstallationData.getInstallation() (the project never
// names its type; the name is invented): holds the start counter of the data folder.
package tmtemplate;

public class Installation {

	private final int starts;

	public Installation(int starts) {
		this.starts = starts;
	}

	/** How often the program was started on this data folder; 1 on the first start. */
	public int getStarts() {
		return starts;
	}
}
