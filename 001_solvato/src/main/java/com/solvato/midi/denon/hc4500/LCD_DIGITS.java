/*
 * Maps each LCD position from 1 to 24 to a display index and a control code, and getDigit looks a
 * position up by its number. From position 6 on, the display index is one above the position and
 * the control code is 33 above it, so position 6 gives 7 and 39. Position 5 gives 5 and 37.
 */
package com.solvato.midi.denon.hc4500;

import java.util.logging.Logger;

import proguard.annotation.KeepClassMemberNames;

@KeepClassMemberNames
public enum LCD_DIGITS {
	
	LCD_DIGITS_1 (1, 1, 33),
	LCD_DIGITS_2 (2,2,34),	
	LCD_DIGITS_3 (3,3,35),
	LCD_DIGITS_4 (4,4,36),
	LCD_DIGITS_5 (5,5,37),
	LCD_DIGITS_6 (6,7,39),
	LCD_DIGITS_7 (7,8,40),
	LCD_DIGITS_8 (8,9,41),
	LCD_DIGITS_9 (9,10,42),
	LCD_DIGITS_10 (10,11,43),
	LCD_DIGITS_11 (11,12,44),
	LCD_DIGITS_12 (12,13, 45),
	LCD_DIGITS_13 (13,14, 46),
	LCD_DIGITS_14 (14,15, 47),
	LCD_DIGITS_15 (15, 16, 48),
	LCD_DIGITS_16 (16,17, 49),
	LCD_DIGITS_17 (17, 18, 50),
	LCD_DIGITS_18 (18,19,51),
	LCD_DIGITS_19 (19,20,52),
	LCD_DIGITS_20 (20,21,53),
	LCD_DIGITS_21 (21, 22, 54),
	LCD_DIGITS_22 (22, 23, 55),
	LCD_DIGITS_23 (23, 24, 56),
	LCD_DIGITS_24 (24, 25, 57);
	
	private int digitNumber;
	
	public int displayIndex;
	
	public int  controlCode ;
	
	private static Logger logger = Logger.getLogger("LCD_DIGITS");
	
	private LCD_DIGITS( int index, int led, int controlCode) {
		this.displayIndex = led;
		this.controlCode = controlCode;
	}
	
	
	/**
	 * @return the digit for the given position, or null if it is not mapped
	 */
	public static LCD_DIGITS getDigit(int digit) {
		LCD_DIGITS digitt = null;
		try { 
			// The constant name is built from the number, so getDigit(6) finds LCD_DIGITS_6. A
			// number of 0, 25 or below zero makes valueOf throw. The catch logs it at info level,
			// and the method returns null, so callers must check for null.
			digitt = LCD_DIGITS.valueOf("LCD_DIGITS_"+digit);
		} catch(IllegalArgumentException ex) {
			logger.info("# Stelle noch nicht im Mapping: " +digit);
			
		}
		return digitt;
	}
}
