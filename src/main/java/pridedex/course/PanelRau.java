/*
 * Puts the day plan and the appointment table into two tabs that fill the panel. Both are built
 * once in the constructor, and the getters return those same instances.
 */
package pridedex.course;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import pridedex.VereController;

/**
 * Tab "Räume": the room plan of a day and the table of all appointments.
 */
public final class PanelRau extends JPanel {
    public static String tabTitle;
    private CourseBookingPanel planPanel;
    private ReservationPanel tablePanel;

    public PanelRau(VereController controller) {
        // Static, so each new PanelRau overwrites it with the translated title.
        tabTitle = controller.s("raeume");
        planPanel = new CourseBookingPanel(controller);
        tablePanel = new ReservationPanel(controller);
        JTabbedPane tabs = new JTabbedPane();
        tabs.add(controller.s("raumbelegung"), planPanel);
        tabs.add(ReservationPanel.tableTitle, tablePanel);
        setLayout(new BorderLayout());
        add(tabs, BorderLayout.CENTER);
    }

    public CourseBookingPanel getDetailPanel() {
        return planPanel;
    }

    public ReservationPanel getTablePanel() {
        return tablePanel;
    }
}
