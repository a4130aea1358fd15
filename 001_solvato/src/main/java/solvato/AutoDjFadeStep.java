package solvato;

/**
 * Lädt nach dem Fading den nächsten Track, sofern der Benutzer den Crossfader
 * nicht angehalten hat.
 */
final class AutoDjFadeStep extends AutoDjStep {

    final Deck soundPlayer;

    final AutoDj autoDj;

    /** Konstruiert ein AutoDjFadeStep-Object. */
    AutoDjFadeStep(AutoDj pAutoDj, Deck pSoundPlayer) {
        super();
        this.autoDj = pAutoDj;
        this.soundPlayer = pSoundPlayer;
    }

    /** Lädt den nächsten Track, wenn der Crossfader am Anschlag steht. */
    @Override
    public final void execute() {
        Slider slider = AudioEngine.getInstance().getMixer().getCrossfader();
        double crossfaderPosition = slider.getValue();

        // Cleared before the crossfader check, so the flag is reset even when no track is loaded.
        this.autoDj.preferences.setAUTO_DJ_JustStart(false);

        AutoDjAdvanceRunnable next = new AutoDjAdvanceRunnable(this);
        // Only a crossfader at its minimum or maximum counts as a finished fade; any position in
        // between means the user stopped it.
        if (crossfaderPosition > slider.getMinimum()
                && crossfaderPosition < slider.getMaximum()) { // Crossfader steht nicht am Anschlag
            this.autoDj.logger.info("User hat waehrend des AutoDJ-Fadings eingegriffen und den Crossfader gestoppt. Jetzt also keinen neuen Titel laden.");
            return;
        }
        // Runs directly on the calling thread.
        next.run();
    }

    /** super(). */
    @Override
    public final void prepare() {
        super.prepare();
    }

}
