package solvato;

import java.awt.Color;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXBusyLabel;
import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.painter.MattePainter;

/**
 * Busy overlay for an OverlayPanel: a translucent veil with a turning busy label.
 */
public final class LabelOverlay extends JXPanel {
	final JXBusyLabel label = new JXBusyLabel();

	public LabelOverlay(OverlayPanel owner) {
		super(new MigLayout("", "push[]push", "push[]push"));
		setOpaque(false);
		setBackgroundPainter(new MattePainter(new Color(0, 0, 0, 128)));
		label.setForeground(Color.white);
		label.setBusy(true);
		add(label);
	}
}
