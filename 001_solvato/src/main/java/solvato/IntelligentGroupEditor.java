package solvato;

import com.solvato.widgets.filearchive.FileArchiveIntelligentGroup_DAO;
import com.solvato.widgets.filearchive.tree.ChoiceEnum;
import com.solvato.widgets.filearchive.tree.IntelligentGroupSelectionObject;
import com.solvato.widgets.filearchive.tree.QueryObject;

import java.awt.Component;
import java.awt.Window;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import net.miginfocom.swing.MigLayout;

/**
 * Edits an intelligent ("smart") group: its name, whether a track must meet all of its conditions
 * or any one, and the condition rows, which add and remove themselves here. The library finds the
 * group's tracks by the conditions.
 */
public final class IntelligentGroupEditor extends JPanel {

	private PathField nameField = new PathField();

	private PresetComboBox choiceBox = new PresetComboBox(ChoiceEnum.values());

	private JPanel rowsPanel = new JPanel(new MigLayout("flowy, ins 0", "[grow,fill]"));

	private ArrayList<IntelligentGroupSelectionObject> rows = new ArrayList<IntelligentGroupSelectionObject>();

	/**
	 * @param group the group to edit, or null for a new one
	 */
	public IntelligentGroupEditor(BaseEntry group) {
		super(new MigLayout("wrap 2", "[][grow,fill]"));
		add(new JLabel(Translator.getInstance().getText("filearchive/dialogs/dialog[@id='intelligent_group']/jlabel[@id='name']")));
		add(nameField);
		add(new JLabel(Translator.getInstance().getText("filearchive/dialogs/dialog[@id='intelligent_group']/jlabel[@id='match']")));
		add(choiceBox);
		add(rowsPanel, "span 2, growx");
		nameField.setColumns(30);
		FileArchiveIntelligentGroup_DAO query = group != null ? group.getIntelligentGroup() : null;
		if (group != null) {
			nameField.setText(group.getName());
		}
		if (query == null) {
			addQuery(new IntelligentGroupSelectionObject(this));
			return;
		}
		choiceBox.setSelectedItem(query.getChoisAnEnum());
		for (Object condition : query.getSearchQueryList()) {
			IntelligentGroupSelectionObject row = new IntelligentGroupSelectionObject(this);
			row.setQueryObject((QueryObject) condition);
			row.updateUI();
			addQuery(row);
		}
	}

	public void addQuery(IntelligentGroupSelectionObject row) {
		rows.add(row);
		rowsPanel.add(row.getMainPanel());
		relayout();
	}

	/**
	 * Removes the row unless it is the last one.
	 */
	public void removeQuery(IntelligentGroupSelectionObject row) {
		if (rows.size() > 1 && rows.remove(row)) {
			rowsPanel.remove(row.getMainPanel());
			relayout();
		}
	}

	private void relayout() {
		Window window = SwingUtilities.getWindowAncestor(this);
		if (window != null) {
			window.pack();
		}
	}

	/**
	 * @return the conditions of the rows and the choice between all and any
	 */
	FileArchiveIntelligentGroup_DAO getQuery() {
		ArrayList<Object> conditions = new ArrayList<Object>();
		for (IntelligentGroupSelectionObject row : rows) {
			conditions.add(row.getQueryObject());
		}
		return new FileArchiveIntelligentGroup_DAO(conditions, (ChoiceEnum) choiceBox.getSelectedItem());
	}

	/**
	 * Shows the editor; OK saves the group in the library.
	 *
	 * @param group the group to edit, or null for a new one
	 * @return the group saved, or null when the editor was cancelled
	 */
	public static BaseEntry edit(Component parent, BaseEntry group) {
		IntelligentGroupEditor editor = new IntelligentGroupEditor(group);
		String title = Translator.getInstance().getText("filearchive/dialogs/dialog[@id='intelligent_group']/title");
		if (Dialogs.showConfirmDialog(parent, editor, title, JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION) {
			return null;
		}
		return FileArchive.getInstance().saveIntelligentGroup(editor.nameField.getText(), editor.getQuery());
	}
}
