package solvato;

/**
 * A node of the library tree and the query for its tracks. The id tells the nodes apart and keys
 * their cached rows.
 */
public class ArchiveNodeInfo {

	private String id;

	private String name;

	public ArchiveNodeInfo() {
	}

	/**
	 * A node whose id is its name.
	 */
	public ArchiveNodeInfo(String name) {
		this.name = name;
		this.id = name;
	}

	/**
	 * A node below the parent node, named by its id; the node needs nothing of its parent.
	 */
	public ArchiveNodeInfo(ArchiveNodeInfo parent, String id) {
		this(id);
	}

	public final String getId() {
		return id;
	}

	public final String getName() {
		return name;
	}

	/**
	 * @return the group type with this node's id, or null for any other node
	 */
	public final GroupType getGroupType() {
		for (GroupType type : GroupType.values()) {
			if (type.getId().equals(id)) {
				return type;
			}
		}
		return null;
	}
}
