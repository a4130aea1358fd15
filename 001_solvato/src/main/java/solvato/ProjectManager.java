package solvato;

/**
 * The shutdown's "stop the project manager" step. Nothing in the program opens a project, so there
 * is nothing to stop.
 */
final class ProjectManager {

	private static ProjectManager instance;

	static synchronized ProjectManager getInstance() {
		if (instance == null) {
			instance = new ProjectManager();
		}
		return instance;
	}

	void stop() {
	}
}
