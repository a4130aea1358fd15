/*
 * Shows the library as a tree and keeps it current: each library change restarts a 500 ms one-shot
 * timer, and the timer's tick, arriving in actionPerformed like the popup menu's commands,
 * rebuilds the nodes. A rebuild collects the tracks' parent folders, the group names and the
 * history ids, and replaces the model only when that list differs from the last one shown.
 * Choosing a node other than a header passes it to the controller, which fills the track table.
 * The object also renders the cells, naming each node.
 */
package solvato;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;
import java.util.TreeSet;

import javax.swing.JTree;
import javax.swing.Timer;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * The library's nodes beside the track table: all tracks, the folders of the tracks, the groups,
 * smart groups among them, and the play history's lists. The node chosen shows its tracks in the table; the tree's menu
 * imports music and makes or edits smart groups. Nodes can be dragged (TableDragController).
 */
final class FileArchiveTree extends DefaultTreeCellRenderer implements TreeSelectionListener, Observer, ActionListener {

	/**
	 * Supplies the library (getTrackSource) and shows a node's tracks (showNode).
	 */
	private TrackTableController controller;

	private ComponentPanel tree = new ComponentPanel(null);

	/** Builds the nodes again a moment after the library stops changing. */
	private Timer rebuildTimer = new Timer(500, this);

	/** The folders and groups the nodes were built of. */
	private ArrayList<Object> shown;

	FileArchiveTree(TrackTableController controller) {
		this.controller = controller;
		// A burst of changes yields one rebuild: each update restarts the countdown, so it fires
		// 500 ms after the last change.
		this.rebuildTimer.setRepeats(false);
		this.tree.setRootVisible(false);
		this.tree.setShowsRootHandles(true);
		this.tree.setCellRenderer(this);
		this.tree.addTreeSelectionListener(this);
		new TableDragController(this.tree);
		PopupMenuBase menu = new PopupMenuBase();
		// The menu's items report to actionPerformed with the commands it handles, such as
		// "import_music".
		Translator.getInstance().buildPopupMenu("toolswitchpanel/popupmenu", menu, this);
		this.tree.setComponentPopupMenu(menu);
		controller.getTrackSource().addObserver(this);
		// The first build also sets shown, so later rebuilds can compare against it.
		rebuild();
	}

	ComponentPanel getTree() {
		return this.tree;
	}

	/**
	 * Builds the nodes when the library's folders, groups or history lists changed.
	 */
	private void rebuild() {
		FileArchive library = this.controller.getTrackSource();
		TreeSet<File> folders = new TreeSet<File>();
		for (Track2 track : library.getAllTracks()) {
			if (track.getFile() != null) {
				// The sorted set collapses duplicates: two tracks in the same folder give one
				// folder node.
				folders.add(track.getFile().getAbsoluteFile().getParentFile());
			}
		}
		ArrayList<BaseEntry> groups = library.getGroups();
		TreeSet<String> histories = library.getHistoryIds();
		ArrayList<Object> content = new ArrayList<Object>(folders);
		for (BaseEntry group : groups) {
			content.add(group.getName());
		}
		content.addAll(histories);
		// Lists compare element by element, so a change that touches only track tags keeps the
		// current model, selection and expansion.
		if (content.equals(this.shown)) {
			return;
		}
		this.shown = content;
		DefaultMutableTreeNode root = new DefaultMutableTreeNode();
		root.add(new DefaultMutableTreeNode(new AllTracksQuery()));
		// Header nodes carry only a type id; getSelectedNode ignores them and the renderer looks
		// their label up by that id.
		DefaultMutableTreeNode folderNodes = new DefaultMutableTreeNode(new ArchiveNodeInfo(GroupType.FOLDERS.getId()));
		for (File folder : folders) {
			folderNodes.add(new DefaultMutableTreeNode(new FolderQuery(folder)));
		}
		root.add(folderNodes);
		DefaultMutableTreeNode groupNodes = new DefaultMutableTreeNode(new ArchiveNodeInfo(GroupType.GROUPS.getId()));
		for (BaseEntry group : groups) {
			groupNodes.add(new DefaultMutableTreeNode(group));
		}
		root.add(groupNodes);
		DefaultMutableTreeNode historyNodes = new DefaultMutableTreeNode(new ArchiveNodeInfo(GroupType.PLAY_HISTORY.getId()));
		for (String history : histories) {
			historyNodes.add(new DefaultMutableTreeNode(new PlaylistQuery(history)));
		}
		root.add(historyNodes);
		// A new model drops the selection and expansion, hence the loop below.
		this.tree.setModel(new DefaultTreeModel(root));
		// getRowCount is read again on each pass, so rows added by expanding a header are visited
		// too.
		for (int row = 0; row < this.tree.getRowCount(); row++) {
			this.tree.expandRow(row);
		}
	}

