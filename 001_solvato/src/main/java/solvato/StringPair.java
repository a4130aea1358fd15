/*
 * Pair of two strings whose toString returns only the second one. Any code that renders it as text
 * shows just that string, or null when the second string is null.
 */
package solvato;

public final class StringPair {

    private String first;
	private String second;

    private StringPair(final String firstString, final String secondString) {
        this.first = firstString;
        this.second = secondString;

    }

    private String getFirst() {
        return first;
    }

    private void setFirst(final String firstString) {
        this.first = firstString;
    }

    private String getSecond() {
        return second;
    }

    private void setSecond(final String secondString) {
        this.second = secondString;
    }

    @Override
    public final String toString() {
        return second;
    }
}
