/*
 * Represents a WAV file as a Track3 whose only metadata comes from its file name. The constructor
 * records the absolute path and splits a name of the form artist, spaced dash, title, extension
 * into artist and title. Any part still empty falls back to the bare name. Artist and title can be
 * changed in memory. The other setters do nothing or only log, and the other getters return fixed
 * placeholders such as empty strings, -1, 999.0 or null.
 */
package solvato;

import com.solvato.id3.MeterEnum;

import java.awt.Image;
import java.io.File;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class WavTrack implements Track3 {

    // "artist - title.ext"
    private static Pattern namePattern =
        Pattern.compile("(.*?)\\s+-\\s+(.*?)\\..*");


    private String artist = "";

    /**
     * Holds the title part of the name. getTitle and setTitle use it, while getAlbum always
     * returns an empty string.
     */
    private String album = "";

    private File file;

    /**
     * Absolute path captured at construction, which canSave compares with the file's current path.
     */
    private String originalPath;

    private Logger log = Logger.getLogger(getClass().getName());

    /**
     * Fixed values: the track number and release year are -1, and the track id is the string -1.
     */
    public int getTrackNumber() {
        return -1;
    }

    public int getReleaseYear() {
        return -1;
    }

    public String getTrackId() {
        return "-1";
    }

    public void setRating(final int rating) {
    }

    /**
     * The rating is always the shared TrackData default; setRating ignores its argument.
     */
    public Integer getRating() {
        return TrackData.DEFAULT_RATING;
    }

    public void setMeter(final MeterEnum number) {
        log.info("not supported for wave files");
    }

    public MeterEnum getMeter() {
        log.info("not supported for wave files");
        return null;
    }

    public File getFile() {
        return file;
    }

    /** Create new instance
     */
    public WavTrack(final String aFilename) {
        this(new File(aFilename));
    }

    /** Create new instance
     */
    public WavTrack(final File aFile) {
        file = aFile;
        originalPath = file.getAbsolutePath();
        parseFileName();
    }

    /***************************************************************************
     * Takes artist and title from the file name, falling back to the name
     * without extension.
     **************************************************************************/
    private void parseFileName() {
        if (file == null) {
            return;
        }
        String fileName = file.getName();
        Matcher matcher = namePattern.matcher(fileName);
        // Both groups are lazy: Artist - Song.wav gives artist Artist and title Song, and A -
        // B.remix.wav gives title B because matching stops at the first dot after the dash. A name
        // without a spaced dash followed later by a dot does not match.
        if (matcher.find()) {
            artist = matcher.group(1);
            album = matcher.group(2);
        }
        trimFields();
        // Fallback when a part is blank: for track01.wav nothing matches, so both artist and title
        // become track01. A name without a dot is used whole.
        if (artist.equals("") || album.equals("")) {
            String name = fileName;
            int index = fileName.lastIndexOf(".");
            if (index != -1) {
                name = fileName.substring(0, index);
            }
            if (artist.equals("")) {
                artist = name;
            }
            if (album.equals("")) {
                album = name;
            }
            // Trims again because the bare name may itself have leading or trailing spaces.
            trimFields();
        }
    }

    private void trimFields() {
        if (artist != null) {
            artist = artist.trim();
        }
        if (album != null) {
            album = album.trim();
        }
        }


    public String getAlbum() {
        return "";
    }

    public void setAlbum(final String s) {

    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(final String a) {
        // The new artist is kept in memory only; the file is not changed.
        artist = a;
        logNotSupported();
    }

    private void logNotSupported() {
        log.info("Not yet implemented");
    }

    public double getBpm() {
        return 0;
    }

    public void setBpm(final double gain) {

    }


    public String getBpmText() {
        // Always 0.0, since getBpm returns zero.
        return String.valueOf(getBpm());
    }

    public String getComment() {
        return emptyString();
    }

    public void setTrackId(final String s) {
        noOp();
    }

    private static void noOp() { }

    public void setComment(final String s) {
        noOp();
    }

    private static String emptyString() {
        String comment = "";
        return comment;
    }

    public String getGenre() {
        return emptyText();
    }

    public void setGenre(final String s) {
        noOp();
    }

    public long getLength() {
        return 0;
    }

    public void setLength(final long length) {
         noOp();
    }

    public String getTitle() {
        // Returns the title parsed into the album field, or the value last passed to setTitle.
        return album;
    }

    public void setTitle(final String t) {
        album = t;
        logNotSupported();
    }

    public String getYear() {
        return emptyString();
    }

    public void setYear(final String s) {
        noOp();
    }

    public boolean canSave() {

        // When the current absolute path differs from the recorded one, the file is renamed back
        // and the rename's result is returned. Otherwise it returns true without touching the
        // disk.
        if (!originalPath.equals(file.getAbsolutePath())) {
            return file.renameTo(new File(originalPath));
        }

        return true;
    }

    private static String emptyText() {
        String lyric = "";
        return lyric;
    }

    public String getCoverUrl() {
        log.info("Not yet implemented");
        return emptyText();
    }


    public void setCoverUrl(final String aIconUrl) {
        log.info("Not yet implemented");
    }

    private Image createImage() {
        log.info("Not yet implemented");
        return null;
    }

    public double getReplayGain() {
        log.info("Not yet implemented");
        return 999.0;
    }

    public void setReplayGain(final double gain) {
        log.info("setReplayGain-WAV-Not yet implemented");
    }

    public void setPosition(final int position) {
        log.info("Not yet implemented");
    }
    public int getPosition() {
        log.info("Not yet implemented");
        return -1;
    }

    public void setTrackNumber(final int trackNumber) {
        log.info("Not yet implemented");
    }

    public void setReleaseYear(final int year) {
        log.info("Not yet implemented");
    }

    public void setLabel(final String s) {
        log.info("Not yet implemented");
    }

    public String getLabel() {
        log.info("Not yet implemented");
        return null;
    }

    public long getDateAdded() {
        log.info("Not yet implemented");
        return -1;
    }

    public void setDateAdded(final long i) {
        log.info("Not yet implemented");
    }

    public void setAuthor(final String s) {
        log.info("Not yet implemented");
    }

    public String getAuthor() {
        log.info("Not yet implemented");
        return null;
    }

    public void setRemixer(final String s) {
        log.info("Not yet implemented");
    }

    public String getRemixer() {
        log.info("Not yet implemented");
        return null;
    }
}
