package solvato;

import com.solvato.preferences.SystemPreferences;

import java.util.Vector;

/**
 * The parts of the running program that others reach through one place.
 */
public final class AppContext {

	private static AppContext instance;

	/** Every skinnable panel; each one registers itself when it is made. */
	public Vector<SkinnablePanel> panels = new Vector<SkinnablePanel>();

	public SystemPreferences preferences;

	public WaitlistManager waitlist;

	/** Tracks put aside for later; the upload receiver can send files there. */
	public final Playlist wishlist = new Playlist("Wishlist");

	/** The left panel of the main window, once it is made. */
	public MainWindow mainWindow;

	/** The main window, once it is made. */
	public MainFrame mainFrame;

	/** The sampler of the main window, once it is made. */
	public SamplerPanel sampler;

	/** The covers of the decks' tracks, once they are shown. */
	public ArtistCoverPanel artistCoverPanel;

	public static synchronized AppContext getInstance() {
		if (instance == null) {
			instance = new AppContext();
		}
		return instance;
	}

	/**
	 * Loads the settings and the waitlist. Calling it again does no harm.
	 */
	public synchronized void initialize() {
		if (preferences == null) {
			preferences = SystemPreferences.getInstance();
			waitlist = WaitlistManager.getInstance();
		}
	}

	/**
	 * Writes the settings to their store.
	 */
	public synchronized void shutdown() {
		if (preferences != null) {
			preferences.save();
		}
	}
}
