package solvato;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JTextField;

/**
 * A text field that can show a grey hint (the prompt) while it is empty and has no focus, and hands
 * its text to an ActionHandler when the user confirms it.
 */
public class PathField extends JTextField {
	private String prompt;
	private boolean hintEnabled;

	public PathField() {
	}

	public PathField(String text, String prompt) {
		super(text);
		this.prompt = prompt;
	}

	public void setPrompt(String prompt) {
		this.prompt = prompt;
		repaint();
	}

	public void setHintEnabled(boolean enabled) {
		hintEnabled = enabled;
		repaint();
	}

	public void setActionHandler(ActionHandler handler) {
		ActionHandlerListener listener = new ActionHandlerListener(handler);
		addActionListener(listener);
		addFocusListener(listener);
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (hintEnabled && prompt != null && getText().length() == 0 && !hasFocus()) {
			Insets insets = getInsets();
			g.setColor(Color.GRAY);
			g.setFont(getFont());
			g.drawString(prompt, insets.left, insets.top + g.getFontMetrics().getAscent());
		}
	}
}