	@Override
	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded,
			boolean leaf, int row, boolean hasFocus) {
		super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
		Object node = ((DefaultMutableTreeNode) value).getUserObject();
		if (node instanceof FolderQuery || node instanceof BaseEntry || node instanceof PlaylistQuery) {
			setText(((ArchiveNodeInfo) node).getName());
		} else if (node instanceof ArchiveNodeInfo) {
			setText(Translator.getInstance().getText("filearchive/tree/systemgroups/jlabel[@id='" + ((ArchiveNodeInfo) node).getId() + "']/text"));
		}
		return this;
	}

	/**
	 * @return the node chosen, null for none or a header
	 */
	private ArchiveNodeInfo getSelectedNode() {
		TreePath path = this.tree.getSelectionPath();
		// The root has no user object, which the null test below also covers.
		ArchiveNodeInfo node = path == null ? null : (ArchiveNodeInfo) ((DefaultMutableTreeNode) path.getLastPathComponent()).getUserObject();
		return node == null || GroupType.isHeader(node.getGroupType()) ? null : node;
	}

	@Override
	public void valueChanged(TreeSelectionEvent event) {
		ArchiveNodeInfo node = getSelectedNode();
		// With no node or a header chosen, the table keeps what it showed.
		if (node != null) {
			this.controller.showNode(node);
		}
	}

	@Override
	public void update(Observable library, Object change) {
		this.rebuildTimer.restart();
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		String command = event.getActionCommand();
		ArchiveNodeInfo node = getSelectedNode();
		// The timer is matched by its source, ahead of the command names.
		if (event.getSource() == this.rebuildTimer) {
			rebuild();
		} else if ("import_music".equals(command)) {
			GroupsFileChooser chooser = GroupsFileChooser.create();
			File folder = chooser.chooseFile(FrameProvider.getFrame());
			if (folder != null) {
				ImportService.getInstance().importFiles(folder, chooser.isIncludeSubDirs(), null);
			}
		} else if ("import_bpm_fa".equals(command)) {
			ImportService.importBpm();
		} else if ("import_filearchive".equals(command)) {
			new ArchiveWindow(null);
		} else if ("new_smart_group".equals(command)) {
			// The editor returns the group saved, or null when cancelled.
			showGroup(IntelligentGroupEditor.edit(this.tree, null));
		} else if ("edit_smart_group".equals(command) && node instanceof BaseEntry
				&& ((BaseEntry) node).getIntelligentGroup() != null) {
			showGroup(IntelligentGroupEditor.edit(this.tree, (BaseEntry) node));
		}
	}

	/**
	 * Shows the tracks of the group saved, null for none.
	 */
	private void showGroup(BaseEntry group) {
		if (group != null) {
			// Rebuilding first lets a new group's node appear; the selection is cleared before the
			// table shows the group.
			rebuild();
			this.tree.clearSelection();
			this.controller.showNode(group);
		}
	}
}
