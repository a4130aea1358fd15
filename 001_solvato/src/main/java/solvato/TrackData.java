/*
 * Gives read and write access to the tag fields of one audio file, as a tag reader fills them;
 * Track2's constructor copies many of them into a new library track.
 */
package solvato;

import com.solvato.id3.MeterEnum;

import java.io.File;

/**
 * The tag fields of one audio file, as a tag reader gives them.
 */
public interface TrackData {

	/** The rating of a track that has none: no stars. */
	Integer DEFAULT_RATING = Integer.valueOf(0);

	File getFile();

	String getAlbum();

	void setAlbum(String s);

	String getArtist();

	void setArtist(String s);

	double getBpm();

	void setBpm(double bpm);

	String getBpmText();

	String getComment();

	void setComment(String s);

	String getGenre();

	void setGenre(String s);

	/**
	 * Track2 stores this as its length, which it keeps in milliseconds.
	 */
	long getLength();

	void setLength(long length);

	String getTitle();

	void setTitle(String s);

	String getYear();

	void setYear(String s);

	String getCoverUrl();

	void setCoverUrl(String s);

	double getReplayGain();

	void setReplayGain(double gain);

	int getPosition();

	void setPosition(int i);

	String getTrackId();

	void setTrackId(String s);

	/**
	 * Track2 keeps the number, as text, only when it is above 0; at 0 or below, its track number
	 * stays null.
	 */
	int getTrackNumber();

	void setTrackNumber(int i);

	int getReleaseYear();

	void setReleaseYear(int i);

	/**
	 * May be null; Track2 then falls back to DEFAULT_RATING, while setRating takes a plain int.
	 */
	Integer getRating();

	void setRating(int rating);

	MeterEnum getMeter();

	void setMeter(MeterEnum meter);

	String getLabel();

	void setLabel(String s);

	long getDateAdded();

	void setDateAdded(long i);

	/**
	 * Track2 reads this into its composer field.
	 */
	String getAuthor();

	void setAuthor(String s);

	String getRemixer();

	void setRemixer(String s);
}
