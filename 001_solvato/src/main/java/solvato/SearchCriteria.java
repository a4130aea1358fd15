package solvato;

import com.solvato.id3.MeterEnum;

/**
 * What a search looks for, as SearchQueryType.parse or the search dialog fills it in. Text fields
 * match a track whose field contains them, ignoring case; null matches any track. A range is used
 * when its upper bound is above 0. The query (text without prefixes) is searched by the track
 * table's own filter, not here.
 */
public final class SearchCriteria {

	public String query;

	public String artist;

	public String title;

	public String album;

	public String genre;

	public String danceStyle;

	public String comment;

	public String composer;

	public String fileName;

	public int minYear;

	public int maxYear;

	public int minRating;

	public int maxRating;

	public double minBpm;

	public double maxBpm;

	public MeterEnum meter;

	/**
	 * @return whether the track has all that is asked for
	 */
	public boolean matches(Track2 track) {
		String name = track.getFile() != null ? track.getFile().getName() : null;
		return (artist == null || contains(track.getArtist(), artist))
				&& (title == null || contains(track.getTitle(), title))
				&& (album == null || contains(track.getAlbum(), album))
				&& (genre == null || contains(track.getGenre(), genre))
				&& (danceStyle == null || contains(track.getDanceStyle(), danceStyle))
				&& (comment == null || contains(track.getComments(), comment))
				&& (composer == null || contains(track.getComposer(), composer))
				&& (fileName == null || contains(name, fileName))
				&& (maxYear <= 0 || (year(track) >= minYear && year(track) <= maxYear))
				&& (maxRating <= 0 || (track.getRating() >= minRating && track.getRating() <= maxRating))
				&& (maxBpm <= 0 || (track.getBpm() >= minBpm && track.getBpm() <= maxBpm))
				&& (meter == null || meter == track.getMeter());
	}

	private static boolean contains(String text, String part) {
		return text != null && text.toLowerCase().contains(part.toLowerCase());
	}

	/**
	 * @return the year the track's year text starts with ("2010-05" gives 2010), or 0
	 */
	private static int year(Track2 track) {
		try {
			return track.getYear() == null ? 0 : Integer.parseInt(track.getYear().trim().split("\\D", 2)[0]);
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
