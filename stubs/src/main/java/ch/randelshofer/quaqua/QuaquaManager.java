/*
 * Stand-in for the Quaqua look and feel's manager (outside code that no registry serves). The
 * look and feel itself is not rebuilt: installing it by name fails here, and the callers go on with
 * the current look and feel, so the UI names that it would take over have no use.
 */
package ch.randelshofer.quaqua;

import java.util.Set;

public class QuaquaManager {

	/**
	 * @param uis names of the UIs (e.g. "ColorChooser") that the look and feel takes over
	 */
	public static void setIncludedUIs(Set<String> uis) {
	}
}
