/*
 * Plain Java stand-in for the native audio engine (a device, not rebuilt). It offers the functions
 * that the SWIG wrappers of model.playernative.gotcha call, keeps each native object's state in a
 * handle table (players, files, groups, vectors, channels, levels, analyzer objects) and makes no
 * sound: a playing player's position advances with wall time times its pitch. Lengths and the BPM
 * analysis come from javax.sound.sampled where it can read the file (WAV, AIFF, AU); other files
 * have length 0 and BPM 0. The wrapper objects (self) are declared as Object, since this module
 * does not see the wrapper classes.
 */
package model.playernative.gotcha;

import java.io.File;
import java.io.IOException;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

public class GotchaJNI {

	/** Result codes, numbered as GResult numbers them. */
	static final int OK = 0, ERROR_NOT_LOADED = 1, ERROR_INVALID_PARAMETER = 2;

	/** Position granularities, numbered as GPositionGranularity numbers them. */
	public static final int MILLISECONDS = 0, SAMPLES = 1;

	private static final AtomicLong nextHandle = new AtomicLong(1);
	private static final Map<Long, Object> objects = new ConcurrentHashMap<Long, Object>();

	private static long register(Object object) {
		long handle = nextHandle.getAndIncrement();
		objects.put(handle, object);
		return handle;
	}

	@SuppressWarnings("unchecked")
	private static <T> T get(long handle) {
		Object object = objects.get(handle);
		if (object == null)
			throw new NullPointerException("No native object for handle " + handle);
		return (T) object;
	}

	/**
	 * Edition feature ids, numbered in the order GFeature declares them. They only name a feature:
	 * whether it is available is decided by the licence, not here.
	 */
	public static int FEATUREAVAILABLE_LOOPS_get() { return 1; }
	public static int FEATUREAVAILABLE_EFFECTS_get() { return 2; }
	public static int FEATUREAVAILABLE_NORMALIZE_BPM_CALC_get() { return 3; }
	public static int FEATUREAVAILABLE_MIDI_LIGHT_KEY_MAPPING_get() { return 4; }
	public static int FEATUREAVAILABLE_TOV_get() { return 5; }
	public static int FEATUREAVAILABLE_FREE_SPLASH_DEACTIVATE_get() { return 6; }
	public static int FEATUREAVAILABLE_XFADE_BUTTONS_get() { return 7; }
	public static int FEATUREAVAILABLE_MASTER_SECTION_get() { return 8; }
	public static int FEATUREAVAILABLE_BASIC_EDITION_get() { return 9; }
	public static int FEATUREAVAILABLE_PRODEMO1_get() { return 10; }
	public static int FEATUREAVAILABLE_PRODEMO2_get() { return 11; }
	public static int FEATUREAVAILABLE_PITCH_get() { return 12; }
	public static int FEATUREAVAILABLE_ASIO_get() { return 13; }
	public static int FEATUREAVAILABLE_SAMPLER_get() { return 14; }
	public static int FEATUREAVAILABLE_BPM_SILENCE_CALC_get() { return 15; }
	public static int FEATUREAVAILABLE_VIDEO_get() { return 16; }
	public static int FEATUREAVAILABLE_FORCEINT_get() { return Integer.MAX_VALUE; }

	/** An audio file; its format is read on first need. */
	static final class AudioFile {
		final File file;
		boolean read, supported;
		long frames;
		float sampleRate = 44100f;

		AudioFile(String path) {
			file = new File(path);
		}

		/** Reads the length and sample rate once; false when javax.sound.sampled can't read the file. */
		synchronized boolean readFormat() {
			if (!read) {
				read = true;
				try {
					AudioFileFormat format = AudioSystem.getAudioFileFormat(file);
					sampleRate = format.getFormat().getSampleRate();
					frames = Math.max(0, format.getFrameLength());
					supported = true;
				} catch (UnsupportedAudioFileException | IOException e) {
					supported = false;
				}
			}
			return supported;
		}

		long lengthMs() {
			readFormat();
			return (long) (frames * 1000 / sampleRate);
		}

		int toUnits(double ms, int granularity) {
			return (int) (granularity == SAMPLES ? ms * sampleRate / 1000 : ms);
		}

		double toMs(int value, int granularity) {
			return granularity == SAMPLES ? value * 1000.0 / sampleRate : value;
		}
	}

	public static long new_GFile(String src) {
		return register(new AudioFile(src));
	}

