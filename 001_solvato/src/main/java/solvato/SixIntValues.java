/*
 * Mutable holder for six integers, each starting at -1. The values are exposed both as public
 * fields and through final getters and setters. The accessors read and write the same fields, so
 * both routes always see the same values.
 */
package solvato;

public final class SixIntValues {

    /**
     * A stored -1 cannot be told apart from a field that was never set.
     */
    public int first = -1;
	public int second = -1;
	public int third = -1;
    public int fourth = -1;
    public int fifth = -1;
    public int sixth = -1;

    public final int getFirst() {
        return first;
    }

    public final void setFirst(int var) {
        this.first = var;
    }

    public final int getSecond() {
        return second;
    }

    public final void setSecond(int var) {
        this.second = var;
    }

    public final int getThird() {
        return third;
    }

    public final void setThird(int var) {
        this.third = var;
    }

    public final int getFourth() {
        return fourth;
    }

    public final void setFourth(int var) {
        this.fourth = var;
    }

    public final int getFifth() {
        return fifth;
    }

    public final void setFifth(int var) {
        this.fifth = var;
    }

    public final int getSixth() {
        return sixth;
    }

    public final void setSixth(int var) {
        this.sixth = var;
    }
}
