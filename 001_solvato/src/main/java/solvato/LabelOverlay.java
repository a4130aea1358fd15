package solvato;

import java.awt.Color;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXBusyLabel;
import org.jdesktop.swingx.JXPanel;

/**
 * Busy overlay for an OverlayPanel: a translucent veil with a turning busy label.
 */
public final class LabelOverlay extends JXPanel {
	final JXBusyLabel label = new JXBusyLabel();

	public LabelOverlay(OverlayPanel owner) {
		super(new MigLayout("", "push[]push", "push[]push"));
		setBackground(new Color(0, 0, 0, 128));
		label.setForeground(Color.white);
		label.setBusy(true);
		add(label);
	}
}
