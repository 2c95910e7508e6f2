/*
 * Mutable holder for one schedule cell: a number fixed at construction, plus an optional title,
 * label, note, colour and date that are set later through setters.
 */
package pridedex.schedule.model;

import java.awt.Color;
import java.util.Date;

public final class ScheduleCell {
	private int number;
	private String title;
	private String label;
	private String note;
	private Color color;
	private Date date;

	public ScheduleCell(int number) {
		this.number = number;
	}

	/**
	 * Shows the label, or a single space when the label is null or empty, so the displayed text is
	 * never empty.
	 */
	@Override
	public final String toString() {
		if (label != null && !label.isEmpty())
			return label;
		return " ";
	}

	public final int getNumber() {
		return number;
	}

	public final String getTitle() {
		return title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getLabel() {
		return label;
	}

	public final void setLabel(String label) {
		this.label = label;
	}

	public final String getNote() {
		return note;
	}

	public final void setNote(String note) {
		this.note = note;
	}

	public final Color getColor() {
		return color;
	}

	public final void setColor(Color color) {
		this.color = color;
	}

	public final Date getDate() {
		return date;
	}

	public final void setDate(Date date) {
		this.date = date;
	}
}
