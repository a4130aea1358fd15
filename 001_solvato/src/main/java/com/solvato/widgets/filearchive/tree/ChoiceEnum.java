package com.solvato.widgets.filearchive.tree;

import java.util.Locale;

/**
 * Whether a track of an intelligent group must meet all of its conditions or any one of them. The
 * label follows the default locale: German for German, English otherwise.
 */
public enum ChoiceEnum {

	CHOICE_ALL(0, "all conditions", "alle Bedingungen"),
	CHOICE_ANY(1, "any condition", "eine Bedingung");

	@SuppressWarnings("unused")
	private int id;
	transient private String nameEN;
	transient private String nameDE;

	private ChoiceEnum(final int id, final String nameEN, final String nameDE) {
		this.id = id;
		this.nameEN = nameEN;
		this.nameDE = nameDE;
	}

	@Override
	public final String toString() {
		return Locale.getDefault().getLanguage().equals(Locale.GERMAN.getLanguage()) ? nameDE : nameEN;
	}
}