	public static void delete_GFile(long p) {
		objects.remove(p);
	}

	public static String GFile_getPath(long p, Object self) {
		return ((AudioFile) get(p)).file.getPath();
	}

	public static boolean GFile_isAvailable(long p, Object self) {
		return ((AudioFile) get(p)).file.isFile();
	}

	public static boolean GFile_isSupported(long p, Object self) {
		return ((AudioFile) get(p)).readFormat();
	}

	public static int GFile_calcLength(long p, Object self, int granularity) {
		AudioFile file = get(p);
		return file.toUnits(file.lengthMs(), granularity);
	}

	public static int GFile_getLength(long p, Object self, int granularity) {
		return GFile_calcLength(p, self, granularity);
	}

	public static float GFile_getBaseFrequency(long p, Object self) {
		AudioFile file = get(p);
		file.readFormat();
		return file.sampleRate;
	}

	public static void GFile_open(long p, Object self) {
		((AudioFile) get(p)).readFormat();
	}

	public static void GFile_close(long p, Object self) {
	}

	/**
	 * Estimates the tempo from the autocorrelation of the file's onset strength (5 ms frames,
	 * 60 to 200 BPM) and stores it in result. Files that can't be read give 0.
	 */
	public static void GFile_analyzeData(long p, Object self, long cb, Object cbObject, IntBuffer progressPercentage, long options, Object optionsObject, long result, Object resultObject, boolean transfer) {
		float[] bpm = get(result);
		bpm[0] = 0;
		try (AudioInputStream source = AudioSystem.getAudioInputStream(((AudioFile) get(p)).file)) {
			AudioFormat format = source.getFormat();
			AudioFormat pcm = new AudioFormat(format.getSampleRate(), 16, 1, true, false);
			AudioInputStream in = AudioSystem.getAudioInputStream(pcm, source);
			int hop = Math.max(1, (int) (format.getSampleRate() / 200));
			List<Double> energy = new ArrayList<Double>();
			byte[] buffer = new byte[hop * 2];
			while (in.readNBytes(buffer, 0, buffer.length) == buffer.length) {
				double sum = 0;
				for (int i = 0; i < buffer.length; i += 2) {
					double sample = (short) ((buffer[i] & 0xff) | (buffer[i + 1] << 8));
					sum += sample * sample;
				}
				energy.add(sum);
			}
			// the rise over two frames: a beat that falls between two frames keeps its whole strength
			double[] onset = new double[energy.size()];
			for (int i = 2; i < onset.length; i++)
				onset[i] = Math.max(0, energy.get(i) - energy.get(i - 2));
			double[] correlation = new double[203];
			for (int lag = 58; lag <= 202 && lag < onset.length; lag++) {
				for (int i = lag; i < onset.length; i++)
					correlation[lag] += onset[i] * onset[i - lag];
				correlation[lag] /= onset.length - lag;
			}
			// a beat between two frames spreads over neighbouring lags: each lag counts with two on
			// either side, and the tempo comes from their weighted mean lag
			double[] score = new double[201], weighted = new double[201];
			double max = 0;
			for (int lag = 60; lag <= 200; lag++) {
				for (int near = lag - 2; near <= lag + 2; near++) {
					score[lag] += correlation[near];
					weighted[lag] += near * correlation[near];
				}
				max = Math.max(max, score[lag]);
			}
			// the shortest lag within 5% of the strongest, at the top of its peak
			int lag = 60;
			while (score[lag] < max / 1.05)
				lag++;
			while (lag < 200 && score[lag + 1] > score[lag])
				lag++;
			if (max > 0)
				bpm[0] = (float) (60 * format.getSampleRate() / hop * score[lag] / weighted[lag]);
		} catch (UnsupportedAudioFileException | IllegalArgumentException | IOException e) {
			// not readable here: the result stays 0
		}
		if (progressPercentage != null)
			progressPercentage.put(0, 100);
	}

	/** A std::vector of longs: GLongVector's numbers, or the player handles of a group. */
	static final class Vector extends ArrayList<Long> {
		long capacity;
	}

	private static Vector vector(long p) {
		return get(p);
	}

	public static long new_GLongVector__SWIG_0() {
		return register(new Vector());
	}

	public static long new_GLongVector__SWIG_1(long n) {
		Vector vector = new Vector();
		for (long i = 0; i < n; i++)
			vector.add(0L);
		return register(vector);
	}

