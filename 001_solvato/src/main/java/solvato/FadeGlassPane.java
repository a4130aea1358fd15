package solvato;

import java.awt.Color;

import javax.swing.JLabel;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.jxlayer.JXLayer;
import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.painter.MattePainter;

/**
 * Glass pane of a JXLayer that fades a dark veil with a message over the layer's view.
 */
public final class FadeGlassPane extends JXPanel implements AnimationTarget {
	private JLabel messageLabel = new JLabel();
	private boolean fadingIn;
	private Runnable task;

	public FadeGlassPane(JXLayer layer) {
		super(new MigLayout("", "push[]push", "push[]push"));
		// Painted by a painter on a see-through panel: JXPanel keeps an opaque panel opaque at alpha 0,
		// which would hide the view under it.
		setOpaque(false);
		setBackgroundPainter(new MattePainter(Color.black));
		messageLabel.setForeground(Color.white);
		add(messageLabel);
		setAlpha(0f);
	}

	/**
	 * Fades the veil in over the given milliseconds, then runs the task.
	 */
	public void fadeIn(int duration, String message, Runnable task) {
		messageLabel.setText(message);
		this.task = task;
		fadingIn = true;
		new Animation(duration, this).start();
	}

	public void fadeOut(int duration) {
		task = null;
		fadingIn = false;
		new Animation(duration, this).start();
	}

	@Override
	public void begin() {
	}

	@Override
	public void timingEvent(float fraction) {
		setAlpha(0.7f * (fadingIn ? fraction : 1 - fraction));
	}

	@Override
	public void repeat() {
	}

	@Override
	public void end() {
		if (task != null) {
			task.run();
		}
	}
}
