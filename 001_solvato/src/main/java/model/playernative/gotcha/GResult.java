/*
 * Turns a native result code into one of three named constants; swigToEnum tries the code as an
 * index into swigValues first and scans the array only when that misses.
 */
package model.playernative.gotcha;

/**
 * The result code of a native call. GPlayer turns every code other than OK into a GException.
 */
public final class GResult {
	public final static GResult OK = new GResult("OK", 0);
	public final static GResult ERROR_NOT_LOADED = new GResult("ERROR_NOT_LOADED", 1);
	public final static GResult ERROR_INVALID_PARAMETER = new GResult("ERROR_INVALID_PARAMETER", 2);

	public String toString() {
		return swigName;
	}

	/**
	 * Unknown values throw IllegalArgumentException.
	 */
	public static GResult swigToEnum(int swigValue) {
		// Each code here equals its index, so 2 returns ERROR_INVALID_PARAMETER at once, while -1
		// or 3 falls through to the scan and then throws.
		if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
			return swigValues[swigValue];
		for (int i = 0; i < swigValues.length; i++)
			if (swigValues[i].swigValue == swigValue)
				return swigValues[i];
		throw new IllegalArgumentException("No enum " + GResult.class + " with value " + swigValue);
	}

	private GResult(String swigName, int swigValue) {
		this.swigName = swigName;
		this.swigValue = swigValue;
	}

	/**
	 * Must stay below the constants, since static fields initialize in order and earlier placement
	 * would fill it with nulls.
	 */
	private static GResult[] swigValues = { OK, ERROR_NOT_LOADED, ERROR_INVALID_PARAMETER };
	private final int swigValue;
	private final String swigName;
}
