package solvato;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number helpers.
 */
public final class NumberUtil
{
	/**
	 * Rounds half up to the given number of decimal places, e.g. round(2.345, 2) is 2.35.
	 */
	public static double round(double value, int places)
	{
		return new BigDecimal(Double.toString(value)).setScale(places, RoundingMode.HALF_UP).doubleValue();
	}
}
