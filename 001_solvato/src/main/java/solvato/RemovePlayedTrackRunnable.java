/*
 * Runs after AutoDjAdvanceRunnable loads the next track, or right after its advance click. It
 * deletes the track that just played, but only when the remove-played preference is on.
 */
package solvato;

/**
 * Entfernt einen gespielten Track, falls eingestellt.
 */
final class RemovePlayedTrackRunnable implements Runnable {

    private Track2 track;

    private AutoDjAdvanceRunnable advance;

    /** Konstruiert ein RemovePlayedTrackRunnable-Object. */
    RemovePlayedTrackRunnable(AutoDjAdvanceRunnable pAdvRun, Track2 pT) {
        this.advance = pAdvRun;
        this.track = pT;
    }

    /** Entfernt den Track aus Waitlist oder Playlist. */
    @Override
    public final void run() {
        // With the preference off, the track stays where it is.
        if (this.advance.fadeStep.autoDj.preferences.isRemovePlayedFiles()) {
            if (this.advance.fadeStep.autoDj.preferences.isWaitlistMode()) {
                AppContext.getInstance().mainWindow.getWaitlist().getWaitlist().removeTrack(this.track,
                        true);
            } else { // Playlist-Modus
                // In playlist mode, the track is removed from the track list of the deck that
                // faded out.
                this.advance.fadeStep.soundPlayer.getPlaylistPanel().getTrackList().removeTrack(this.track,
                        true);
            }
        }
    }

}
