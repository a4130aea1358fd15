package solvato;

/**
 *
 * Merkt sich beim Vorbereiten den nächsten Player und markiert danach dessen
 * Track in der Waitlist.
 */
public final class AutoDjPrepareStep extends AutoDjStep {

    private Deck soundPlayer = null;

    private AutoDj autoDj = null;

    /**
     * Konstruktor
     *
     * @param pAutoDj Autodj-Objekt
     */
    public AutoDjPrepareStep(AutoDj pAutoDj) {
        super();
        this.autoDj = pAutoDj;
    }

    /** Setzt den Player. */
    @Override
    public final void prepare() {
        // The deck is captured here, so execute marks the track of the deck chosen at prepare
        // time.
        soundPlayer = PlayerManager.getInstance().getNextDeck();
    }

    /** Markiert im Waitlist-Modus den Track des Players, wenn der AutoDj läuft. */
    @Override
    public final void execute() {
        // Nothing is marked while the AutoDj is stopped, when no deck was found, or when AutoMix
        // is not running.
        if (!autoDj.stopped) {
            if (soundPlayer != null) {
                if (autoDj.isAutoMixRunning()) {
                    WaitlistManager.getInstance().getTrack(2);
                    if (autoDj.preferences.isWaitlistMode()) {
                        AppContext.getInstance().mainWindow.getWaitlist().selectTrack(soundPlayer.getTrack(), true);
                    }
                }
            }
        }
    }

}
