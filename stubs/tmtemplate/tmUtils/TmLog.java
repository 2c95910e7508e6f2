// Stand-in for the in-house framework class tmtemplate.tmUtils.TmLog: writes a log line to stderr.
package tmtemplate.tmUtils;

public class TmLog {

	public static void log(String text) {
		System.err.println(TmTimestamp.getCurTimeStamp() + " " + text);
	}
}
