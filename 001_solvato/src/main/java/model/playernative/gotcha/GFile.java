/*
 * Wraps a native file object behind a raw pointer: getCPtr exposes the pointer to other wrappers,
 * and delete or the finalizer frees the native side only when this wrapper owns it.
 */
package model.playernative.gotcha;

import java.nio.IntBuffer;

public class GFile {
	private long swigCPtr;
	protected boolean swigCMemOwn;

	public GFile(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(GFile obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	/**
	 * Synchronized, and clears ownership before the native delete and then zeroes the pointer, so
	 * a second call or a later finalize does nothing.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				GotchaJNI.delete_GFile(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	/**
	 * Wraps a new native object built from the path and takes ownership of it.
	 */
	public GFile(String src) {
		this(GotchaJNI.new_GFile(src), true);
	}

	public String getPath() {
		return GotchaJNI.GFile_getPath(swigCPtr, this);
	}

	public boolean isAvailable() {
		return GotchaJNI.GFile_isAvailable(swigCPtr, this);
	}

	public boolean isSupported() {
		return GotchaJNI.GFile_isSupported(swigCPtr, this);
	}

	public int calcLength(GPositionGranularity granularity) {
		return GotchaJNI.GFile_calcLength(swigCPtr, this, granularity.swigValue());
	}

	public int getLength(GPositionGranularity granularity) {
		return GotchaJNI.GFile_getLength(swigCPtr, this, granularity.swigValue());
	}

	public float getBaseFrequency() {
		return GotchaJNI.GFile_getBaseFrequency(swigCPtr, this);
	}

	public void open() {
		GotchaJNI.GFile_open(swigCPtr, this);
	}

	public void close() {
		GotchaJNI.GFile_close(swigCPtr, this);
	}

	/**
	 * Passes each helper object's native pointer alongside its wrapper, so a null argument becomes
	 * pointer 0.
	 */
	public void analyzeData(GProgressInterface cb, IntBuffer progressPercentage, GAnalyzerOptions options, GAnalyzerResult result, boolean transfer) {
		GotchaJNI.GFile_analyzeData(swigCPtr, this, GProgressInterface.getCPtr(cb), cb, progressPercentage, GAnalyzerOptions.getCPtr(options), options, GAnalyzerResult.getCPtr(result), result, transfer);
	}

}
