package solvato;

import java.awt.Point;

import javax.swing.JComponent;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

/**
 * A panel that takes its look from the skin. Each one registers itself with the AppContext, so
 * the skin is applied to all of them at start.
 */
public abstract class SkinnablePanel extends JPanel {

	/** The bar below the panel's content. */
	protected JComponent bottomBar;

	protected SkinnablePanel() {
		AppContext.getInstance().panels.add(this);
	}

	/**
	 * Reads the panel's skin settings again.
	 */
	public void applySkin() {
		updateUI();
	}

	/**
	 * @return an empty, transparent bar
	 */
	protected JComponent createBottomBar() {
		JPanel bar = new JPanel(new MigLayout("ins 0"));
		bar.setOpaque(false);
		return bar;
	}

	/** @return the id of the panel */
	public abstract String getKey();

	/** @return the path of the panel's button in the skin */
	public abstract String getSkinPath();

	public abstract void refresh();

	public abstract void reload();

	public abstract void onActivate();

	public abstract void onStop();

	public abstract boolean isDetachable();

	public abstract void showSettings(Point position);
}