	public static long new_GLongVector__SWIG_2(long other, Object otherObject) {
		Vector vector = new Vector();
		vector.addAll(vector(other));
		return register(vector);
	}

	public static void delete_GLongVector(long p) {
		objects.remove(p);
	}

	public static long GLongVector_capacity(long p, Object self) {
		return Math.max(vector(p).capacity, vector(p).size());
	}

	public static void GLongVector_reserve(long p, Object self, long n) {
		vector(p).capacity = Math.max(vector(p).capacity, n);
	}

	public static boolean GLongVector_isEmpty(long p, Object self) {
		return vector(p).isEmpty();
	}

	public static void GLongVector_clear(long p, Object self) {
		vector(p).clear();
	}

	public static void GLongVector_push_back(long p, Object self, int x) {
		vector(p).add((long) x);
	}

	public static int GLongVector_get(long p, Object self, int i) {
		return vector(p).get(i).intValue();
	}

	public static int GLongVector_set(long p, Object self, int i, int val) {
		return vector(p).set(i, (long) val).intValue();
	}

	public static int GLongVector_size(long p, Object self) {
		return vector(p).size();
	}

	public static void GLongVector_removeRange(long p, Object self, int i, int j) {
		vector(p).subList(i, j).clear();
	}

	/** A player's state. Positions are kept in milliseconds. */
	static final class Player {
		final int id;
		String name = "";
		AudioFile file;
		boolean playing;
		double position;
		long clock;
		int[] mainChannel, monitorChannel;
		float volume = 1f, volumeMonitor = 1f, eqHigh, eqMid, eqLow, eqBandWidth, gain, pan;
		boolean mute, muteMonitor;
		float pitch = 1f, timePitch = 1f;
		boolean loop;
		int loopIn, loopOut;
		long snippetEnd = -1;
		boolean virtualVinyl;
		double virtualVTMode, virtualVelocity;

		Player(int id) {
			this.id = id;
		}

		/** Brings the position up to now: it advances with wall time times the pitch, wraps in a loop and stops at the end. */
		synchronized double position() {
			long now = System.nanoTime();
			if (playing) {
				position = Math.max(0, position + (now - clock) / 1e6 * pitch * timePitch);
				if (loop && loopOut > loopIn && position >= loopOut)
					position = loopIn + (position - loopIn) % (loopOut - loopIn);
				long length = file.lengthMs();
				if (snippetEnd >= 0 && position >= snippetEnd) {
					position = snippetEnd;
					playing = false;
					snippetEnd = -1;
				} else if (length > 0 && position >= length) {
					position = length;
					playing = false;
				}
			}
			clock = now;
			return position;
		}
	}

	private static Player player(long p) {
		return get(p);
	}

	/** The handle of the player with this id (a deck number), or 0. Used by model.PlayerNative. */
	public static long findPlayer(int id) {
		for (Map.Entry<Long, Object> entry : objects.entrySet())
			if (entry.getValue() instanceof Player && ((Player) entry.getValue()).id == id)
				return entry.getKey();
		return 0;
	}

	public static long new_GPlayer(int id) {
		return register(new Player(id));
	}

	public static void delete_GPlayer(long p) {
		objects.remove(p);
	}

	public static String GPlayer_getName(long p, Object self) {
		return player(p).name;
	}

	public static int GPlayer_setName(long p, Object self, String playerTitle) {
		player(p).name = playerTitle;
		return OK;
	}

	public static int GPlayer_getId(long p, Object self) {
		return player(p).id;
	}

	public static boolean GPlayer_isPlaying(long p, Object self) {
		Player player = player(p);
		synchronized (player) {
			player.position();
			return player.playing;
		}
	}

	public static int GPlayer_setMainChannel(long p, Object self, long channel, Object channelObject) {
		player(p).mainChannel = ((int[]) get(channel)).clone();
		return OK;
	}

	public static int GPlayer_setMonitorChannel(long p, Object self, long channel, Object channelObject) {
		player(p).monitorChannel = ((int[]) get(channel)).clone();
		return OK;
	}

	/** The player refers to the file's native object, as the engine does; the file handle stays the caller's. */
	public static void GPlayer_load(long p, Object self, long track, Object trackObject) {
		Player player = player(p);
		synchronized (player) {
			player.file = get(track);
			player.playing = false;
			player.position = 0;
			player.snippetEnd = -1;
		}
	}

