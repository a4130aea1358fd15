/*
 * Holds a pointer to a native options object. getCPtr passes it to GotchaJNI, and delete frees it
 * only when this wrapper owns it.
 */
package model.playernative.gotcha;

/**
 * The settings of a GFile.analyzeData run.
 */
public class GAnalyzerOptions {
	private long swigCPtr;
	protected boolean swigCMemOwn;

	public GAnalyzerOptions(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(GAnalyzerOptions obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				GotchaJNI.delete_GAnalyzerOptions(swigCPtr);
			}
			// Zeroing the pointer makes later calls, including the one from finalize, do nothing.
			swigCPtr = 0;
		}
	}

	public GAnalyzerOptions() {
		this(GotchaJNI.new_GAnalyzerOptions(), true);
	}

}
