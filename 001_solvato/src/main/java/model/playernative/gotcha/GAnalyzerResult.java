package model.playernative.gotcha;

/**
 * What GFile.analyzeData found in a file.
 */
public class GAnalyzerResult {
	private long swigCPtr;
	protected boolean swigCMemOwn;

	public GAnalyzerResult(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(GAnalyzerResult obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				GotchaJNI.delete_GAnalyzerResult(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public GAnalyzerResult() {
		this(GotchaJNI.new_GAnalyzerResult(), true);
	}

	/**
	 * The tempo in beats per minute; 0 when none was found.
	 */
	public float getBpm() {
		return GotchaJNI.GAnalyzerResult_getBpm(swigCPtr, this);
	}

}
