package solvato;

/**
 * A drive or mounted volume: its root path and a name to show, which may be empty.
 */
final class DriveEntry {

	final String path;

	final String name;

	DriveEntry(String path, String name) {
		this.path = path;
		this.name = name;
	}

	@Override
	public String toString() {
		return this.name.length() > 0 ? this.name : this.path;
	}
}
