package solvato;

import com.solvato.id3.MeterEnum;

import java.util.LinkedList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * toString gives the keyword; the search prefix is that keyword lower-cased plus a colon.
 */
public enum SearchQueryType {
	NO_SEARCH_QUERY(0, "no query", ""),
	SEARCH_YOUTUBE(1, "youtube", "youtube"),
	SEARCHQUERY_ARTIST(2, "artist", TrackTableModel.artistHeader),
	SEARCHQUERY_TITLE(3, "title", TrackTableModel.titleHeader),
	SEARCHQUERY_ALBUM(4, "album", TrackTableModel.albumHeader),
	SEARCHQUERY_YEAR(5, "year", TrackTableModel.yearHeader),
	SEARCHQUERY_GENRE(6, "genre", TrackTableModel.genreHeader),
	SEARCHQUERY_DANCESTYLE(7, "dancestyle", TrackTableModel.danceStyleHeader),
	SEARCHQUERY_COMMENT(8, "comment", TrackTableModel.commentsHeader),
	SEARCHQUERY_BPM(9, "bpm", TrackTableModel.bpmHeader),
	SEARCHQUERY_RATING(10, "rating", TrackTableModel.ratingHeader),
	SEARCHQUERY_FILENAME(11, "filename", TrackTableModel.filePathHeader),
	SEARCHQUERY_METER(12, "meter", TrackTableModel.meterHeader),
	SEARCHQUERY_COMPOSER(13, "composer", TrackTableModel.composerHeader);
	
	private String displayName;
	private String keyword;
	private int code;
	
	private SearchQueryType(int code, String displayName, String keyword) {
		this.code = code;
		
		this.keyword = keyword;
	}
	
	private int getCode() {
		return code;
	}
	
	@Override
	public final String toString() {
		return keyword;
	}
	
	/**
	 * Parses the search string and extracts keywords. A complete list of
	 * available keywords is given by the {@link SearchQueryType} enum type.
	 * 
	 * @param searchString The user input
	 * @return {@link SearchCriteria} object which gives info on the search
	 * keywords extracted from the search string.
	 */
	public static SearchCriteria parse(String searchString) {
		// Null input gives empty criteria.
		SearchCriteria sc = new SearchCriteria();
		
		if (searchString == null) {
			return sc;
		}
		
		String pattern = "";
		
		// The separator test counts skipped constants too, so no trailing bar only because the
		// last constant is an included one.
		int i = 0, valuesCount = SearchQueryType.cloneValues().length;
		
		for (SearchQueryType type : SearchQueryType.cloneValues()) {
			if (type.equals(SearchQueryType.NO_SEARCH_QUERY)) {
			} else if (type.equals(SearchQueryType.SEARCH_YOUTUBE)) {
			} else {
				// Prefixes go in unquoted, so keywords must hold no regex metacharacters; matching
				// is case-sensitive, so "Artist:" is not recognised.
				pattern += type.getPrefix();
				if (i + 1 < valuesCount) {
					pattern += "|";
				}
			}
			i++;
		}
		
		Pattern p = Pattern.compile(pattern);
		
		int start = 0;
		
		LinkedList<String> parts = new LinkedList<String>();
		
		Matcher m = p.matcher(searchString);
		
		//add prefixes and their corresponding query terms to the list
		while (m.find()) {
			// Text and prefixes alternate: "artist:foo title:bar" gives "", "artist:", "foo ",
			// "title:", "bar".
			parts.add(searchString.substring(start, m.start()));
			parts.add(m.group());
			start = m.end();
		}
		parts.add(searchString.substring(start));
		
		String[] keywords = parts.toArray(new String[parts.size()]);
		
		//keyword to be searched for
		String currentKeyword = "";
		
		//flag to indicate weather no prefixed search string was given
		boolean isNoKeywordSearch = true;
		
		//parse all available keywords
		for (String s : keywords) {
			
			//do we have a keyword prefix?
			if (SearchQueryType.matchesPrefix(s)) {
				//set active keword to current prefix
				currentKeyword = s;
				
				// Any recognised prefix turns off the plain text query.
				isNoKeywordSearch = false;
			} else {//no keyword, however, enter non-empty search string?
				// Only the part right after a prefix is used; text before the first prefix is
				// dropped, and a repeated prefix overwrites the earlier value.
				if (currentKeyword.length() > 0) {
					String value = s.trim();
					if (currentKeyword.equals(SearchQueryType.SEARCHQUERY_ARTIST.getPrefix())) {
						sc.artist = value;
					} else if (currentKeyword.equals(SearchQueryType.SEARCHQUERY_TITLE.getPrefix())) {
						sc.title = value;
					} else if (currentKeyword.equals(SearchQueryType.SEARCHQUERY_ALBUM.getPrefix())) {
						sc.album = value;
					} else if (currentKeyword.equals(SearchQueryType.SEARCHQUERY_YEAR.getPrefix())) {
						double[] v = SearchQueryType.parseRange(value);
						// "2010-2012" gives 2010 to 2012; a single "2010" parses as [2010, 0], so
						// the range becomes 0 to 2010.
						sc.minYear = Math.min((int) v[0], (int) v[1]);
						sc.maxYear = Math.max((int) v[0], (int) v[1]);
					} else if (currentKeyword.equals(SearchQueryType.SEARCHQUERY_GENRE.getPrefix())) {
						sc.genre = value;
					} else if (currentKeyword.equals(SearchQueryType.SEARCHQUERY_DANCESTYLE.getPrefix())) {
						sc.danceStyle = value;
					} else if (currentKeyword.equals(SearchQueryType.SEARCHQUERY_COMMENT.getPrefix())) {
						sc.comment = value;
					} else if (currentKeyword.equals(SearchQueryType.SEARCHQUERY_COMPOSER.getPrefix())) {
						sc.composer = value;
					} else if (currentKeyword.equals(SearchQueryType.SEARCHQUERY_BPM.getPrefix())) {
						double[] v = SearchQueryType.parseRange(value);
						sc.minBpm = Math.min(v[0], v[1]);
						sc.maxBpm = Math.max(v[0], v[1]);
					} else if (currentKeyword.equals(SearchQueryType.SEARCHQUERY_RATING.getPrefix())) {
						double[] v = SearchQueryType.parseRange(value);
						sc.minRating = Math.min((int) v[0], (int) v[1]);
						sc.maxRating = Math.max((int) v[0], (int) v[1]);
					} else if (currentKeyword.equals(SearchQueryType.SEARCHQUERY_FILENAME.getPrefix())) {
						sc.fileName = value;
					} else if (currentKeyword.equals(SearchQueryType.SEARCHQUERY_METER.getPrefix())) {
						MeterEnum meter = MeterEnum.getMeterFromID3Value(value);
						sc.meter = meter;
					}
				}
				//reset current keyword:
				currentKeyword = "";
			}
		}
		
		// The whole input becomes the query only when no prefix was found.
		if (isNoKeywordSearch) {
			sc.query = searchString;
		}
		
		return sc;
	}
	
