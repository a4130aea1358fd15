package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;

/**
 * The view of one player engine in a DeckPair: the track as a bar with its beats, the loop and the
 * play position. Beats are counted from the start of the track at the tempo the engine found.
 */
final class Deck2 extends JComponent {

	/** Beats in a loop that findLoop gives: one bar. */
	private static final int LOOP_BEATS = 4;

	private final PlayerEngine engine;
	private final DeckTheme theme;
	private long loopStart = -1;
	private long loopEnd = -1;
	private double tempo = 1;

	Deck2(PlayerEngine engine, int player) {
		this.engine = engine;
		this.theme = new DeckTheme(Color.DARK_GRAY, SystemPreferences.getInstance().sp_getWaveformColor(player));
		setPreferredSize(new Dimension(300, 40));
	}

	PlayerEngine getEngine() {
		return this.engine;
	}

	DeckTheme getTheme() {
		return this.theme;
	}

	/**
	 * Forgets the loop and the tempo shown.
	 */
	void reset() {
		this.tempo = 1;
		setLoopPoints(-1, -1);
	}

	/**
	 * @param tempo the tempo to show, 1 = the track's own
	 */
	void setTempo(double tempo) {
		this.tempo = tempo;
		repaint();
	}

	/**
	 * @param start -1 (with end -1) for no loop
	 */
	void setLoopPoints(long start, long end) {
		this.loopStart = start;
		this.loopEnd = end;
		repaint();
	}

	/**
	 * @return ms per beat of the track, 0 when its tempo is unknown
	 */
	private double beatLength() {
		double bpm = Math.abs(this.engine.getBpm() / this.engine.getTempo());
		return bpm > 0 ? 60000 / bpm : 0;
	}

	/**
	 * @return the beat nearest to the position if it lies within precision ms of it, else null
	 */
	BeatMarker findBeatMarker(long position, long precision) {
		double beat = beatLength();
		if (beat == 0) {
			return null;
		}
		long marker = Math.round(Math.round(position / beat) * beat);
		return Math.abs(marker - position) <= precision ? new BeatMarker(marker, 60000 / beat) : null;
	}

	long[] findLoop(double threshold) {
		return findLoop(this.engine.getPosition(), threshold);
	}

	/**
	 * Finds a loop of one bar from a position.
	 *
	 * @param threshold the share of a beat within which the loop starts on the next beat instead
	 *        of the beat before the position
	 * @return the loop's start and end in ms, null when the tempo is unknown
	 */
	long[] findLoop(long start, double threshold) {
		double beat = beatLength();
		if (beat == 0) {
			return null;
		}
		double first = Math.floor(start / beat);
		if ((first + 1) * beat - start < threshold * beat) {
			first++;
		}
		return new long[] { Math.round(first * beat), Math.round((first + LOOP_BEATS) * beat) };
	}

	@Override
	protected void paintComponent(Graphics g) {
		int width = getWidth();
		int height = getHeight();
		g.setColor(this.theme.background);
		g.fillRect(0, 0, width, height);
		long length = this.engine.getLength();
		if (length <= 0) {
			return;
		}
		if (this.loopEnd > this.loopStart && this.loopStart >= 0) {
			g.setColor(this.theme.waveform.darker());
			g.fillRect((int) (this.loopStart * width / length), 0, (int) ((this.loopEnd - this.loopStart) * width / length), height);
		}
		g.setColor(this.theme.waveform);
		double beat = beatLength();
		for (double time = 0; beat > 0 && time < length; time += beat) {
			int x = (int) (time * width / length);
			g.drawLine(x, height * 3 / 4, x, height);
		}
		g.setColor(Color.WHITE);
		int x = (int) (this.engine.getPosition() * width / length);
		g.drawLine(x, 0, x, height);
		g.drawString(String.format("x%.3f", this.tempo), 4, 14);
	}
}
