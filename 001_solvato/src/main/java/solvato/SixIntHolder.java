package solvato;

public final class SixIntHolder {

	/**
	 * Every field starts at -1 until it is set.
	 */
	public int first = -1;
	public int second = -1;
	public int third = -1;
	/**
	 * The last three fields and their accessors are private, so from outside they stay at -1.
	 */
	private int fourth = -1;
	private int fifth = -1;
	private int sixth = -1;

	public SixIntHolder() {
		super();
	}

	/**
	 * Get erster Wert
	 * @return Wert
	 */
	public int getFirst() {
		return first;
	}

	/**
	 * Set erster Wert
	 * @param var ertser Wert
	 */
	public void setFirst(int var) {
		this.first = var;
	}

	/**
	 * Get zweiter Wert
	 * @return Wert
	 */
	public int getSecond() {
		return second;
	}

	/**
	 * Set zweiter Wert
	 * @param var zweiter Wert
	 */
	public void setSecond(int var) {
		this.second = var;
	}

	/**
	 * Get dritter Wert
	 * @return Wert
	 */
	public int getThird() {
		return third;
	}

	/**
	 * Set dritter Wert
	 * @param var dritter Wert
	 */
	public void setThird(int var) {
		this.third = var;
	}

	private int getFourth() {
		return fourth;
	}

	private void setFourth(int fourth) {
		this.fourth = fourth;
	}

	private int getFifth() {
		return fifth;
	}

	private void setFifth(int fifth) {
		this.fifth = fifth;
	}

	private int getSixth() {
		return sixth;
	}

	private void setSixth(int sixth) {
		this.sixth = sixth;
	}
}
