/*
 * An upload item that adds music metadata: artist, title, duration and an optional cover image. It
 * reads itself from a JSON object and writes itself back to one, keeping the cover as a Base64
 * string and tagging its JSON with the music file type.
 */
package solvato;

import java.io.File;

import org.java_websocket.util.Base64;
import org.json.simple.JSONObject;

public final class MusicItem extends UploadItem {

	public String artist = "unknown artist";
	public String title = "unknown title";
	public long duration;
	public byte[] cover;
	private static String TYPE_MUSIC = "music";
	private static String KEY_DURATION = "duration";
	private static String KEY_ARTIST = "artist";
	private static String KEY_TITLE = "title";
	private static String KEY_COVER = "cover";
	
	private MusicItem(String artist, String title, String fileName, long duration, long fileLength, byte[] cover) {
		super(fileName, fileLength);
		this.artist = artist;
		this.title = title;
		this.duration = duration;
		this.cover = cover;
	}
	
	/**
	 * Reads artist, title and duration on top of the base fields. The duration must be a JSON
	 * integer, which json-simple parses as Long, so that the cast can unbox it.
	 */
	public MusicItem(JSONObject json) {
		super(json);
		artist = (String) json.get(KEY_ARTIST);
		title = (String) json.get(KEY_TITLE);
		duration = (long) json.get(KEY_DURATION);
		// Any exception while decoding the cover is swallowed, and cover then stays null.
		try {
			cover = Base64.decode((String) json.get(KEY_COVER));				
		} catch (Exception e) {
		}
	}

	@SuppressWarnings("unused")
	private MusicItem(File file) {
		super(file);
	}

	@Override
	public final JSONObject toJson() {
		JSONObject json = super.toJson();
		json.put(KEY_ARTIST, artist);
		json.put(KEY_TITLE, title);
		json.put(KEY_DURATION, duration);
		json.put("filetype", TYPE_MUSIC);
		// The cover key is written only when there is a cover, so readers must expect it to be
		// absent.
		if (cover != null) {
			json.put(KEY_COVER, Base64.encodeBytes(cover));			
		}
		return json;
	}
}
