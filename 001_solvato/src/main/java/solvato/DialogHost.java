package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;

/**
 * The menu of the user tree's add button: a new user or a new group.
 */
public final class DialogHost extends JPopupMenu implements ActionListener {
	private static final String NEW_USER = "New User";
	private MainSplitPane pane;

	private DialogHost(MainSplitPane pane) {
		this.pane = pane;
		add(NEW_USER).addActionListener(this);
		add("New Group").addActionListener(this);
	}

	public static DialogHost create(MainSplitPane pane) {
		return new DialogHost(pane);
	}

	/**
	 * Opens the menu just below the component.
	 */
	public void showAt(JComponent anchor) {
		show(anchor, 0, anchor.getHeight());
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (NEW_USER.equals(e.getActionCommand())) {
			pane.addUser();
		} else {
			pane.addGroup();
		}
	}
}
