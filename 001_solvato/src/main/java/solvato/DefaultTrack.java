package solvato;

import com.solvato.id3.MeterEnum;
import com.solvato.preferences.SystemPreferences;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;
import org.jaudiotagger.tag.images.Artwork;

/**
 * The tags and audio header of a file (ID3, Vorbis, WAV and the other formats of jaudiotagger).
 * Setters change the tag in memory; canSave writes it into the file. A file the tag library
 * can't read, or a tag without artist or title, gives them from the file name as WavTrack does.
 */
public final class DefaultTrack implements Track3 {

	/** A star of the rating in the tag's 0 to 255 scale. */
	private static final int STAR = 51;

	private Logger logger = Logger.getLogger(getClass().getName());

	private File file;

	/** The file as the tag library read it, null when it couldn't. */
	private AudioFile audioFile;

	/** Artist and title from the file name. */
	private WavTrack names;

	public DefaultTrack(String path) {
		file = new File(path);
		names = new WavTrack(file);
		try {
			audioFile = AudioFileIO.read(file);
		} catch (Exception e) {
			logger.info("No tags read from " + path + ": " + e);
		}
	}

	/**
	 * @return the first value of the field, empty when the file has none
	 */
	private String get(FieldKey key) {
		try {
			Tag tag = audioFile != null ? audioFile.getTag() : null;
			return tag != null ? tag.getFirst(key) : "";
		} catch (RuntimeException e) {
			// the tag's format has no such field
			return "";
		}
	}

	/**
	 * Sets the field of the tag, made when the file has none; null or empty text removes it.
	 */
	private void set(FieldKey key, String value) {
		if (audioFile == null) {
			return;
		}
		try {
			Tag tag = audioFile.getTagAndConvertOrCreateAndSetDefault();
			if (value == null || value.isEmpty()) {
				tag.deleteField(key);
			} else {
				tag.setField(key, value);
			}
		} catch (Exception e) {
			logger.log(Level.WARNING, "", e);
		}
	}

	/**
	 * @return the field as a number, 0 when it is none
	 */
	private int number(FieldKey key) {
		try {
			return Integer.parseInt(get(key).trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * Writes the changed tag into the file.
	 *
	 * @return false when the file couldn't be read or written
	 */
	public boolean canSave() {
		if (audioFile == null) {
			return false;
		}
		try {
			audioFile.commit();
			return true;
		} catch (Exception e) {
			logger.log(Level.WARNING, "", e);
			return false;
		}
	}

	public File getFile() {
		return file;
	}

	public String getAlbum() {
		return get(FieldKey.ALBUM);
	}

	public void setAlbum(String s) {
		set(FieldKey.ALBUM, s);
	}

	public String getArtist() {
		String artist = get(FieldKey.ARTIST);
		return artist.isEmpty() ? names.getArtist() : artist;
	}

	public void setArtist(String s) {
		set(FieldKey.ARTIST, s);
	}

	public double getBpm() {
		try {
			return Double.parseDouble(getBpmText().trim().replace(',', '.'));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * Whole BPM are written without decimals, as the tags usually hold them; 0 removes the BPM.
	 */
	public void setBpm(double bpm) {
		set(FieldKey.BPM, bpm == 0 ? null : bpm == Math.rint(bpm) ? String.valueOf((long) bpm) : String.valueOf(bpm));
	}

	public String getBpmText() {
		return get(FieldKey.BPM);
	}

	public String getComment() {
		return get(FieldKey.COMMENT);
	}

	public void setComment(String s) {
		set(FieldKey.COMMENT, s);
	}

	public String getGenre() {
		return get(FieldKey.GENRE);
	}

	public void setGenre(String s) {
		set(FieldKey.GENRE, s);
	}

	/**
	 * @return milliseconds, from the audio header
	 */
	public long getLength() {
		return audioFile != null ? Math.round(audioFile.getAudioHeader().getPreciseTrackLength() * 1000) : 0;
	}

	/**
	 * The length comes from the audio; it is not kept in the tag.
	 */
	public void setLength(long length) {
	}

	public String getTitle() {
		String title = get(FieldKey.TITLE);
		return title.isEmpty() ? names.getTitle() : title;
	}

	public void setTitle(String s) {
		set(FieldKey.TITLE, s);
	}

	public String getYear() {
		return get(FieldKey.YEAR);
	}

	public void setYear(String s) {
		set(FieldKey.YEAR, s);
	}

	/**
	 * @return the address of the tag's first picture, written once into the covers folder under a
	 *         name made of its bytes; empty when the tag has none
	 */
	public String getCoverUrl() {
		Tag tag = audioFile != null ? audioFile.getTag() : null;
		Artwork artwork = tag != null ? tag.getFirstArtwork() : null;
		if (artwork == null || artwork.getBinaryData() == null) {
			return "";
		}
		byte[] data = artwork.getBinaryData();
		File cover = new File(SystemPreferences.getInstance().getCoverCacheDirectory(),
				UUID.nameUUIDFromBytes(data).toString());
		try {
			if (!cover.isFile()) {
				Files.write(cover.toPath(), data);
			}
			return cover.toURI().toURL().toString();
		} catch (IOException e) {
			logger.log(Level.WARNING, "", e);
			return "";
		}
	}

	public void setCoverUrl(String s) {
	}

	/**
	 * @return 0: the replay gain isn't read from the tags
	 */
	public double getReplayGain() {
		return 0;
	}

	public void setReplayGain(double gain) {
	}

	public int getPosition() {
		return 0;
	}

	public void setPosition(int i) {
	}

	public String getTrackId() {
		return null;
	}

	public void setTrackId(String s) {
	}

	public int getTrackNumber() {
		return number(FieldKey.TRACK);
	}

	public void setTrackNumber(int i) {
		set(FieldKey.TRACK, i > 0 ? String.valueOf(i) : null);
	}

	public int getReleaseYear() {
		return number(FieldKey.YEAR);
	}

	public void setReleaseYear(int i) {
		set(FieldKey.YEAR, i > 0 ? String.valueOf(i) : null);
	}

	/**
	 * @return 0 to 5 stars
	 */
	public Integer getRating() {
		return Integer.valueOf((number(FieldKey.RATING) + STAR / 2) / STAR);
	}

	public void setRating(int rating) {
		set(FieldKey.RATING, rating > 0 ? String.valueOf(rating * STAR) : null);
	}

	/**
	 * @return null: the tags hold no meter
	 */
	public MeterEnum getMeter() {
		return null;
	}

	public void setMeter(MeterEnum meter) {
	}

	public String getLabel() {
		return get(FieldKey.RECORD_LABEL);
	}

	public void setLabel(String s) {
		set(FieldKey.RECORD_LABEL, s);
	}

	public long getDateAdded() {
		return -1;
	}

	public void setDateAdded(long i) {
	}

	public String getAuthor() {
		return get(FieldKey.COMPOSER);
	}

	public void setAuthor(String s) {
		set(FieldKey.COMPOSER, s);
	}

	public String getRemixer() {
		return get(FieldKey.REMIXER);
	}

	public void setRemixer(String s) {
		set(FieldKey.REMIXER, s);
	}
}
