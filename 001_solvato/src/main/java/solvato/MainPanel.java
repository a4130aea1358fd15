package solvato;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.OverlayLayout;

import net.miginfocom.swing.MigLayout;

/**
 * The main window's content: the view toolbar above the two decks with the mixer between them, the
 * AutoMix bar and the library below, beside it the decks' playlists, the waitlist, the wishlist and
 * the decks' track covers, and a cover that can be laid over them.
 */
public final class MainPanel extends JPanel {

	private JPanel panel = new JPanel(new MigLayout("fill, ins 0, gap 0", "[grow,fill][][grow,fill]", "[][][grow,fill]"));
	private JPanel overlay = new JPanel();
	private boolean ready;

	public MainPanel() {
		super(new BorderLayout());
		setBackground(Color.BLACK);
		panel.setOpaque(false);
		panel.setMaximumSize(new Dimension(Short.MAX_VALUE, Short.MAX_VALUE));
		panel.setAlignmentX(0);
		panel.setAlignmentY(0);
		overlay.setAlignmentX(0);
		overlay.setAlignmentY(0);
		overlay.setBackground(Color.BLACK);
		overlay.setVisible(false);
		JPanel stack = new JPanel();
		stack.setOpaque(false);
		stack.setLayout(new OverlayLayout(stack));
		stack.add(overlay);
		stack.add(panel);
		add(ViewToolbar.getInstance(), BorderLayout.NORTH);
		add(stack);
	}

	/**
	 * @return whether a deck plays
	 */
	public static boolean isPlaying() {
		PlayerManager decks = PlayerManager.getInstance();
		return decks.getFirstDeck().isPlaying() || decks.getSecondDeck().isPlaying();
	}

	/**
	 * @return the sampler, whose slot buttons a hardware sampler mirrors
	 */
	public SamplerPanel getSamplePlayerPanel() {
		return AppContext.getInstance().sampler;
	}

	public PlayerManager getPlayerManager() {
		return PlayerManager.getInstance();
	}

	public PlaybackControl getPlayerController() {
		return PlaybackControl.getInstance();
	}

	/**
	 * Builds the decks, the mixer, the library view and the lists, once at start.
	 */
	public void prepare() {
		PlayerManager decks = getPlayerManager();
		panel.add(new DeckPanel(decks.getFirstDeck()));
		panel.add(AudioEngine.getInstance().getMixer());
		panel.add(new DeckPanel(decks.getSecondDeck()), "wrap");
		panel.add(MainToolbar.getInstance(), "span 3, wrap");
		TrackTableController library = new TrackTableController(FileArchive.getInstance());
		library.showNode(new AllTracksQuery());
		AppContext.getInstance().artistCoverPanel = new ArtistCoverPanel();
		WaitListPanel waitlist = WaitlistManager.getInstance().getView();
		waitlist.setBorder(BorderFactory.createTitledBorder("Waitlist"));
		JPanel lists = new JPanel(new GridLayout(2, 2));
		lists.add(decks.getFirstDeck().getPlaylistPanel());
		lists.add(decks.getSecondDeck().getPlaylistPanel());
		lists.add(waitlist);
		lists.add(AppContext.getInstance().wishlist.getView());
		panel.add(library.getFileArchive(), "span 3, split 3");
		panel.add(lists, "w 240:400:400, shrinkprio 200");
		panel.add(AppContext.getInstance().artistCoverPanel, "w 200!");
		ready = true;
		setContentVisible(true);
		revalidate();
	}

	public boolean isReady() {
		return ready;
	}

	/**
	 * Shows the decks again, usable and uncovered.
	 */
	public void restore() {
		panel.setEnabled(true);
		overlay.setVisible(false);
		setContentVisible(true);
	}

	/**
	 * Hides the decks, as the shutdown does.
	 */
	public void reset() {
		ready = false;
		setContentVisible(false);
	}

	public void setContentVisible(boolean visible) {
		panel.setVisible(visible);
	}

	/**
	 * @return the panel of the decks and the mixer
	 */
	public JPanel getPanel() {
		return panel;
	}

	/**
	 * @return the cover over the decks, hidden until shown
	 */
	public JComponent getOverlay() {
		return overlay;
	}
}
