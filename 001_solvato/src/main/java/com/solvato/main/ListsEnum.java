/*
 * Enumerates list targets for an upload choice, each with a numeric id and a display text that
 * Translator looks up when the enum class initializes.
 */
package com.solvato.main;

import solvato.Translator;

public enum ListsEnum {
	

	/**
	 * Texts are fetched once, when the class loads, so Translator must be ready before ListsEnum
	 * is first used, and later language changes do not alter them.
	 */
	LIST_NONE(0, Translator.getInstance().getText("filearchive/dialogs/dialog[@id='ipod_upload']/message[@id='reject_upload']")),
	LIST_ONLY_TO_IPOD_GROUP(1, Translator.getInstance().getText("filearchive/dialogs/dialog[@id='ipod_upload']/message[@id='add_only_to_fa_group']")),
	LIST_PLAYLIST1(2, Translator.getInstance().getText("filearchive/dialogs/dialog[@id='ipod_upload']/message[@id='add_playlist1']")),
	LIST_PLAYLIST2(3, Translator.getInstance().getText("filearchive/dialogs/dialog[@id='ipod_upload']/message[@id='add_playlist2']")),
	LIST_WAITLIST(4, Translator.getInstance().getText("filearchive/dialogs/dialog[@id='ipod_upload']/message[@id='add_waitlist']")),
	LIST_WISHLIST(5, Translator.getInstance().getText("filearchive/dialogs/dialog[@id='ipod_upload']/message[@id='add_wishlist']"))
	
	;
	
		
	// =========================
	// Fields
	
	private int id;
	private String name;
	
	
    private ListsEnum(int id, String name) {
    	this.id = id;
    	this.name = name;
    }
	
    /**
     * Returns the translated text, so Swing lists and combo boxes show that text for each
     * constant.
     */
    @Override
	public final String toString() {
		return name;
	}

}
