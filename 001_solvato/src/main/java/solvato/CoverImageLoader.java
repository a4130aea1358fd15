package solvato;

import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.image.BufferedImage;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;

import javax.swing.SwingWorker;

/**
 * Loads a track's cover off the event thread and hands it to the panel in done(), which Swing runs
 * on the event thread.
 */
final class CoverImageLoader
extends SwingWorker<Boolean, Void> {
    private Image[] result;
    private Track2 track;
    private ArtistCoverPanel panel;
    private int deckId;

    CoverImageLoader(ArtistCoverPanel panel, Image[] result, Track2 track, int deckId) {
        this.panel = panel;
        this.result = result;
        this.track = track;
        this.deckId = deckId;
    }

    @Override
    protected final Boolean doInBackground() {
        // Runs on the worker thread; null means the track has no cover.
        this.result[0] = this.track.getCoverImage();
        return this.result[0] != null;
    }

    @Override
    protected final void done() {
        try {
            boolean success = this.get();
            if (success) {
                if (this.result[0] != null) {
                    // wait until the image data is completely loaded
                    MediaTracker tracker = new MediaTracker(this.panel);
                    tracker.addImage(this.result[0], 0);
                    try {
                        tracker.waitForID(0);
                    }
                    catch (InterruptedException e) {
                        this.panel.logger.log(Level.WARNING, "", e);
                    }
                }
                // The cast requires getCoverImage to return a BufferedImage; any other Image type
                // throws here, outside the caught exceptions.
                this.panel.setCover(this.deckId, (BufferedImage)this.result[0], this.track);
                return;
            }
            // No cover: the deck's placeholder is shown together with the track.
            if (this.deckId == 1) {
                this.panel.setCover(this.deckId, this.panel.noCoverImage1, this.track);
            } else {
                this.panel.setCover(this.deckId, this.panel.noCoverImage2, this.track);
            }
        }
        catch (InterruptedException ex) {
            this.panel.logger.log(Level.WARNING, "", ex);
        }
        catch (ExecutionException ex) {
            this.panel.logger.log(Level.WARNING, "", ex);
        }
    }
}
