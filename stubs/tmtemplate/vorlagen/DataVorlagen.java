// Stand-in for the framework object returned by tmtemplate.Data.getDataVorlagen() (the project never
// names its type; the name is invented): named text templates kept in the data store.
package tmtemplate.vorlagen;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import tmtemplate.Controller;
import tmtemplate.tmUtils.TmString;

public class DataVorlagen {

	private final Map<String, String> map;
	private final Runnable speichern;

	/** map: the store's templates; speichern: writes the store after a change. */
	public DataVorlagen(Map<String, String> map, Runnable speichern) {
		this.map = map;
		this.speichern = speichern;
	}

	/** Registers the built-in templates (TmString name/text); a stored (possibly edited) text is kept. */
	public void initVorlagen(Controller c, List vorlagen) {
		boolean neu = false;
		for (Object o : vorlagen) {
			TmString t = (TmString) o;
			if (!map.containsKey(t.getName())) {
				map.put(t.getName(), t.getText());
				neu = true;
			}
		}
		if (neu) {
			speichern.run();
		}
	}

	/** The template text, or "" for an unknown name. */
	public String getVorlageTxt(String name) {
		String t = map.get(name);
		return t == null ? "" : t;
	}

	/** For the template settings page: changes a template text. */
	public void setVorlageTxt(String name, String text) {
		map.put(name, text == null ? "" : text);
		speichern.run();
	}

	/** For the template settings page: the template names, sorted. */
	public List<String> getNamen() {
		return new ArrayList<>(new TreeSet<>(map.keySet()));
	}
}
