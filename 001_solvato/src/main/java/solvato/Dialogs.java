package solvato;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * Modal message and confirmation dialogs. The int arguments are JOptionPane's option and message
 * types; the result is JOptionPane's answer.
 */
public final class Dialogs {
	public static int showConfirmDialog(Component parent, Object message, String title, int optionType) {
		return JOptionPane.showConfirmDialog(parent, message, title, optionType);
	}

	public static int showConfirmDialog(Component parent, Object message, String title, int optionType,
			int messageType) {
		return JOptionPane.showConfirmDialog(parent, message, title, optionType, messageType);
	}

	public static void showMessageDialog(Component parent, Object message) {
		JOptionPane.showMessageDialog(parent, message);
	}

	public static void showMessageDialog(Component parent, Object message, String title, int messageType) {
		JOptionPane.showMessageDialog(parent, message, title, messageType);
	}
}
