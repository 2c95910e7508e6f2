package pridedex.delivery;

/**
 * Adds a font-family style for bold text and headings to HTML documents that
 * contain characters outside Latin-1, so that these are rendered with a
 * Unicode-capable font.
 */
public final class HtmlUnicodeFontSupport {

	/**
	 * Returns the input unchanged when it is null, holds only Latin-1 text, or has no closing head
	 * tag.
	 */
	public static String addUnicodeFontStyle(String html) {
		if (html != null) {
			boolean nichtAnsi = false;
			final String style = "<style>b, strong, h1, h2, h3 { font-family: \"Arial Unicode MS\"; }</style>";
			// Steps by whole code points so surrogate pairs are read as one character.
			for (int index = 0; index < html.length();) {
				int codePoint = html.codePointAt(index);
				// Code points 8192 to 8399 (U+2000 to U+20CF) and the byte-order mark do not count
				// as non-Latin-1.
				if (codePoint > 255 && !(codePoint >= 8192 && codePoint <= 8399) && codePoint != 0xFEFF) {
					nichtAnsi = true;
					break;
				}
				index += Character.charCount(codePoint);
			}
			if (!nichtAnsi) {
				return html;
			}
			// The search is case-insensitive, so a closing head tag in any case is found.
			int headIndex = html.toLowerCase().indexOf("</head>");
			if (headIndex < 0) {
				return html;
			}
			// The style is inserted just before the closing head tag, so it goes into the head.
			return html.substring(0, headIndex) + style + html.substring(headIndex);
		} else {
			return html;
		}

	}

}
