/*
 * Extends TrackData with one boolean query, canSave, which each track type answers in its own way.
 */
package solvato;

public interface Track3 extends TrackData {

    boolean canSave();




}
