/*
 * Wraps a native levels object by its pointer. delete, which finalize also runs, frees it through
 * GotchaJNI only when cMemoryOwn was true, then zeroes the pointer.
 */
package model.playernative.gotcha;

/**
 * A player's output levels, as GPlayer.getLevels returns them.
 */
public class GPlayerLevels {
	private long swigCPtr;
	protected boolean swigCMemOwn;

	public GPlayerLevels(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(GPlayerLevels obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				GotchaJNI.delete_GPlayerLevels(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

}
