package solvato;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Sequencer;
import javax.swing.ImageIcon;
import javax.swing.UIManager;

/**
 * A lighting controller that follows the music, reached as a MIDI output of this machine. The
 * controllers are the MIDI outputs found when first asked; the chosen one is kept by its place in
 * that list.
 */
public final class LightController {
	private static final Logger logger = Logger.getLogger(LightController.class.getName());

	private static LightController[] controllers;

	private final MidiDevice.Info info;
	private ImageIcon icon;

	private LightController(MidiDevice.Info info) {
		this.info = info;
	}

	/**
	 * The controllers that can be chosen: every MIDI device but a sequencer that accepts messages.
	 */
	public static synchronized Object[] getAllControllers() {
		if (controllers == null) {
			List<LightController> found = new ArrayList<LightController>();
			for (MidiDevice.Info deviceInfo : MidiSystem.getMidiDeviceInfo()) {
				try {
					MidiDevice device = MidiSystem.getMidiDevice(deviceInfo);
					if (!(device instanceof Sequencer) && device.getMaxReceivers() != 0)
						found.add(new LightController(deviceInfo));
				} catch (MidiUnavailableException e) {
					logger.info("MIDI device not available: " + deviceInfo.getName());
				}
			}
			controllers = found.toArray(new LightController[found.size()]);
		}
		return controllers;
	}

	/** The controller's name, the key of its settings. */
	String getName() {
		return info.getName();
	}

	public String getDescription() {
		return info.getVendor() + " - " + info.getDescription();
	}

	/**
	 * The picture shown in the chooser: the controller's name, drawn once.
	 */
	public ImageIcon getIcon() {
		if (icon == null) {
			Font font = UIManager.getFont("Label.font");
			Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
			FontMetrics metrics = g.getFontMetrics(font);
			g.dispose();
			BufferedImage image = new BufferedImage(metrics.stringWidth(getName()) + 1, metrics.getHeight(),
				BufferedImage.TYPE_INT_ARGB);
			g = image.createGraphics();
			g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
			g.setFont(font);
			g.setColor(UIManager.getColor("Label.foreground"));
			g.drawString(getName(), 0, metrics.getAscent());
			g.dispose();
			icon = new ImageIcon(image);
		}
		return icon;
	}

	/**
	 * A new panel with this controller's settings.
	 */
	public ControllerDetailsPanel createDetailsPanel() {
		return new ControllerDetailsPanel(this);
	}

	@Override
	public String toString() {
		return getName();
	}
}
