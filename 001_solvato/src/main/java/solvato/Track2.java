package solvato;

import com.solvato.id3.MeterEnum;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

/**
 * One track of the library: its file and the fields the library keeps for it.
 */
public class Track2 {

	private Long id;
	private File file;
	private String artist;
	private String title;
	private String album;
	private String genre;
	private String comments;
	private String composer;
	private String version;
	private String danceStyle;
	private String year;
	private String trackNumber;
	private String coverUrl;
	private double bpm;
	private double mpm;
	private double replayGain;
	/** Milliseconds. */
	private long length;
	private int rating;
	private int hits;
	private int bitrate;
	private int mediaType;
	private MeterEnum meter;
	private long lastPlayed = -1;
	private long importTime = -1;
	/** The group the track belongs to, or null. */
	Long groupId;

	public Track2() {
	}

	/**
	 * A new track of the file with the fields its tags hold.
	 */
	Track2(File file, TrackData tags) {
		this.file = file;
		artist = tags.getArtist();
		title = tags.getTitle();
		album = tags.getAlbum();
		genre = tags.getGenre();
		comments = tags.getComment();
		composer = tags.getAuthor();
		year = tags.getYear();
		coverUrl = tags.getCoverUrl();
		bpm = tags.getBpm();
		length = tags.getLength();
		replayGain = tags.getReplayGain();
		meter = tags.getMeter();
		rating = tags.getRating() != null ? tags.getRating() : TrackData.DEFAULT_RATING;
		if (tags.getTrackNumber() > 0) {
			trackNumber = String.valueOf(tags.getTrackNumber());
		}
		importTime = System.currentTimeMillis();
	}

	/** @return the library's id of the track, null until the library has saved it */
	public final Long getId() {
		return id;
	}

	final void setId(Long id) {
		this.id = id;
	}

	public final File getFile() {
		return file;
	}

	public final String getPath() {
		return file != null ? file.getPath() : null;
	}

	/**
	 * Points the track at another file, as after a rename.
	 */
	public final void setPath(String path) {
		file = new File(path);
	}

	/** @return the lower-case extension of the file name, or null */
	public final String getFileExtension() {
		return file != null ? FileUtils2.getExtension(file.getName()) : null;
	}

	public final String getArtist() {
		return artist;
	}

	public final void setArtist(String artist) {
		this.artist = artist;
	}

	public final String getTitle() {
		return title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getAlbum() {
		return album;
	}

	public final void setAlbum(String album) {
		this.album = album;
	}

	public final String getGenre() {
		return genre;
	}

	public final void setGenre(String genre) {
		this.genre = genre;
	}

	public final String getComments() {
		return comments;
	}

	public final void setComments(String comments) {
		this.comments = comments;
	}

	public final String getComposer() {
		return composer;
	}

	public final void setComposer(String composer) {
		this.composer = composer;
	}

	public final String getVersion() {
		return version;
	}

	public final void setVersion(String version) {
		this.version = version;
	}

	public final String getDanceStyle() {
		return danceStyle;
	}

	public final void setDanceStyle(String danceStyle) {
		this.danceStyle = danceStyle;
	}

	public final String getYear() {
		return year;
	}

	public final void setYear(String year) {
		this.year = year;
	}

	public final String getTrackNumber() {
		return trackNumber;
	}

	public final void setTrackNumber(String trackNumber) {
		this.trackNumber = trackNumber;
	}

	public final double getBpm() {
		return bpm;
	}

	/**
	 * Takes the BPM as typed, with a comma or a point; blank text clears it, and text that is no
	 * number leaves the BPM as it was.
	 */
	public final void setBpm(String text) {
		if (text == null || text.trim().isEmpty()) {
			bpm = 0;
			return;
		}
		try {
			bpm = Double.parseDouble(text.trim().replace(',', '.'));
		} catch (NumberFormatException e) {
			Logger.getLogger(getClass().getName()).info("Not a BPM: " + text);
		}
	}

	/** @return the measures per minute */
	public final double getMpm() {
		return mpm;
	}

	public final double getReplayGain() {
		return replayGain;
	}

	public final long getLength() {
		return length;
	}

	/** @return the length as minutes and seconds, e.g. "3:07" */
	public final String getFormattedLength() {
		return formatLength(length);
	}

	/** @return milliseconds as minutes and seconds, e.g. "3:07" */
	static String formatLength(long millis) {
		long seconds = millis / 1000;
		return String.format("%d:%02d", seconds / 60, seconds % 60);
	}

	/** @return 0 to 5 stars */
	public final int getRating() {
		return rating;
	}

	public final void setRating(int rating) {
		this.rating = rating;
	}

	/** @return how often the track was played */
	public final int getHits() {
		return hits;
	}

	public final int getBitrate() {
		return bitrate;
	}

	public final int getMediaType() {
		return mediaType;
	}

	public final MeterEnum getMeter() {
		return meter;
	}

	public final void setMeter(MeterEnum meter) {
		this.meter = meter;
	}

	/** @return when the track was last played, in epoch milliseconds, or -1 */
	public final long getLastPlayed() {
		return lastPlayed;
	}

	/** @return when the track was imported, in epoch milliseconds, or -1 */
	public final long getImportTime() {
		return importTime;
	}

	/**
	 * @return the cover image the tags point at, or null when there is none or it can't be read
	 */
	public final BufferedImage getCoverImage() {
		if (coverUrl == null || coverUrl.isEmpty()) {
			return null;
		}
		try {
			return ImageIO.read(new URL(coverUrl));
		} catch (IOException e) {
			Logger.getLogger(getClass().getName()).log(Level.WARNING, "", e);
			return null;
		}
	}

	/**
	 * Takes every field of the other track, id and file included.
	 */
	public final void copyFrom(Track2 other) {
		id = other.id;
		file = other.file;
		artist = other.artist;
		title = other.title;
		album = other.album;
		genre = other.genre;
		comments = other.comments;
		composer = other.composer;
		version = other.version;
		danceStyle = other.danceStyle;
		year = other.year;
		trackNumber = other.trackNumber;
		coverUrl = other.coverUrl;
		bpm = other.bpm;
		mpm = other.mpm;
		replayGain = other.replayGain;
		length = other.length;
		rating = other.rating;
		hits = other.hits;
		bitrate = other.bitrate;
		mediaType = other.mediaType;
		meter = other.meter;
		lastPlayed = other.lastPlayed;
		importTime = other.importTime;
		groupId = other.groupId;
	}

	/**
	 * Two tracks are the same when they have the same id; while either has none, when they have
	 * the same file. A track without id and file equals only itself.
	 */
	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof Track2)) {
			return false;
		}
		Track2 other = (Track2) o;
		if (id != null || other.id != null) {
			return Objects.equals(id, other.id);
		}
		return file != null && file.equals(other.file);
	}

	@Override
	public final int hashCode() {
		return id != null ? id.hashCode() : Objects.hashCode(file);
	}
}