	public static long GPlayer_getFile(long p, Object self) {
		AudioFile file = player(p).file;
		for (Map.Entry<Long, Object> entry : objects.entrySet())
			if (file != null && entry.getValue() == file)
				return entry.getKey();
		return 0;
	}

	public static int GPlayer_stop(long p, Object self) {
		Player player = player(p);
		synchronized (player) {
			player.playing = false;
			player.position = 0;
			return OK;
		}
	}

	public static int GPlayer_unload(long p, Object self) {
		Player player = player(p);
		synchronized (player) {
			player.playing = false;
			player.position = 0;
			player.file = null;
			return OK;
		}
	}

	public static int GPlayer_play(long p, Object self, boolean playing) {
		Player player = player(p);
		synchronized (player) {
			if (player.file == null)
				return ERROR_NOT_LOADED;
			player.position();
			player.playing = playing;
			return OK;
		}
	}

	public static int GPlayer_setVolume(long p, Object self, float newValue) {
		player(p).volume = newValue;
		return OK;
	}

	public static int GPlayer_setVolumeMonitor(long p, Object self, float newValue) {
		player(p).volumeMonitor = newValue;
		return OK;
	}

	public static float GPlayer_getVolume(long p, Object self) {
		return player(p).volume;
	}

	public static float GPlayer_getVolumeMonitor(long p, Object self) {
		return player(p).volumeMonitor;
	}

	public static int GPlayer_setMute(long p, Object self, boolean mute) {
		player(p).mute = mute;
		return OK;
	}

	public static int GPlayer_setMuteMonitor(long p, Object self, boolean newValue) {
		player(p).muteMonitor = newValue;
		return OK;
	}

	public static int GPlayer_setEqHigh(long p, Object self, float newValue) {
		player(p).eqHigh = newValue;
		return OK;
	}

	public static int GPlayer_setEqMid(long p, Object self, float newValue) {
		player(p).eqMid = newValue;
		return OK;
	}

	public static int GPlayer_setEqLow(long p, Object self, float newValue) {
		player(p).eqLow = newValue;
		return OK;
	}

	public static int GPlayer_setEqBandWidth(long p, Object self, float newValue) {
		player(p).eqBandWidth = newValue;
		return OK;
	}

	public static void GPlayer_setPitch(long p, Object self, float newValue) {
		Player player = player(p);
		synchronized (player) {
			player.position();
			player.pitch = newValue;
		}
	}

	public static float GPlayer_getPitch(long p, Object self) {
		return player(p).pitch;
	}

	public static void GPlayer_setTimePitch(long p, Object self, float newValue) {
		Player player = player(p);
		synchronized (player) {
			player.position();
			player.timePitch = newValue;
		}
	}

	public static float GPlayer_getTimePitch(long p, Object self) {
		return player(p).timePitch;
	}

	public static int GPlayer_getLength(long p, Object self, int granularity) {
		AudioFile file = player(p).file;
		return file == null ? 0 : file.toUnits(file.lengthMs(), granularity);
	}

	/** The output levels: silent, since nothing is played. */
	public static long GPlayer_getLevels(long p, Object self) {
		player(p);
		return register(new float[2]);
	}

	public static int GPlayer_setPosition(long p, Object self, int newPosition, int granularity) {
		Player player = player(p);
		synchronized (player) {
			if (player.file == null)
				return ERROR_NOT_LOADED;
			if (newPosition < 0)
				return ERROR_INVALID_PARAMETER;
			player.position();
			player.position = player.file.toMs(newPosition, granularity);
			return OK;
		}
	}

	public static int GPlayer_getPosition(long p, Object self, int granularity, boolean bInterpol) {
		Player player = player(p);
		synchronized (player) {
			return player.file == null ? 0 : player.file.toUnits(player.position(), granularity);
		}
	}

	public static int GPlayer_setGain(long p, Object self, float newValue) {
		player(p).gain = newValue;
		return OK;
	}

	public static int GPlayer_setPan(long p, Object self, float newValue) {
		player(p).pan = newValue;
		return OK;
	}

	/** Turns the loop on or off; switching it off with bAutodelete also clears the loop points. */
	public static int GPlayer_setLoop(long p, Object self, boolean bSet, boolean bAutodelete) {
		Player player = player(p);
		synchronized (player) {
			player.position();
			player.loop = bSet;
			if (!bSet && bAutodelete)
				player.loopIn = player.loopOut = 0;
			return OK;
		}
	}

