/*
 * Each test starts the import service and builds a new TrackTableController on the Swing thread.
 * It then imports freshly written silent WAV files from a temp folder into the shared library and
 * works on the resulting rows. The helpers wait either on the Swing thread or by sleeping between
 * tries. Some tests close the library and read it back through getInstance. Settings changed for a
 * test are put back in a finally block.
 */
package solvato;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solvato.preferences.SystemPreferences;

import java.awt.BorderLayout;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.function.BooleanSupplier;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The track table over the library: tag edits, playlist files, deleting files, the library tree, the play history, the double-click setting, loading a deck. */
class TrackTableTest {

	private TrackTableController controller;

	private TrackTable table;

	@BeforeEach
	void makeTable() throws Exception {
		// Started before any test hands files to it.
		ImportService.getInstance().start();
		SwingUtilities.invokeAndWait(() -> {
			controller = new TrackTableController(FileArchive.getInstance());
			table = controller.getTable();
		});
	}

	/** A new folder with silent WAV files of these names, imported into the library. */
	private static File libraryFolder(String... names) throws Exception {
		File folder = Files.createTempDirectory("music").toFile();
		AudioFormat format = new AudioFormat(44100, 16, 1, true, false);
		for (String name : names) {
			// 4410 zero bytes at 16 bits mono make 2205 frames, which is 0.05 s at 44100 Hz.
			AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(new byte[4410]), format, 2205),
					AudioFileFormat.Type.WAVE, new File(folder, name));
		}
		// get() blocks until the import has finished, so the tracks are in the library when this
		// returns.
		ImportService.getInstance().importFiles(folder, false, null).get();
		return folder;
	}

	private void show(File folder) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			controller.showNode(new FolderQuery(folder));
			// Selects the first row for the tests that act on the selection.
			table.getSelectionModel().setSelectionInterval(0, 0);
		});
	}

	private static void waitFor(BooleanSupplier condition) throws Exception {
		// Checks up to 100 times, 50 ms apart (about 5 s), then asserts once more so that a
		// timeout fails the test.
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
		}
		assertTrue(condition.getAsBoolean());
	}

	@Test
	void editedCellIsStoredAndRenamesTheFile() throws Exception {
		File folder = libraryFolder("Old - Song.wav");
		show(folder);
		// Renaming is switched on only for this edit and switched off again whatever happens.
		SystemPreferences.getUM3Preferences().putBoolean("fa.rename_files", true);
		try {
			// Column 3 holds the artist, so setting it to New turns Old - Song.wav into New -
			// Song.wav.
			SwingUtilities.invokeAndWait(() -> table.getTableModel().setValueAt("New", 0, 3));
		} finally {
			SystemPreferences.getUM3Preferences().putBoolean("fa.rename_files", false);
		}
		FileArchive.getInstance().close();

		Track2 stored = FileArchive.getInstance().getTracksInFolder(folder).get(0);
		assertEquals("New", stored.getArtist());
		assertEquals(new File(folder, "New - Song.wav"), stored.getFile());
		assertTrue(stored.getFile().isFile());
	}

	/** The BPM column holds numbers, so the table's editor hands the typed value over as a Double. */
	@Test
	void bpmEditedInTheTableIsStored() throws Exception {
		show(libraryFolder("Bpm - Edit.wav"));
		SwingUtilities.invokeAndWait(() -> table.getTableModel().setValueAt(Double.valueOf(128), 0, 5));
		assertEquals(128.0, table.getTableModel().getTrack(0).getBpm());
	}

	@Test
	void playlistFilesLoadIntoAPlaylistThatTheTableShows() throws Exception {
		File folder = libraryFolder("A - One.wav", "B - Two.wav");
		File m3u = new File(folder, "list.m3u");
		// The M3U holds a relative entry, an absolute one and one for a file that doesn't exist.
		// Only the first two end up in the playlist, as the title check shows.
		Files.write(m3u.toPath(), Arrays.asList("#EXTM3U", "#EXTINF:1,A - One", "A - One.wav",
				new File(folder, "B - Two.wav").getPath(), "missing.wav"));
		File pls = new File(folder, "list.pls");
		// The PLS names its one file by a relative path.
		Files.write(pls.toPath(), Arrays.asList("[playlist]", "File1=B - Two.wav", "Title1=Two", "NumberOfEntries=1"));
		Playlist fromM3u = new Playlist("m3u");
		Playlist fromPls = new Playlist("pls");

		SwingUtilities.invokeAndWait(() -> {
			// Only the playlist loaded with true becomes the controller's current playlist, as the
			// assertion below checks.
			table.loadFileInto(m3u, fromM3u, true);
			table.loadFileInto(pls, fromPls, false);
		});

		ArrayList<String> titles = new ArrayList<String>();
		for (Track2 track : fromM3u.getTracks()) {
			titles.add(track.getTitle());
		}
		assertEquals(Arrays.asList("One", "Two"), titles);
		assertEquals("Two", fromPls.getTracks().get(0).getTitle());
		assertSame(fromM3u, controller.getPlaylistManager().getCurrentPlaylist(), "only a backlog entry becomes current");
		SwingUtilities.invokeAndWait(() -> controller.showPlaylist(fromM3u));
		// The table may fill after showPlaylist returns, so the row count is polled.
		waitFor(() -> table.getRowCount() == 2);
	}

	/** Starts the delete, answers its question and waits until the answer is carried out. */
	private void answerDelete(int option) throws Exception {
		// Started with invokeLater so the test thread stays free to find and answer the question
		// the delete shows.
		SwingUtilities.invokeLater(table::deleteFilesFromDisk);
		ShownWindows.answer(option);
		// An empty task waits until the Swing thread has carried out the answer.
		SwingUtilities.invokeAndWait(() -> { });
	}

	@Test
	void fileIsDeletedFromDiskOnlyAfterConfirmation() throws Exception {
		File folder = libraryFolder("Gone - Soon.wav");
		File file = new File(folder, "Gone - Soon.wav");
		show(folder);
		Track2 track = FileArchive.getInstance().getTracksInFolder(folder).get(0);

		// NO leaves the file on disk. YES removes the file, its track from the library and its
		// row.
		answerDelete(JOptionPane.NO_OPTION);
		assertTrue(file.exists());

		answerDelete(JOptionPane.YES_OPTION);
		assertFalse(file.exists());
		assertFalse(FileArchive.getInstance().containsTrack(track));
		assertEquals(0, table.getRowCount());
	}

	/** Chooses the library tree's node of this type and id, waiting up to 5 s for it to be built. */
	private void chooseInTree(Class<? extends ArchiveNodeInfo> type, String id) throws Exception {
		boolean[] found = { false };
		// Makes up to 50 tries, 100 ms apart, since the tree may be built after the import.
		for (int i = 0; i < 50 && !found[0]; i++) {
			Thread.sleep(100);
			SwingUtilities.invokeAndWait(() -> {
				// The tree is the view of the scroll pane placed in the west of the file archive's
				// BorderLayout.
				JTree tree = (JTree) ((JScrollPane) ((BorderLayout) controller.getFileArchive().getLayout())
						.getLayoutComponent(BorderLayout.WEST)).getViewport().getView();
				for (int row = 0; row < tree.getRowCount(); row++) {
					Object node = ((DefaultMutableTreeNode) tree.getPathForRow(row).getLastPathComponent()).getUserObject();
					// Folder nodes use the folder's absolute path as their id. The history list
					// uses the day's date in the form yyyy-MM-dd.
					if (type.isInstance(node) && ((ArchiveNodeInfo) node).getId().equals(id)) {
						tree.setSelectionRow(row);
						found[0] = true;
					}
				}
			});
		}
		assertTrue(found[0]);
	}

	@Test
	void choosingAFolderInTheLibraryTreeShowsItsTracks() throws Exception {
		File folder = libraryFolder("Tree - One.wav", "Tree - Two.wav");
		// A second imported folder proves that the node shows only its own folder's two tracks.
		libraryFolder("Elsewhere - Three.wav");
		chooseInTree(FolderQuery.class, folder.getAbsolutePath());
		assertEquals(2, table.getRowCount());
	}

	@Test
	void playedTrackLoadsOnADeckAndShowsInTheDaysHistoryList() throws Exception {
		show(libraryFolder("Played - Once.wav", "Not - Played.wav"));
		Track2 played = table.getSelectedItems()[0];
		SwingUtilities.invokeAndWait(table::playSelected);
		PlayerManager decks = PlayerManager.getInstance();
		// The track may go to either deck, so both are checked and both are stopped afterwards.
		waitFor(() -> played.equals(decks.getFirstDeck().getTrack()) || played.equals(decks.getSecondDeck().getTrack()));
		decks.getFirstDeck().stop();
		decks.getSecondDeck().stop();

		// Playing the track adds it to today's history list, whose tree node has the date as its
		// id.
		chooseInTree(PlaylistQuery.class, new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
		assertEquals(1, table.getRowCount());
		assertEquals(played, table.getTrackAt(0));
	}

	@Test
	void inlineEditingChosenInTheSettingsMakesTheTagCellsEditable() throws Exception {
		show(libraryFolder("Inline - Edit.wav"));
		ExtrasPanel settings = new ExtrasPanel(MainController.getInstance());
		SwingUtilities.invokeAndWait(settings::ensureMiscPanel);
		assertFalse(table.getTableModel().isCellEditable(0, 3));
		try {
			// Choosing inline editing in the settings combo makes the artist cell editable at
			// once. The finally block sets the double-click action back to loading the track.
			SwingUtilities.invokeAndWait(() -> settings.doubleClickCombo.setSelectedItem(TrackAction.ACTION_ID3_INLINE));
			assertTrue(table.getTableModel().isCellEditable(0, 3));
		} finally {
			SystemPreferences.getInstance().fa_setTableDoubleClickAction(TrackAction.ACTION_LOAD_TRACK);
		}
	}

	@Test
	void doubleClickLoadsTheSelectedTrackOnADeck() throws Exception {
		File folder = libraryFolder("Deck - Load.wav");
		show(folder);
		Track2 track = FileArchive.getInstance().getTracksInFolder(folder).get(0);

		SwingUtilities.invokeAndWait(table::onDoubleClick);

		PlayerManager decks = PlayerManager.getInstance();
		waitFor(() -> track.equals(decks.getFirstDeck().getTrack()) || track.equals(decks.getSecondDeck().getTrack()));
	}
}
