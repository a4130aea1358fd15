package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.Component;
import java.awt.Container;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JTextField;

/**
 * A chooser of folders; subclasses add their options in initComponents.
 */
public class BaseFileChooser extends JFileChooser {

	protected Translator localizer = Translator.getInstance();

	/**
	 * Starts in the folder last used.
	 */
	public BaseFileChooser() {
		super(SystemPreferences.getInstance().getLastDirectory());
	}

	public BaseFileChooser(File currentDir) {
		super(currentDir);
	}

	/**
	 * Makes the chooser ready before it is shown; it may run more than once.
	 */
	protected void init() {
		setFileSelectionMode(DIRECTORIES_ONLY);
		initComponents();
	}

	/**
	 * Hook for the subclasses' options.
	 */
	protected void initComponents() {
	}

	/**
	 * @return the chosen folder, null when cancelled
	 */
	public File chooseFile(JFrame ownerFrame) {
		return showOpenDialog(ownerFrame) == APPROVE_OPTION ? getSelectedFile() : null;
	}

	/**
	 * @return the chosen folders, null when cancelled
	 */
	public File[] chooseFiles(JFrame ownerFrame) {
		if (showOpenDialog(ownerFrame) != APPROVE_OPTION) {
			return null;
		}
		return isMultiSelectionEnabled() ? getSelectedFiles() : new File[] {getSelectedFile()};
	}

	/**
	 * Shows or hides the field in which a path can be typed.
	 */
	public void setNavigationFieldVisible(boolean visible) {
		JTextField field = findTextField(this);
		if (field != null) {
			field.setVisible(visible);
		}
	}

	private static JTextField findTextField(Container container) {
		for (Component child : container.getComponents()) {
			if (child instanceof JTextField) {
				return (JTextField) child;
			}
			if (child instanceof Container) {
				JTextField field = findTextField((Container) child);
				if (field != null) {
					return field;
				}
			}
		}
		return null;
	}
}
