// Stand-in for the in-house framework class tmtemplate.tmUtils.TmString: a named text (e.g. a template).
package tmtemplate.tmUtils;

public class TmString {

	private final String name;
	private final String text;

	public TmString(String name, String text) {
		this.name = name;
		this.text = text;
	}

	public String getName() {
		return name;
	}

	public String getText() {
		return text;
	}
}
