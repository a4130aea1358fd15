package solvato;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Small helpers for arrays and dates.
 */
public final class MiscUtils {
	/**
	 * @return the elements of a that b holds too, in the order of a
	 */
	public static String[] intersection(String[] a, String[] b) {
		ArrayList<String> result = new ArrayList<String>();
		for (String s : a) {
			if (Arrays.asList(b).contains(s)) {
				result.add(s);
			}
		}
		return result.toArray(new String[result.size()]);
	}

	/**
	 * @return a new calendar set to the current time
	 */
	public static Calendar now() {
		return new GregorianCalendar();
	}
}
