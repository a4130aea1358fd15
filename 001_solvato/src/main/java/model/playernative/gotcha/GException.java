package model.playernative.gotcha;

/**
 * Thrown by the GPlayer calls whose native result is not GResult.OK; the message names the result.
 */
public class GException extends Exception {
	public GException(GResult result) {
		super(result.toString());
	}
}
