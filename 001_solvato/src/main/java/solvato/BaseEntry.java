package solvato;

/**
 * A group of tracks. Groups that the library holds have an id, which their tracks carry.
 */
public class BaseEntry extends ArchiveNodeInfo {

	private Long groupId;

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
}
