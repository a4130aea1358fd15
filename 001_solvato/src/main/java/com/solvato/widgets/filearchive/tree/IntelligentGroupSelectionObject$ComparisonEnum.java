/*
 * Lists the four text comparisons a query row offers, each with an English and a German label.
 * toString picks the label from the default locale's language, so a combobox holding the constants
 * shows localized names.
 */
package com.solvato.widgets.filearchive.tree;

import java.util.Locale;

public enum IntelligentGroupSelectionObject$ComparisonEnum { 
	
	OPERATOR_ENUM_CONTAINS(0, "contains", "enthält"), 
	OPERATOR_ENUM_CONTAINS_NOT(1, "contains not", "enthält nicht"), 
	OPERATOR_ENUM_IS(2, "is", "ist"), 
	OPERATOR_ENUM_IS_NOT(3, "is not", "ist nicht");
	
	@SuppressWarnings("unused")
	private int id;
	transient private Locale locale;
	transient private String nameEN;
	transient private String nameDE;
	
	private IntelligentGroupSelectionObject$ComparisonEnum( final int id, final String nameEN, final String nameDE ){
		this.id = id;
		this.nameEN = nameEN;
		this.nameDE = nameDE;
		
	}
	
	
	@Override
	public final String toString(){
        // The locale is read once per constant and then kept, so a later change of the default
        // locale is not seen.
        if (locale == null)
                locale = Locale.getDefault();

        if (locale.getLanguage().equals(Locale.GERMAN.getLanguage()))
                return nameDE;

        return nameEN;
    }

};
