// Stand-in for the in-house framework class tmtemplate.einstellungen.EinstellungenTree: the settings tab.
// The subclass builds the tree in createNodes(); the tree is shown on the left and the page of the
// selected leaf (refreshForm() first) on the right. The pages are numbered in tree order; that number is
// the key of getMenu() (through InterfaceOpenEinstellungenTab) and of selectInJTree1.
package tmtemplate.einstellungen;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import tmtemplate.Controller;
import tmtemplate.gui.TmMainFrame;

public abstract class EinstellungenTree extends JPanel {

	/** Title of the settings tab. */
	public static String K_NAME;
	protected Controller controller;
	protected MyTreeNode topTreeNode;
	private final InterfaceOpenEinstellungenTab opener;
	private final DefaultMutableTreeNode wurzel;
	private final JTree jTree1;
	private final JPanel seite = new JPanel(new BorderLayout());

	/** langs: the language codes of the program (not needed here). */
	public EinstellungenTree(Controller c, InterfaceOpenEinstellungenTab opener, List langs) {
		super(new BorderLayout());
		controller = c;
		this.opener = opener;
		K_NAME = c.s("einstellungen");
		wurzel = createNodes();
		jTree1 = new JTree(wurzel);
		jTree1.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		jTree1.setCellRenderer(new DefaultTreeCellRenderer() {
			@Override
			public Component getTreeCellRendererComponent(JTree t, Object v, boolean sel, boolean exp, boolean leaf, int row,
					boolean focus) {
				super.getTreeCellRendererComponent(t, v, sel, exp, leaf, row, focus);
				ImageIcon i = v instanceof MyTreeNode && ((MyTreeNode) v).getPage() != null
						? TmMainFrame.icon(((MyTreeNode) v).getPage().getPanelIconName()) : null;
				if (i != null) {
					setIcon(i);
				}
				return this;
			}
		});
		jTree1.addTreeSelectionListener(e -> zeigen());
		for (int i = 0; i < jTree1.getRowCount(); i++) {
			jTree1.expandRow(i);
		}
		JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(jTree1), seite);
		split.setDividerLocation(240);
		add(split, BorderLayout.CENTER);
	}

	/** Builds the tree (group and page nodes) and returns its root. */
	protected abstract DefaultMutableTreeNode createNodes();

	/** Adds a group node with a title under parent and returns it. */
	protected MyTreeNode addEinstellungenPanelGroup(MyTreeNode parent, String title) {
		MyTreeNode n = new MyTreeNode(title);
		parent.add(n);
		return n;
	}

	/** Adds the page as a leaf under parent. */
	protected MyTreeNode addEinstellungenPanelGroup(MyTreeNode parent, InterfaceEinstellungPanel page) {
		MyTreeNode n = new MyTreeNode(page);
		parent.add(n);
		return n;
	}

	/** The page leaves in tree order; the index is the key of selectInJTree1. */
	private List<MyTreeNode> seiten() {
		List<MyTreeNode> l = new ArrayList<MyTreeNode>();
		for (Enumeration<TreeNode> e = wurzel.preorderEnumeration(); e.hasMoreElements();) {
			TreeNode n = e.nextElement();
			if (n instanceof MyTreeNode && ((MyTreeNode) n).getPage() != null) {
				l.add((MyTreeNode) n);
			}
		}
		return l;
	}

	/** Shows the page of the selected leaf, loaded afresh. */
	private void zeigen() {
		Object n = jTree1.getLastSelectedPathComponent();
		InterfaceEinstellungPanel p = n instanceof MyTreeNode ? ((MyTreeNode) n).getPage() : null;
		seite.removeAll();
		if (p != null) {
			p.refreshForm();
			seite.add(p.getPanel(), BorderLayout.CENTER);
		}
		seite.revalidate();
		seite.repaint();
	}

	/** One submenu per group with an item per page; an item opens the settings tab at that page. */
	public JMenu getMenu() {
		JMenu menu = new JMenu(K_NAME);
		List<MyTreeNode> seiten = seiten();
		for (int i = 0; i < wurzel.getChildCount(); i++) {
			DefaultMutableTreeNode gruppe = (DefaultMutableTreeNode) wurzel.getChildAt(i);
			JMenu ziel = menu;
			if (gruppe.getChildCount() > 0) {
				ziel = new JMenu(String.valueOf(gruppe.getUserObject()));
				menu.add(ziel);
			}
			for (Enumeration<TreeNode> e = gruppe.preorderEnumeration(); e.hasMoreElements();) {
				TreeNode n = e.nextElement();
				final int key = seiten.indexOf(n);
				if (key >= 0) {
					InterfaceEinstellungPanel p = ((MyTreeNode) n).getPage();
					JMenuItem item = new JMenuItem(p.getTitle(), TmMainFrame.icon(p.getPanelIconName()));
					item.addActionListener(ev -> {
						if (opener != null) {
							opener.showEinstellungenTab(key);
						}
						else {
							selectInJTree1(key);
						}
					});
					ziel.add(item);
				}
			}
		}
		return menu;
	}

	/** Selects (and shows) the page with this key; an unknown key changes nothing. */
	public void selectInJTree1(int listentyp) {
		List<MyTreeNode> seiten = seiten();
		if (listentyp >= 0 && listentyp < seiten.size()) {
			TreePath path = new TreePath(seiten.get(listentyp).getPath());
			jTree1.setSelectionPath(path);
			jTree1.scrollPathToVisible(path);
		}
	}
}
