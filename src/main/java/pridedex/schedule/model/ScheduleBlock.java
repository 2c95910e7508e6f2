/*
 * Describes a rectangular block of consecutive table rows and columns as two int arrays, each
 * filled from a start index and a count; for example row 3 with rowAnz 2 gives rows {3, 4}.
 */
package pridedex.schedule.model;

public final class ScheduleBlock {
	private int[] columns;
	private int[] rows = new int[1];

	public ScheduleBlock(int row, int column, int colAnz) {
		init(row, 1, column, colAnz);
	}

	public ScheduleBlock(int row, int rowAnz, int column, int colAnz) {
		init(row, rowAnz, column, colAnz);
	}

	/**
	 * A zero count only prints a message and leaves an empty array; a negative count makes the
	 * array allocation throw NegativeArraySizeException.
	 */
	private void init(int row, int rowAnz, int column, int colAnz) {
		if (rowAnz == 0)
			System.out.println("Error in EintragZusammenfassung: rowAnz = 0");

		if (colAnz == 0)
			System.out.println("Error in EintragZusammenfassung: colAnz = 0");

		rows = new int[rowAnz];
		for (int i = 0; i < rowAnz; i++) {
			rows[i] = row;
			row++;
		}

		columns = new int[colAnz];
		for (int i = 0; i < colAnz; i++) {
			columns[i] = column;
			column++;
		}
	}

	/**
	 * Returns the internal array itself, so a caller that changes it changes this block.
	 */
	public final int[] getColumns() {
		return columns;
	}

	public final int[] getRows() {
		return rows;
	}
}
