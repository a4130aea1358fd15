package solvato;

/** Setzt den JustStart-Status des AutoDj zurück. */
final class AutoDjResetStep extends AutoDjStep {

    private AutoDj autoDj = null;

    /** Konstruktor. */
    AutoDjResetStep(AutoDj pAutoDj) {
        super();
        this.autoDj = pAutoDj;
    }

    /** JustStart-Status zurücksetzen. */
    @Override
    public final void execute() {
        // This step only clears the flag; prepare is inherited unchanged.
        autoDj.preferences.setAUTO_DJ_JustStart(false);
    }
}
