/*
 * Decides whether a track meets one stored condition. matches picks the track field by the query
 * enum. Text fields go to compare, which lower-cases both sides; numeric and date fields go to
 * operate, which turns the bounds into doubles through number. Dates on both sides become local
 * epoch days, so two times on the same day compare equal. The enum fields are read by switch, so
 * the ones a field uses must be set before matches runs.
 */
package com.solvato.widgets.filearchive.tree;

import java.io.Serializable;
import java.time.Instant;
import java.time.ZoneId;
import java.util.Date;

import solvato.Track2;

/**
 * One condition of an intelligent group: a field, an operator (numbers, ratings, dates) or a
 * comparison (text), and the value or the bounds. Text is compared ignoring case; dates by day. For
 * = and ≠, BPM, year and hits take the value, rating and dates the lower bound, as the row shows
 * them.
 */
public class QueryObject implements Serializable {

	private IntelligentGroupSelectionObject$IntelligentGroupQueryEnum intelligentGroupQueryEnum;
	private IntelligentGroupSelectionObject$OperatorEnum operatorEnum;
	private IntelligentGroupSelectionObject$ComparisonEnum comparisonEnum;
	private Object value;
	private Object valueFrom;
	private Object valueTo;

	/**
	 * @return whether the track meets this condition
	 */
	public boolean matches(Track2 track) {
		// A null query enum makes this switch throw NullPointerException. Any field not listed
		// here is treated as the import time.
		switch (intelligentGroupQueryEnum) {
		case QUERY_ARTIST: return compare(track.getArtist());
		case QUERY_TITLE: return compare(track.getTitle());
		case QUERY_ALBUM: return compare(track.getAlbum());
		case QUERY_GENRE: return compare(track.getGenre());
		case QUERY_DANCESTYLE: return compare(track.getDanceStyle());
		case QUERY_COMMENT: return compare(track.getComments());
		case QUERY_FILENAME: return compare(track.getPath());
		case QUERY_VERSION: return compare(track.getVersion());
		case QUERY_COMPOSER: return compare(track.getComposer());
		case QUERY_METER: return compare(track.getMeter() != null ? track.getMeter().toString() : null);
		// The year goes through number, so a text year such as "1999" is parsed. One that can't be
		// read becomes NaN, which fails every test except not-equal.
		case QUERY_YEAR: return operate(number(track.getYear()), value);
		case QUERY_BPM: return operate(track.getBpm(), value);
		case QUERY_HITS: return operate(track.getHits(), value);
		case QUERY_RATING: return operate(track.getRating(), valueFrom);
		case QUERY_LAST_PLAYED: return operate(day(track.getLastPlayed()), valueFrom);
		default: return operate(day(track.getImportTime()), valueFrom);
		}
	}

	private boolean compare(String text) {
		// A missing text or value counts as "", so an empty value with contains matches every
		// track, and with is it matches only empty fields.
		String t = text != null ? text.toLowerCase() : "";
		String v = value != null ? value.toString().toLowerCase() : "";
		switch (comparisonEnum) {
		case OPERATOR_ENUM_CONTAINS: return t.contains(v);
		case OPERATOR_ENUM_CONTAINS_NOT: return !t.contains(v);
		case OPERATOR_ENUM_IS: return t.equals(v);
		default: return !t.equals(v);
		}
	}

	/**
	 * single is what equal and not-equal use; the range and bound operators read valueFrom and
	 * valueTo directly.
	 */
	private boolean operate(double x, Object single) {
		switch (operatorEnum) {
		// Both ends are inclusive: BPM 120 with bounds 120 and 128 matches.
		case OPERATOR_ENUM_FROM_TO: return x >= number(valueFrom) && x <= number(valueTo);
		case OPERATOR_ENUM_EQUAL_TO: return x == number(single);
		case OPERATOR_ENUM_NOT_EQUAL_TO: return x != number(single);
		case OPERATOR_ENUM_GREATER_THAN_OR_EQUAL_TO: return x >= number(valueFrom);
		// Every other operator compares against the upper bound valueTo.
		default: return x <= number(valueTo);
		}
	}

	/**
	 * @return the number a value stands for (a date: its day), or NaN
	 */
	private static double number(Object value) {
		if (value instanceof Date) {
			return day(((Date) value).getTime());
		} else if (value instanceof Number) {
			return ((Number) value).doubleValue();
		}
		try {
			// A null value reads as "null" and yields NaN. A comma decimal such as "120,5" parses
			// as 120.5.
			return Double.parseDouble(String.valueOf(value).trim().replace(',', '.'));
		} catch (NumberFormatException e) {
			return Double.NaN;
		}
	}

	private static double day(long millis) {
		// Uses the system time zone, so the day a time falls on depends on where the program runs.
		return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate().toEpochDay();
	}

	public IntelligentGroupSelectionObject$IntelligentGroupQueryEnum getIntelligentGroupQueryEnum() {
		return intelligentGroupQueryEnum;
	}

	public void setIntelligentGroupQueryEnum(IntelligentGroupSelectionObject$IntelligentGroupQueryEnum field) {
		this.intelligentGroupQueryEnum = field;
	}

	public IntelligentGroupSelectionObject$OperatorEnum getOperatorEnum() {
		return operatorEnum;
	}

	public void setOperatorEnum(IntelligentGroupSelectionObject$OperatorEnum operatorEnum) {
		this.operatorEnum = operatorEnum;
	}

	public IntelligentGroupSelectionObject$ComparisonEnum getComparisonEnum() {
		return comparisonEnum;
	}

	public void setComparisonEnum(IntelligentGroupSelectionObject$ComparisonEnum comparisonEnum) {
		this.comparisonEnum = comparisonEnum;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public Object getValueFrom() {
		return valueFrom;
	}

	public void setValueFrom(Object valueFrom) {
		this.valueFrom = valueFrom;
	}

	public Object getValueTo() {
		return valueTo;
	}

	public void setValueTo(Object valueTo) {
		this.valueTo = valueTo;
	}
}
