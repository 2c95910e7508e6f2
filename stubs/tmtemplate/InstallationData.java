// Stand-in for the framework object returned by tmtemplate.Data.getInstallation() (the project never
// names its type; the name is invented): the installation information of a data folder.
package tmtemplate;

public class InstallationData {

	private final Installation installation;

	public InstallationData(Installation installation) {
		this.installation = installation;
	}

	public Installation getInstallation() {
		return installation;
	}
}
