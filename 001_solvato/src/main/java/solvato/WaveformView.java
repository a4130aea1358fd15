package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.swing.JComponent;

/**
 * The preview player's overview of its track: the loudness along the track, the part played so
 * far in the waveform colour. The loudness is read where Java Sound can decode the file (WAV,
 * AIFF, AU); for other files only the played part is shown.
 */
public final class WaveformView extends JComponent {
	private static final int COLUMNS = 200;

	private Logger logger = Logger.getLogger(getClass().getName());
	private final PlayerEngine engine;
	private String path;
	private volatile float[] peaks = new float[0];
	private final Object lock = new Object();

	public WaveformView(PlayerEngine engine) {
		this.engine = engine;
		setPreferredSize(new Dimension(COLUMNS / 2, 15));
	}

	/**
	 * Puts the player this view is in back into waveform mode when it was left in it.
	 */
	public void readState() {
		if (getParent() instanceof PreviewPlayer && SystemPreferences.getInstance().getPreviewPlayerWaveformMode()) {
			((PreviewPlayer) getParent()).setWaveformMode(true);
		}
	}

	public void saveState() {
		SystemPreferences.getInstance().setPreviewPlayerWaveformMode(isVisible());
	}

	@Override
	protected void paintComponent(Graphics g) {
		final String current = engine.getPath();
		synchronized (lock) {
			if (current != null && !current.equals(path)) {
				path = current;
				peaks = new float[0];
				new Thread(() -> readPeaks(current), "Waveform").start();
			}
		}
		int width = getWidth();
		int height = getHeight();
		int played = (int) (engine.getRelativePosition() * width);
		float[] shown = peaks;
		for (int x = 0; x < width; x++) {
			g.setColor(x < played ? SystemPreferences.getInstance().sp_getWaveformColor(0) : Color.GRAY);
			int h = shown.length == 0 ? height : Math.max(1, (int) (shown[x * shown.length / width] * height));
			g.drawLine(x, (height - h) / 2, x, (height + h) / 2);
		}
	}

	/**
	 * Reads the loudest sample of each column of the file, as a part of full scale.
	 */
	private void readPeaks(String file) {
		try (AudioInputStream source = AudioSystem.getAudioInputStream(new File(file))) {
			AudioFormat format = source.getFormat();
			AudioFormat pcm = new AudioFormat(format.getSampleRate(), 16, format.getChannels(), true, false);
			AudioInputStream in = AudioSystem.getAudioInputStream(pcm, source);
			long frames = source.getFrameLength();
			long framesPerColumn = Math.max(1, frames / COLUMNS);
			float[] result = new float[COLUMNS];
			byte[] buffer = new byte[pcm.getFrameSize() * 4096];
			long done = 0;
			int read;
			while ((read = in.read(buffer)) > 0) {
				for (int i = 0; i + 1 < read; i += 2) {
					int column = (int) Math.min(COLUMNS - 1, (done + i / pcm.getFrameSize()) / framesPerColumn);
					float level = Math.abs((short) ((buffer[i + 1] << 8) | (buffer[i] & 0xff))) / 32768f;
					result[column] = Math.max(result[column], level);
				}
				done += read / pcm.getFrameSize();
			}
			synchronized (lock) {
				if (file.equals(path)) {
					peaks = result;
					repaint();
				}
			}
		} catch (Exception e) {
			logger.log(Level.FINE, "No waveform for " + file, e);
		}
	}
}
