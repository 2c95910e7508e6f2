// Stand-in for the in-house framework class tmtemplate.tmUtils.TmMapBetrag: a name with a running sum.
package tmtemplate.tmUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TmMapBetrag {

	private final String name;
	private TmBetrag betrag = new TmBetrag();

	public TmMapBetrag(String name) {
		this.name = name;
	}

	/** Adds b to the sum held here. */
	public void plus(TmBetrag b) {
		betrag = betrag.plus(b);
	}

	public TmBetrag getBetrag() {
		return betrag;
	}

	public String getName() {
		return name;
	}

	/** The values of the map, largest sum first. */
	public static List<TmMapBetrag> getListeSortNachBetrDesc(Map<String, TmMapBetrag> map) {
		List<TmMapBetrag> liste = new ArrayList<TmMapBetrag>(map.values());
		liste.sort((a, b) -> Double.compare(b.betrag.toDouble(), a.betrag.toDouble()));
		return liste;
	}
}
