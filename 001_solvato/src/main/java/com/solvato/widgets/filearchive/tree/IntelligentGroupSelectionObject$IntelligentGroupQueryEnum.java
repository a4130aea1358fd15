/*
 * Enumerates the sixteen track fields a query row can filter on. Each constant carries a numeric
 * id, a lowercase key and a header constant from TrackTableModel. toString returns the header, so
 * a combobox holding the constants displays the headers. getName returns the key, which for
 * QUERY_FILENAME is "src". The id field is public and can be read directly.
 */
package com.solvato.widgets.filearchive.tree;

import solvato.TrackTableModel;

public enum IntelligentGroupSelectionObject$IntelligentGroupQueryEnum {
	
	QUERY_ARTIST(0, "artist", TrackTableModel.artistHeader), 
	QUERY_TITLE(1, "title", TrackTableModel.titleHeader), 
	QUERY_ALBUM(2, "album", TrackTableModel.albumHeader), 
	QUERY_YEAR(3, "year", TrackTableModel.yearHeader ), 
	QUERY_GENRE(4, "genre", TrackTableModel.genreHeader ), 
	QUERY_DANCESTYLE(5, "dancestyle", TrackTableModel.danceStyleHeader ), 
	QUERY_COMMENT(6, "comment", TrackTableModel.commentsHeader ),
	QUERY_BPM(7, "bpm", TrackTableModel.bpmHeader ), 
	QUERY_RATING(8, "rating", TrackTableModel.ratingHeader ), 
	QUERY_FILENAME(9, "src", TrackTableModel.filePathHeader ), 
	QUERY_VERSION(10, "version", TrackTableModel.versionHeader ),
	QUERY_METER(11, "meter", TrackTableModel.meterHeader ),
	QUERY_LAST_PLAYED(12, "lastplayed", TrackTableModel.lastPlayedHeader ),
	QUERY_COMPOSER(13, "composer", TrackTableModel.composerHeader ),
	QUERY_HITS(14, "hits", TrackTableModel.hitsHeader ),
	QUERY_IMPORT_TIME(15, "importtime", TrackTableModel.importTimeHeader );
	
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
