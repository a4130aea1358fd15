package com.solvato.widgets.filearchive.tree;

import solvato.aKd;

/**
 * Fields a query can filter on. The id runs 0 to 15 in declaration order. toString gives the label
 * shown in the combo box, and getName gives the lower-case key.
 */
public enum IntelligentGroupSelectionObject$IntelligentGroupQueryEnum {
	
	QUERY_ARTIST(0, "artist", aKd.b), 
	QUERY_TITLE(1, "title", aKd.c), 
	QUERY_ALBUM(2, "album", aKd.j), 
	QUERY_YEAR(3, "year", aKd.k ), 
	QUERY_GENRE(4, "genre", aKd.i ), 
	QUERY_DANCESTYLE(5, "dancestyle", aKd.s ), 
	QUERY_COMMENT(6, "comment", aKd.m ),
	QUERY_BPM(7, "bpm", aKd.e ), 
	QUERY_RATING(8, "rating", aKd.f ), 
	/**
	 * The key here is "src", not "filename".
	 */
	QUERY_FILENAME(9, "src", aKd.d ), 
	QUERY_VERSION(10, "version", aKd.u ),
	QUERY_METER(11, "meter", aKd.r ),
	QUERY_LAST_PLAYED(12, "lastplayed", aKd.v ),
	QUERY_COMPOSER(13, "composer", aKd.w ),
	QUERY_HITS(14, "hits", aKd.h ),
	QUERY_IMPORT_TIME(15, "importtime", aKd.x );
	
	public int id;
	transient private String name;
	transient private String querry;
	
	IntelligentGroupSelectionObject$IntelligentGroupQueryEnum( int id, String name, String querry ){
		this.id = id;
		this.name = name;
		this.querry = querry;
	}
	
	@Override
	public final String toString(){
		return querry;
	}
	
	public final String getName(){
		return name;
	}
	
};
