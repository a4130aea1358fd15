package solvato;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/** Finds what a test's action showed on the screen, for the tests that answer its dialogs. */
final class ShownWindows {

	/** @return the first component of the type in a showing window, waiting up to 10 s */
	static <T extends Component> T find(Class<T> type) throws Exception {
		AtomicReference<T> found = new AtomicReference<T>();
		for (int i = 0; i < 100 && found.get() == null; i++) {
			Thread.sleep(100);
			SwingUtilities.invokeAndWait(() -> {
				for (Window window : Window.getWindows()) {
					if (window.isShowing() && found.get() == null) found.set(search(window, type));
				}
			});
		}
		if (found.get() == null) throw new AssertionError("no " + type.getSimpleName() + " shown");
		return found.get();
	}

	/** Answers the message or question shown next with the option and gives its message. */
	static String answer(int option) throws Exception {
		JOptionPane pane = find(JOptionPane.class);
		SwingUtilities.invokeAndWait(() -> pane.setValue(option));
		return String.valueOf(pane.getMessage());
	}

	/** @return the button with the text in the component, or null */
	static AbstractButton button(Component component, String text) {
		if (component instanceof AbstractButton && text.equals(((AbstractButton) component).getText())) return (AbstractButton) component;
		if (component instanceof Container) {
			for (Component child : ((Container) component).getComponents()) {
				AbstractButton found = button(child, text);
				if (found != null) return found;
			}
		}
		return null;
	}

	/** @return the first component of the type in the component, or null */
	static <T extends Component> T search(Component component, Class<T> type) {
		if (type.isInstance(component)) return type.cast(component);
		if (component instanceof Container) {
			for (Component child : ((Container) component).getComponents()) {
				T found = search(child, type);
				if (found != null) return found;
			}
		}
		return null;
	}
}
