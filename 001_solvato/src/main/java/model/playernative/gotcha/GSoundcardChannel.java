/*
 * Wraps a native soundcard channel. The (soundcard, channel) constructor creates one through
 * GotchaJNI and owns it, while the pointer constructor takes ownership as it is told.
 */
package model.playernative.gotcha;

/**
 * A soundcard output that a player plays to.
 */
public class GSoundcardChannel {
	private long swigCPtr;
	protected boolean swigCMemOwn;

	public GSoundcardChannel(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(GSoundcardChannel obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	/**
	 * Frees the native channel once, and only if it is owned; later calls see a zero pointer.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				GotchaJNI.delete_GSoundcardChannel(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public GSoundcardChannel(int soundcard, int channel) {
		this(GotchaJNI.new_GSoundcardChannel(soundcard, channel), true);
	}

}
