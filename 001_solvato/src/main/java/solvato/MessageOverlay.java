/*
 * Darkens whatever lies beneath with a translucent black veil and centres one white label, whose
 * text setMessage replaces.
 */
package solvato;

import java.awt.Color;

import javax.swing.JLabel;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.painter.MattePainter;

/**
 * Overlay for an OverlayPanel: a translucent veil with a message.
 */
public final class MessageOverlay extends JXPanel {
	private JLabel messageLabel = new JLabel();

	public MessageOverlay(OverlayPanel owner) {
		super(new MigLayout("", "push[]push", "push[]push"));
		setOpaque(false);
		// Alpha 128 of 255 lets about half the content below show through.
		setBackgroundPainter(new MattePainter(new Color(0, 0, 0, 128)));
		messageLabel.setForeground(Color.white);
		add(messageLabel);
	}

	public void setMessage(String message) {
		messageLabel.setText(message);
	}
}