	/** Loop points in milliseconds. */
	public static int GPlayer_setLoopPoints(long p, Object self, int posIn, int posOut) {
		if (posIn < 0 || posOut < 0)
			return ERROR_INVALID_PARAMETER;
		Player player = player(p);
		synchronized (player) {
			player.position();
			player.loopIn = posIn;
			player.loopOut = posOut;
			return OK;
		}
	}

	/** Plays from start to end (milliseconds) and stops there. */
	public static int GPlayer_addPlaybackSnippet(long p, Object self, long start, long end) {
		Player player = player(p);
		synchronized (player) {
			if (player.file == null)
				return ERROR_NOT_LOADED;
			if (start < 0 || end < start)
				return ERROR_INVALID_PARAMETER;
			player.position();
			player.position = start;
			player.snippetEnd = end;
			player.playing = true;
			return OK;
		}
	}

	/** Moves the virtual platter: the position (milliseconds) jumps to where the platter is. */
	public static int GPlayer_setVirtualVelocity(long p, Object self, long currentPosition, double currentVelocity) {
		Player player = player(p);
		synchronized (player) {
			if (player.file == null)
				return ERROR_NOT_LOADED;
			player.position();
			player.position = Math.max(0, currentPosition);
			player.virtualVelocity = currentVelocity;
			return OK;
		}
	}

	public static int GPlayer_enableVirtualVinyl(long p, Object self, boolean bEnable) {
		player(p).virtualVinyl = bEnable;
		return OK;
	}

	public static int GPlayer_setVirtualVTMode(long p, Object self, double vtMode) {
		player(p).virtualVTMode = vtMode;
		return OK;
	}

	public static double GPlayer_getVirtualVTMode(long p, Object self) {
		return player(p).virtualVTMode;
	}

	/** A group is a vector of player handles; its player list is that vector, not handed over. */
	public static void delete_GPlayerGroup(long p) {
		objects.remove(p);
	}

	public static void GPlayerGroup_addPlayer(long p, Object self, long player, Object playerObject) {
		player(player);
		vector(p).add(player);
	}

	public static long GPlayerGroup_getPlayerList(long p, Object self) {
		vector(p);
		return p;
	}

	public static long GPlayerGroup_getPositions(long p, Object self, int granularity) {
		Vector positions = new Vector();
		for (long player : vector(p))
			positions.add((long) GPlayer_getPosition(player, null, granularity, true));
		return register(positions);
	}

	public static void delete_GPlayerVector(long p) {
		objects.remove(p);
	}

	public static void delete_GPlayerLevels(long p) {
		objects.remove(p);
	}

	/** A soundcard output: {soundcard, channel}. */
	public static long new_GSoundcardChannel(int soundcard, int channel) {
		return register(new int[] { soundcard, channel });
	}

	public static void delete_GSoundcardChannel(long p) {
		objects.remove(p);
	}

	public static long new_GAnalyzerOptions() {
		return register(new Object());
	}

	public static void delete_GAnalyzerOptions(long p) {
		objects.remove(p);
	}

	/** An analyzer result: {bpm}. */
	public static long new_GAnalyzerResult() {
		return register(new float[1]);
	}

	public static void delete_GAnalyzerResult(long p) {
		objects.remove(p);
	}

	public static float GAnalyzerResult_getBpm(long p, Object self) {
		return ((float[]) get(p))[0];
	}

	/** The master section's AGC: {attack, release, threshold, makeup, fade time, normaliser threshold, max amp, gain}. */
	private static final float[] masterAgc = new float[8];
	private static volatile boolean masterAgcEnabled;

	public static void setMasterCompressor(float attack, float release, float threshold, float makeup) {
		synchronized (masterAgc) {
			masterAgc[0] = attack;
			masterAgc[1] = release;
			masterAgc[2] = threshold;
			masterAgc[3] = makeup;
		}
	}

	public static void setMasterNormalizer(float fadeTime, float threshold, float maxAmp) {
		synchronized (masterAgc) {
			masterAgc[4] = fadeTime;
			masterAgc[5] = threshold;
			masterAgc[6] = maxAmp;
		}
	}

	public static void setMasterGain(float gain) {
		synchronized (masterAgc) {
			masterAgc[7] = gain;
		}
	}

	public static void setMasterAgcEnabled(boolean enabled) {
		masterAgcEnabled = enabled;
	}

	/** A copy of the master AGC values, in the order of masterAgc. */
	public static float[] getMasterAgc() {
		synchronized (masterAgc) {
			return masterAgc.clone();
		}
	}
}
