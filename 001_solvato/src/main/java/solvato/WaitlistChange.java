package solvato;

/**
 * Data of the player event that tells the waitlist changed (type 17).
 */
public final class WaitlistChange {
}
