package solvato;

import javax.swing.JLabel;

/**
 * A label showing a time, its look given by an entry of the skin.
 */
public final class TimeLabel extends JLabel {
	/**
	 * Names the skin entry, e.g. "filearchive,previewplayer,label" and "time1".
	 */
	public void setSkinKey(String path, String id) {
		putClientProperty(SelectableControl.SKIN_PATH, path + "," + id);
	}
}
