package solvato;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;

/**
 * Base of the option pages: a row of section buttons (built by buildMenu) above the section that
 * showPanel puts in view. The first show() builds the menu; every show() then activates the page.
 * The empty hooks are for the pages to override.
 */
public abstract class BasePanel extends JXPanel {

	protected Logger logger = Logger.getLogger(getClass().getName());

	private ButtonPanel menu;

	private JComponent content;

	public BasePanel() {
		super(new MigLayout("ins 0, flowy, fill", "[grow,fill]", "[][grow,fill]"));
		setOpaque(false);
	}

	/**
	 * Builds the section buttons and selects the default section.
	 */
	protected void initialize() {
		menu = buildMenu();
		add(menu, "cell 0 0");
		selectDefault();
	}

	protected ButtonPanel buildMenu() {
		return new ButtonPanel();
	}

	protected void selectDefault() {
	}

	/**
	 * Called on every show(), after the menu exists.
	 */
	protected void activate() {
	}

	public void onShow() {
	}

	public void onLoad() {
	}

	/**
	 * @return true when closing must wait
	 */
	public boolean confirmClose() {
		return false;
	}

	public void refreshActivePanel() {
	}

	/**
	 * @return true when the settings need a restart to take effect
	 */
	public boolean saveSettings() {
		return false;
	}

	/**
	 * Puts the stored settings back into the page.
	 */
	public void reset() {
		loadSelection();
	}

	/**
	 * Drops what the user changed in the page since it was built.
	 */
	public void resetState() {
	}

	public void loadSelection() {
	}

	/**
	 * Replaces the section in view, below the menu.
	 */
	public void showPanel(JComponent section) {
		if (content != null) {
			remove(content);
		}
		content = section;
		if (section != null) {
			add(section, "cell 0 1, grow");
		}
		revalidate();
		repaint();
	}

	/**
	 * The page is visible before its hooks run: a card layout that lays out while no page is
	 * visible shows its first page as well.
	 */
	@Override
	public void show() {
		super.show();
		if (menu == null) {
			initialize();
		}
		activate();
		onShow();
	}

	/**
	 * Shows the title in the window that holds the page.
	 */
	public void setTitle(String title) {
		Window window = SwingUtilities.getWindowAncestor(this);
		if (window instanceof Frame) {
			((Frame) window).setTitle(title);
		} else if (window instanceof Dialog) {
			((Dialog) window).setTitle(title);
		}
	}
}
