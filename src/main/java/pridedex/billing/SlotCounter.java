/*
 * Recounts a course's participant rows in table 2532 and stores the count, and column 15 minus it,
 * in the course row.
 */
package pridedex.billing;

import java.util.List;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmUtils;

public final class SlotCounter {
	
	public static void updateCounts(Controller controller, String courseId) {
		DataboxZeile courseRow = controller.getData().getTabelle(2530, 0).getObjById(courseId);
		if (courseRow == null) {
			return;
		}
		int start = TmUtils.pars(courseRow.get(15), -1);
		int counter = 0;
		// Every row with the course id in column 3 counts, whatever its column 15 holds.
		for (DataboxZeile teilnehmerRow : (List<DataboxZeile>) (List) controller.getData().getTabelle(2532, 0).getZeilen()) {
			if (teilnehmerRow.get(3).equals(courseRow.getId() + "")) {
				counter++;
			}
		}
		courseRow.set(16, counter + "");
		// Column 17 gets column 15 minus the count, so 20 and 22 give -2. A parsed value below 0
		// leaves column 17 empty.
		if (start >= 0) {
			courseRow.set(17,  start - counter + "");
		} else {
			courseRow.set(17,  "");
		}
		controller.getData().updateTabelle(2530, courseRow);
	}
	
}
