package solvato;

import com.jidesoft.swing.CheckBoxList;

import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

/**
 * Form for one Group: its name and the rights it grants. The checked rights go into the group
 * with applyChanges, which runs when another group is shown and when MainSplitPane.saveAll saves.
 */
public final class GroupEditor extends JPanel {
	private PathField nameField;
	CheckBoxList rightsList;
	private Group group;

	public GroupEditor(MainSplitPane parent) {
		setOpaque(false);
		setBorder(BorderFactory2.createBorder(this));
		nameField = new PathField("", "Group name");
		nameField.setHintEnabled(true);
		rightsList = new CheckBoxList(UserRight.getAll());
		rightsList.setClickInCheckBoxOnly(false);
		setLayout(new MigLayout("", "push[right]10![left]push", "[top]"));
		add(new HeadlineLabel("Name:"));
		add(nameField, "w :200:");
		add(new HeadlineLabel("Rights"), "newline, gaptop 20");
		add(new ScrollWrapper(rightsList), "grow, gaptop 30");
	}

	public void setGroup(Group group) {
		applyChanges();
		this.group = group;
		nameField.setText(group.getName());
		rightsList.selectNone();
		for (Object right : group.getRights()) {
			rightsList.addCheckBoxListSelectedValue(right, false);
		}
	}

	/**
	 * Writes the checked rights into the shown group; does nothing before a group is shown.
	 */
	public void applyChanges() {
		if (group != null) {
			group.setRights(new ArrayList(Arrays.asList(rightsList.getCheckBoxListSelectedValues())));
		}
	}

	public Group getGroup() {
		return group;
	}

	public PathField getNameField() {
		return nameField;
	}

	public void focusName() {
		nameField.requestFocus();
	}
}
