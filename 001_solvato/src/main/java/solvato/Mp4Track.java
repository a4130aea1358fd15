/*
 * Reads the Apple item-list metadata of an MP4 file through the IsoFile box parser and exposes it
 * as a Track3. The constructor goes from the first movie box to its first user-data box, then
 * through each meta box to each item list. It keeps the first artist, album, comment, title, year,
 * author and genre box it finds. Any exception while parsing, or a missing file, is logged and
 * leaves every box not yet found null. Text getters return a box's value or null. Setters for
 * artist, comment, genre, title, year and author change an existing box in memory and log a
 * warning when the box is absent. The other members return fixed defaults or do nothing.
 */
package solvato;

import com.coremedia.iso.IsoFile;
import com.coremedia.iso.boxes.Box;
import com.coremedia.iso.boxes.MetaBox;
import com.coremedia.iso.boxes.MovieBox;
import com.coremedia.iso.boxes.UserDataBox;
import com.coremedia.iso.boxes.apple.AppleAlbumBox;
import com.coremedia.iso.boxes.apple.AppleArtistBox;
import com.coremedia.iso.boxes.apple.AppleCommentBox;
import com.coremedia.iso.boxes.apple.AppleItemListBox;
import com.coremedia.iso.boxes.apple.AppleRecordingYearBox;
import com.coremedia.iso.boxes.apple.AppleStandardGenreBox;
import com.coremedia.iso.boxes.apple.AppleTrackAuthorBox;
import com.coremedia.iso.boxes.apple.AppleTrackTitleBox;
import com.solvato.id3.MeterEnum;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class Mp4Track implements Track3 {

    /**
     * Holds the parsed box tree; the box fields below are found inside it.
     */
    private IsoFile isoFile = null;

    private Logger log = Logger.getLogger(getClass().getName());

    private File file;

    private AppleArtistBox artistBox;

    private AppleAlbumBox albumBox;

    private AppleCommentBox commentBox;

    private AppleTrackTitleBox titleBox;

    private AppleRecordingYearBox yearBox;

    private AppleTrackAuthorBox authorBox;

    private AppleStandardGenreBox genreBox;


    /*************************************************************
     * Constructor for Mp4Track.
     *
     * @param trackFile
     ************************************************************/
    Mp4Track(final File trackFile) {
        try {
            // The stream is opened outside the inner try, so a missing file reaches the outer
            // catch before any channel exists and nothing needs closing.
            FileChannel channel = new FileInputStream(
                    trackFile).getChannel();
            try {
                isoFile = new IsoFile(channel);

                List<MovieBox> boxes = isoFile.getBoxes(MovieBox.class);
                // get(0) throws when the file has no movie box. The exception is caught below and
                // logged, leaving every box field null.
                MovieBox movieBox = boxes.get(0);

                List<UserDataBox> userDataBox = movieBox.getBoxes(UserDataBox.class);
                // Only the first user-data box is searched; if there is none, the call also throws
                // and is caught below.
                UserDataBox box = userDataBox.get(0);
                // Prints the user-data child boxes to standard output on every construction.
                System. out.println(box.getBoxes());
                List<Box> dataBox = box.getBoxes();
                for (Box data : dataBox) {
                    if (data instanceof MetaBox) {
                        MetaBox metaBox = (MetaBox) data;
                        List<Box> metaBoxes = metaBox.getBoxes();
                        for (Box meta : metaBoxes) {
                            if (meta instanceof AppleItemListBox) {
                                AppleItemListBox itemListBox = (AppleItemListBox) meta;
                                // If several meta boxes or item lists exist, each later one
                                // overwrites these fields, and findBox may set a field back to
                                // null.
                                artistBox = (AppleArtistBox) findBox(itemListBox, AppleArtistBox.class);
                                commentBox = (AppleCommentBox) findBox(itemListBox, AppleCommentBox.class);
                                titleBox = (AppleTrackTitleBox) findBox(itemListBox, AppleTrackTitleBox.class);
                                albumBox = (AppleAlbumBox) findBox(itemListBox, AppleAlbumBox.class);
                                authorBox = (AppleTrackAuthorBox) findBox(itemListBox, AppleTrackAuthorBox.class);
                                yearBox = (AppleRecordingYearBox)findBox(itemListBox, AppleRecordingYearBox.class);
                                genreBox = (AppleStandardGenreBox)findBox(itemListBox, AppleStandardGenreBox.class);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                log.log(Level.WARNING, "", e);

                // The finally block still runs after this return, so the channel is closed on
                // failure as well as on success.
                return;
            } finally {
                try {
                    channel.close();
                } catch (IOException e2) {
                    log.log(Level.WARNING, "", e2);
                }
            }
        } catch (FileNotFoundException e1) {
            // Reached only when the file cannot be opened. No box is read, and every tag text
            // getter then returns null.
            log.log(Level.WARNING, "", e1);
        }
    }

    /**
     * Returns the first child of the requested class, or null when the list is null or empty;
     * callers cast the result to that class.
     */
    private static Box findBox(final AppleItemListBox itemListBox,
            final Class boxClass) {
        final List boxes = itemListBox.getBoxes(boxClass);
        if (boxes != null && boxes.size() > 0) {
            return (Box) boxes.get(0);
        }
        return null;
    }

    public boolean canSave() {
        // Writes nothing to the file; it only logs and reports true.
        log.info("Saving MP4 tags not yet implemented.");
        return true;
    }

    public File getFile() {
        return null;
    }

    public String getAlbum() {
        // Null when the file had no album box or when parsing failed before one was found.
        if (albumBox==null) {
            return null;
        } else {
            return albumBox.getValue();
        }
    }

    public String getArtist() {
        if (artistBox==null) {
            return null;
        } else {
            return artistBox.getValue();
        }
    }
    /**
     * Numeric and other fields that are not read from the MP4 boxes return zero or null constants.
     */
    public double getBpm() {
        return 0.0;
    }

    public String getBpmText() {
        return null;
    }

    public String getComment() {
        if (commentBox!=null) {
            return commentBox.getValue();
        }
        return null;
    }
    public String getGenre() {
        if (genreBox!=null) {
            return genreBox.getValue();
        }
        return null;
    }
    public long getLength() {
        return 0;
    }
    public String getTitle() {
        if (titleBox==null) {
            return null;
        } else {
            return titleBox.getValue();
        }
    }
    public String getYear() {
        if (yearBox!=null) {
            return yearBox.getValue();
        }
        return null;
    }
    public String getCoverUrl() {
        return null;
    }
    /**
     * Ignores its argument; the album box, if present, keeps the value that was read.
     */
    public void setAlbum(final String s) {
    }
    public void setArtist(final String s) {
        if (artistBox!=null) {
            // Changes only the in-memory box; nothing in this class writes it back to the file.
            artistBox.setValue(s);
        } else {
            log.warning("not yet implemented....artist box is null....todo: create new one");
        }
    }
    public void setBpm(final double gain) {
    }
    public void setComment(final String s) {
        if (commentBox!=null) {
            commentBox.setValue(s);
        } else {
            log.warning("not yet implemented....artist box is null....todo: create new one");
        }
    }
    public void setGenre(final String s) {
        if (genreBox!=null) {
            genreBox.setValue(s);
        } else {
            log.warning("not yet implemented....genre box is null....todo: create new one");
        }
    }
    public void setLength(final long length) {
    }
    public void setTitle(final String s) {
        if (titleBox!=null) {
            titleBox.setValue(s);
        } else {
            log.warning("not yet implemented....artist box is null....todo: create new one");
        }
    }
    public void setYear(final String s) {
        if (yearBox!=null) {
            yearBox.setValue(s);
        } else {
            log.warning("not yet implemented....year box is null....todo: create new one");
        }
    }
    public void setCoverUrl(final String s) {
    }
    public double getReplayGain() {
        return 0.0;
    }
    public void setReplayGain(final double gain) {
    }
    public void setPosition(final int i) {
    }
    public int getPosition() {
        return 0;
    }
    public void setTrackId(final String s) {
    }
    public String getTrackId() {
        return null;
    }
    public int getTrackNumber() {
        return 0;
    }
    public int getReleaseYear() {
        return 0;
    }
    public void setTrackNumber(final int i) {
    }
    public void setReleaseYear(final int i) {
    }
    public void setRating(final int rating) {
    }
    /**
     * The rating is an Integer and is always null here.
     */
    public Integer getRating() {
        return null;
    }
    public void setMeter(final MeterEnum number) {
    }
    public MeterEnum getMeter() {
        return null;
    }
    public void setLabel(final String s) {
    }
    public String getLabel() {
        return null;
    }
    public void setDateAdded(final long i) {
    }
    public long getDateAdded() {
        return 0;
    }
    public void setAuthor(final String s) {
        // As with the other tag setters, a missing author box only produces a log warning.
        if (authorBox!=null) {
            authorBox.setValue(s);
        } else {
            log.warning("not yet implemented....author box is null....todo: create new one");
        }
    }
    public String getAuthor() {
        if (authorBox==null) {
            return null;
        } else {
            return authorBox.getValue();
        }
    }
    public void setRemixer(final String s) {
    }
    public String getRemixer() {
        return null;
    }
}