	/**
	 * Assumes that, if a range of values was specifies (e.g. 2010-2012), that
	 * this range has the format "A-B" where A, B are numbers. Only if this is
	 * the case, numbers A and B are returned. 
	 * @param val the range text
	 * @return double array of length 2, containing boundary values for range.
	 */
	private static double[] parseRange(String val) {
		// Splits on "-", so negative numbers cannot be given; parts past the second are ignored
		// and unparsable parts stay 0.
		double[] v = new double[2];
		
		int i = 0;
		for (String s : val.split("-")) {
			if (i >= v.length) {
				break;
			}
			try {
				v[i] = Double.valueOf(s);
			} catch (NumberFormatException nfe) {
			}
			i++;
		}
		
		return v;
	}
	
	/**
	 * Builds the same alternation that parse builds inline.
	 */
	private static Pattern buildPattern() {
		int i = 0, l = SearchQueryType.cloneValues().length;
		
		String pattern = "";
		
		for (SearchQueryType type : SearchQueryType.cloneValues()) {
			if (type.equals(SearchQueryType.NO_SEARCH_QUERY)) {
			} else if (type.equals(SearchQueryType.SEARCH_YOUTUBE)) {
			} else {
				pattern += type.getPrefix();
				if (i + 1 < l) {
					pattern += "|";
				}
			}
			i++;
		}
		
		return Pattern.compile(pattern);
	}
	
	private String getPrefix() {
		// Lower-casing uses the default locale.
		return (keyword + ":").toLowerCase();
	}
	
	private static boolean matchesPrefix(String sequence) {
		for (SearchQueryType type : SearchQueryType.cloneValues()) {
			if (type.getPrefix().equals(sequence)) {
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * @see Enum#valueOf(Class, java.lang.String)
	 */
	private static SearchQueryType fromName(String name) {
		return Enum.valueOf(SearchQueryType.class, name);
	}
	
	/**
	 * @see Enum#values()
	 */
	private static SearchQueryType[] cloneValues() {
		return values().clone();
	}
	
}
