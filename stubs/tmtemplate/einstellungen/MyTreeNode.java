// Stand-in for the in-house framework class tmtemplate.einstellungen.MyTreeNode: a node of the settings tree
// (a group with a title, or a leaf holding one settings page).
package tmtemplate.einstellungen;

import javax.swing.tree.DefaultMutableTreeNode;

public class MyTreeNode extends DefaultMutableTreeNode {

	public MyTreeNode(String title) {
		super(title);
	}

	MyTreeNode(InterfaceEinstellungPanel page) {
		super(page, false);
	}

	/** The page of a leaf, or null for a group. */
	InterfaceEinstellungPanel getPage() {
		return userObject instanceof InterfaceEinstellungPanel ? (InterfaceEinstellungPanel) userObject : null;
	}
}
