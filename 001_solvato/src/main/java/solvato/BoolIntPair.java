/*
 * Mutable holder for a flag and two integers, reachable through public fields or final accessors;
 * both integers stay -1 until a setter or direct assignment changes them.
 */
package solvato;

public final class BoolIntPair {

    public boolean enabled;
	public int first = -1;
	public int second = -1;

    private boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean var) {
        this.enabled = var;
    }

    public final int getFirst() {
        return first;
    }

    public final void setFirst(int var) {
        this.first = var;
    }

    public final int getSecond() {
        return second;
    }

    public final void setSecond(int var) {
        this.second = var;
    }
}
