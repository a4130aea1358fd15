package solvato;

// Keeps an int value and a string together.
public final class IntStringPair{

	  /**
	   * Public mutable fields with no checks, so text may be null.
	   */
	  public int number;
	  public String text;

	  public IntStringPair(int pNumber, String pText) {
	    number = pNumber;
	    text = pText;
	  }
	}
