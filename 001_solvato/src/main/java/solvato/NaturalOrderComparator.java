package solvato;

import java.util.Comparator;

/**
 * Compares the toString() values of two objects in natural order.
 * 
 * Leading whitespace and zeros are skipped and digit sub-strings are
 * compared as numbers (e.g. 9 &lt; 10).
 */
public final class NaturalOrderComparator implements Comparator {
	
	/**
	 * Returns '\0' past the end, so scans stop at a non-digit without separate bounds checks.
	 */
	private static char charAtOrNul(final String s, final int index) {
		return index >= s.length() ? '\0' : s.charAt(index);
	}

	/**
	 * Both strings start at digit runs. The longer run is greater, and runs of equal length are
	 * decided by their first differing digit. For example "45x" against "123" gives -1, and "42"
	 * against "47" gives -1.
	 */
	private static int compareDigitRuns(String string1, String string2) {
		
		int result = 0;
		
		for (int index1 = 0, index2 = 0;; index1++, index2++) {
			
			char ch1, ch2;
			
			ch1 = charAtOrNul(string1, index1);
			ch2 = charAtOrNul(string2, index2);

			if (!Character.isDigit(ch1) && !Character.isDigit(ch2))
				return result;
			
			if (!Character.isDigit(ch1))
				return -1;
			
			if (!Character.isDigit(ch2))
				return 1;
			
			if (ch1 < ch2) {
				if (result == 0)
					result = -1;
			} else if (ch1 > ch2) {
				if (result == 0)
					result = 1;
			} else if (ch1 == '\0' && ch2 == '\0') {
				return result;
			}
		}
	}

	/**
	 * Skips whitespace and zeros, compares digit runs as numbers (the longer
	 * run is greater) and other characters by their char value. If both strings
	 * end together, the one with fewer zeros in its last skipped run comes first.
	 */
	@Override
	public final int compare(Object o1, Object o2) {

		// Null arguments are not accepted, because toString is called on them.
		String string1 = o1.toString();
		String string2 = o2.toString();

		int indexOf1 = 0;
		int indexOf2 = 0;
		
		char char1;
		char char2;
		
		int trailing1 = 0;
		int trailing2 = 0;

		for (;;) {

			// Skips spaces and zeros. trailing1 counts the zeros after the last skipped space, so
			// "0 00x" gives 2.
			for (trailing1 = 0, char1 = charAtOrNul(string1, indexOf1); 
			     Character.isSpaceChar(char1) || char1 == '0';
				 indexOf1++, char1 = charAtOrNul(string1, indexOf1))
			{
				trailing1 = char1 == '0' ? trailing1 + 1 : 0;
			}

			for (trailing2 = 0, char2 = charAtOrNul(string2, indexOf2); 
					 Character.isSpaceChar(char2) || char2 == '0';
					 indexOf2++, char2 = charAtOrNul(string2, indexOf2)) 
			{
				trailing2 = char2 == '0' ? trailing2 + 1 : 0;
			}

			// If both strings continue with digit sub-strings, we address them:
			if (Character.isDigit(char1) && Character.isDigit(char2)) {
				
				// "file9" against "file10" compares the runs "9" and "10", and the shorter run
				// gives -1.
				int result = compareDigitRuns(string1.substring(indexOf1), string2.substring(indexOf2));
				
				if (result != 0)
					return result;
			}

			// Strings that differ only in skipped zeros: "a0" against "a00" returns 1 - 2 = -1.
			if (char1 == '\0' && char2 == '\0')
				return trailing1 - trailing2;

			if (char1 < char2)
				return -1;
			
			if (char1 > char2)
				return 1;

			indexOf1++;
			indexOf2++;
		}
	}
}
