package solvato;

import java.awt.AlphaComposite;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.Timer;

import org.jdesktop.jxlayer.JXLayer;

/**
 * A side panel over the main window's content, shown on a translucent rounded background that
 * fades in and out.
 */
public final class FadeOverlay extends JPanel implements ActionListener {

	private static final int STEPS = 10;

	private int arc;
	private Color background;
	private float opacity;
	private Timer timer = new Timer(25, this);
	private int level;
	private int direction;
	private Runnable whenHidden;

	/**
	 * @param layer the layer whose content the panel covers
	 * @param content what the panel shows
	 * @param inset the space around the content
	 * @param arc the size of the background's rounded corners
	 * @param background the background colour; null for black
	 * @param opacity the background's opacity when fully shown
	 */
	public FadeOverlay(JXLayer layer, Component content, int inset, Integer arc, Color background, Float opacity) {
		super(new BorderLayout());
		this.arc = arc.intValue();
		this.background = background == null ? Color.BLACK : background;
		this.opacity = opacity.floatValue();
		setOpaque(false);
		setBorder(BorderFactory.createEmptyBorder(inset, inset, inset, inset));
		add(content);
	}

	public void fadeIn() {
		setVisible(true);
		fade(1, null);
	}

	/**
	 * @param whenHidden run once the panel is hidden
	 */
	public void fadeOut(Runnable whenHidden) {
		fade(-1, whenHidden);
	}

	private void fade(int direction, Runnable whenHidden) {
		this.direction = direction;
		this.whenHidden = whenHidden;
		timer.restart();
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		level = Math.max(0, Math.min(STEPS, level + direction));
		repaint();
		if (level > 0 && level < STEPS) return;
		timer.stop();
		if (level == 0) {
			setVisible(false);
			if (whenHidden != null) whenHidden.run();
		}
	}

	@Override
	public final void paint(Graphics g) {
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setComposite(AlphaComposite.SrcOver.derive((float) level / STEPS));
		super.paint(g2);
		g2.dispose();
	}

	@Override
	protected final void paintComponent(Graphics g) {
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setComposite(AlphaComposite.SrcOver.derive(opacity * level / STEPS));
		g2.setColor(background);
		g2.fillRoundRect(0, 0, getWidth(), getHeight(), arc, arc);
		g2.dispose();
	}
}
