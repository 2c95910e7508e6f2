// Stand-in for the framework object returned by tmtemplate.Data.getEinstellungen() (the project never
// names its type; the name is invented): a String -> String settings map kept in the data store.
// Controller.get/setEinstellung use the same map; get/setDBEinstellung use a second one.
package tmtemplate.einstellungen;

import java.util.Map;

public class Einstellungen {

	private final Map<String, String> map;
	private final Runnable speichern;

	/** map: the store's settings; speichern: writes the store after a change. */
	public Einstellungen(Map<String, String> map, Runnable speichern) {
		this.map = map;
		this.speichern = speichern;
	}

	/** The value, or null if unset. */
	public String getEinstellung(String key) {
		return map.get(key);
	}

	public void setEinstellung(String key, String value) {
		map.put(key, value);
		speichern.run();
	}
}
