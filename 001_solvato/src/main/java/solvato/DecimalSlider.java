/*
 * Lets callers work in decimal values on an integer slider: each double is multiplied by scale (10
 * to the power of the decimal count, 10 by default), rounded and stored as an int, then divided by
 * scale when read. Bounds, value, tick spacing and step moves all go through this conversion.
 * setDecimals must therefore run before bounds or values are set, because changing scale later
 * leaves the stored ints untouched and changes what they read back as.
 */
package solvato;

public class DecimalSlider extends BaseSlider {
  private int scale = 10;
  private double minorSpacing;
  private double majorSpacing;

  public DecimalSlider() {}

  

  private DecimalSlider(final int orientation, final int decimals)
  {
    super(orientation);
    setDecimals(decimals);
  }

  public final void setDecimals(int decimals) {
		// Two decimals give a scale of 100, so 1.25 is stored as 125.
		scale = (int) Math.pow((double) 10.0F, (double) decimals);
	}

  /**
   * The literal 1 is an int, so this picks the overload that sets decimals and bounds only, not
   * the one that also sets a value.
   */
  public DecimalSlider(final double minimum, final double maximum) {
    this(minimum, maximum, 1);
  }

  private DecimalSlider(final double minimum, final double maximum, final int extra) {
    setDecimals(1);
    setMinimumValue(minimum);
    setMaximumValue(maximum);
  }

  public final void setMinimumValue(double minimum) {
		// This calls super.setMinimum directly because the overriding setMinimum below would
		// multiply by scale a second time.
		super.setMinimum((int) Math.round((double) minimum * (double) scale));
	}

  public final void setMaximumValue(double maximum) {
		super.setMaximum((int) Math.round((double) (maximum * (double) scale)));
	}

  private DecimalSlider(final double minimum, final double maximum, final double value) {
    this(minimum, maximum);
    setDoubleValue(value);
  }

  public final void setRange(double value, boolean adjusting) {
		setAdjusting(adjusting);
		setDoubleValue(value);
	}

  /**
   * Sets the value rounded to a whole unit.
   */
  public final void setValue(double value) {
    // With scale 10, 2.6 becomes 3.0 and is stored as 30.
    setDoubleValue(Math.round(value));
  }

  /**
   * Sets the value to the finest step the slider has.
   */
  public final void setFineValue(double value) {
    setDoubleValue(value);
  }

  public final void setDoubleValue(double value) {
		// With scale 10, 2.37 is stored as round(23.7) = 24 and reads back as 2.4.
		super.setValue((int) Math.round((double) (value * (double) scale)));
	}

  private DecimalSlider(final int orientation, final double minimum, final double maximum, final double value)
  {
    this(minimum, maximum, value);
    setOrientation(orientation);
  }

  private double getMajorSpacing() {
    return majorSpacing;
  }

  private double getMinorSpacing() {
    return minorSpacing;
  }

  @Override
  public final void decrementMajor() {
    adjustValue(-majorSpacing);
  }

  @Override
  public final void decrementMinor() {
	  adjustValue(-minorSpacing);
  }

  @Override
  public final int getSteps() {
    // Steps are counted in stored units: bounds 0.0 to 1.0 at scale 10 become 0..10, which gives
    // 11 steps.
    return 1 + (getMaximum() - getMinimum());
  }

  public final double getRangeSize() {
    // A negative minimum adds one: -1.0 to 1.0 gives 3.0, while 0.0 to 2.0 gives 2.0.
    if (getMinimumValue() < 0) {
      return 1 + (getMaximumValue() - getMinimumValue());
    }

    return getMaximumValue() - getMinimumValue();
  }

  public final double getMaximumValue() {
    return super.getMaximum() / (double) scale;
  }

  public final double getMinimumValue() {
    return super.getMinimum() / (double) scale;
  }

  @Override
  public final void incrementMajor() {
    adjustValue(majorSpacing);
  }

  public final void adjustValue(double amount) {
    double value = getDoubleValue(); 
    setDoubleValue((value * scale + amount * scale) / scale);
  }

  private void subtractValue(double amount) { double value = getDoubleValue(); 
    setDoubleValue((value * scale - amount * scale) / scale);
  }

  public final double getDoubleValue() {
    return getValue() / (double) scale;
  }

  private double getScaledMinimum() {
    return getMinimum() / (double) scale;
  }

  private double getScaledMaximum() {
    return getMaximum() / (double) scale;
  }

  @Override
  public final void incrementMinor() {
	  adjustValue(minorSpacing);
  }

  public final void setMajorSpacing(double majorSpacing) {
    this.majorSpacing = majorSpacing;
    // Tick spacing is kept in stored units, so 0.5 at scale 10 gives 5.
    setMajorTickSpacing((int) Math.round(majorSpacing * scale));
  }

  @Override
  public void setMaximum(int maximum) {
    super.setMaximum(maximum * scale);
  }

  @Override
  public void setMinimum(int minimum) {
    super.setMinimum(minimum * scale);
  }

  public final void setMinorSpacing(double minorSpacing) {
    this.minorSpacing = minorSpacing;
    setMinorTickSpacing((int) Math.round(minorSpacing * scale));
  }

  public double getHalfExtent() {
    return getRangeSize() / 2.0D;
  }

  @Override
  public void centerValue() {
    // For a range of 2..10 the range size is 8, so the value becomes 6.
    setDoubleValue(getMinimumValue() + getHalfExtent());
  }
}
