package solvato;

import java.util.ArrayList;

/**
 * What a view of a track list offers to its menus and keys.
 */
public interface PlayListItemManager {

	int indexOfTrack(Track2 track);

	Track2[] getSelectedItems();

	Track2 getSelectedTrack();

	void selectTrack(Track2 track);

	Track2 getTrackAt(int index);

	void onPlaybackAction(boolean playbackType);

	void onSelectionAction(boolean playbackAction);

	void deleteFilesFromDisk();

	void removeSelectedTracks();

	void onRefresh();

	void importFromItunes();

	void showInfoDialog();

	void onEmptyAction();

	void onClear();

	/**
	 * @return deck copies of every track, in model order
	 */
	ArrayList getAllTracks();
}
