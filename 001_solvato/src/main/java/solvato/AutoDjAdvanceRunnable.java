package solvato;

import java.util.ArrayList;

/** Stoppt den Player und lädt den nächsten Track. */
final class AutoDjAdvanceRunnable implements Runnable {

    final AutoDjFadeStep fadeStep;

    AutoDjAdvanceRunnable(AutoDjFadeStep pFadeStep) {
        this.fadeStep = pFadeStep;
    }

    // --------------------------------------------------------------------------
    /** Stoppt den Player und lädt den nächsten Track. */
    @Override
    public final void run() {

        // Taken before the deck stops, because this track is reloaded in DJ mode or removed later.
        final Track2 oldTrack = this.fadeStep.soundPlayer.getTrack(); // Pointer auf alten Track
        this.fadeStep.soundPlayer.stop();

        boolean loadNextTrack = true;
        // With no waitlist track at index 2 and endless loop on, nothing is loaded and the deck
        // stays stopped.
        if (WaitlistManager.getInstance().getTrack(2) == null
                && this.fadeStep.autoDj.preferences.mixer_isAutoMixEndlessLoop()) {
            // kein weiterer Track in der Waitlist und Endlosschleife eingeschaltet
            loadNextTrack = false;
        }

        if (loadNextTrack) {
            if (this.fadeStep.autoDj.preferences.isPlayOrder_DJ_Mode()) {
                this.fadeStep.soundPlayer.clear();
                // DJ mode clears the deck and reloads the same track on it.
                this.fadeStep.soundPlayer.loadTrack(oldTrack, true);
            } else {
                final Runnable removeRunnable = new RemovePlayedTrackRunnable(this, oldTrack);

                WaitlistManager GiveTrack = WaitlistManager.getInstance();
                Track2 nextTrack = null;
                if (GiveTrack.preferences.isWaitlistMode()) {
                    nextTrack = GiveTrack.getTrack(2);
                } else {
                    // erster Waitlist-Track ab Index 2, der auch in der Trackliste des Players steht
                    // The track that has just played is passed over: it leaves the list only after the load.
                    ArrayList tracks = this.fadeStep.soundPlayer.getPlaylistPanel().getTrackList().getTracks();
                    // The scan starts at index 2, so the waitlist needs at least three entries.
                    if (tracks.size() > 0 && GiveTrack.tracks != null && 2 < GiveTrack.tracks.size()) {
                        for (int i = 2; i < GiveTrack.tracks.size(); i++) {
                            if (tracks.contains(GiveTrack.getTrack(i)) && !GiveTrack.getTrack(i).equals(oldTrack)) {
                                nextTrack = GiveTrack.getTrack(i);
                                break;
                            }
                        }
                    }
                }
                if (nextTrack == null) {
                    // Without a match, the advance button chooses the track and the played track
                    // is removed immediately.
                    this.fadeStep.soundPlayer.getAdvanceButton().doClick(); // auf Advance klicken
                    removeRunnable.run();
                } else {
                    // Here removal is handed to loadTrack as a callback rather than run directly.
                    this.fadeStep.soundPlayer.loadTrack(nextTrack,
                            false,
                            new Runnable[]{removeRunnable});
                }
            }
        }

        // Selected once and then cleared, so a later advance does not apply it again.
        if (this.fadeStep.autoDj.pendingButton != null) {
            this.fadeStep.autoDj.pendingButton.setSelected(true);
            this.fadeStep.autoDj.pendingButton = null;
        }
    }
}
