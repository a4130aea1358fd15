/*
 * Only carries a native pointer for GotchaJNI calls. It has no delete or finalize, so it frees
 * nothing.
 */
package model.playernative.gotcha;

/**
 * Receives the progress of a GFile.analyzeData run.
 */
public class GProgressInterface {
	private long swigCPtr;
	protected boolean swigCMemOwn;

	public GProgressInterface(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(GProgressInterface obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

}
