/*
 * Lists the five operators a query row offers for ordered values: from -> to, =, ≠, ≥ and ≤. Only
 * the range label differs between the English and German texts. toString picks the label by the
 * default locale's language and keeps that locale in the constant after the first call.
 */
package com.solvato.widgets.filearchive.tree;

import java.util.Locale;

public enum IntelligentGroupSelectionObject$OperatorEnum {

	OPERATOR_ENUM_FROM_TO(0, "from -> to", "von -> bis"), 
	OPERATOR_ENUM_EQUAL_TO(1, "=", "="), 
	OPERATOR_ENUM_NOT_EQUAL_TO(2, "≠", "≠"), 
	OPERATOR_ENUM_GREATER_THAN_OR_EQUAL_TO(3, "≥", "≥"), 
	OPERATOR_ENUM_LESS_THAN_OR_EQUAL_TO(4, "≤", "≤");

	@SuppressWarnings("unused")
	private int id;
	transient private Locale locale;
	transient private String nameEN;
	transient private String nameDE;

	private IntelligentGroupSelectionObject$OperatorEnum( final int id, final String nameEN, final String nameDE ){
		this.id = id;
		this.nameEN = nameEN;
		this.nameDE = nameDE;

	}


	@Override
	public final String toString(){
        if (locale == null)
                locale = Locale.getDefault();

        if (locale.getLanguage().equals(Locale.GERMAN.getLanguage()))
                return nameDE;

        return nameEN;
    }

};
