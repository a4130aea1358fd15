/*
 * Wraps a native player list by its pointer. getCPtr gives 0 for null, and delete frees the native
 * list only if this wrapper owns it, and at most once.
 */
package model.playernative.gotcha;

/**
 * The players of a GPlayerGroup.
 */
public class GPlayerVector {
	private long swigCPtr;
	protected boolean swigCMemOwn;

	public GPlayerVector(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(GPlayerVector obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				GotchaJNI.delete_GPlayerVector(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

}
