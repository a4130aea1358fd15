package solvato;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.Timer;

import org.jdesktop.jxlayer.JXLayer;

/**
 * The glass pane of the main window's layer that darkens the content during a transition, with
 * a message in its middle, and then runs the transition's tasks.
 */
public final class OverlayLayerUI extends JPanel implements ActionListener {

	private static final int STEPS = 20;
	private static final float DARKNESS = 0.6f;

	private Timer timer = new Timer(25, this);
	private String message = "";
	private Runnable[] tasks = {};
	private int step;

	/**
	 * @param layer the layer whose content the pane covers
	 */
	public OverlayLayerUI(JXLayer layer) {
		setOpaque(false);
	}

	public void animate(int duration, Runnable... tasks) {
		animate(duration, "", tasks);
	}

	/**
	 * Darkens the content within the duration (ms), then runs the tasks in their order; null
	 * tasks are skipped.
	 */
	public void animate(int duration, String message, Runnable... tasks) {
		this.message = message;
		this.tasks = tasks;
		step = 0;
		timer.setDelay(Math.max(1, duration / STEPS));
		timer.restart();
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		step++;
		repaint();
		if (step < STEPS) return;
		timer.stop();
		for (Runnable task : tasks) {
			if (task != null) task.run();
		}
	}

	@Override
	protected final void paintComponent(Graphics g) {
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setComposite(AlphaComposite.SrcOver.derive(DARKNESS * step / STEPS));
		g2.setColor(Color.BLACK);
		g2.fillRect(0, 0, getWidth(), getHeight());
		g2.setColor(Color.WHITE);
		g2.drawString(message, (getWidth() - g2.getFontMetrics().stringWidth(message)) / 2, getHeight() / 2);
		g2.dispose();
	}
}
