package solvato;

import com.solvato.widgets.filearchive.FileArchiveIntelligentGroup_DAO;

/**
 * A group of tracks. Groups that the library holds have an id, which their tracks carry.
 */
public class BaseEntry extends ArchiveNodeInfo {

	private Long groupId;

	/** The query of a smart group, which holds the tracks the query finds; null for other groups. */
	private FileArchiveIntelligentGroup_DAO intelligentGroup;

	public BaseEntry() {
	}

	/**
	 * A group named after a folder.
	 */
	public BaseEntry(String filePath) {
		super(filePath);
	}

	/**
	 * @return the field the group's tracks are found by: "group_id" for a group the library holds,
	 *         else null
	 */
	public final String getField() {
		return groupId != null ? "group_id" : null;
	}

	public final Long getGroupId() {
		return groupId;
	}

	final void setGroupId(Long groupId) {
		this.groupId = groupId;
	}

	public final FileArchiveIntelligentGroup_DAO getIntelligentGroup() {
		return intelligentGroup;
	}

	final void setIntelligentGroup(FileArchiveIntelligentGroup_DAO intelligentGroup) {
		this.intelligentGroup = intelligentGroup;
	}
}
