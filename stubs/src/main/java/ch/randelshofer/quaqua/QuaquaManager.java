/*
 * Stand-in for the Quaqua look and feel's manager (outside code that no registry serves). The
 * look and feel itself is not rebuilt: installing it by name fails here, and the callers go on with
 * the current look and feel. This keeps the UI names that it would take over.
 */
package ch.randelshofer.quaqua;

import java.util.HashSet;
import java.util.Set;

public class QuaquaManager {
	private static Set<String> includedUIs = new HashSet<String>();

	/**
	 * @param uis names of the UIs (e.g. "ColorChooser") that the look and feel takes over
	 */
	public static void setIncludedUIs(Set<String> uis) {
		includedUIs = new HashSet<String>(uis);
	}
}
