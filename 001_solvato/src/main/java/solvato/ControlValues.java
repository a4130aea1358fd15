package solvato;

public final class ControlValues {

	/**
	 * Starts disabled, with every value at -1.
	 */
	private boolean enabled = false;
	private int value1 = -1;
	private int value2 = -1;
	private int value3 = -1;
	private int value4 = -1;
	private int value5 = -1;
	private int value6 = -1;
	private int value7 = -1;
	private int value8 = -1;

	/**
	 * The counters are static, so all instances share them.
	 */
	private static int counter1 = 0;
	private static int counter2 = 0;
	private static int counter3 = 0;

	public ControlValues() {
		super();
	}

	/**
	 * Get enabled
	 * @return enabled
	 */
	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * Set myEnabled.
	 * @param var enabled
	 */
	private void setEnabled(boolean var) {
		this.enabled = var;
	}

	/**
	 * Get Value 1
	 * @return Value
	 */
	public int getValue1() {
		return value1;
	}

	/**
	 * Set Value 1
	 * @param var value 1
	 */
	public void setValue1(int var) {
		this.value1 = var;
	}

	/**
	 * Get Value 2
	 * @return Value
	 */
	public int getValue2() {
		return value2;
	}

	/**
	 * Set Value 2
	 * @param var value 2
	 */
	public void setValue2(int var) {
		this.value2 = var;
	}

	/**
	 * Get Value 3
	 * @return Value
	 */
	public int getValue3() {
		return value3;
	}

	/**
	 * Set Value 3
	 * @param var value 3
	 */
	public void setValue3(int var) {
		this.value3 = var;
	}

	/**
	 * Get Value 5
	 * @return Value
	 */
	public int getValue5() {
		return value5;
	}

	/**
	 * Set Value 5
	 * @param var value 5
	 */
	public void setValue5(int var) {
		this.value5 = var;
	}

	/**
	 * Get Value 6
	 * @return Value
	 */
	public int getValue6() {
		return value6;
	}

	/**
	 * Set Value 6
	 * @param var value 6
	 */
	public void setValue6(int var) {
		this.value6 = var;
	}

	/**
	 * Get Value 7
	 * @return Value
	 */
	public int getValue7() {
		return value7;
	}

	/**
	 * Set Value 7
	 * @param var value 7
	 */
	public void setValue7(int var) {
		this.value7 = var;
	}

	/**
	 * Get Value 4
	 * @return Value
	 */
	public int getValue4() {
		return value4;
	}

	/**
	 * Set Value 4
	 * @param var value 4
	 */
	public void setValue4(int var) {
		this.value4 = var;
	}

	/**
	 * Get Value 8
	 * @return Value
	 */
	public int getValue8() {
		return value8;
	}

	/**
	 * Set Value 8
	 * @param var value 8
	 */
	public void setValue8(int var) {
		this.value8 = var;
	}
}
