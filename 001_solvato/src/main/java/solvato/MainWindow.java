package solvato;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * The left panel over the main window's content. The waitlist it gives is shown beside the track
 * table (MainPanel), so that tracks can be dragged onto it.
 */
public final class MainWindow extends JPanel {

	private static MainWindow instance;

	private RenderedPanel contentArea = new RenderedPanel();

	public static synchronized MainWindow getInstance() {
		if (instance == null) {
			instance = new MainWindow();
		}
		return instance;
	}

	private MainWindow() {
		super(new BorderLayout());
		setOpaque(false);
		// Below the view toolbar, as MainFrame shifts the right panel, so its buttons stay usable.
		setBorder(BorderFactory.createEmptyBorder(39, 0, 0, 0));
		add(contentArea);
		AppContext.getInstance().mainWindow = this;
	}

	/** @return the view of deck 1 */
	public DeckPanel getPrimaryDeckPanel() {
		return PlayerManager.getInstance().getFirstDeck().getView();
	}

	/** @return the view of deck 2 */
	public DeckPanel getSecondaryDeckPanel() {
		return PlayerManager.getInstance().getSecondDeck().getView();
	}

	public WaitListPanel getWaitlist() {
		return WaitlistManager.getInstance().getView();
	}

	public RenderedPanel getContentArea() {
		return contentArea;
	}
}
