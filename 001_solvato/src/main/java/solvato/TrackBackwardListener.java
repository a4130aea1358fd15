package solvato;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;

import org.jdesktop.swingworker.SwingWorker;

final class TrackBackwardListener
implements PropertyChangeListener {
    private SwingWorker worker;
    private boolean continuePlaying;
    private TrackBackwardButton button;

    TrackBackwardListener(TrackBackwardButton button, SwingWorker worker, boolean continuePlaying) {
        this.button = button;
        this.worker = worker;
        this.continuePlaying = continuePlaying;
    }

    @Override
    public final void propertyChange(PropertyChangeEvent evt) {
        // Every property change of the worker arrives here; only the change that
        // FrameProvider.isDone accepts is acted on.
        if (!FrameProvider.isDone(evt)) {
            return;
        }
        try {
            // The worker has finished, so get returns at once. Playback restarts only if the
            // change succeeded and the deck was playing before the click.
            boolean ret = (Boolean)this.worker.get();
            if (ret && this.continuePlaying) {
                this.button.player.startPlayback(true);
            }
        }
        catch (InterruptedException ex) {
            this.button.logger.log(Level.WARNING, "", ex);
        }
        catch (ExecutionException ex) {
            this.button.logger.log(Level.WARNING, "", ex);
        }
    }
}
